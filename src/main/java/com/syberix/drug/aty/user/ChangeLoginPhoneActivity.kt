/*
 * Lets a logged-in user move the account to a new phone number. One button requests an SMS code
 * and starts a resend countdown, and the other submits the number and code. The countdown controls
 * the send button's enabled state and background. They are restored when the countdown finishes,
 * or early when the code request fails, which also cancels the countdown. The Interval is kept in
 * a field so that the failure path and onDestroy can cancel it.
 */
package com.syberix.drug.aty.user

import android.graphics.Color
import androidx.core.content.ContextCompat
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.interval.Interval
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityChangeLoginPhoneBinding
import com.syberix.drug.utils.Utils
import com.rxjava.rxlife.lifeOnMain
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.TimeUnit

class ChangeLoginPhoneActivity : BaseActivity<ActivityChangeLoginPhoneBinding>(ActivityChangeLoginPhoneBinding::inflate) {
    /**
     * Replaced on every send; kept so the countdown can be stopped from the request error callback
     * and from onDestroy.
     */
    private var interval: Interval? = null
    override fun initData() {
        baseTitleBar.setTitle("账号更换手机号")
        binding.loginSendBtn.onSingleClick {
            if(!Utils.isValidPhoneNumber(binding.loginPhoneEdit.text.toString())){
                showToast("请输入正确的手机号")
                return@onSingleClick
            }
            // The request and the countdown start together, so the button is disabled immediately
            // rather than after the reply; a failed request undoes the countdown in sendPhoneCode.
            sendPhoneCode()
            clickCode()
        }
        binding.loginBtn.onSingleClick {
            if(!Utils.isValidPhoneNumber(binding.loginPhoneEdit.text.toString())){
                showToast(getString(com.syberix.drug.R.string.login_toast_phone))
                return@onSingleClick
            }
            // Only emptiness is checked here; the code's format is left to the server.
            if(binding.loginCodeEdit.text.toString().isEmpty()){
                showToast(getString(com.syberix.drug.R.string.login_hint_code))
                return@onSingleClick
            }
            changeAccount()
        }
    }
    private fun clickCode() {
        binding.loginSendBtn.isEnabled = false
        binding.loginSendBtn.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(this, com.syberix.drug.R.color.color_A6A6A6)).intoBackground()
        interval = Interval(1, 1, TimeUnit.SECONDS,60).life(this).subscribe {
            // Tick values below 10 are zero-padded, so a tick of 7 shows the resend text followed
            // by 07s, while 42 gives 42s.
            binding.loginSendBtn.text =  resources.getString(com.syberix.drug.R.string.login_send_again_code) + (if (it < 10) "0$it" else it.toString()) + "s"
        }.finish {
            // The finish handler restores the button on the UI thread and leaves the plain resend
            // label without a number.
            runOnUiThread {
                resetLoginSendBtn()
                binding.loginSendBtn.text =  resources.getString(com.syberix.drug.R.string.login_send_again_code)
            }
        }.start()
    }
    /**
     * Re-enables the button and restores the orange gradient, undoing the disable and grey fill
     * applied in clickCode; callers set the label themselves.
     */
    private fun resetLoginSendBtn(){
        binding.loginSendBtn.shapeDrawableBuilder
            .setSolidGradientColors(
                Color.parseColor("#E77625"),  // 起始颜色
                Color.parseColor("#EB5433")   // 终止颜色
            )
            .intoBackground()
        binding.loginSendBtn.isEnabled = true
    }
    private fun cancelInterval(){
        interval?.cancel()
    }
    private fun sendPhoneCode(){
        RxHttp.postJson("/user/mobile_captcha")
            .add("phone",binding.loginPhoneEdit.text.toString())
            .add("mode","resetphone")
            .toObservableResponse(String::class.java).lifeOnMain(this).subscribe({
                // When the server returns a non-empty captcha field, it is filled into the code
                // input so the user does not have to type it.
                val captcha = JSONObject(it).getString("captcha")
                if (captcha.isNotEmpty()){
                    binding.loginCodeEdit.setText(captcha)
                }
            },{
                it.show()
                // On failure the countdown is stopped and the button is reset at once, so the user
                // can request a code again without waiting.
                cancelInterval()
                resetLoginSendBtn()
                binding.loginSendBtn.text =  resources.getString(com.syberix.drug.R.string.login_send_again_code)
            })
    }
    private fun changeAccount(){
        // The new phone number is sent as the account field together with the entered code; on
        // success the screen closes.
        RxHttp.postJson("/user/change_account")
            .add("account",binding.loginPhoneEdit.text.toString())
            .add("captcha",binding.loginCodeEdit.text.toString())
            .toObservableResponse(String::class.java).lifeOnMain(this).subscribe({
               showToast("账号更换成功")
                finish()
            },{
                it.show()
            })
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown if the activity is destroyed partway through the count.
        cancelInterval()
    }
}
