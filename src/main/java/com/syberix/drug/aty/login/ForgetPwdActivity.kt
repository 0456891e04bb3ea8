/*
 * Runs the password reset screen: the user enters a phone number, requests an SMS code, then
 * submits the code with a new password typed twice. Tapping send checks the number, fires the code
 * request and at once locks the send button into a one-second countdown held in the interval
 * field. A failed request cancels that countdown and unlocks the button early. Tapping confirm
 * runs local checks in order, posts the reset only if all of them pass, and closes the screen on
 * success.
 */
package com.syberix.drug.aty.login

import android.graphics.Color
import android.text.InputType
import androidx.core.content.ContextCompat
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.interval.Interval
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityForgetPwdBinding
import com.syberix.drug.utils.Utils
import com.rxjava.rxlife.lifeOnMain
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp
import java.util.concurrent.TimeUnit

class ForgetPwdActivity :
    BaseActivity<ActivityForgetPwdBinding>(ActivityForgetPwdBinding::inflate) {


    /**
     * Set by clickCode and cancelled when the code request fails or the screen is destroyed; it
     * stays null until the first send, hence the ?. on cancel.
     */
    private var interval: Interval? = null

    override fun initData() {
        baseTitleBar.setTitle("忘记密码")

        binding.apply {
            // Only a valid number reaches the request. The request is asynchronous, so clickCode
            // has already disabled the button before any reply arrives, and repeat taps cannot
            // resend during the wait.
            loginSendBtn.onSingleClick {
                if (!Utils.isValidPhoneNumber(loginPhoneEdit.text.toString())) {
                    showToast("请输入正确的手机号")
                    return@onSingleClick
                }
                sendPhoneCode()
                clickCode()
            }

            // Checks stop at the first failure, in this order: phone format, code present,
            // password present, both password fields equal. For example, "abc123" against "abc124"
            // fails only the last check. The confirm field is not checked for emptiness on its
            // own, because the match check already covers it.
            loginBtn.onSingleClick {
                if (!Utils.isValidPhoneNumber(loginPhoneEdit.text.toString())) {
                    showToast(getString(R.string.login_toast_phone))
                    return@onSingleClick
                }

                if (loginCodeEdit.text.toString().isEmpty()) {
                    showToast(getString(R.string.login_hint_code))
                    return@onSingleClick
                }
                if (loginPwdEdit.text.toString().isEmpty()) {
                    showToast(getString(R.string.login_hint_pwd))
                    return@onSingleClick
                }

                if (loginPwdEdit.text.toString() != loginPwdSureEdit.text.toString()) {
                    showToast("两次密码输入的不一致")
                    return@onSingleClick
                }

                resetPassword()


            }

            loginEyes.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    loginPwdEdit.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    loginPwdEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Changing inputType can move the cursor, so it is put back at the end of the
                // existing text.
                loginPwdEdit.setSelection(loginPwdEdit.text.toString().length)
            }

            loginSureEyes.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    loginPwdSureEdit.inputType = InputType.TYPE_CLASS_TEXT
                } else {
                    loginPwdSureEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Same cursor handling as the first password field.
                loginPwdSureEdit.setSelection(loginPwdSureEdit.text.toString().length)
            }
        }


    }


    private fun resetPassword() {
        // Phone, new password and code go out together, and the server decides whether the code is
        // valid. Any error is passed to show() and the screen stays open for another try.
        // lifeOnMain delivers the result on the main thread, tied to this activity's lifecycle.
        RxHttp.postJson("/user/mobile_reset_password")
            .add("account", binding.loginPhoneEdit.text.toString())
            .add("password", binding.loginPwdEdit.text.toString())
            .add("captcha", binding.loginCodeEdit.text.toString())
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                showToast("密码修改成功")
                finish()
            }, {
                it.show()
            })
    }

    private fun sendPhoneCode() {
        RxHttp.postJson("/user/mobile_captcha")
            .add("phone", binding.loginPhoneEdit.text.toString())
            .add("mode", "reset")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // The reply body is parsed as JSON; when it carries a non-empty captcha value,
                // that value is written straight into the code field.
                val json = JSONObject(it)
                val captcha = json.getString("captcha")
                if (captcha.isNotEmpty()) {
                    binding.loginCodeEdit.setText(captcha)
                }
            }, {
                // On failure the countdown is stopped and the button is unlocked at once with the
                // resend label, so the user can retry without waiting for the countdown to end.
                it.show()
                cancelInterval()
                resetLoginSendBtn()
                binding.loginSendBtn.text = resources.getString(R.string.login_send_again_code)
            })

    }


    private fun cancelInterval() {
        interval?.cancel()
    }

    //请求倒计时
    private fun clickCode() {
        binding.loginSendBtn.isEnabled = false
        binding.loginSendBtn.shapeDrawableBuilder
            .setSolidColor(ContextCompat.getColor(this, R.color.color_A6A6A6))
            .intoBackground()
        // Ticks once per second; each tick shows the resend label plus the value padded to two
        // digits, so 9 becomes "09s" and 45 stays "45s". life(this) ties the timer to this
        // activity's lifecycle.
        interval = Interval(1, 1, TimeUnit.SECONDS, 60).life(this).subscribe { data ->
            binding.loginSendBtn.text =
                "${resources.getString(R.string.login_send_again_code)}${if (data < 10) "0${data}" else data}s"
        }.finish {
            // The finish callback is wrapped in runOnUiThread so the button is changed on the main
            // thread.
            runOnUiThread {
                resetLoginSendBtn()
                binding.loginSendBtn.text = resources.getString(R.string.login_send_again_code)
            }
        }.start()
    }

    //恢复发送验证码按钮状态
    private fun resetLoginSendBtn() {
        // Reverses the locked look set by clickCode and re-enables the button; callers set the
        // label themselves.
        binding.loginSendBtn.shapeDrawableBuilder
            .setSolidGradientColors(Color.parseColor("#E77625"), Color.parseColor("#EB5433"))
            .intoBackground()
        binding.loginSendBtn.isEnabled = true
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no tick touches the views after the screen is gone.
        cancelInterval()
    }
}
