/*
 * Drives the app's SMS login, registration and password-reset screens under Robolectric against
 * the in-process backend, then checks both the toasts the app shows and what the backend store
 * recorded. Every test starts from open, which takes the first run to the login screen and clicks
 * one link on the password form, and fragment reads back the fragment that link added. The success
 * tests fill a form, get an SMS code through AppDriver.smsCode, wait with until for the screen to
 * finish, then read the account or the user record. The check tests correct one field at a time,
 * so each following validation message surfaces in turn.
 */
package com.syberix.drug

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.type
import com.syberix.drug.AppDriver.until
import com.syberix.drug.AppDriver.view
import com.syberix.drug.aty.login.ForgetPwdActivity
import com.syberix.drug.aty.login.LoginRegisterFragment
import com.syberix.drug.aty.login.PhoneLoginFragment
import com.syberix.drug.aty.user.ChangeWithdrawPwdActivity
import com.syberix.drug.aty.user.MyInfoActivity
import com.syberix.drug.utils.AccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Jobs 3, 4 and 5: SMS login, registration (referrer code typed or read from a QR image), forgotten password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The per-test process rule comes from AppDriver, as in the other test classes here.
     */
    @get:Rule val process = AppDriver.process

    /** The login screen with the fragment the link [linkId] on the password form leads to. */
    private fun open(linkId: Int): Activity {
        // The double-bang fails the test with a NullPointerException if the first run started no
        // further activity, which is taken to be the login screen.
        val login = next(AppDriver.firstRunToMain())!!
        click(login, linkId)
        // Runs the main looper so the fragment transaction queued by the click completes before
        // fragment(login) reads the manager.
        idle()
        return login
    }

    /**
     * Takes the last fragment the manager holds, the one open most recently added; last() throws
     * on an empty list, and the cast needs the screen to be a FragmentActivity.
     */
    private fun fragment(a: Activity) = (a as FragmentActivity).supportFragmentManager.fragments.last()

    @Test
    fun smsLogin() {
        val login = open(R.id.phoneLoginText)
        assertTrue(fragment(login) is PhoneLoginFragment)
        type(login, R.id.phoneEdit, "13800000002")
        // Requests and fills in the SMS code for this phone; the send button then stays disabled
        // for its countdown, which the next line checks.
        AppDriver.smsCode(login, R.id.sendCodeBtn, R.id.codeEdit, "13800000002")
        assertFalse(view<TextView>(login, R.id.sendCodeBtn).isEnabled)
        view<android.widget.CheckBox>(login, R.id.privacyCheckBox).isChecked = true
        click(login, R.id.loginBtn)
        until(what = "login") { login.isFinishing }
        assertEquals("登录成功", toast())
        assertEquals("13800000002", AccountManager.getInstance().userName)
        // The store's token table maps the token the app saved to user id 2, tying the client
        // session to the seeded account with this phone.
        assertEquals(2L, BackendServer.store().tokens[AccountManager.getInstance().token])
    }

    @Test
    fun smsLoginChecks() {
        val login = open(R.id.phoneLoginText)
        // Ten digits, one short of the valid number's eleven, so the phone check fails before any
        // code is sent and the send button stays enabled.
        type(login, R.id.phoneEdit, "1380000000")
        AppDriver.press(login, R.id.sendCodeBtn)
        assertEquals("请输入正确的手机号", toast())
        assertTrue(view<TextView>(login, R.id.sendCodeBtn).isEnabled)
        type(login, R.id.phoneEdit, "13800000002")
        AppDriver.press(login, R.id.loginBtn)
        // Each press below corrects only the field the previous toast named, which shows the order
        // of checks: phone, code, then the privacy box, and only after that a server call.
        assertEquals(login.getString(R.string.login_hint_code), toast())
        type(login, R.id.codeEdit, "000000")
        AppDriver.press(login, R.id.loginBtn)
        assertEquals("阅读并同意《用户协议》和《隐私政策》", toast())
        view<android.widget.CheckBox>(login, R.id.privacyCheckBox).isChecked = true
        AppDriver.press(login, R.id.loginBtn)
        // The all-zero code passes every local check but the backend rejects it, so the login
        // screen stays open.
        until { toast() == "短信验证码错误或已过期" }
        assertFalse(login.isFinishing)
        // a new code can be asked for once the countdown from 60 has run out
        AppDriver.press(login, R.id.sendCodeBtn)
        val send = view<TextView>(login, R.id.sendCodeBtn)
        // idleFor advances Robolectric's main-looper clock: 58 of the 60 seconds leave 2 on the
        // countdown, so the button is still off; 2 more reach zero and re-enable it with the retry
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58))
        assertFalse(send.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(send.isEnabled)
        assertEquals("重新获取", send.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [Gallery.Media::class])
    fun registerWithScannedReferrer() {
        // The referrer is a seeded account; its referral_code goes into the QR link and must come
        // back as the new user's parent.
        val referrer = BackendServer.store().userByAccount("13800000001")
        val phone = AppDriver.newPhone()
        val login = open(R.id.bottomRmText)
        val form = fragment(login) as LoginRegisterFragment
        // the referrer's share link, as its QR code, picked from the gallery on the scan screen
        Gallery.scan(login, R.id.qrCodeImg, Gallery.qr(BackendServer.baseUrl() + "/share?invite=" + referrer.referral_code))
        // Only the invite parameter's value from the decoded link lands in the code field, not the
        // whole URL.
        assertEquals(referrer.referral_code, view<TextView>(login, R.id.qrCodeEdit).text.toString())

        type(login, R.id.phoneEdit, phone)
        type(login, R.id.pwdEdit, "pass1234")
        type(login, R.id.pwdSureEdit, "pass1234")
        AppDriver.smsCode(login, R.id.sendCodeBtn, R.id.codeEdit, phone)
        // The image captcha loads asynchronously into the fragment's captchaCode field; the
        // store's captchaAnswer turns that code into the text to type.
        until(what = "captcha") { AppDriver.field<String>(form, "captchaCode").isNotEmpty() }
        type(login, R.id.imgCodeEdit, BackendServer.store().captchaAnswer(AppDriver.field(form, "captchaCode")))
        view<android.widget.CheckBox>(login, R.id.privacyCheckBox).isChecked = true
        click(login, R.id.loginBtn)
        until(what = "register") { login.isFinishing }
        assertEquals("注册成功", toast())
        val user = BackendServer.store().userByAccount(phone)
        // The scanned referral code is what links the new user to the referrer through parent_id.
        assertEquals(referrer.id, user.parent_id)

        // forced next: the trade password, then the nickname
        val pay = next(login) as ChangeWithdrawPwdActivity
        // The trade-password screen opens after registration; the typed password must reach the
        // store unchanged.
        type(pay, R.id.newLoginPwdEdit, "654321")
        type(pay, R.id.newSureLoginPwdEdit, "654321")
        click(pay, R.id.completeBtn)
        until(what = "trade password") { pay.isFinishing }
        assertEquals("654321", user.pay_password)
        AppDriver.destroy(pay)
        val info = next(pay) as MyInfoActivity
        type(info, R.id.userNickName, "新朋友")
        click(info, R.id.saveBtn)
        until(what = "nickname") { user.nickname == "新朋友" }
        // the IM side: the new user befriended the referrer and greeted them
        until(what = "greeting") { BackendServer.im().messages.any { it.from == user.im_account && it.to == referrer.im_account } }
        assertTrue(BackendServer.im().account(user.im_account).friends.containsKey(referrer.im_account))
    }

    @Test
    fun registerChecks() {
        val login = open(R.id.bottomRmText)
        // Ten digits starting with 2 fail the phone check first.
        type(login, R.id.phoneEdit, "2380000000")
        AppDriver.press(login, R.id.loginBtn)
        assertEquals("请输入正确的手机号", toast())
        // newPhone gives an unused number, so the already-registered check cannot fire before the
        // local checks.
        type(login, R.id.phoneEdit, AppDriver.newPhone())
        AppDriver.press(login, R.id.loginBtn)
        assertEquals(login.getString(R.string.login_hint_pwd), toast())
        type(login, R.id.pwdEdit, "pass1234")
        type(login, R.id.pwdSureEdit, "pass12345")
        AppDriver.press(login, R.id.loginBtn)
        assertEquals("两次密码输入的不一致", toast())
        type(login, R.id.pwdSureEdit, "pass1234")
        AppDriver.press(login, R.id.loginBtn)
        // The image code is checked before the SMS code, which is checked before the privacy box.
        assertEquals("图形验证码不能为空", toast())
        type(login, R.id.imgCodeEdit, "0000")
        AppDriver.press(login, R.id.loginBtn)
        assertEquals("请输入手机验证码", toast())
        type(login, R.id.codeEdit, "000000")
        AppDriver.press(login, R.id.loginBtn)
        assertEquals("阅读并同意《用户协议》和《隐私政策》", toast())
        // a typed referrer code must be someone's
        val form = fragment(login)
        type(login, R.id.qrCodeEdit, "NOSUCH")
        // The real captcha answer replaces the all-zero guess so the request reaches the server,
        // whose referral check answers with the not-found toast for the unknown code.
        type(login, R.id.imgCodeEdit, BackendServer.store().captchaAnswer(AppDriver.field(form, "captchaCode")))
        view<android.widget.CheckBox>(login, R.id.privacyCheckBox).isChecked = true
        AppDriver.press(login, R.id.loginBtn)
        until { toast() == "邀请码不存在" }
        // a phone already registered gets no SMS code
        type(login, R.id.phoneEdit, "13800000001")
        AppDriver.press(login, R.id.sendCodeBtn)
        until { toast() == "该手机号已注册" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [Gallery.Media::class])
    fun scannedCodeMustBeAnInvite() {
        val login = open(R.id.bottomRmText)
        // A QR code holding a URL that is not a share link is refused with a toast and leaves the
        // code field empty.
        Gallery.scan(login, R.id.qrCodeImg, Gallery.qr("https://example.org/page"))
        assertEquals("请扫描正确的邀请码", toast())
        assertEquals("", view<TextView>(login, R.id.qrCodeEdit).text.toString())
    }

    @Test
    fun forgottenPassword() {
        // register makes a fresh account through the API, so resetting its password touches no
        // seeded user.
        val phone = AppDriver.register().phone
        val login = open(R.id.forgetPwdText)
        // The forgotten-password link starts a separate activity, reached with next, not a
        // fragment in the login screen.
        val forget = next(login) as ForgetPwdActivity
        type(forget, R.id.loginPhoneEdit, phone)
        AppDriver.smsCode(forget, R.id.loginSendBtn, R.id.loginCodeEdit, phone)
        type(forget, R.id.loginPwdEdit, "newpass99")
        type(forget, R.id.loginPwdSureEdit, "newpass99")
        click(forget, R.id.loginBtn)
        until(what = "reset") { forget.isFinishing }
        assertEquals("密码修改成功", toast())
        // The store holds the new password as typed.
        assertEquals("newpass99", BackendServer.store().userByAccount(phone).password)
        // The login screen is still open beneath the finished reset screen, so the new password is
        // tried on it directly.
        AppDriver.passwordLogin(login, phone, "newpass99")
        until(what = "login") { login.isFinishing }
        assertEquals(phone, AccountManager.getInstance().userName)
    }

    @Test
    fun forgottenPasswordChecks() {
        val forget = next(open(R.id.forgetPwdText)) as ForgetPwdActivity
        // Three digits fail the phone check on sending; the login button then runs its own phone
        // check, whose message comes from a string resource.
        type(forget, R.id.loginPhoneEdit, "138")
        AppDriver.press(forget, R.id.loginSendBtn)
        assertEquals("请输入正确的手机号", toast())
        AppDriver.press(forget, R.id.loginBtn)
        assertEquals(forget.getString(R.string.login_toast_phone), toast())
        // A valid-looking number passes locally; code, password and the password match are then
        // checked in that order before anything is sent.
        type(forget, R.id.loginPhoneEdit, "13800000003")
        AppDriver.press(forget, R.id.loginBtn)
        assertEquals(forget.getString(R.string.login_hint_code), toast())
        type(forget, R.id.loginCodeEdit, "123456")
        AppDriver.press(forget, R.id.loginBtn)
        assertEquals(forget.getString(R.string.login_hint_pwd), toast())
        type(forget, R.id.loginPwdEdit, "abc12345")
        type(forget, R.id.loginPwdSureEdit, "abc1234")
        AppDriver.press(forget, R.id.loginBtn)
        assertEquals("两次密码输入的不一致", toast())
        // an unregistered phone gets no code
        type(forget, R.id.loginPhoneEdit, "13700000000")
        AppDriver.press(forget, R.id.loginSendBtn)
        until { toast() == "该手机号未注册" }
    }
}
