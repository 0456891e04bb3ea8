/*
 * Receives payment results: the payment SDK API parses the intent and reports back through
 * onResponse, which shows the result message and finishes after 200 ms.
 */
package com.syberix.drug.aty

import android.content.Intent
import android.os.Handler
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.databinding.ActivityPayResultBinding
import com.hjq.toast.Toaster
import com.belnelor.fusedpay.entity.FusedPayResult
import com.belnelor.fusedpay.sdk.FusedPayApiFactory
import com.belnelor.fusedpay.sdk.IFusedPayEventHandler

class PayResultActivity : BaseNoTitleActivity<ActivityPayResultBinding>
    (ActivityPayResultBinding::inflate) ,
IFusedPayEventHandler {
    override fun initData() {
        try {
            FusedPayApiFactory.createPayApi(this).handleIntent(intent, this)
        } catch (e: Exception) {

        }finally {
            // finish runs whether or not handling threw, and any exception is swallowed.
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            FusedPayApiFactory.createPayApi(this).handleIntent(getIntent(), this)
        } catch (e: Exception) {

        }finally {
            finish()
        }
    }

    override fun onResponse(result: FusedPayResult?) {
        // A null result is ignored, leaving only the finish from initData or onNewIntent.
        if (result == null) return

        runOnUiThread {
            Toaster.show(result.resultMessage)
            Handler(mainLooper).postDelayed({
                finish()
            }, 200)
        }
    }
}
