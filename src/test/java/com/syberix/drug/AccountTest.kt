package com.syberix.drug

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Router
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.type
import com.syberix.drug.AppDriver.until
import com.syberix.drug.AppDriver.view
import com.syberix.drug.api.GlobalLoginManager
import com.syberix.drug.aty.MainActivity
import com.syberix.drug.aty.login.LoginActivity
import com.syberix.drug.aty.user.AccountManagerActivity
import com.syberix.drug.aty.user.CancellationActivity
import com.syberix.drug.aty.user.SetActivity
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ActivityManager
import com.syberix.drug.utils.ImAccountManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.syberix.drug.dialog.mainaty.DialogMainAty
import java.util.WeakHashMap

/** Users of these tests and what a user does around them: accounts of their own, the app's screens left behind. */
object Users {
    /** Logged out, as on a new install: the login a test before left in the app's singletons is gone. */
    fun signedOut() {
        AccountManager.getInstance().setUserInfo(null)
        ImAccountManager.getInstance().setUserInfo(null)
        GlobalLoginManager.resetTokenExpiredState()
    }

    /** Closes every screen still open, as Android does when the task goes. */
    fun closeAll() = AppDriver.field<WeakHashMap<Activity, Boolean>>(ActivityManager, "activities").keys.toList().forEach { destroy(it) }

    /** Ends [a] as Android ends a finished screen (Robolectric leaves that to the test). */
    fun destroy(a: Activity) {
        if (a.isDestroyed) return
        val i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        runCatching { i.callActivityOnPause(a) }; runCatching { i.callActivityOnStop(a) }; runCatching { i.callActivityOnDestroy(a) }
        runCatching { a.windowManager.removeViewImmediate(a.window.decorView) }   // its window goes with it, as Android removes it
        idle(0)
    }

    /** A tap on [id] after a pause, as a user taps again (the app drops repeats within 500 ms). */
    fun press(a: Activity, id: Int) { idle(500); click(a, id) }
    fun press(v: View) { idle(500); v.performClick(); idle(100) }

    fun newPhone() = "139" + (System.nanoTime() / 1000 % 100_000_000).toString().padStart(8, '0')

    /** Registers [phone] through the backend's API, as the user did on another device. */
    fun register(phone: String, pwd: String = "abc12345") {
        AppDriver.backend()
        val captcha = api("/captcha/add")["data"].asJsonObject["id"].asString
        api("/user/mobile_captcha", "phone" to phone, "mode" to "register")
        val r = api("/user/mobile_register", "account" to phone, "password" to pwd, "captcha_id" to captcha,
            "captcha_code" to BackendServer.store().captchaAnswer(captcha), "captcha" to BackendServer.store().lastSms(phone), "referral_code" to "")
        check(r["code"].asInt == 0) { r.toString() }
    }

