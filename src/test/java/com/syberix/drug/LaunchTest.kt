/*
 * Tests how the app starts: the first-run privacy dialog and what each answer does, password login
 * with its field checks and captcha, the update offer on the login and main screens, and deep
 * links on a cold start and while the app runs. Each test begins with AppDriver.backend and
 * launch, or with firstRunToMain. It then follows started screens with next or
 * shadowOf(...).nextStartedActivity and checks toasts, preferences, accounts and the backend
 * store. updateOfferedOnStart changes the shared store and puts it back in finally.
 */
package com.syberix.drug

import android.content.Intent
import android.net.Uri
import android.view.View
import backend.BackendServer
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.type
import com.syberix.drug.AppDriver.until
import com.syberix.drug.adapter.SearchResultAdapter
import com.syberix.drug.aty.DeepLinkActivity
import com.syberix.drug.aty.MainActivity
import com.syberix.drug.aty.SplashActivity
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.aty.login.LoginActivity
import com.syberix.drug.aty.search.SearchResultActivity
import com.syberix.drug.aty.user.AuthorizedActivity
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.AppPreference
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 1, 2, 10 (automatic check) and 11: the first run's privacy consent, the password login, the update offer, deep links. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule val process = AppDriver.process

    @Test
    fun firstRunShowsPrivacyDialog() {
        AppDriver.backend()
        val splash = AppDriver.launch()
        AppDriver.idle()
        val texts = AppDriver.texts(AppDriver.dialog()!!.window!!.decorView)
        assertTrue(texts.toString(), "同意" in texts && "不同意并退出应用" in texts)
        AppDriver.dialog()!!.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        // The privacy link opens the web page screen; only the started intent is read.
        assertEquals(WebViewActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // nothing runs before the user agrees
        idle(4000)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun disagreeExits() {
        AppDriver.backend()
        val splash = AppDriver.launch()
        idle()
        // Records the exit status and throws instead of letting the JVM exit; checkPermission does
        // nothing, so installing this manager allows everything else.
        val exit = object : SecurityManager() {
            var status: Int? = null
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) { this.status = status; throw SecurityException("exit") }
        }
        System.setSecurityManager(exit)
        try {
            // runCatching swallows the exception the exit check throws.
            runCatching { AppDriver.dialog()!!.findViewById<View>(R.id.tvDisagree).performClick() }
        } finally {
            // The manager is removed in finally, so later tests can exit normally.
            System.setSecurityManager(null)
        }
        assertEquals(0, exit.status)
        assertTrue(splash.isFinishing)
        assertFalse(AppPreference.isPrivacyAgreed(splash))
        idle(4000)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun agreeThenLogIn() {
        val main = AppDriver.firstRunToMain()
        assertTrue(main is MainActivity)
        val login = AppDriver.login(main)
        assertTrue(login is LoginActivity)
        assertEquals("登录成功", AppDriver.toast())
        assertTrue(AccountManager.getInstance().getToken()!!.isNotEmpty())
        // A successful login saves the account in the login history.
        assertTrue(AccountHistoryManager.getAccounts().any { it.account == "13800000001" })
        // agreeing started the IM with the server's app key
        assertEquals(BackendServer.im().appKey, AppPreference.getImAppKey(main))
        // the next start asks nothing and opens Main logged in
        val splash = AppDriver.launch()
        idle()
        // Null-safe on both steps: there may be no dialog at all on a second start.
        assertNull(AppDriver.dialog()?.findViewById<View>(R.id.tvAgree))
        var again: android.app.Activity? = null
        // Up to 15 seconds for the splash to hand on; the lambda keeps the started activity in a
        // var.
        until(15_000, "MainActivity") { again = next(splash); again != null }
        assertTrue(again is MainActivity)
        idle()
        // Nothing follows Main, so a login screen is not opened on top.
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun loginChecks() {
        val login = next(AppDriver.firstRunToMain())!!
        // The checks run in order, phone, password, captcha, agreement; each press below fills one
        // more field and expects the next message.
        AppDriver.press(login, R.id.loginBtn)
        assertEquals(login.getString(R.string.login_toast_phone), toast())
        type(login, R.id.phoneEdit, "13800000001")
        AppDriver.press(login, R.id.loginBtn)
        assertEquals(login.getString(R.string.login_hint_pwd), toast())
        type(login, R.id.pwdEdit, "abc12345")
        AppDriver.press(login, R.id.loginBtn)
        assertEquals(login.getString(R.string.login_hint_code), toast())
        type(login, R.id.codeEdit, "0000")
        AppDriver.press(login, R.id.loginBtn)
        assertEquals("阅读并同意《用户协议》和《隐私政策》", toast())
        // a wrong captcha, then a wrong password: each loads a new captcha
        val form = (login as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first()
        until { AppDriver.field<String>(form, "captchaCode").isNotEmpty() }
        val first = AppDriver.field<String>(form, "captchaCode")
        // The reversed answer with an extra character is one longer than the answer, so it can
        // never match.
        type(login, R.id.codeEdit, BackendServer.store().captchaAnswer(first).reversed() + "x")
        // The agreement is ticked so the check reaches the captcha.
        AppDriver.view<android.widget.CheckBox>(login, R.id.privacyCheckBox).isChecked = true
        AppDriver.press(login, R.id.loginBtn)
        until { toast() == "图形验证码错误" }
        // A wrong captcha replaces the stored captcha code.
        until { AppDriver.field<String>(form, "captchaCode") != first }
        AppDriver.passwordLogin(login, "13800000001", "wrong999")
        until { toast() == "账号或密码错误" }
        assertFalse(login.isFinishing)
        // five taps on the welcome text show the server in use
        repeat(5) { click(login, R.id.registered_txt) }
        assertTrue(AppDriver.texts(AppDriver.dialogRoot()).contains("当前域名:" + BackendServer.baseUrl()))
    }

    @Test
    fun updateOfferedOnStart() {
        AppDriver.backend()
        val store = BackendServer.store()
        // The store is shared by every test; finally puts back 10208 and an empty text.
        AppDriver.locked { store.app_version = 10209; store.app_content = "新版本" }
        try {
            val main = AppDriver.firstRunToMain()
            val login = next(main)!!
            until(what = "update on login") { AppDriver.dialogWith("新版本") != null }
            // Cancelling the offer on the login screen doesn't stop Main from asking again.
            AppDriver.tap(AppDriver.dialogWith("新版本")!!.window!!.decorView, "取消")
            AppDriver.passwordLogin(login, "13800000001")
            until(what = "login") { login.isFinishing }
            // Main, now built for the user, asks again
            until(what = "update on main") { AppDriver.dialogWith("新版本") != null }
            assertTrue(shadowOf(AppDriver.dialogWith("新版本")!!).isCancelable)
        } finally {
            AppDriver.locked { store.app_version = 10208; store.app_content = "" }
        }
    }

    private fun link(s: String) = Intent(Intent.ACTION_VIEW, Uri.parse(s))

    @Test
    fun deepLinkToSearchOnColdStart() {
        AppDriver.backend()
        // The link screen finishes at once and starts the splash.
        val deep = AppDriver.start(link("syberixdrug://app/search?intentType=vipTask"))
        assertTrue(deep is DeepLinkActivity && deep.isFinishing)
        val splash = next(deep) as SplashActivity
        idle()
        AppDriver.dialog()!!.findViewById<View>(R.id.tvAgree).performClick()
        var main: android.app.Activity? = null
        until(15_000, "MainActivity") { main = next(splash); main != null }
        val search = next(main!!) as SearchResultActivity
        val list = search.findViewById<RecyclerView>(R.id.searchRecycle)
        until(what = "results") { (list.adapter?.itemCount ?: 0) > 0 }
        // The expected list is the store's goods with is_level_valid 1, not integral, with at
        // least one SKU, in store order; the screen shows the first ten.
        val vip = BackendServer.store().goods.filter { it.is_level_valid == 1 && it.is_integral != 1 && it.goods_sku.isNotEmpty() }
        assertEquals(vip.take(10).map { it.name }, (list.adapter as SearchResultAdapter).items.map { it.name })
    }

    @Test
    fun deepLinkAuthorizesMerchantApp() {
        val main = AppDriver.firstRunToMain()
        val login = next(main)!!
        // the link comes while the app runs logged out: login first, then the authorisation
        val deep = AppDriver.start(link("syberixdrug://app/login"))
        val login2 = next(deep) as LoginActivity
        // The link opens a new login screen, not the one already running.
        assertNotEquals(login, login2)
        AppDriver.passwordLogin(login2, "13800000001")
        until(what = "login") { login2.isFinishing }
        AppDriver.destroy(login2)
        val auth = next(login2) as AuthorizedActivity
        // Registering the merchant app's package makes it look installed, so confirming hands over
        // to it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
            android.content.pm.PackageInfo().apply { packageName = "com.syberix.merchants" })
        click(auth, R.id.sureBtn)
        val handed = shadowOf(auth).nextStartedActivity
        // The handover targets the merchant app's login activity and carries the current token as
        // Authorization.
        assertEquals("com.syberix.merchants.ui.login.LoginActivity", handed.component!!.className)
        assertEquals(AccountManager.getInstance().token, handed.getStringExtra("Authorization"))
        assertTrue(auth.isFinishing)
    }
}
