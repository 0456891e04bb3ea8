/*
 * Phone-number login screen using an SMS code, placed in the host activity's container. Sending a
 * code checks the phone, posts a captcha request and starts a per-second countdown that greys out
 * the send button until it finishes or the request fails. Logging in checks phone, code and the
 * privacy checkbox, posts the credentials, stores the returned user info, then loads the profile.
 * Only after the profile succeeds are account fields updated and either the activity's add-account
 * handler or the login events and activity finish run. The countdown is shared state, cancelled
 * when the view is destroyed and on captcha failure.
 */
package com.syberix.drug.aty.login

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.interval.Interval
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.syberix.drug.R
import com.syberix.drug.api.ApiUrl
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataUserInfo
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.FragmentPhoneLoginBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ProtocolNavigator
import com.syberix.drug.utils.Utils
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.shake
import com.syberix.drug.utils.showLoading
import com.hjq.toast.Toaster
import com.rxjava.rxlife.lifeOnMain
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class PhoneLoginFragment : BaseFragment<FragmentPhoneLoginBinding>({ inflater, container, attach -> FragmentPhoneLoginBinding.inflate(inflater, container, attach) }) {
    // Counts taps on registeredTxt; the fifth tap shows the current base URL and resets the count
    // to zero.
    private var count = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // The transaction is added to the back stack, so Back returns to this fragment.
        binding.bottomRmText.onSingleClick {
            // 跳转到注册页面
            parentFragmentManager.beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, LoginRegisterFragment())
                .commit()
        }
        binding.accountLoginText.onSingleClick {
            // 返回到账号密码登录页面
            parentFragmentManager.popBackStack()
        }

        // The checks stop at the first failure, so phone, then code, then privacy; the request is
        // sent only when all three pass.
        binding.loginBtn.onSingleClick {

            if (!checkPhone()) {
                return@onSingleClick
            }
            if (!checkMsgCode()) {
                return@onSingleClick
            }
            // 检查隐私协议勾选框
            if (!binding.privacyCheckBox.isChecked) {
                Toaster.show("阅读并同意《用户协议》和《隐私政策》")
                return@onSingleClick
            }
            login()
        }
        binding.sendCodeBtn.onSingleClick {
            if (!checkPhone()) {
                return@onSingleClick
            }
            // The request is asynchronous, so clickCode has already stored the interval by the
            // time a failure callback runs and cancels it.
            mobileCaptcha()
            clickCode()
        }
        binding.registeredTxt.setOnClickListener {
            count++
            if (count == 5) {
                CommonDialog.showDialog(requireActivity(),"提示","当前域名:"+ApiUrl.BASE_URL)
                count = 0
            }
        }
        
        // 设置隐私协议文本
        binding.privacyText.movementMethod = ClickableMovementMethod.getInstance()
        // Each replaceSpan matches a literal substring, so these texts must stay identical to the
        // phrases in the sentence.
        binding.privacyText.text = "阅读并同意《用户协议》和《隐私政策》"
            .replaceSpan("阅读并同意") {
                HighlightSpan {
                    // 点击"阅读并同意"：切换勾选状态
                    binding.privacyCheckBox.isChecked = !binding.privacyCheckBox.isChecked
                }
            }
            .replaceSpan("《用户协议》") {
                HighlightSpan(Color.parseColor("#EB5433")) {
                    ProtocolNavigator.openUserAgreement(requireActivity())
                }
            }
            .replaceSpan("《隐私政策》") {
                HighlightSpan(Color.parseColor("#EB5433")) {
                    ProtocolNavigator.openPrivacyPolicy(requireActivity())
                }
            }
        
    }
    // Null until the first code is sent; kept so onDestroyView and the captcha error path can stop
    // the countdown.
    private var interval: Interval? = null
    private fun cancelInterval() {
        interval?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancelInterval()
    }

    // Disables the button and paints it grey; resetLoginSendBtn undoes both.
    private fun clickCode() {
        binding.sendCodeBtn.isEnabled = false
        binding.sendCodeBtn.shapeDrawableBuilder
            .setSolidColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_A6A6A6
                )
            )
            .intoBackground()
        // Each tick's index is written into the button, zero-padded below 10: index 9 shows as
        // "重新获取09s" and 42 as "重新获取42s".
        interval = Interval(1, 1, TimeUnit.SECONDS, 60)
            .life(requireActivity())
            .subscribe { index ->
                binding.sendCodeBtn.text =
                    "重新获取" + (if (index < 10) "0$index" else index) + "s"
            }
            .finish {
                // The end callback is posted to the UI thread before it touches the views.
                requireActivity().runOnUiThread {
                    resetLoginSendBtn()
                    binding.sendCodeBtn.text = "重新获取"
                }
            }
            .start()
    }

    // Re-enables the button and restores the orange gradient that clickCode replaced with grey.
    private fun resetLoginSendBtn() {
        binding.sendCodeBtn.isEnabled = true
        binding.sendCodeBtn.shapeDrawableBuilder
            .setSolidGradientColors(Color.parseColor("#E77625"), Color.parseColor("#EB5433"))
            .intoBackground()
    }

    private fun mobileCaptcha() {
        RxHttp.postJson("/user/mobile_captcha")
            .add("phone", binding.phoneEdit.text.toString())
            .add("mode", "login")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // When the response carries a non-empty captcha field, that value is filled into
                // the code box.
                val captcha = JSONObject(it).getString("captcha")
                if (captcha.isNotEmpty()) {
                    binding.codeEdit.setText(captcha)
                }
            }, {
                // On failure the countdown is stopped and the button restored at once, so the user
                // can retry without waiting.
                it.show()
                cancelInterval()
                resetLoginSendBtn()
                binding.sendCodeBtn.text = "重新获取"
            })
    }

    private fun login() {
        // The loading indicator stays up across both the login and profile requests; it is hidden
        // only in their callbacks.
        requireActivity().showLoading()
        RxHttp.postJson("/user/mobile_login")
            .add("account", binding.phoneEdit.text.toString())
            .add("captcha", binding.codeEdit.text.toString())
            .toObservableResponse(DataUserInfo::class.java)
            .lifeOnMain(this)
            .subscribe({
                // User info is stored before the profile call, so that request runs with the new
                // account in place.
                AccountManager.instance.setUserInfo(it)
                profile("登录成功")
            }, {
                it.show()
                hideLoading()
            })
    }

    // The phone rule is in Utils.isValidPhoneNumber; on failure the field shakes and a toast
    // appears.
    private fun checkPhone(): Boolean {
        return if (!Utils.isValidPhoneNumber(binding.phoneEdit.text.toString())) {
            binding.phoneEdit.shake()
            Toaster.show("请输入正确的手机号")
            false
        } else {
            true
        }
    }

    private fun checkMsgCode(): Boolean {
        return if (binding.codeEdit.text.toString().isEmpty()) {
            binding.codeEdit.shake()
            Toaster.show(getString(R.string.login_hint_code))
            false
        } else {
            true
        }
    }

    // The given message is shown only once the profile has loaded.
    private fun profile(msg: String) {
        RxHttp.postJson("/user/profile")
            .toObservableResponse(Profile::class.java)
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                Toaster.show(msg)
                // The VIP flag is derived from the profile's level id through getVipLevel.
                AccountManager.instance.isUserVip = AccountManager.instance.getVipLevel(it.level.id)
                AccountManager.instance.userName = it.account
                AccountManager.instance.imNickName = it.nickname
                AccountHistoryManager.updateCurrentProfile(it)
                // 检查是否是从添加账号页面过来的
                val loginActivity = requireActivity() as? LoginActivity
                if (loginActivity?.handleAddAccountLoginSuccess() == true) {
                    return@subscribe  // 已处理添加账号流程
                }
                // 正常登录
                EventBus.getDefault().post(EventCarChange("loginSuccess"))
                EventBus.getDefault().post(EventCarChange("vip_change"))
                requireActivity().finish()
            }, {
                hideLoading()
                it.show()
            })
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        @JvmStatic
        fun newInstance() = PhoneLoginFragment()
    }
}
