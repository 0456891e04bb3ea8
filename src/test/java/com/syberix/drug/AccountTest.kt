/*
 * Robolectric tests drive the app's account screens through AppDriver while reading and changing
 * the BackendServer store directly. Each test logs in either a fixed phone number or a freshly
 * registered one. It then walks the screens by clicking views and following the next started
 * activity. It asserts on views, toasts, AccountManager's token and user name,
 * AccountHistoryManager's saved accounts and the store's records. Tests that would leave lasting
 * server changes either use a new registration or restore store fields in a finally block.
 */
package com.syberix.drug

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.type
import com.syberix.drug.AppDriver.until
import com.syberix.drug.AppDriver.view
import com.syberix.drug.aty.MainActivity
import com.syberix.drug.aty.login.LoginActivity
import com.syberix.drug.aty.user.AccountManagerActivity
import com.syberix.drug.aty.user.CancellationActivity
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 6 to 10: log out (and the forced logout), switch, add and remove saved accounts, cancel the account, update check. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule val process = AppDriver.process

    /**
     * Pop-ups are closed after login so later clicks reach the main screen. The cast throws if the
     * logged-in activity is not MainActivity.
     */
    private fun loggedIn(phone: String) = AppDriver.loggedIn(phone).also { AppDriver.closePopups() } as MainActivity

    /** The row of [list] that shows [account]. */
    private fun row(list: RecyclerView, account: String): View {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its rows. first
        // then throws NoSuchElementException if no row shows the account.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { account in AppDriver.texts(it) }
    }

    @Test
    fun logOut() {
        val main = loggedIn("13800000002")
        val set = AppDriver.settings(main)
        // Waits for the settings page to show the logged-in phone before logging out.
        until { view<TextView>(set, R.id.phoneNumber).text == "13800000002" }
        click(set, R.id.logOut)
        idle()
        // Logging out must finish settings, clear the token, open the login screen and reset the
        // main screen to the Home tab.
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
        val phone = AppDriver.register().phone
        val main = loggedIn(phone)
        // the password was reset on another device: this login no longer holds
        AppDriver.locked { BackendServer.store().tokens.values.removeIf { it == BackendServer.store().userByAccount(phone).id } }
        click(main, R.id.mainMy)
        until(what = "forced logout") { AccountManager.getInstance().token == null }
        idle()
        assertTrue(next(main) is LoginActivity)
        assertTrue(view<android.widget.RadioButton>(main, R.id.mainHome).isChecked)
    }

    @Test
    fun switchAccount() {
        val main = loggedIn("13800000002")
        click(AppDriver.settings(main), R.id.logOut)
        idle()
        AppDriver.passwordLogin(next(main)!!, "13800000001")
        // Waits for the second login to take effect before the account list is opened.
        until(what = "second login") { AccountManager.getInstance().userName == "13800000001" }
        AppDriver.closePopups()
        click(main, R.id.mainMy)
        click(main, R.id.changeAccountBtn)
        val list = AppDriver.dialogRoot().findViewById<RecyclerView>(R.id.accountRecycle)
        row(list, "13800000002").performClick()
        idle(500)
        assertEquals("已切换到13800000002", toast())
        // The store must map the token now held by the app to id 2.
        assertEquals(2L, BackendServer.store().tokens[AccountManager.getInstance().token])
        // the My tab is built again for the account switched to
        until(what = "profile") { AppDriver.texts(main.window.decorView).contains("13800000002") }
        // the same from Settings: the account in use stays, another one switches and closes the list
        val set = AppDriver.settings(main)
        click(set, R.id.changeAccountBtn)
        val manager = next(set) as AccountManagerActivity
        val rows = view<RecyclerView>(manager, R.id.accountRecycle)
        // Clicking the account already in use must leave the manager open.
        row(rows, "13800000002").performClick()
        idle(500)
        assertFalse(manager.isFinishing)
        AppDriver.press(row(rows, "13800000001"))
        idle(500)
        // Choosing the other account must close the manager and switch, with the same toast and
        // user name checks as above.
        assertTrue(manager.isFinishing)
        assertEquals("已切换到13800000001", toast())
        assertEquals("13800000001", AccountManager.getInstance().userName)
    }

    @Test
    fun addAndRemoveAccounts() {
        val other = AppDriver.register().phone
        val main = loggedIn("13800000002")
        val set = AppDriver.settings(main)
        click(set, R.id.changeAccountBtn)
        val manager = next(set) as AccountManagerActivity
        click(manager, R.id.addAccountLayout)
        val login = next(manager) as LoginActivity
        AppDriver.passwordLogin(login, other)
        until(what = "added account") { AccountManager.getInstance().userName == other }
        AppDriver.closePopups()
        // After an account is added, both the manager and the login screen must be finished.
        assertTrue(manager.isFinishing && login.isFinishing)
        // The new token must belong to the newly registered user in the store.
        assertEquals(BackendServer.store().userByAccount(other).id, BackendServer.store().tokens[AccountManager.getInstance().token])

        // remove the account not in use: a long press, then confirm
        val again = next(AppDriver.settings(main).also { click(it, R.id.changeAccountBtn) }) as AccountManagerActivity
        val list = view<RecyclerView>(again, R.id.accountRecycle)
        // A long press opens the delete confirmation, which is accepted through its sure-text
        // button.
        row(list, "13800000002").performLongClick()
        AppDriver.tap(AppDriver.dialogRoot(), again.getString(R.string.sure))
        assertEquals("删除成功", toast())
        assertFalse(AccountHistoryManager.getAccounts().any { it.account == "13800000002" })
        // removing the account in use logs out
        row(list, other).performLongClick()
        // For the account in use, the confirmation text must warn that deleting it logs out.
        assertTrue(AppDriver.texts(AppDriver.dialogRoot()).contains("删除当前账号后会退出登录，确定删除吗？"))
        AppDriver.tap(AppDriver.dialogRoot(), again.getString(R.string.sure))
        idle()
        assertNull(AccountManager.getInstance().token)
        assertTrue(next(main) is LoginActivity)
    }

    @Test
    fun cancelAccount() {
        val phone = AppDriver.register().phone
        val main = loggedIn(phone)
        val set = AppDriver.settings(main)
        click(set, R.id.changeAccountBtn)
        val manager = next(set) as AccountManagerActivity
        click(manager, R.id.delAccount)
        val cancel = next(manager) as CancellationActivity
        assertEquals(phone, view<TextView>(cancel, R.id.currentAccountText).text.toString())
        click(cancel, R.id.fastCancellationBtn)
        val dialog = AppDriver.dialogRoot()
        // Confirming before the agreement is accepted must only show the toast asking the user to
        // read and agree.
        dialog.findViewById<View>(R.id.dialogSure).performClick()
        idle()
        assertEquals("请阅读并同意《用户注销协议》", toast())
        // the agreement, from its link
        val link = dialog.findViewById<TextView>(R.id.agreementText)
        (link.text as android.text.Spanned).getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).single().onClick(link)
        val agreement = next(cancel)!!
        // The agreement screen counts as loaded once its image layout holds one child.
        until(what = "agreement") { view<ViewGroup>(agreement, R.id.imgLayout).childCount == 1 }
        // Ticks the agreement, then confirms for real.
        dialog.findViewById<View>(R.id.agreementLayout).performClick()
        AppDriver.press(dialog.findViewById<View>(R.id.dialogSure))
        until(what = "cancelled") { AccountManager.getInstance().token == null }
        assertEquals("注销成功", toast())
        // Fast cancellation must mark the user cancelled on the server and drop it from the saved
        // accounts.
        assertTrue(BackendServer.store().users.first { it.account == phone }.cancelled)
        assertFalse(AccountHistoryManager.getAccounts().any { it.account == phone })
        // the account is gone: its password no longer logs in
        val login = next(main) as LoginActivity
        AppDriver.passwordLogin(login, phone)
        // Logging in again with the cancelled phone must be refused with the
        // wrong-account-or-password toast.
        until { toast() == "账号或密码错误" }
    }

    @Test
    fun cancellationApplyAndWithdraw() {
        val main = loggedIn("13800000003")
        val set = AppDriver.settings(main)
        click(set, R.id.changeAccountBtn)
        val manager = next(set) as AccountManagerActivity
        click(manager, R.id.delAccount)
        val cancel = next(manager) as CancellationActivity
        click(cancel, R.id.applyCancellationBtn)
        // The agreement checkbox is ticked before confirming the cancellation request.
        AppDriver.dialogRoot().findViewById<View>(R.id.agreementCheckBox).performClick()
        AppDriver.dialogRoot().findViewById<View>(R.id.dialogSure).performClick()
        idle()
        assertEquals("已提交注销申请", toast())
        click(manager, R.id.delAccount)
        val again = next(manager) as CancellationActivity
        // Reopening the cancellation screen must show the pending state, and the button must offer
        // withdrawal.
        assertEquals(View.VISIBLE, view<View>(again, R.id.alreadyCancel).visibility)
        assertEquals("撤回注销", view<TextView>(again, R.id.applyCancellationBtn).text.toString())
        click(again, R.id.applyCancellationBtn)
        assertEquals("已撤回注销申请", toast())
        // only local: the server still has the account
        assertFalse(BackendServer.store().userByAccount("13800000003").cancelled)
    }

    @Test
    fun manualUpdateCheck() {
        val set = AppDriver.settings(loggedIn("13800000003"))
        click(set, R.id.versionTitle)
        // Before the store is changed, the check must report that the app is already the latest
        // version.
        until { toast() == "当前已经是最新版本了" }
        val store = BackendServer.store()
        // Sets a higher app_version than the one restored in finally, marks it forced, and serves
        // a 2048-byte file at app_url.
        AppDriver.locked { store.app_version = 10300; store.app_forcibly = true; store.app_content = "修复若干问题"; store.app_url = "/files/drug-10300.apk"; store.files["drug-10300.apk"] = ByteArray(2048) { it.toByte() } }
        // The finally block restores the version fields so other tests see no pending update; the
        // served file entry is left in place.
        try {
            AppDriver.press(set, R.id.versionTitle)
            until(what = "update dialog") { AppDriver.dialogWith("修复若干问题") != null }
            val offer = AppDriver.dialogWith("修复若干问题")!!
            // a forced update can't be put off
            assertFalse(shadowOf(offer).isCancelable)
            assertFalse("取消" in AppDriver.texts(offer.window!!.decorView))
            (offer as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // Accepting must start an activity whose type is the Android package archive MIME
            // type.
            until(what = "install") { shadowOf(set).peekNextStartedActivity()?.type == "application/vnd.android.package-archive" }
            // The downloaded file must match the 2048 bytes served, read from the external cache
            // dir or, when that is null, the cache dir.
            assertEquals(2048L, java.io.File(set.externalCacheDir ?: set.cacheDir, "drug.apk").length())
        } finally {
            AppDriver.locked { store.app_version = 10208; store.app_forcibly = false; store.app_url = ""; store.app_content = "" }
        }
    }
}
