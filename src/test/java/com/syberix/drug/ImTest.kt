package com.syberix.drug

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.dialog
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.texts
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.until
import com.syberix.drug.aty.user.QRCodeScanActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.syberix.drug.im.ChatImActivity
import com.syberix.drug.im.FindTeamActivity
import com.syberix.drug.im.ImMainFragment
import com.syberix.drug.im.MyTeamActivity
import com.syberix.drug.im.blacklist.BlackListActivity
import com.syberix.drug.im.p2p.ChatP2PSettingActivity
import com.syberix.drug.im.p2p.MyChatP2PActivity
import com.syberix.drug.aty.user.TransferAmountActivity
import com.netease.yunxin.kit.call.p2p.NECallEngine
import com.netease.yunxin.kit.call.p2p.model.NERecord
import com.netease.yunxin.kit.call.p2p.model.NERecordProvider
import com.netease.yunxin.nertc.ui.CallKitUI
import com.netease.yunxin.nertc.ui.CallKitUIOptions
import com.netease.yunxin.nertc.ui.CallParam
import android.app.AlertDialog
import android.widget.CompoundButton
import com.syberix.drug.im.SearchFriendResultActivity
import com.syberix.drug.im.TeamVerifyActivity
import com.syberix.drug.im.fragment.LocalConversationFragment
import com.syberix.drug.im.fragment.TeamVerifyFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Jobs 51-57 and 66-68: the IM tab, groups found, joined and created, friends added, requests reviewed, one-to-one chats, calls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class ImTest {
    @Before fun signedOut() = ImTest.signedOut()
    @After fun closeAll() = ImTest.closeAll()

    @Test
    fun imTabJoinsOfficialGroupByLevel() {
        val u = newUser("林一", level = 3)
        val (_, im) = imTab(u.phone)
        val official = BackendServer.im().teams.values.first { it.name == "官方交流群" }
        until(what = "auto-join") { official.members.containsKey(u.im) }
        until(what = "conversation row") { "官方交流群" in texts(im.requireView().findViewById(R.id.container)) }
        // The official group that only takes invitations stays in the square; applying fails there.
        clickRow(im.requireView().findViewById(R.id.bottomRecycle), "合伙人专属群")
        click(dialog()!!, R.id.applyBtn)
        until(what = "refusal") { toast() == "the team only accepts invitations" }
    }

    @Test
    fun findJoinAndQuitGroups() {
        val owner = newUser("群主甲", level = 4)
        val free = newTeam(owner, "自由群${owner.phone.takeLast(4)}", 0)
        val u = newUser("林二")
        val (main, im) = imTab(u.phone)
        click(im.requireView(), R.id.findTeamText)
        val find = next(main) as FindTeamActivity
        until(what = "list") { find.findViewById<RecyclerView>(R.id.bottomRecycle).adapter!!.itemCount > 0 }
        pause()
        AppDriver.type(find, R.id.searchLayout, free.name)
        clickRow(find.findViewById(R.id.bottomRecycle), free.name)
        click(dialog()!!, R.id.applyBtn)
        until(what = "join") { toast() == "加入群组成功" }
        assertTrue(next(find) is ChatImActivity)
        until(what = "member") { free.members.containsKey(u.im) }
        // The joined tab lists it; its dialog quits.
        AppDriver.view<com.angcyo.tablayout.DslTabLayout>(find, R.id.tabLayout).setCurrentItem(1)
        until(what = "joined tab") { rowOf(find.findViewById(R.id.bottomRecycle), free.name)?.let { "已加入" in texts(it) } == true }
        clickRow(find.findViewById(R.id.bottomRecycle), free.name)
        assertTrue("退出该群聊" in texts(dialog()!!.window!!.decorView))
        click(dialog()!!, R.id.applyBtn)
        until(what = "quit") { toast() == "退出群组成功" }
        assertTrue(!free.members.containsKey(u.im))
    }

    @Test
    fun preferredGroupNeedsApproval() {
        val u = newUser("林三")
        val (main, im) = imTab(u.phone)
        click(im.requireView(), R.id.findTeamText)
        val find = next(main) as FindTeamActivity
        until(what = "preferred card") { AppDriver.view<TextView>(find, R.id.leftTitle).text == "养生知识分享" }
        click(find, R.id.leftLayout)
        click(dialog()!!, R.id.applyBtn)
        until(what = "applied") { toast() == "申请成功，请等待审核" }
        val team = BackendServer.im().teams.values.first { it.name == "养生知识分享" }
        assertTrue(u.im in team.applicants)
        // Opened again, the card shows the pending request.
        find.finish()
        pause()
        click(im.requireView(), R.id.findTeamText)
        val again = next(main)!!
        until(what = "card") { AppDriver.view<TextView>(again, R.id.leftTitle).text == "养生知识分享" }
        click(again, R.id.leftLayout)
        assertTrue("申请中" in texts(dialog()!!.window!!.decorView))
        click(dialog()!!, R.id.applyBtn)
        assertEquals("请等待审核", toast())
    }

    @Test
    fun createGroupNeedsPartner() {
        val (_, im) = imTab(newUser("林五", level = 3).phone)
        click(im.requireView(), R.id.createTeamText)
        until(what = "no-partner dialog") { dialog()?.findViewById<View>(R.id.btn) != null }
        click(dialog()!!, R.id.btn)
        assertTrue(dialog() == null)
    }

    @Test
    fun addFriendByAccount() {
        val u = newUser("林四")
        val (main, im) = imTab(u.phone)
        click(im.requireView(), R.id.imgMoreImg)
        click(dialog()!!, R.id.addFriend)
        val search = next(main) as SearchFriendResultActivity
        click(search, R.id.searchBtn)
        assertEquals("账号不能为空", toast())
        AppDriver.type(search, R.id.searchText, "13999999999")
        click(search, R.id.searchBtn)
        until(what = "no result") { search.findViewById<View>(R.id.noResultTv).visibility == View.VISIBLE }
        AppDriver.type(search, R.id.searchText, "13800000002")
        click(search, R.id.searchBtn)
        until(what = "result") { AppDriver.view<TextView>(search, R.id.itemName).text == "李华" }
        click(search, R.id.itemAdd)
        until(what = "request") { toast() == "请求成功" }
        // Asking again once they are friends is refused.
        api("/nim/friend/answer", JSONObject().put("accountId", u.im).put("accept", true), imToken("13800000002"))
        AppDriver.type(search, R.id.searchText, "13800000002")
        click(search, R.id.searchBtn)
        until(what = "result") { search.findViewById<View>(R.id.friendLayout).visibility == View.VISIBLE }
        click(search, R.id.itemAdd)
        until(what = "refusal") { toast() == "该用户已经添加好友了！" }
    }

    @Test
    fun reviewJoinAndFriendRequests() {
        val owner = newUser("群主丙", level = 4)
        val team = newTeam(owner, "审核群${owner.phone.takeLast(4)}", 1)
        val a = newUser("申请人")
        api("/im/teams/join", JSONObject().put("team_id", team.teamId.toLong()), a.jwt)
        api("/nim/friend/add", JSONObject().put("accountId", owner.im).put("addMode", 2).put("postscript", "你好"), imToken(a.phone))
        val (main, im) = imTab(owner.phone)
        click(im.requireView(), R.id.myTeamApply)
        val verify = next(main) as TeamVerifyActivity
        val teams = (verify as FragmentActivity).supportFragmentManager.fragments.first { it is TeamVerifyFragment }.requireView()
        until(what = "join request") { rowOf(teams, "申请人") != null }
        assertTrue(texts(rowOf(teams, "申请人")!!).contains("申请人申请加入群 ${team.name}"))
        click(rowOf(teams, "申请人")!!, R.id.agreeBtn)
        until(what = "member") { team.members.containsKey(a.im) }
        AppDriver.view<com.angcyo.tablayout.DslTabLayout>(verify, R.id.myTeamTabLayout).setCurrentItem(1)
        until(what = "friend request") { texts(verify.window.decorView).contains("你好") }
        click(verify, R.id.tv_accept)
        until(what = "agreed") { "已同意" in texts(verify.window.decorView) }
        assertTrue(BackendServer.im().account(owner.im).friends.containsKey(a.im))
    }

    @Test
    fun createGroupAndPay() {
        val p = newUser("合伙人丁", level = 4)
        Gallery.install()
        Gallery.files += photo()
        val (main, im) = imTab(p.phone)
        click(im.requireView(), R.id.createTeamText)
        var create: Activity? = null
        until(what = "create screen") { create = next(main); create != null }
        val c = create!!
        click(c, R.id.createBtn)
        assertEquals("请上传群头像", toast())
        pickAvatar(c)
        until(what = "upload") { toast() == "上传成功" }
        idle(500)
        click(c, R.id.createBtn)
        assertEquals("请输入群名称", toast())
        AppDriver.type(c, R.id.teamNameEdit, "丁的群${p.phone.takeLast(4)}")
        idle(500)
        click(c, R.id.createBtn)
        assertEquals("请输入群介绍", toast())
        AppDriver.type(c, R.id.productNameEdit, "每周分享")
        idle(500)
        click(c, R.id.createBtn)
        until(what = "created") { toast() == "创建成功,请等待审核" }
        assertTrue(next(c) is MyTeamActivity)
        val team = BackendServer.im().teams.values.single { it.ownerId == p.im }
        assertTrue(team.paid)
        assertEquals("每周分享", team.intro)
        assertTrue(team.icon, BackendServer.store().files.containsKey(team.icon.substringAfterLast('/')))
        assertEquals(401.0, BackendServer.store().userByAccount(p.phone).balance, 0.001)
    }

    @Test
    fun myGroupsPayOrDeletePending() {
        val p = newUser("合伙人戊", level = 4)
        BackendServer.store().userByAccount(p.phone).pay_password = "654321"
        val pending = pendingTeam(p, "待付群${p.phone.takeLast(4)}")
        val dropped = pendingTeam(p, "弃用群${p.phone.takeLast(4)}")
        val (main, im) = imTab(p.phone)
        click(im.requireView(), R.id.myTeamText)
        val my = next(main) as MyTeamActivity
        until(what = "pending rows") { rowOf(my.window.decorView, dropped.name) != null }
        assertTrue("待支付" in texts(rowOf(my.window.decorView, pending.name)!!))
        clickRow(my.window.decorView, dropped.name)
        click(dialog()!!, R.id.delBtn)
        until(what = "deleted") { BackendServer.im().team(dropped.id) == null }
        until(what = "row gone") { rowOf(my.window.decorView, dropped.name) == null }
        idle(500)
        clickRow(my.window.decorView, pending.name)
        click(dialog()!!, R.id.payBtn)
        val order = next(my)!!
        until(what = "price") { AppDriver.view<TextView>(order, R.id.payBtn).text == "立即支付￥99.00" }
        // paying before choosing a channel sends none
        click(order, R.id.payBtn)
        until(what = "no channel") { toast() == "支付方式不可用" }
        clickRow(order.window.decorView, "奖励支付")
        idle(500)
        click(order, R.id.payBtn)
        dialog()!!.findViewById<android.widget.EditText>(R.id.splitEditText).setText("654321")
        until(what = "paid") { toast() == "支付成功,请等待审核" }
        assertTrue(pending.paid)
        assertEquals(401.0, BackendServer.store().userByAccount(p.phone).balance, 0.001)
        // the paid group now opens its chat
        val again = next(order) as MyTeamActivity
        until(what = "verified row") { rowOf(again.window.decorView, pending.name)?.let { "待支付" !in texts(it) } == true }
        clickRow(again.window.decorView, pending.name)
        assertTrue(next(again) is ChatImActivity)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [PickedImage::class])
    fun joinGroupByScannedQr() {
        val owner = newUser("群主己", level = 4)
        val team = newTeam(owner, "扫码群${owner.phone.takeLast(4)}", 0)
        // the QR code of the group's card (as its QR screen encodes /im/teams/join_info), received as a picture
        val card = api("/im/teams/join_info", JSONObject().put("team_id", team.teamId.toLong()), owner.jwt).toString()
        val u = newUser("扫码人")
        val (main, im) = imTab(u.phone)
        click(im.requireView(), R.id.findTeamText)
        val find = next(main) as FindTeamActivity
        click(find, R.id.teamScan)
        val scan = next(find) as QRCodeScanActivity
        click(scan, R.id.choosePic)
        val pick = shadowOf(scan).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, Intent().setData(qrImage(card)))
        until(what = "scanned") { scan.isFinishing }
        shadowOf(find).receiveResult(Intent(find, QRCodeScanActivity::class.java), shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        idle()
        assertTrue("${team.name}(1)" in texts(dialog()!!.window!!.decorView))
        click(dialog()!!, R.id.applyBtn)
        until(what = "joined") { toast() == "加入群组成功" }
        assertTrue(team.members.containsKey(u.im))
    }

    @Test
    fun contactsOpenChatWithTransfer() {
        val (a, b) = friends()
        val chat = p2pChat(a, b)
        AppDriver.type(chat, R.id.chat_message_input_et, "在吗")
        click(chat, R.id.chatRichSend)
        until(what = "sent") { "在吗" in messages(chat) }
        assertTrue(BackendServer.im().messages.any { it.from == a.im && it.to == b.im && it.text == "在吗" })
        api("/nim/msg/send", JSONObject().put("conversationId", "${b.im}|1|${a.im}").put("messageType", 0)
            .put("text", "在的").put("messageClientId", "c${System.nanoTime()}"), imToken(b.phone))
        until(what = "received") { "在的" in messages(chat) }
        // the transfer action in the input's more menu
        click(chat, R.id.inputMoreLayout)
        val menu = dialog() as AlertDialog
        shadowOf(menu).clickOnItem((0 until menu.listView.adapter.count).first { menu.listView.adapter.getItem(it) == "转账" })
        val transfer = next(chat) as TransferAmountActivity
        assertEquals(b.im, transfer.intent.getStringExtra("conversationId"))
    }

    @Test
    fun friendChatSettings() {
        val (a, b) = friends()
        val chat = p2pChat(a, b)
        click(chat.findViewById<com.netease.yunxin.kit.common.ui.widgets.BackTitleBar>(R.id.titleBar).actionView, 0)
        val set = next(chat) as ChatP2PSettingActivity
        until(what = "profile") { AppDriver.view<TextView>(set, R.id.userAccount).text.toString() == "1*****" }
        assertEquals(b.nick, AppDriver.view<TextView>(set, R.id.userName).text)
        val me = BackendServer.im().account(a.im)
        click(set, R.id.tvStickTopTitle)
        until(what = "stick") { me.conversations["${a.im}|1|${b.im}"]?.stickTop == true }
        click(set, R.id.clearTake)
        until(what = "cleared") { toast() == "清除成功" }
        click(set, R.id.tvBlackMute)
        until(what = "blocked") { AppDriver.view<CompoundButton>(set, R.id.swBlackMute).isChecked }
        assertTrue(b.im in me.blocked)
        click(set, R.id.delFriendBtn)
        clickText(dialog()!!.window!!.decorView, "确定")
        until(what = "deleted") { toast() == "好友删除成功" }
        assertFalse(me.friends.containsKey(b.im))
        // the block list, from the IM tab's menu, takes the user off it
        val im = (mainOf(chat) as FragmentActivity).supportFragmentManager.fragments.first { it is ImMainFragment }
        click(im.requireView(), R.id.imgMoreImg)
        click(dialog()!!, R.id.itemBlackedOut)
        val black = next(mainOf(chat)) as BlackListActivity
        until(what = "block list") { rowOf(black.window.decorView, b.nick) != null }
        clickText(rowOf(black.window.decorView, b.nick)!!, "解除")
        until(what = "unblocked") { b.im !in me.blocked }
    }

    @Test
    fun incomingCallSetup() {
        val (a, b) = friends()
        imTab(a.phone)
        assertTrue(CallKitUI.init)
        val options = CallKitUI::class.java.getDeclaredField("options").apply { isAccessible = true }.get(null) as CallKitUIOptions
        assertEquals(BackendServer.im().appKey, options.rtcAppKey)
        assertEquals(a.nick + "邀请你语音通话", options.notificationConfigFetcher.fetch(CallParam(b.im, 1)).content)
        // a finished call is recorded in the one-to-one chat
        AppDriver.field<NERecordProvider>(NECallEngine.sharedInstance(), "recordProvider").onRecordSend(NERecord(b.im, 2, 0))
        until(what = "call record") { BackendServer.im().messages.any { it.from == a.im && it.to == b.im && it.text == "[视频通话]" } }
    }

    class U(val phone: String, val jwt: String, val im: String, val nick: String)

    companion object {
        private val http = OkHttpClient()

        /** Logged out, as on a new install: the login a test before left in the app's singletons is gone. */
        fun signedOut() {
            com.syberix.drug.utils.AccountManager.getInstance().setUserInfo(null)
            com.syberix.drug.utils.ImAccountManager.getInstance().setUserInfo(null)
            com.syberix.drug.api.GlobalLoginManager.resetTokenExpiredState()
        }

        /** Ends every screen still open, as Android does when the task goes (MainActivity's end logs out of IM). */
        fun closeAll() {
            repeat(5) { Thread.sleep(100); idle(100) }   // answers and events still on their way land first
            val i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
            AppDriver.field<java.util.WeakHashMap<Activity, Boolean>>(com.syberix.drug.utils.ActivityManager, "activities").keys.toList()
                .filter { !it.isDestroyed }.forEach { a ->
                    runCatching { i.callActivityOnPause(a) }; runCatching { i.callActivityOnStop(a) }; runCatching { i.callActivityOnDestroy(a) }
                    runCatching { a.windowManager.removeViewImmediate(a.window.decorView) }
                }
            idle(0)
        }

        /** POSTs JSON to the backend stand-in as a client would; returns the envelope's data. */
        fun api(path: String, body: JSONObject, jwt: String? = null): Any? {
            val b = Request.Builder().url(BackendServer.baseUrl() + path).post(body.toString().toRequestBody("application/json".toMediaType()))
            jwt?.let { b.header("Authorization", "Bearer $it") }
            val env = JSONObject(http.newCall(b.build()).execute().use { it.body!!.string() })
            check(env.getInt("code") == 0) { "$path: $env" }
            return env.opt("data")
        }

        /** A fresh account registered through the backend's API, with a nickname; level, trade password and balance set by the merchant. */
        fun newUser(nick: String?, level: Int = 1): U {
            AppDriver.backend()
            val phone = "137" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000))
            val s = BackendServer.store()
            val cap = (api("/captcha/add", JSONObject()) as JSONObject).getString("id")
            api("/user/mobile_captcha", JSONObject().put("phone", phone).put("mode", "register"))
            val jwt = (api("/user/mobile_register", JSONObject().put("account", phone).put("password", "abc12345")
                .put("captcha", s.lastSms(phone)).put("captcha_id", cap).put("captcha_code", s.captchaAnswer(cap))) as JSONObject).getString("jwt")
            nick?.let { api("/user/edit_nickname", JSONObject().put("im_name", it), jwt) }
            val user = s.userByAccount(phone)
            user.level = level
            if (level == 4) { user.pay_password = "123456"; user.balance = 500.0 }
            return U(phone, jwt, user.im_account, nick ?: "")
        }

        /** The IM token of an account, as the app's /im/user/login gives it. */
        fun imToken(phone: String): String = BackendServer.im().account(BackendServer.store().userByAccount(phone).im_account).token

        /** A group created and paid for through the backend's API by [owner] (a partner). */
        fun newTeam(owner: U, name: String, joinMode: Int): backend.ImState.Team {
            val id = (api("/im/teams/create", JSONObject().put("name", name).put("icon", "/files/t.png").put("intro", "介绍")
                .put("team_category", 1).put("join_mode", joinMode), owner.jwt) as JSONObject).getInt("id")
            api("/im/teams/paying", JSONObject().put("id", id).put("pay_mode", 4).put("password", "123456"), owner.jwt)
            return BackendServer.im().team(id)
        }

        /** The app from its start, logged in, on the IM tab once its conversation list shows. */
        fun imTab(phone: String): Pair<Activity, ImMainFragment> {
            val main = AppDriver.firstRunToMain()
            AppDriver.login(main, phone)
            click(main, R.id.mainIm)
            val im = (main as FragmentActivity).supportFragmentManager.fragments.first { it is ImMainFragment } as ImMainFragment
            until(what = "conversation list") { im.childFragmentManager.findFragmentById(R.id.container) is LocalConversationFragment }
            idle(300)
            return main to im
        }

        fun click(root: View, id: Int) { (if (id == 0) root else root.findViewById<View>(id)).performClick(); idle(200) }
        fun click(d: android.app.Dialog, id: Int) = click(d.window!!.decorView, id)

        fun find(root: View, match: (View) -> Boolean): View? {
            if (root.visibility != View.VISIBLE) return null
            if (match(root)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
            return null
        }

        fun clickText(root: View, text: String) {
            find(root) { it is TextView && it.text.toString() == text }!!.performClick()
            idle(200)
        }

        /** The list row (a RecyclerView's child) showing [text]. */
        fun rowOf(root: View, text: String): View? {
            var v = find(root) { it is TextView && it.text.toString().contains(text) } ?: return null
            while (v.parent !is RecyclerView) v = v.parent as? View ?: return null
            return v
        }

        /** Taps the row showing [text] after a user's pause (lists drop a tap within half a second of the last, by the wall clock). */
        fun clickRow(root: View, text: String) {
            pause()
            until(what = text) { rowOf(root, text) != null }
            rowOf(root, text)!!.performClick()
            idle(300)
        }

        fun messages(chat: Activity) = texts(chat.findViewById(R.id.messageView)).joinToString("\n")

        fun pause() { Thread.sleep(500); idle(100) }

        /** In the showing option picker, taps the row [row] places below the centre one, then confirms. */
        fun pickOption(row: Int) {
            val col = find(dialog()!!.window!!.decorView) { it is org.jaaksi.pickerview.widget.PickerView }!!
            val y = col.height / 2f + row * col.height / 5f
            for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) col.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, col.width / 2f, y, 0))
            idle(500)
            click(dialog()!!, R.id.btn_confirm)
        }

        /** Two new friends. */
        fun friends(): Pair<U, U> {
            val a = newUser("甲${(0..999).random()}")
            val b = newUser("乙${(0..999).random()}")
            api("/nim/friend/add", JSONObject().put("accountId", b.im).put("addMode", 1), imToken(a.phone))
            return a to b
        }

        /** From the app's start as [a]: the IM tab, 我的群聊, the friends tab, [b]'s row, then 发消息. */
        fun p2pChat(a: U, b: U): Activity {
            val (main, im) = imTab(a.phone)
            click(im.requireView(), R.id.myTeamText)
            val book = next(main) as MyTeamActivity
            AppDriver.view<com.angcyo.tablayout.DslTabLayout>(book, R.id.myTeamTabLayout).setCurrentItem(1)
            clickRow(book.window.decorView, b.nick)
            val popup = find(dialog()!!.window!!.decorView) { it is com.syberix.drug.dialog.DialogP2PChat }!!
            until(what = "friend's profile") { AppDriver.field<Any?>(popup, "userInfoData") != null }
            click(dialog()!!, R.id.goChat)
            val chat = next(book) as MyChatP2PActivity
            until(what = "chat title") { texts(chat.window.decorView).contains(b.nick) }
            return chat
        }

        fun mainOf(a: Activity): Activity = AppDriver.field<java.util.WeakHashMap<Activity, Boolean>>(com.syberix.drug.utils.ActivityManager, "activities")
            .keys.first { it is com.syberix.drug.aty.MainActivity && !it.isDestroyed }

        /** A group created through the backend's API whose fee is still unpaid. */
        fun pendingTeam(owner: U, name: String): backend.ImState.Team {
            val id = (api("/im/teams/create", JSONObject().put("name", name).put("icon", "/files/t.png").put("intro", "介绍")
                .put("team_category", 1).put("join_mode", 0), owner.jwt) as JSONObject).getInt("id")
            return BackendServer.im().team(id)
        }

        /** Taps the avatar of [a], allows the photos, and picks the gallery's first picture. */
        fun pickAvatar(a: Activity) {
            click(a, R.id.userAvatar)
            clickText(dialog()!!.window!!.decorView, "确定")
            clickText(dialog()!!.window!!.decorView, "相册")
            shadowOf(a.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
            val picker = next(a)!!
            until(what = "gallery") { picker.findViewById<View>(com.luck.picture.lib.R.id.btnCheck) != null }
            click(picker, com.luck.picture.lib.R.id.btnCheck)
            click(picker, com.luck.picture.lib.R.id.ps_complete_select)
        }

        /** A camera photo in shared storage. */
        fun photo(): File {
            val bmp = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(80, 140, 200)) }
            val f = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }, "IMG_${System.nanoTime()}.jpg")
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            return f
        }

        /** A picture of a QR code holding [text], as the gallery hands it to the app that picked it. */
        fun qrImage(text: String): Uri {
            val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 600, 600, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
            val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
            val png = java.io.ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
            val uri = Uri.parse("content://media/external/images/media/" + System.nanoTime())
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, java.io.ByteArrayInputStream(png))
            return uri
        }
    }

    /** MediaStore's getBitmap reading the picked image itself (Robolectric's answers a blank bitmap). */
    @Implements(MediaStore.Images.Media::class)
    class PickedImage {
        companion object {
            @JvmStatic @Implementation
            fun getBitmap(cr: ContentResolver, uri: Uri): Bitmap = cr.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    /** The device's media store: the pictures in shared storage, listed, read and added as Android's provider does. */
    class Gallery : ContentProvider() {
        companion object {
            val files = mutableListOf<File>()
            fun install() { files.clear(); Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY) }
        }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, sel: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection ?: arrayOf("_id", "_data", "mime_type")).apply {
                files.forEachIndexed { i, f ->
                    val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(f.path, it) }
                    val row = mapOf("_id" to i + 1L, "_data" to f.path, "mime_type" to "image/jpeg", "width" to o.outWidth, "height" to o.outHeight,
                        "_size" to f.length(), "bucket_display_name" to f.parentFile!!.name, "_display_name" to f.name,
                        "bucket_id" to f.parent.hashCode().toLong(), "date_added" to f.lastModified() / 1000, "count" to 1)
                    addRow(columnNames.map { row[it] ?: 0 })
                }
            }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val dir = File(Environment.getExternalStorageDirectory(), values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)).apply { mkdirs() }
            files += File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            return Uri.withAppendedPath(uri, files.size.toString())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)
        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
