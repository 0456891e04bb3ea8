/*
 * Shows a bottom popup that collects an SMS code and submits it to /order_form/union_pay together
 * with the url value, which is sent as the id field. resultBack reports 1 when the user cancels
 * and 2 after a successful response. A failed request only shows the error and leaves the popup
 * open, so the user can edit the code and submit again.
 */
package com.syberix.drug.dialog

import android.annotation.SuppressLint
import android.content.Context
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.databinding.DialogBankPaySmsCodeLayoutBinding
import com.lxj.xpopup.core.BottomPopupView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

class DialogBankPaySmsCode(
    context: Context,
    private val url: Long,
    private val resultBack: (Int) -> Unit = { },
) : BottomPopupView(context) {

    private var binding: DialogBankPaySmsCodeLayoutBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_bank_pay_sms_code_layout

    override fun onCreate() {
        super.onCreate()
        binding = DialogBankPaySmsCodeLayoutBinding.bind(popupImplView)
        binding?.apply {
            dialogCancel.setOnClickListener {
                dismissWith {
                    resultBack(1)
                }
            }
            // onSingleClick guards against repeated taps; the code is sent exactly as typed,
            // including an empty string.
            submitImg.onSingleClick {
                unionPay(url, codeEdit.text.toString())
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun unionPay(id: Long, validCode: String) {
        RxHttp.postJson("/order_form/union_pay")
            .add("valid_code", validCode)
            .add("id", id)
            .toObservableResponse(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The String response body is ignored; any successful emission counts as payment
                // accepted and closes the popup before reporting 2.
                dismissWith {
                    resultBack(2)
                }
            }, {
                // No dismissal and no callback on error, so the caller hears nothing until a later
                // success or cancel.
                it.show()
            })
    }

    override fun onDismiss() {
        super.onDismiss()
        binding = null
    }
}
