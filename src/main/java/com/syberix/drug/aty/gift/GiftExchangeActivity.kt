/*
 * Lets the user submit a redeem code and reflects the server's redeem status on the submit button.
 * Every onResume posts a status request, and its "ok" field decides the button image and whether
 * the button is enabled. A successful exchange disables the button and shows GiftDialog type 2. An
 * ok status shows type 1 only the first time within this activity instance. All requests are tied
 * to the activity through lifeOnMain, and failures are shown through show().
 */
package com.syberix.drug.aty.gift

import android.content.Intent
import android.os.Bundle
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.aty.activities.AtyRecordActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityGiftExchangeBinding
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class GiftExchangeActivity :
    BaseActivity<ActivityGiftExchangeBinding>(ActivityGiftExchangeBinding::inflate) {
    /**
     * Becomes true once the type-1 dialog has been shown, so later resumes that still report ok
     * only update the button.
     */
    private var isFirstIn = false
    override fun initData() {
        baseTitleBar.setTitle("礼品兑换")
        binding.btnImg.onSingleClick {
            // The text is not trimmed, so a code made only of spaces passes this check and is
            // sent.
            if (binding.codeEdit.text.toString().isEmpty()) {
                showToast("请输入兑换码")
                return@onSingleClick
            }
            redeemGiftsExchange()
        }
        binding.toRecord.onSingleClick {
            val bundle = Bundle()
            // The record screen receives intentType "gift" to select which records it lists.
            bundle.putString("intentType", "gift")
            val intent = Intent(this, AtyRecordActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun redeemGiftsExchange() {
        // Sends the entered code as the JSON field "code". Any successful response counts as a
        // redemption, and its body is not inspected.
        RxHttp.postJson("/redeem_gifts/exchange")
            .add("code", binding.codeEdit.text.toString())
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                binding.btnImg.setImageResource(R.mipmap.icon_gift_exchange_alsub_btn)
                // The button stays disabled until a later status check reports ok as false.
                binding.btnImg.isEnabled = false
                showSuccessDialog()
            }, {
                it.show()
            })
    }

    private fun redeemGiftsStatus() {
        RxHttp.postJson("/redeem_gifts/status")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // A false "ok" re-enables submission with the normal button image.
                if (JSONObject(it).getBoolean("ok")) {
                    binding.btnImg.setImageResource(R.mipmap.icon_gift_exchange_alsub_btn)
                    binding.btnImg.isEnabled = false
                    if (!isFirstIn) {
                        isFirstIn = true
                        showGetDialog()
                    }
                } else {
                    binding.btnImg.setImageResource(R.mipmap.icon_gift_exchange_sub_btn)
                    binding.btnImg.isEnabled = true
                }
            }, {
                it.show()
            })
    }

    private fun showSuccessDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(GiftDialog(this, 2))
            .show()
    }

    private fun showGetDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(GiftDialog(this, 1))
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start and again after returning from another screen, such as the
        // record list, so the button tracks the server.
        redeemGiftsStatus()
    }
}
