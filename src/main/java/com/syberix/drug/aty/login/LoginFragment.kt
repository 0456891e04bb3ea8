/*
 * Runs a password login screen that uses an image captcha. A captcha is fetched when the screen is
 * set up, when its image is tapped and after each failed login, and the id from the latest
 * response is kept in captchaCode. The login button checks the fields in order, then posts the
 * credentials together with that id. A successful login stores the returned user info, then
 * fetches the profile, saves it to the account managers and either hands off to LoginActivity or
 * posts two events and closes the activity.
 */
package com.syberix.drug.aty.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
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
import com.syberix.drug.databinding.FragmentLoginBinding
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
import cc.taylorzhang.singleclick.onSingleClick
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class LoginFragment : BaseFragment<FragmentLoginBinding>(FragmentLoginBinding::inflate) {

    companion object {
        @JvmStatic
        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    /**
     * Counts taps on registeredTxt; it goes back to zero after every fifth tap.
     */
    private var count = 0
    /**
     * Id of the captcha image currently shown; it stays empty until the first captcha response
     * arrives, and login sends it as captcha_id.
     */
    private var captchaCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

        binding.bottomRmText.onSingleClick {
            parentFragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, LoginRegisterFragment())
                .commit()
        }
        binding.phoneLoginText.onSingleClick {
            parentFragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, PhoneLoginFragment())
                .commit()
        }
        binding.forgetPwdText.onSingleClick {
            val activity = requireActivity()
            activity.startActivity(Intent(activity, ForgetPwdActivity::class.java))
        }

        // Checks run phone, password, captcha, then agreement; the first failure stops the chain,
        // so only one field shakes and one toast shows per tap.
        binding.loginBtn.onSingleClick {
            if (!checkPhone()) return@onSingleClick
            if (!checkPwd()) return@onSingleClick
            if (!checkMsgCode()) return@onSingleClick
            if (!binding.privacyCheckBox.isChecked) {
                Toaster.show("阅读并同意《用户协议》和《隐私政策》")
                return@onSingleClick
            }
            login()
        }
        // Checked shows the password as plain text, and unchecked hides it again.
        binding.loginEyes.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) binding.pwdEdit.inputType = InputType.TYPE_CLASS_TEXT else binding.pwdEdit.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Moves the cursor to the end of the text after the input type changes.
            binding.pwdEdit.setSelection(binding.pwdEdit.text.toString().length)
        }
        binding.sendCodeBtn.onSingleClick {
            captchaAdd()
        }

        // Tapping five times shows the current server address
        binding.registeredTxt.setOnClickListener {
            count++
            if (count == 5) {
                // Taps one to four do nothing, the fifth shows the dialog, and the reset means the
                // tenth tap shows it again.
                CommonDialog.showDialog(requireActivity(), "提示", "当前域名:" + ApiUrl.BASE_URL)
                count = 0
            }
        }
        binding.privacyText.movementMethod = ClickableMovementMethod.getInstance()
        // Tapping the leading phrase toggles the checkbox, and the two bracketed titles are
        // colored and open their documents.
        binding.privacyText.text = "阅读并同意《用户协议》和《隐私政策》"
            .replaceSpan("阅读并同意", false) {
                HighlightSpan {
                    binding.privacyCheckBox.isChecked = !binding.privacyCheckBox.isChecked
                }
            }
            .replaceSpan("《用户协议》", false) {
                HighlightSpan(Color.parseColor("#EB5433")) {
                    ProtocolNavigator.openUserAgreement(requireActivity())
                }
            }
            .replaceSpan("《隐私政策》", false) {
                HighlightSpan(Color.parseColor("#EB5433")) {
                    ProtocolNavigator.openPrivacyPolicy(requireActivity())
                }
            }
        captchaAdd()
    }

    /**
     * Parses the response string twice: base64_image is decoded into the bitmap shown on
     * sendCodeBtn, and id replaces captchaCode. On error only a message is shown, so the previous
     * id and image stay.
     */
    private fun captchaAdd() {
        RxHttp.postJson("/captcha/add")
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe(
                {
                    val code = JSONObject(it).getString("base64_image")
                    captchaCode = JSONObject(it).getString("id")
                    binding.sendCodeBtn.setImageBitmap(Utils.base64ToBitmap(code))
                },
                {
                    it.show()
                }
            )
    }

    /**
     * Loading stays visible on success until profile() hides it. On failure a new captcha is
     * requested, so the next attempt sends a new id and image.
     */
    private fun login() {
        requireActivity().showLoading()
        RxHttp.postJson("/user/login")
            .add("account", binding.phoneEdit.text.toString())
            .add("password", binding.pwdEdit.text.toString())
            .add("captcha_id", captchaCode)
            .add("captcha_code", binding.codeEdit.text.toString())
            .toObservableResponse<DataUserInfo>()
            .lifeOnMain(this)
            .subscribe(
                {
                    AccountManager.getInstance().setUserInfo(it)
                    profile("登录成功")// 获取用户信息
                },
                {
                    captchaAdd()
                    it.show()
                    hideLoading()
                }
            )
    }

    //手机号码
    private fun checkPhone(): Boolean {
        // Only an empty field fails this check, so text made only of spaces passes.
        if (binding.phoneEdit.text.toString().isEmpty()) {
            binding.phoneEdit.shake()
            Toaster.show(getString(R.string.login_toast_phone))
            return false
        }
        return true
    }

    //验证码
    private fun checkMsgCode(): Boolean {
        if (binding.codeEdit.text.toString().isEmpty()) {
            binding.codeEdit.shake()
            Toaster.show(getString(R.string.login_hint_code))
            return false
        }
        return true
    }

    //密码
    private fun checkPwd(): Boolean {
        if (binding.pwdEdit.text.toString().isEmpty()) {
            Toaster.show(getString(R.string.login_hint_pwd))
            binding.pwdEdit.shake()
            return false
        }
        return true
    }

    //获取个人信息
    private fun profile(msg: String) {
        // Called only after a successful login. Loading is hidden on both outcomes, and the
        // account managers are updated before the activity is finished.
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                Toaster.show(msg)
                AccountManager.getInstance().setUserVip(AccountManager.getInstance().getVipLevel(it.level.id)) //设置用户vip等级
                AccountManager.getInstance().setUserName(it.account)
                AccountManager.getInstance().setImNickName(it.nickname) //用户名称
                AccountHistoryManager.updateCurrentProfile(it)
                // Stops here only when the host is a LoginActivity whose
                // handleAddAccountLoginSuccess returns true. Any other host, or a false result,
                // goes on to post the events and finish.
                if ((requireActivity() as? LoginActivity)?.handleAddAccountLoginSuccess() == true) {
                    return@subscribe
                }
                EventBus.getDefault().post(EventCarChange("loginSuccess"))
                EventBus.getDefault().post(EventCarChange("vip_change"))
                requireActivity().finish()
            }, {
                hideLoading()
                it.show()
            })
    }
}
