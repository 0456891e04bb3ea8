/*
 * Robolectric tests that drive the app's profile screens through AppDriver and then check both
 * what the screens show and what the in-process BackendServer's store holds. Each test starts with
 * loggedIn(), which registers a fresh account and records its phone. me then looks that account up
 * in the store on every read, so assertions see the server's state after each step. Screens are
 * reached by tapping rows and taking the next started activity, and forms are filled with type and
 * sent with click or press. Results are read from toasts, the clipboard, recycler rows or a
 * decoded QR image.
 */
package com.syberix.drug

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.type
import com.syberix.drug.AppDriver.until
import com.syberix.drug.AppDriver.view
import com.syberix.drug.aty.SubmitActivity
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.aty.login.PrivacyActivity
import com.syberix.drug.aty.user.AddressAddActivity
import com.syberix.drug.aty.user.AddressListActivity
import com.syberix.drug.aty.user.MyInfoActivity
import com.syberix.drug.aty.user.MyQrCodeActivity
import com.syberix.drug.utils.AccountManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 12 to 18: avatar and nickname, referral QR code, login and trade passwords, login phone, addresses, agreement pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {
    @get:Rule val process = AppDriver.process

    @Before fun setUp() = Gallery.install()

    /**
     * A getter, so each access asks BackendServer for its store rather than keeping one fetched at
     * construction.
     */
    private val store get() = BackendServer.store()
    /**
     * Set only by loggedIn, so reading me before it throws UninitializedPropertyAccessException;
     * changeLoginPhone reassigns it so that me follows the account to its new phone.
     */
    private lateinit var phone: String
    /**
     * Looked up anew on every read; the !! fails the test once no account has this phone, as
     * happens for the old phone after a phone change.
     */
    private val me get() = store.userByAccount(phone)!!

    /** The app from its start, logged in as a new account of its own. */
    private fun loggedIn(): Activity = AppDriver.loggedIn(AppDriver.register().phone.also { phone = it })

    /** Main's My tab, then the row [id] on it; returns the screen it opens. */
    private fun fromMyTab(main: Activity, id: Int): Activity {
        click(main, R.id.mainMy)
        // Lets the tab switch settle so the row [id] exists before it is clicked.
        idle()
        click(main, id)
        // next gives the activity the click started; the !! fails the test if the row opened
        // nothing.
        return next(main)!!
    }

    private fun open(from: Activity, id: Int): Activity { AppDriver.press(from, id); return next(from)!! }
    private fun text(a: Activity, id: Int) = view<TextView>(a, id).text.toString()
    /**
     * Reads the text of the first item of the primary clip; it throws if nothing was ever copied.
     */
    private fun clip() = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun avatarAndNickname() {
        val main = loggedIn()
        val photo = Gallery.photo()
        val info = fromMyTab(main, R.id.userAvatar) as MyInfoActivity
        val avatar = view<ImageView>(info, R.id.userAvatarImg)
        val before = avatar.drawable
        Gallery.pickAvatar(info)
        // The upload answers asynchronously, so the test polls for the success toast instead of
        // asserting at once.
        until(what = "upload") { toast() == "上传成功" }
        // The store keeps uploaded bytes under the last path segment of the user's new avatar URL,
        // so this finds exactly what the app sent.
        val sent = store.files[me.avatar.substringAfterLast('/')]!!
        assertTrue(sent.size < photo.length() / 2)   // compressed by Luban
        // The bytes sent are decoded back, and the test expects a width of 1600 pixels.
        assertEquals(1600, BitmapFactory.decodeByteArray(sent, 0, sent.size).width)
        // Compared by identity with the drawable from before the pick, so a placeholder that was
        // already a BitmapDrawable does not pass.
        until(what = "avatar shown") { avatar.drawable is BitmapDrawable && avatar.drawable !== before }

        type(info, R.id.userNickName, "小王同学")
        click(info, R.id.saveBtn)
        until(what = "nickname") { info.isFinishing }
        assertEquals("聊天昵称修改成功", toast())
        assertEquals("小王同学", me.nickname)
        // Saving also renames the user's chat account, so the name must match both in the store
        // and in the IM server's account.
        assertEquals("小王同学", BackendServer.im().account(me.im_account).name)
    }

    @Test
    fun nicknameGateAndCheck() {
        val main = loggedIn()
        // a new account has no chat nickname: the IM tab sends the user to set one
        click(main, R.id.mainIm)
        AppDriver.tap(AppDriver.dialogRoot(), "去设置")
        val info = next(main) as MyInfoActivity
        idle()
        // Saving with the nickname left empty is refused with a toast, and the screen stays open.
        click(info, R.id.saveBtn)
        assertEquals("请输入您的昵称", toast())
        assertFalse(info.isFinishing)
    }

    @Test
    fun referralQrCode() {
        val main = loggedIn()
        lateinit var qr: Activity
        // tapped before the server answers
        AppDriver.locked { qr = fromMyTab(main, R.id.myQrCode) as MyQrCodeActivity; click(qr, R.id.saveBtn) }
        assertEquals("二维码尚未加载完成", toast())
        // Waits until the referral code from the server is on screen, which shows the profile
        // request has completed.
        until(what = "profile") { text(qr, R.id.myReferralCode) == me.referral_code }
        AppDriver.press(qr, R.id.myReferralCode)
        assertEquals(me.referral_code, clip())
        assertEquals("已复制到剪贴板", toast())
        AppDriver.press(qr, R.id.shareBtn)
        // The expected share link is the server's base URL plus the referral code; the copied text
        // and the saved picture's QR code must both equal it.
        val link = BackendServer.baseUrl() + "/share?invite=" + me.referral_code
        assertEquals(link, clip())
        AppDriver.press(qr, R.id.saveBtn)
        until(what = "saved") { toast() == "图片已保存到相册" }
        // single() fails unless the save produced exactly one gallery file.
        val saved = Gallery.files.single()
        assertTrue(saved.path.contains("/Pictures/我的二维码_"))
        // The saved file is decoded and its QR code read back, so the test checks the image's
        // content and not only that a file exists.
        assertEquals(link, readQr(BitmapFactory.decodeFile(saved.path)))
    }

    @Test
    fun changeLoginPasswordThenLogIn() {
        val main = loggedIn()
        val set = AppDriver.settings(main)
        val pwd = open(set, R.id.changeLoginPassword)
        // The old password typed here is the one the registered account has, as
        // loginPasswordChecks also asserts.
        type(pwd, R.id.oldLoginPwdEdit, "abc12345")
        type(pwd, R.id.newLoginPwdEdit, "fly2026ok")
        type(pwd, R.id.newSureLoginPwdEdit, "fly2026ok")
        click(pwd, R.id.completeBtn)
        until(what = "change") { pwd.isFinishing }
        assertEquals("密码修改成功", toast())
        assertEquals("fly2026ok", me.password)
        // After logging out, the same main activity is used to log in again with the new password.
        AppDriver.press(set, R.id.logOut)
        AppDriver.login(main, phone, "fly2026ok")
        assertEquals("登录成功", toast())
        // The app's stored token must map in the server's token table to this user's id, so the
        // new login went through the server.
        assertEquals(me.id, store.tokens[AccountManager.getInstance().token])
    }

    @Test
    fun loginPasswordChecks() {
        val pwd = open(AppDriver.settings(loggedIn()), R.id.changeLoginPassword)
        // A local shorthand bound to this form, so each case fits on one line; the helper returns
        // the toast shown.
        fun send(old: String, new: String, sure: String) = send(pwd, old, new, sure)
        // Each case breaks one rule and keeps the rest valid, so the toast names which check
        // fired: empty old, empty new, empty repeat, mismatch, then a wrong old password.
        assertEquals("请输入原登录密码", send("", "fly2026ok", "fly2026ok"))
        assertEquals("请设置6-20位登录密码", send("abc12345", "", "fly2026ok"))
        assertEquals("请再次输入密码", send("abc12345", "fly2026ok", ""))
        assertEquals("两次输入的密码不一致", send("abc12345", "fly2026ok", "fly2026no"))
        assertEquals("原登录密码错误", send("abc99999", "fly2026ok", "fly2026ok"))
        // None of the refused attempts changed the server's password, and the form stays open.
        assertEquals("abc12345", me.password)
        assertFalse(pwd.isFinishing)
    }

    @Test
    fun setAndChangeTradePassword() {
        val set = AppDriver.settings(loggedIn())
        var pay = open(set, R.id.changeWithdrawPassword)
        // A new account has no trade password, so the first visit sets one without typing into the
        // old-password field.
        assertEquals("", me.pay_password)
        type(pay, R.id.newLoginPwdEdit, "135790")
        type(pay, R.id.newSureLoginPwdEdit, "135790")
        click(pay, R.id.completeBtn)
        until(what = "set") { pay.isFinishing }
        assertEquals("修改成功", toast())
        assertEquals("135790", me.pay_password)

        // Reopened from settings; now that a password exists, the old one is typed as well and
        // must match.
        pay = open(set, R.id.changeWithdrawPassword)
        type(pay, R.id.oldLoginPwdEdit, "135790")
        type(pay, R.id.newLoginPwdEdit, "246801")
        type(pay, R.id.newSureLoginPwdEdit, "246801")
        click(pay, R.id.completeBtn)
        until(what = "change") { pay.isFinishing }
        assertEquals("246801", me.pay_password)
    }

    @Test
    fun tradePasswordChecks() {
        val set = AppDriver.settings(loggedIn())
        // Gives the account a trade password directly in the store before the screen opens, so the
        // form shows the old-password field checked next.
        AppDriver.locked { me.pay_password = "135790" }
        val pay = open(set, R.id.changeWithdrawPassword)
        assertEquals(View.VISIBLE, view<View>(pay, R.id.oldPwdLayout).visibility)
        fun send(old: String, new: String, sure: String) = send(pay, old, new, sure)
        // Same pattern as the login checks: one broken field per case, with the wrong old password
        // last; the stored password stays unchanged.
        assertEquals("请输入6位数字", send("135790", "", "246801"))
        assertEquals("请再次输入密码", send("135790", "246801", ""))
        assertEquals("两次输入的密码不一致", send("135790", "246801", "246802"))
        assertEquals("原交易密码错误", send("111111", "246801", "246801"))
        assertEquals("135790", me.pay_password)
    }

    @Test
    fun changeLoginPhone() {
        val main = loggedIn()
        val old = phone
        val change = open(AppDriver.settings(main), R.id.changeLoginPhone)
        val newPhone = AppDriver.newPhone()
        type(change, R.id.loginPhoneEdit, newPhone)
        // the SMS code comes to the new phone alone; the user types it
        AppDriver.smsCode(change, R.id.loginSendBtn, R.id.loginCodeEdit, newPhone)
        // Once a code has been sent, the send button is disabled.
        assertFalse(view<View>(change, R.id.loginSendBtn).isEnabled)
        click(change, R.id.loginBtn)
        until(what = "change") { change.isFinishing }
        assertEquals("账号更换成功", toast())
        // Switched before the next checks, so me resolves the account under its new phone.
        phone = newPhone
        // The old phone no longer finds any account: the change moved the account rather than
        // adding one.
        assertEquals(null, store.userByAccount(old))
        assertEquals(newPhone, me.account)
    }

    @Test
    fun loginPhoneChecks() {
        val change = open(AppDriver.settings(loggedIn()), R.id.changeLoginPhone)
        // A ten-digit number fails the phone check both when sending a code and when submitting,
        // and the send button stays enabled.
        type(change, R.id.loginPhoneEdit, "2380000000")
        click(change, R.id.loginSendBtn)
        // Asserted at once because these checks need no server answer; the last case, which does,
        // is awaited with until.
        assertEquals("请输入正确的手机号", toast())
        assertTrue(view<View>(change, R.id.loginSendBtn).isEnabled)
        click(change, R.id.loginBtn)
        assertEquals("请输入正确的手机号", toast())
        // A valid new phone with no code is stopped at the code check.
        type(change, R.id.loginPhoneEdit, AppDriver.newPhone())
        AppDriver.press(change, R.id.loginBtn)
        assertEquals("请输入验证码", toast())
        // a phone that already has an account gets no code
        type(change, R.id.loginPhoneEdit, "13800000001")
        AppDriver.press(change, R.id.loginSendBtn)
        until(what = "answer") { toast() == "该手机号已注册" }
    }

    @Test
    fun addresses() {
        val main = loggedIn()
        val list = fromMyTab(main, R.id.myAddressLayout) as AddressListActivity
        // The picker offsets (2, 1, 2) give the region the next line expects; the first address
        // saved becomes the default, shown by the trailing 1.
        addAddress(list, "王小航", "13912345678", 2, 1, 2, "科技园南路1号")
        assertEquals(listOf("广东省 深圳市 南山区|科技园南路1号|1"), mine())
        // The second address is saved as non-default. drop(3) skips the first three texts of the
        // top row before region, detail, and name with phone are compared.
        addAddress(list, "李小舟", "13987654321", 0, 0, 3, "长安街2号")
        until(what = "list") { rows(list).size == 2 }
        assertEquals(listOf("广东省 深圳市 南山区", "科技园南路1号", "王小航 13912345678"), AppDriver.texts(rows(list)[0]).drop(3))

        // the second becomes the default
        rows(list)[1].findViewById<View>(R.id.itemDefault).performClick()
        // shown reads the adapter's items, so this waits until the new default reaches the list:
        // the is_default values read 2 then 1, where 1 marks the default, as mine() sorts it
        // first.
        until(what = "default") { shown(list).map { it.is_default } == listOf(2, 1) }
        assertEquals("北京市 北京市 海淀区|长安街2号|1", mine().first())

        // edit the first: the form comes filled in
        rows(list)[0].findViewById<View>(R.id.itemEdit).performClick()
        val edit = next(list) as AddressAddActivity
        // In edit mode the button text changes, and the region field is prefilled.
        assertEquals("确定修改", text(edit, R.id.addAddressBtn))
        assertEquals("广东省 深圳市 南山区", text(edit, R.id.selectAddress))
        type(edit, R.id.addressDetails, "科技园南路9号")
        click(edit, R.id.addAddressBtn)
        until(what = "edit") { edit.isFinishing }
        assertEquals("修改成功", toast())
        // Only the detail changed; the edited address keeps its region and, after the switch, is
        // non-default (2).
        assertEquals(listOf("北京市 北京市 海淀区|长安街2号|1", "广东省 深圳市 南山区|科技园南路9号|2"), mine())

        // a checkout shows the default; the user picks the other from the list opened in pick mode
        AppDriver.locked { store.carts.add(Store.Cart().apply { id = store.nextId(); user_id = me.id; goods_sku_id = 2001; quantity = 1 }) }
        click(main, R.id.mainCar)
        // Waits for the cart adapter to hold a row before selecting all and settling.
        until(what = "cart") { (view<RecyclerView>(main, R.id.goodsRecycle).adapter?.itemCount ?: 0) > 0 }
        click(main, R.id.selectAll)
        click(main, R.id.settlementAll)
        val submit = next(main) as SubmitActivity
        // Checkout first shows the default address, with region and detail joined by a space.
        until(what = "default address") { text(submit, R.id.addressInfo) == "北京市 北京市 海淀区 长安街2号" }
        click(submit, R.id.addressLayout)
        val pick = next(submit) as AddressListActivity
        until(what = "list") { rows(pick).size == 2 }
        // In pick mode, tapping a row closes the list and hands the chosen address back to
        // checkout, whose fields then show its region, detail, name and phone.
        rows(pick)[1].performClick()
        idle()
        assertTrue(pick.isFinishing)
        assertEquals("广东省 深圳市 南山区 科技园南路9号", text(submit, R.id.addressInfo))
        assertEquals("王小航  13912345678", text(submit, R.id.userInfo))

        // delete it, after confirming
        AppDriver.back(list)
        until(what = "list") { rows(list).size == 2 && "科技园南路9号" in AppDriver.texts(rows(list)[1]) }
        // Deleting asks for confirmation in a dialog; only after the confirm tap does the row go,
        // leaving the server with just the default.
        rows(list)[1].findViewById<View>(R.id.itemDel).performClick()
        idle()
        AppDriver.tap(AppDriver.dialogRoot(), "确定")
        until(what = "delete") { rows(list).size == 1 }
        assertEquals(listOf("北京市 北京市 海淀区|长安街2号|1"), mine())
    }

    @Test
    fun addressChecks() {
        val list = fromMyTab(loggedIn(), R.id.myAddressLayout)
        val add = open(list, R.id.addAddressLayout)
        // Presses save and returns the toast; each step below adds one more valid field, so the
        // toast reveals the next check in the order name, phone, region, detail.
        fun send(): String? { AppDriver.press(add, R.id.addAddressBtn); return toast() }
        assertEquals("请填写联系人姓名", send())
        type(add, R.id.name, "王小航")
        // Ten digits fail the phone check.
        type(add, R.id.phone, "1391234567")
        assertEquals("请输入正确的手机号", send())
        type(add, R.id.phone, "13912345678")
        assertEquals("请选择所在地区", send())
        pickRegion(add, 0, 0, 0)
        assertEquals("请填写详细地址", send())
        // No attempt reached the store.
        assertTrue(mine().isEmpty())
    }

    @Test
    fun agreementsAndAboutPages() {
        val main = loggedIn()
        val set = AppDriver.settings(main)
        // Each agreement row opens a WebViewActivity showing its title, and that screen loads the
        // protocols page with the row's type number, 1 or 8, in the query.
        for ((id, title, type) in listOf(Triple(R.id.toAgreement, "用户协议", 1), Triple(R.id.toPrivacy, "隐私政策", 8))) {
            val web = open(set, id) as WebViewActivity
            assertTrue(title in AppDriver.texts(web.window.decorView))
            assertEquals("https://app.example/#/pages/info/protocols?type=$type", shadowOf(webView(web)).lastLoadedUrl)
        }
        AppDriver.press(set, R.id.toContentProvider)
        // The toContentProvider row hands off to another app: the test reads the VIEW intent it
        // started without running anything.
        val record = shadowOf(set).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, record.action)
        assertEquals("https://beian.miit.gov.cn", record.dataString)

        // My tab, help: about us shows the pictures the server gives for location 6
        set.finish()
        click(main, R.id.mainMy)
        idle()
        AppDriver.tap(main, "关于远航")
        val about = next(main) as PrivacyActivity
        assertTrue("关于我们" in AppDriver.texts(about.window.decorView))
        val images = view<android.view.ViewGroup>(about, R.id.imgLayout)
        // Waits for exactly one picture row whose image has finished loading.
        until(what = "pictures") { images.childCount == 1 && (images.getChildAt(0) as ImageView).drawable != null }
    }

    // ---- helpers ----

    /** Fills the old, new and repeated password of the form [a] and sends it; answers the toast. */
    private fun send(a: Activity, old: String, new: String, sure: String): String? {
        // All three fields are typed on every call, so a field left empty in one case does not
        // keep text from the case before.
        type(a, R.id.oldLoginPwdEdit, old); type(a, R.id.newLoginPwdEdit, new); type(a, R.id.newSureLoginPwdEdit, sure)
        AppDriver.press(a, R.id.completeBtn)
        // Gives the request and any server answer time to raise a toast before it is read.
        idle(500)
        return toast()
    }

    private fun webView(a: Activity): WebView {
        // A depth-first search of the view tree that returns the first WebView, or null when there
        // is none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The !! fails the test if the screen holds no WebView.
        return find(a.window.decorView)!!
    }

    /** This user's addresses on the server, default first: "region|detail|is_default". */
    private fun mine() = store.addresses.filter { it.user_id == me.id }.sortedBy { it.is_default }.map { "${it.district}|${it.address}|${it.is_default}" }

    /**
     * The adapter's items in display order, as data rather than views.
     */
    private fun shown(list: Activity) = (view<RecyclerView>(list, R.id.addressRecyclerView).adapter as com.syberix.drug.adapter.AddressListAdapter).items

    private fun rows(list: Activity): List<View> {
        val rv = view<RecyclerView>(list, R.id.addressRecyclerView)
        // Measuring and laying the RecyclerView out at a phone-sized frame makes it create child
        // views for its rows; the filter keeps only children holding a delete button.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.itemDel) != null }
    }

    private fun addAddress(list: Activity, name: String, phone: String, p: Int, c: Int, d: Int, detail: String) {
        AppDriver.back(list)
        val add = open(list, R.id.addAddressLayout) as AddressAddActivity
        type(add, R.id.name, name)
        type(add, R.id.phone, phone)
        pickRegion(add, p, c, d)
        type(add, R.id.addressDetails, detail)
        click(add, R.id.addAddressBtn)
        // Waits for the form to close after the server accepts it, then checks the success toast.
        until(what = "add") { add.isFinishing }
        assertEquals("添加成功", toast())
        AppDriver.back(list)
    }

    /** Opens the region picker and taps the rows [rows] below the first of each column, then confirms. */
    private fun pickRegion(add: Activity, vararg rows: Int) {
        // The region picker opens as a dialog; the first child of its container holds one wheel
        // per level.
        click(add, R.id.selectAddress)
        val sheet = AppDriver.dialogRoot()
        val columns = (sheet.findViewById<android.view.ViewGroup>(R.id.pickerContainer).getChildAt(0) as android.view.ViewGroup)
        // The i-th offset goes to the i-th wheel; pickRow moves that wheel by the offset.
        rows.forEachIndexed { i, r -> AppDriver.pickRow(columns.getChildAt(i), r) }
        // Confirming and then idling lets the chosen region reach the form field before the next
        // step.
        sheet.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
    }

    private fun readQr(bmp: Bitmap): String {
        // Copies the bitmap's ARGB pixels row by row into one array, which is the form
        // RGBLuminanceSource takes.
        val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        // ZXing binarizes the luminance and decodes it; decode throws when no QR code is found,
        // which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))).text
    }
}
