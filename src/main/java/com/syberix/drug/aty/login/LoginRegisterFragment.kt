/*
 * Runs a phone sign-up screen. On start it loads an image captcha. A valid phone number triggers
 * an SMS code request together with a countdown on the send button. A scanned QR code can fill in
 * the invite code. When all checks pass, it posts the registration, then loads the profile and
 * opens the next screen. The captcha id in captchaCode must come from a finished captcha request
 * before register sends it. The running countdown is kept in interval so that a failed SMS request
 * or the end of the view can stop it.
 */
package com.syberix.drug.aty.login

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.interval.Interval
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.aty.user.ChangeWithdrawPwdActivity
import com.syberix.drug.aty.user.QRCodeScanActivity
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataUserInfo
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.FragmentLoginRegistBinding
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ProtocolNavigator
import com.syberix.drug.utils.Utils
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.shake
import com.syberix.drug.utils.showLoading
import com.hjq.toast.Toaster
import com.king.camera.scan.CameraScan
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.add
import java.util.concurrent.TimeUnit

class LoginRegisterFragment : BaseFragment<FragmentLoginRegistBinding>(FragmentLoginRegistBinding::inflate) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    companion object {
        @JvmStatic
        fun newInstance(): LoginRegisterFragment = LoginRegisterFragment()
    }

    /**
     * Wires every listener first and only then asks for the first captcha. The image and
     * captchaCode are therefore filled in by the time a user can submit.
     */
    override fun initData() {
        binding.run {
            // Pops the parent fragment manager's back stack, which leaves this screen without
            // finishing the activity.
            bottomRmText.onSingleClick {

                parentFragmentManager.popBackStack()

            }
            qrCodeImg.onSingleClick {
                startScan(QRCodeScanActivity::class.java)
            }
            sendCodeBtn.onSingleClick {
                // The SMS request and the countdown start only for a valid phone. The countdown
                // starts at once and is stopped again if the request fails.
                if (!checkPhone()){
                    return@onSingleClick
                }
                mobileCaptcha()
                clickCode()
            }
            // Tapping the captcha image fetches a new one, and that request overwrites
            // captchaCode. The id sent at registration is always the one from the latest
            // successful captcha response.
            imgSendCodeBtn.onSingleClick {
                captchaAdd()
            }
            loginEyes.setOnCheckedChangeListener { _, b ->
                if (b) {//选择状态 显示明文--设置为可见的密码
                    pwdEdit.inputType = InputType.TYPE_CLASS_TEXT
                } else {//默认状态显示密码--设置文本 要一起写才能起作用 InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    pwdEdit.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
                // Changing inputType moves the cursor, so it is put back at the end of the current
                // text.
                pwdEdit.setSelection(pwdEdit.text.toString().length)
            }
            loginSureEyes.setOnCheckedChangeListener { _, b ->
                if (b) {//选择状态 显示明文--设置为可见的密码
                    pwdSureEdit.inputType = InputType.TYPE_CLASS_TEXT
                } else {//默认状态显示密码--设置文本 要一起写才能起作用 InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    pwdSureEdit.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
                pwdSureEdit.setSelection(pwdSureEdit.text.toString().length)
            }
            loginBtn.onSingleClick {
                // The checks short-circuit left to right, so only the first failing field shakes
                // and shows its toast. The invite code field is not checked and is sent as it
                // stands, even empty.
                if (!checkPhone() || !checkPwd() || !checkSurePwd() || !checkImgMsgCode() || !checkMsgCode()){
                    return@onSingleClick
                }
                // Agreement is checked only after every field is valid.
                if (!privacyCheckBox.isChecked) {
                    Toaster.show("阅读并同意《用户协议》和《隐私政策》")
                    return@onSingleClick
                }

                register()
            }




            // Without this movement method the HighlightSpan click callbacks below would not
            // receive taps.
            privacyText.movementMethod = ClickableMovementMethod.getInstance()
            // Tapping the lead-in words toggles the agreement checkbox, while the two bracketed
            // titles open their agreement pages. Each replaceSpan matches the exact substring in
            // the literal above, so changing that text also means changing these keys.
            privacyText.text = "阅读并同意《用户协议》和《隐私政策》".replaceSpan("阅读并同意") {
                HighlightSpan(null, null) {
                    privacyCheckBox.isChecked = !privacyCheckBox.isChecked
                }
            }.replaceSpan("《用户协议》") {
                HighlightSpan(Color.parseColor("#EB5433"), null) {//点击回调
                    ProtocolNavigator.openUserAgreement(requireActivity())
                }
            }.replaceSpan("《隐私政策》") {
                HighlightSpan(Color.parseColor("#EB5433"), null) {//点击回调
                    ProtocolNavigator.openPrivacyPolicy(requireActivity())
                }
            }
        }
        captchaAdd()
    }
    private fun captchaAdd() {
        RxHttp.postJson("/captcha/add")
            .toObservableResponse<String>()
            .lifeOnMain(this) // 绑定生命周期，主线程回调
            .subscribe({
                // The body is a JSON string. Its base64_image is decoded into the image button,
                // and its id is kept for the captcha_id field of register.
                val base64Image = JSONObject(it).getString("base64_image")
                captchaCode = JSONObject(it).getString("id")
                binding.imgSendCodeBtn.setImageBitmap(Utils.base64ToBitmap(base64Image))
            }, {
                it.show()
            })
    }
    /**
     * Stays null until the first SMS send. Each send replaces it without cancelling an older one.
     */
    private var interval : Interval ?= null
    private fun cancelInterval(){
        interval?.cancel()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        cancelInterval()
    }
    private var captchaCode = ""
    private fun clickCode() {
        binding.run {
            // The button stays disabled for the whole countdown, so the SMS request cannot be
            // repeated until finish or a request error re-enables it.
            sendCodeBtn.isEnabled = false
            sendCodeBtn.shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(requireActivity(), R.color.color_A6A6A6)).intoBackground()
            // Counts are shown as two digits, so 9 gives "重新获取09s" and 45 gives "重新获取45s". The
            // timer is bound to the activity's lifecycle, and its finish callback restores the
            // button on the UI thread.
            interval = Interval(1, 1, TimeUnit.SECONDS, 60).life(requireActivity()) // 设置生命周期感知
                    .subscribe { currentCount: Long ->
                        sendCodeBtn.text = "重新获取" + (if (currentCount < 10) "0$currentCount" else currentCount.toString()) + "s"
                    }.finish {
                        requireActivity().runOnUiThread {
                            resetLoginSendBtn()
                            sendCodeBtn.text = "重新获取"
                        } //在主线程更新ui
                    }.start() //开始执行
        }
    }



    /**
     * Registered as a field initializer, so it exists before the fragment is created, which the
     * Activity Result API requires.
     */
    private val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // A cancelled scan or content that cannot be parsed leaves the field unchanged with no
            // message.
            val scanResult = CameraScan.parseScanResult(result.data) ?: return@registerForActivityResult
            //推荐码解析
            val inviteCode = scanResult.let { content ->
                when {
                    // invite:CODE 格式
                    content.startsWith("invite:", ignoreCase = true) -> {
                        // "invite:AB12" gives "AB12". The prefix was matched ignoring case, so
                        // the cut is made by its length.
                        content.substring("invite:".length)
                    }
                    // 链接参数 invite=CODE 格式
                    content.contains("invite=", ignoreCase = true) -> {
                        // Takes the text after the first "invite=" up to the next '&'. For
                        // example, "a?invite=AB12&b=1" gives "AB12", and with no '&' the rest of
                        // the string is used.
                        content.substring(content.indexOf("invite=", ignoreCase = true) + "invite=".length).substringBefore('&')
                    }
                    else -> null
                }
            }

            // Content without either pattern shows a toast and leaves the field as it was.
            if (inviteCode == null) {
                Toaster.show("请扫描正确的邀请码")
                return@registerForActivityResult
            }
            binding.qrCodeEdit.setText(inviteCode)
        }
    }
    private fun checkQrCode(): Boolean {
        if (binding.qrCodeEdit.text.toString().isEmpty()) {
            binding.qrCodeEdit.shake()
            Toaster.show("请输入推荐人邀请码")
            return false
        }
        return true
    }
    /**
     * Undoes the disabled grey state that clickCode sets. Callers set the button text themselves
     * afterwards.
     */
    private fun resetLoginSendBtn() {
        binding.run {
            sendCodeBtn.isEnabled = true
            sendCodeBtn.shapeDrawableBuilder
                .setSolidGradientColors(Color.parseColor("#E77625"),
                    Color.parseColor("#EB5433"))
                .intoBackground()
        }

    }

    private fun checkPhone(): Boolean {
        // Validity is decided entirely by Utils.isValidPhoneNumber.
        if (!Utils.isValidPhoneNumber(binding.phoneEdit.text.toString())) {
            binding.phoneEdit.shake()
            Toaster.show("请输入正确的手机号")
            return false
        }

        return true
    }
    private fun checkMsgCode(): Boolean {
        if (binding.codeEdit.text.toString().isEmpty()) {
            binding.codeEdit.shake()
            Toaster.show("请输入手机验证码")
            return false
        }
        return true
    }
    private fun checkImgMsgCode(): Boolean {
        if (binding.imgCodeEdit.text.toString().isEmpty()) {
            binding.imgCodeEdit.shake()
            Toaster.show("图形验证码不能为空")
            return false
        }
        return true
    }
    /**
     * Only emptiness is checked here, with no length or strength rule.
     */
    private fun checkPwd() : Boolean{
        if (binding.pwdEdit.text.toString().isEmpty()) {
            Toaster.show(getString(R.string.login_hint_pwd))
            binding.pwdEdit.shake()
            return false
        }
        return true
    }
    private fun checkSurePwd() : Boolean{
        // An exact string comparison, so two empty fields would match. In loginBtn, checkPwd runs
        // first and rejects that case.
        if (binding.pwdEdit.text.toString() !=binding.pwdSureEdit.text.toString()) {
            Toaster.show("两次密码输入的不一致")
            binding.pwdSureEdit.shake()
            return false
        }

        return true
    }


    //注册短信验证码获取
    private fun mobileCaptcha(){
        // Mode "register" asks for a sign-up code for the phone typed at the moment of the tap.
        RxHttp.postJson("/user/mobile_captcha")
            .add("phone",binding.phoneEdit.text.toString())
            .add("mode","register")
            .toObservableResponse<String>()
            .lifeOnMain(this) // 绑定生命周期，主线程回调
            .subscribe({
                val captcha = JSONObject(it).getString("captcha")
                // When the server returns a non-empty captcha, it is filled into the code field
                // directly.
                if (captcha.isNotEmpty())
                    binding.codeEdit.setText(captcha)

            }, {
                // On failure the countdown started by clickCode is cancelled and the button is
                // restored at once, so the user can retry without waiting.
                it.show()
                cancelInterval()
                resetLoginSendBtn()
                binding.sendCodeBtn.text = "重新获取"
            })

    }
    private fun register(){
        // The loading indicator stays up through both register and the following profile request.
        // It is hidden only when profile finishes or when either request fails.
        requireActivity().showLoading()
        RxHttp.postJson("/user/mobile_register")
            .add("captcha_id",captchaCode)
            .add("captcha_code",binding.imgCodeEdit.text.toString())
            .add("account",binding.phoneEdit.text.toString())
            .add("password",binding.pwdEdit.text.toString())
            .add("referral_code",binding.qrCodeEdit.text.toString())
            .add("captcha",binding.codeEdit.text.toString())
            .toObservableResponse<DataUserInfo>()
            .lifeOnMain(this) // 绑定生命周期，主线程回调
            .subscribe({
                // User info is stored before profile is requested. If profile fails, the stored
                // user info from this step remains.
                AccountManager.getInstance().setUserInfo(it)
                profile("注册成功")
            }, {
                hideLoading()
                it.show()
            })
    }
    /**
     * Saves VIP level, account name and nickname, updates the account history, and posts the
     * registerSuccess and vip_change events. It then opens ChangeWithdrawPwdActivity with
     * intentType "resister" and finishes the host activity, so the registration screen cannot be
     * reached with Back.
     */
    private fun profile(toast: String) {
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this) // 绑定生命周期，主线程回调
            .subscribe({
                hideLoading()
                Toaster.show(toast)
                //保存file信息
                AccountManager.getInstance().setUserVip(AccountManager.getInstance().getVipLevel(it.level.id))
                AccountManager.getInstance().setUserName(it.account)
                AccountManager.getInstance().setImNickName(it.nickname)
                AccountHistoryManager.updateCurrentProfile(it)
                EventBus.getDefault().post(EventCarChange("registerSuccess"))
                EventBus.getDefault().post(EventCarChange("vip_change"))
                val bundle = Bundle()
                bundle.putString("intentType", "resister")
                requireActivity().startActivity(Intent(requireActivity(), ChangeWithdrawPwdActivity::class.java).putExtras(bundle))
                requireActivity().finish()
            }, {
                hideLoading()
                it.show()
            })
    }
    /**
     * 启动指定页面
     */
    private fun startScan(cls: Class<*>) {
        // Fade animations are applied to the launch. The scan result returns through
        // startForResult, which fills in the invite code.
        val compat = ActivityOptionsCompat.makeCustomAnimation(
            requireActivity(),  // 两个属性值会依次应用到当前操作的上一个 Activity 和新启动的 Activity 上
            android.R.anim.fade_in, android.R.anim.fade_out
        )
        val intent = Intent(requireActivity(), cls)
        // 指定需要跳转的 Activity
        startForResult.launch(intent, compat)
    }
}
