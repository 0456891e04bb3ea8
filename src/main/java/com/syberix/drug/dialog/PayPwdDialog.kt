/*
 * Bottom sheet that shows a title, an amount and a prompt, and reports the password typed into a
 * split input box through codeFinish. Completing input does not close the sheet by itself. It
 * stays registered with the default EventBus while shown and closes only when a "pwdSuccess" event
 * arrives or cancel is pressed. Registration in onCreate is paired with unregistration in
 * onDismiss.
 */
package com.syberix.drug.dialog

import androidx.activity.ComponentActivity
import com.syberix.drug.R
import com.syberix.drug.bean.DialogEvent
import com.syberix.drug.databinding.DialogPayPwdBinding
import com.king.view.splitedittext.SplitEditText
import com.lxj.xpopup.core.BottomPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 交易密码输入底部弹框
 */

class PayPwdDialog(
    context: ComponentActivity,

    // 价格
    val price: String,

    // 通道名称
    val accountName: String,
    // 输入框提示
    val rmText: String = "请输入交易密码",

    // 支付密码输入完毕
    val codeFinish: (payPwd:String) -> Unit
) :
    BottomPopupView(context) {

    private var binding: DialogPayPwdBinding? = null

    private val activity = context

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_pwd
    }


    override fun onCreate() {
        super.onCreate()
        // The guard keeps a repeated onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DialogPayPwdBinding.bind(popupImplView)
        binding.run {
            this?.cancelBtn?.setOnClickListener {
                // For these two account names, cancelling also calls codeFinish with an empty
                // string before closing. Other names close without calling it.
                if (accountName == "奖励支付" || accountName == "积分支付") {
                    codeFinish("")
                }
                dismiss()
            }
            this?.dialogTitle?.text = accountName
            this?.titlePwd?.text = rmText
            this?.dialogPrice?.text = price
            this?.splitEditText?.setOnTextInputListener(object : SplitEditText.OnTextInputListener {

                override fun onTextInputCompleted(text: String) {
                    codeFinish(text)
                }

                override fun onTextInputChanged(text: String, length: Int) {
                }
            })
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        binding = null
    }

    /**
     * Runs on the main thread because dismiss touches views. Events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pwdRight(data: DialogEvent) {
        if ("pwdSuccess" == data.type) {
            dismiss()
        }
    }
}