    fun api(path: String, vararg kv: Pair<String, Any>): JsonObject {
        val body = Gson().toJson(mapOf(*kv)).toRequestBody("application/json".toMediaType())
        return OkHttpClient().newCall(Request.Builder().url(BackendServer.baseUrl() + path).post(body).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Fills and sends the password form of [login] (the captcha read off its image). */
    fun passwordLogin(login: Activity, phone: String, pwd: String = "abc12345") {
        val form = (login as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first()
        until(what = "captcha") { AppDriver.field<String>(form, "captchaCode").isNotEmpty() }
        type(login, R.id.phoneEdit, phone)
        type(login, R.id.pwdEdit, pwd)
        type(login, R.id.codeEdit, BackendServer.store().captchaAnswer(AppDriver.field(form, "captchaCode")))
        view<android.widget.CheckBox>(login, R.id.privacyCheckBox).isChecked = true
        press(login, R.id.loginBtn)
    }

    /** Taps the view showing [text] under [root]. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(root) ?: error("no \"$text\" in ${AppDriver.texts(root)}")).performClick()
        idle(100)
    }

    fun dialogRoot() = AppDriver.dialog()!!.window!!.decorView

    /** The showing dialog with [text] on it. */
    fun dialogWith(text: String) = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in AppDriver.texts(it.window!!.decorView) }

    /** Closes the campaign popups Main shows after a login (new-user gift, then the egg), as the user does. */
    fun closePopups() {
        fun popup(v: View): Boolean = v is DialogMainAty || (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { popup(g.getChildAt(it)) } } == true
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            idle(100)
            ShadowDialog.getShownDialogs().filter { it.isShowing && popup(it.window!!.decorView) }.forEach { it.findViewById<View>(R.id.dialogCancel).performClick() }
        }
    }

    /** The row of [list] that shows [account]. */
    fun row(list: RecyclerView, account: String): View {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { account in AppDriver.texts(it) }
    }

    /** Main's My tab, then the settings gear. */
    fun settings(main: Activity): SetActivity {
        click(main, R.id.mainMy)
        idle()
        click(main, R.id.mySetImg)
        return next(main) as SetActivity
    }

    fun withLock(block: () -> Unit) = synchronized(Router.LOCK) { block() }
}

/** Jobs 6 to 10: log out (and the forced logout), switch, add and remove saved accounts, cancel the account, update check. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before fun setUp() = Users.signedOut()
    @After fun tearDown() { Users.closeAll(); Users.signedOut() }

    private fun loggedIn(phone: String): MainActivity {
        val main = AppDriver.firstRunToMain() as MainActivity
        AppDriver.login(main, phone)
        Users.closePopups()
        return main
    }

    @Test
    fun logOut() {
        val main = loggedIn("13800000002")
        val set = Users.settings(main)
        until { view<TextView>(set, R.id.phoneNumber).text == "13800000002" }
        click(set, R.id.logOut)
        idle()
        assertTrue(set.isFinishing)
        assertNull(AccountManager.getInstance().token)
        assertTrue(next(main) is LoginActivity)
        assertTrue(view<android.widget.RadioButton>(main, R.id.mainHome).isChecked)
        // logging out keeps the account among the saved ones
        assertTrue(AccountHistoryManager.getAccounts().any { it.account == "13800000002" })
        // logged out, the My tab leads to the login screen
        click(main, R.id.mainMy)
        assertTrue(next(main) is LoginActivity)
        assertTrue(view<android.widget.RadioButton>(main, R.id.mainHome).isChecked)
    }

    @Test
    fun expiredLoginForcesLogout() {
        val phone = Users.newPhone().also { Users.register(it) }
        val main = loggedIn(phone)
        // the password was reset on another device: this login no longer holds
        Users.withLock { BackendServer.store().tokens.values.removeIf { it == BackendServer.store().userByAccount(phone).id } }
        click(main, R.id.mainMy)
        until(what = "forced logout") { AccountManager.getInstance().token == null }
        idle()
        assertTrue(next(main) is LoginActivity)
        assertTrue(view<android.widget.RadioButton>(main, R.id.mainHome).isChecked)
    }

    @Test
    fun switchAccount() {
        val main = loggedIn("13800000002")
        click(Users.settings(main), R.id.logOut)
        idle()
        Users.passwordLogin(next(main)!!, "13800000001")
        until(what = "second login") { AccountManager.getInstance().userName == "13800000001" }
        Users.closePopups()
        click(main, R.id.mainMy)
        click(main, R.id.changeAccountBtn)
        val list = Users.dialogRoot().findViewById<RecyclerView>(R.id.accountRecycle)
        Users.row(list, "13800000002").performClick()
        idle(500)
        assertEquals("已切换到13800000002", toast())
        assertEquals(2L, BackendServer.store().tokens[AccountManager.getInstance().token])
        // the My tab is built again for the account switched to
        until(what = "profile") { AppDriver.texts(main.window.decorView).contains("13800000002") }
        // the same from Settings: the account in use stays, another one switches and closes the list
        val set = Users.settings(main)
        click(set, R.id.changeAccountBtn)
        val manager = next(set) as AccountManagerActivity
        val rows = view<RecyclerView>(manager, R.id.accountRecycle)
        Users.row(rows, "13800000002").performClick()
        idle(500)
        assertFalse(manager.isFinishing)
        Thread.sleep(600)   // the list drops a tap within 500 ms (wall clock) of the last
        Users.row(rows, "13800000001").performClick()
        idle(500)
        assertTrue(manager.isFinishing)
        assertEquals("已切换到13800000001", toast())
        assertEquals("13800000001", AccountManager.getInstance().userName)
    }

    @Test
    fun addAndRemoveAccounts() {
        val other = Users.newPhone().also { Users.register(it) }
        val main = loggedIn("13800000002")
        val set = Users.settings(main)
        click(set, R.id.changeAccountBtn)
        val manager = next(set) as AccountManagerActivity
        click(manager, R.id.addAccountLayout)
        val login = next(manager) as LoginActivity
        Users.passwordLogin(login, other)
        until(what = "added account") { AccountManager.getInstance().userName == other }
        Users.closePopups()
        assertTrue(manager.isFinishing && login.isFinishing)
        assertEquals(BackendServer.store().userByAccount(other).id, BackendServer.store().tokens[AccountManager.getInstance().token])

        // remove the account not in use: a long press, then confirm
        val again = next(Users.settings(main).also { click(it, R.id.changeAccountBtn) }) as AccountManagerActivity
        val list = view<RecyclerView>(again, R.id.accountRecycle)
        Users.row(list, "13800000002").performLongClick()
        Users.tap(Users.dialogRoot(), again.getString(R.string.sure))
        assertEquals("删除成功", toast())
        assertFalse(AccountHistoryManager.getAccounts().any { it.account == "13800000002" })
        // removing the account in use logs out
        Users.row(list, other).performLongClick()
        assertTrue(AppDriver.texts(Users.dialogRoot()).contains("删除当前账号后会退出登录，确定删除吗？"))
        Users.tap(Users.dialogRoot(), again.getString(R.string.sure))
        idle()
        assertNull(AccountManager.getInstance().token)
        assertTrue(next(main) is LoginActivity)
    }

    @Test
    fun cancelAccount() {
        val phone = Users.newPhone().also { Users.register(it) }
        val main = loggedIn(phone)
        val set = Users.settings(main)
        click(set, R.id.changeAccountBtn)
        val manager = next(set) as AccountManagerActivity
        click(manager, R.id.delAccount)
        val cancel = next(manager) as CancellationActivity
        assertEquals(phone, view<TextView>(cancel, R.id.currentAccountText).text.toString())
        click(cancel, R.id.fastCancellationBtn)
        val dialog = Users.dialogRoot()
        dialog.findViewById<View>(R.id.dialogSure).performClick()
        idle()
        assertEquals("请阅读并同意《用户注销协议》", toast())
        // the agreement, from its link
        val link = dialog.findViewById<TextView>(R.id.agreementText)
        (link.text as android.text.Spanned).getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).single().onClick(link)
        val agreement = next(cancel)!!
        until(what = "agreement") { view<ViewGroup>(agreement, R.id.imgLayout).childCount == 1 }
        dialog.findViewById<View>(R.id.agreementLayout).performClick()
        Users.press(dialog.findViewById<View>(R.id.dialogSure))
        until(what = "cancelled") { AccountManager.getInstance().token == null }
        assertEquals("注销成功", toast())
        assertTrue(BackendServer.store().users.first { it.account == phone }.cancelled)
        assertFalse(AccountHistoryManager.getAccounts().any { it.account == phone })
        // the account is gone: its password no longer logs in
        val login = next(main) as LoginActivity
        Users.passwordLogin(login, phone)
        until { toast() == "账号或密码错误" }
    }

    @Test
    fun cancellationApplyAndWithdraw() {
        val main = loggedIn("13800000003")
        val set = Users.settings(main)
        click(set, R.id.changeAccountBtn)
        val manager = next(set) as AccountManagerActivity
        click(manager, R.id.delAccount)
        val cancel = next(manager) as CancellationActivity
        click(cancel, R.id.applyCancellationBtn)
        Users.dialogRoot().findViewById<View>(R.id.agreementCheckBox).performClick()
        Users.dialogRoot().findViewById<View>(R.id.dialogSure).performClick()
        idle()
        assertEquals("已提交注销申请", toast())
        click(manager, R.id.delAccount)
        val again = next(manager) as CancellationActivity
        assertEquals(View.VISIBLE, view<View>(again, R.id.alreadyCancel).visibility)
        assertEquals("撤回注销", view<TextView>(again, R.id.applyCancellationBtn).text.toString())
        click(again, R.id.applyCancellationBtn)
        assertEquals("已撤回注销申请", toast())
        // only local: the server still has the account
        assertFalse(BackendServer.store().userByAccount("13800000003").cancelled)
    }

    @Test
    fun manualUpdateCheck() {
        val set = Users.settings(loggedIn("13800000003"))
        click(set, R.id.versionTitle)
        until { toast() == "当前已经是最新版本了" }
        val store = BackendServer.store()
        Users.withLock { store.app_version = 10300; store.app_forcibly = true; store.app_content = "修复若干问题"; store.app_url = "/files/drug-10300.apk"; store.files["drug-10300.apk"] = ByteArray(2048) { it.toByte() } }
        try {
            Users.press(set, R.id.versionTitle)
            until(what = "update dialog") { Users.dialogWith("修复若干问题") != null }
            val offer = Users.dialogWith("修复若干问题")!!
            // a forced update can't be put off
            assertFalse(shadowOf(offer).isCancelable)
            assertFalse("取消" in AppDriver.texts(offer.window!!.decorView))
            (offer as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            until(what = "install") { shadowOf(set).peekNextStartedActivity()?.type == "application/vnd.android.package-archive" }
            assertEquals(2048L, java.io.File(set.externalCacheDir ?: set.cacheDir, "drug.apk").length())
        } finally {
            Users.withLock { store.app_version = 10208; store.app_forcibly = false; store.app_url = ""; store.app_content = "" }
        }
    }
}
