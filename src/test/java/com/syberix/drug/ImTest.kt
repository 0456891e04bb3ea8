/*
 * Drives the app's IM screens under Robolectric against the backend in BackendServer. Each test
 * registers fresh accounts through the companion helpers, opens the IM tab with imTab, then taps
 * through activities and dialogs, using until to poll for toasts, list rows or backend state.
 * Setup the test doesn't need to see in the UI goes straight to the backend's API, through api or
 * post with a JWT or the account's IM token: groups, join and friend requests, the other side's
 * replies. Assertions read the backend's live objects (teams, accounts, messages, store). Order
 * matters: imTab must come first so the IM is logged in and the conversation list is in place
 * before any tap.
 */
package com.syberix.drug

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.syberix.drug.AppDriver.api
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.dialog
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.texts
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.until
import com.syberix.drug.im.ChatImActivity
import com.syberix.drug.im.FindTeamActivity
import com.syberix.drug.im.ImMainFragment
import com.syberix.drug.im.MyTeamActivity
import com.syberix.drug.im.blacklist.BlackListActivity
import com.syberix.drug.im.p2p.ChatP2PSettingActivity
import com.syberix.drug.im.p2p.MyChatP2PActivity
import com.syberix.drug.aty.user.TransferAmountActivity
import com.netease.yunxin.kit.corekit.im2.IMKitClient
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
import org.json.JSONObject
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

/** Jobs 51-57 and 66-68: the IM tab, groups found, joined and created, friends added, requests reviewed, one-to-one chats, calls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class ImTest {
    /**
     * The same AppDriver rule is used by every test class here; each test registers its own
     * accounts so tests don't share users.
     */
    @get:Rule val process = AppDriver.process

    @Test
    fun imTabJoinsOfficialGroupByLevel() {
        // Level 3 is below 4, so newUser sets only the level, with no trade password or balance;
        // joining the official group below has to come from the level alone.
        val u = newUser("林一", level = 3)
        val (_, im) = imTab(u.phone)
        val official = BackendServer.im().teams.values.first { it.name == "官方交流群" }
        // No tap asks for this membership: the test only polls the backend until the account shows
        // up in the group.
        until(what = "auto-join") { official.members.containsKey(u.im) }
        until(what = "conversation row") { "官方交流群" in texts(im.requireView().findViewById(R.id.container)) }
        // The official group that only takes invitations stays in the square; applying fails there.
        clickRow(im.requireView().findViewById(R.id.bottomRecycle), "合伙人专属群")
        // This group only takes invitations, so tapping apply must end in the refusal toast, not a
        // join.
        click(dialog()!!, R.id.applyBtn)
        until(what = "refusal") { toast() == "the team only accepts invitations" }
    }

    @Test
    fun findJoinAndQuitGroups() {
        val owner = newUser("群主甲", level = 4)
        // The last four digits of the owner's phone keep group names apart between tests: a phone
        // ending 1234 names the group with 1234 at the end. Join mode 0 lets the join below
        // succeed without review.
        val free = newTeam(owner, "自由群${owner.phone.takeLast(4)}", 0)
        val u = newUser("林二")
        val (main, im) = imTab(u.phone)
        click(im.requireView(), R.id.findTeamText)
        val find = next(main) as FindTeamActivity
        until(what = "list") { find.findViewById<RecyclerView>(R.id.bottomRecycle).adapter!!.itemCount > 0 }
        // Waits before typing, as clickRow does before a tap, so the list's half-second tap guard
        // doesn't drop the row tap that follows.
        AppDriver.pause()
        AppDriver.type(find, R.id.searchLayout, free.name)
        clickRow(find.findViewById(R.id.bottomRecycle), free.name)
        click(dialog()!!, R.id.applyBtn)
        until(what = "join") { toast() == "加入群组成功" }
        // A successful join opens the group chat straight from the find screen.
        assertTrue(next(find) is ChatImActivity)
        until(what = "member") { free.members.containsKey(u.im) }
        // The search list's row updates in place to carry the joined marker.
        assertTrue("已加入" in texts(rowOf(find.findViewById(R.id.bottomRecycle), free.name)!!))
        // The joined tab lists it; its dialog quits.
        AppDriver.view<com.angcyo.tablayout.DslTabLayout>(find, R.id.tabLayout).setCurrentItem(1)
        // The row can be missing while the tab reloads; ?.let … == true treats that as not ready
        // yet, rather than failing.
        until(what = "joined tab") { rowOf(find.findViewById(R.id.bottomRecycle), free.name)?.let { "已加入" in texts(it) } == true }
        clickRow(find.findViewById(R.id.bottomRecycle), free.name)
        assertTrue("退出该群聊" in texts(dialog()!!.window!!.decorView))
        click(dialog()!!, R.id.applyBtn)
        until(what = "quit") { toast() == "退出群组成功" }
        // Read once after the quit toast; by then the backend has already dropped the member.
        assertTrue(!free.members.containsKey(u.im))
    }

    @Test
    fun preferredGroupNeedsApproval() {
        val u = newUser("林三")
        val (main, im) = imTab(u.phone)
        click(im.requireView(), R.id.findTeamText)
        val find = next(main) as FindTeamActivity
        // Polls the card's title because the preferred group card fills in only after the load.
        until(what = "preferred card") { AppDriver.view<TextView>(find, R.id.leftTitle).text == "养生知识分享" }
        click(find, R.id.leftLayout)
        click(dialog()!!, R.id.applyBtn)
        until(what = "applied") { toast() == "申请成功，请等待审核" }
        val team = BackendServer.im().teams.values.first { it.name == "养生知识分享" }
        // An approval-only group puts the user among applicants, not members.
        assertTrue(u.im in team.applicants)
        // Opened again, the card shows the pending request.
        find.finish()
        AppDriver.pause()
        click(im.requireView(), R.id.findTeamText)
        val again = next(main)!!
        until(what = "card") { AppDriver.view<TextView>(again, R.id.leftTitle).text == "养生知识分享" }
        click(again, R.id.leftLayout)
        assertTrue("申请中" in texts(dialog()!!.window!!.decorView))
        click(dialog()!!, R.id.applyBtn)
        // The pending request is answered on the device: the toast is read right after the click,
        // with no polling.
        assertEquals("请等待审核", toast())
    }

    @Test
    fun createGroupNeedsPartner() {
        // A level-3 user is not a partner, so creating a group leads to the no-partner dialog.
        val (_, im) = imTab(newUser("林五", level = 3).phone)
        click(im.requireView(), R.id.createTeamText)
        // dialog() may still be null or another dialog while the check runs, hence the null-safe
        // poll on the dialog's button.
        until(what = "no-partner dialog") { dialog()?.findViewById<View>(R.id.btn) != null }
        click(dialog()!!, R.id.btn)
        // The dialog's only button dismisses it without opening anything.
        assertTrue(dialog() == null)
    }

    @Test
    fun addFriendByAccount() {
        val u = newUser("林四")
        val (main, im) = imTab(u.phone)
        click(im.requireView(), R.id.imgMoreImg)
        click(dialog()!!, R.id.addFriend)
        val search = next(main) as SearchFriendResultActivity
        // With the field empty, search is refused locally with a toast before any request is sent.
        click(search, R.id.searchBtn)
        assertEquals("账号不能为空", toast())
        AppDriver.type(search, R.id.searchText, "13999999999")
        click(search, R.id.searchBtn)
        // An unknown number shows the empty-result view rather than a toast.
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
        // Once they are friends, the result comes back in the friend layout, and adding again is
        // refused.
        until(what = "result") { search.findViewById<View>(R.id.friendLayout).visibility == View.VISIBLE }
        click(search, R.id.itemAdd)
        until(what = "refusal") { toast() == "该用户已经添加好友了！" }
    }

    @Test
    fun reviewJoinAndFriendRequests() {
        val owner = newUser("群主丙", level = 4)
        // Join mode 1 makes a join go through the owner's review.
        val team = newTeam(owner, "审核群${owner.phone.takeLast(4)}", 1)
        val a = newUser("申请人")
        api("/im/teams/join", JSONObject().put("team_id", team.teamId.toLong()), a.jwt)
        // Unlike friends(), which uses addMode 1, addMode 2 leaves a pending request with a
        // postscript for the owner to accept on the verify screen.
        api("/nim/friend/add", JSONObject().put("accountId", owner.im).put("addMode", 2).put("postscript", "你好"), imToken(a.phone))
        val (main, im) = imTab(owner.phone)
        click(im.requireView(), R.id.myTeamApply)
        val verify = next(main) as TeamVerifyActivity
        // Searching only within the group-requests fragment's view keeps rowOf from matching the
        // same name on the other tab.
        val teams = (verify as FragmentActivity).supportFragmentManager.fragments.first { it is TeamVerifyFragment }.requireView()
        until(what = "join request") { rowOf(teams, "申请人") != null }
        assertTrue(texts(rowOf(teams, "申请人")!!).contains("申请人申请加入群 ${team.name}"))
        click(rowOf(teams, "申请人")!!, R.id.agreeBtn)
        until(what = "member") { team.members.containsKey(a.im) }
        // Tab 1 holds the friend requests; the postscript text confirms the request arrived.
        AppDriver.view<com.angcyo.tablayout.DslTabLayout>(verify, R.id.myTeamTabLayout).setCurrentItem(1)
        until(what = "friend request") { texts(verify.window.decorView).contains("你好") }
        // Looked up from the activity, so the first visible accept button is tapped; this request
        // is the only one.
        click(verify, R.id.tv_accept)
        until(what = "agreed") { "已同意" in texts(verify.window.decorView) }
        assertTrue(BackendServer.im().account(owner.im).friends.containsKey(a.im))
    }

    @Test
    fun createGroupAndPay() {
        val p = newUser("合伙人丁", level = 4)
        Gallery.install()
        Gallery.photo()
        val (main, im) = imTab(p.phone)
        click(im.requireView(), R.id.createTeamText)
        var create: Activity? = null
        // next(main) is null until the create screen has started, so the lambda keeps the activity
        // in a var once it shows.
        until(what = "create screen") { create = next(main); create != null }
        val c = create!!
        click(c, R.id.createBtn)
        // The form checks fields in a fixed order, avatar, name, intro; each tap below fills one
        // more and expects the next field's message.
        assertEquals("请上传群头像", toast())
        Gallery.pickAvatar(c)
        until(what = "upload") { toast() == "上传成功" }
        AppDriver.press(c, R.id.createBtn)
        assertEquals("请输入群名称", toast())
        AppDriver.type(c, R.id.teamNameEdit, "丁的群${p.phone.takeLast(4)}")
        AppDriver.press(c, R.id.createBtn)
        assertEquals("请输入群介绍", toast())
        AppDriver.type(c, R.id.productNameEdit, "每周分享")
        AppDriver.press(c, R.id.createBtn)
        until(what = "created") { toast() == "创建成功,请等待审核" }
        assertTrue(next(c) is MyTeamActivity)
        // single also checks that exactly one group belongs to this partner.
        val team = BackendServer.im().teams.values.single { it.ownerId == p.im }
        assertTrue(team.paid)
        assertEquals("每周分享", team.intro)
        // The icon URL's last path part must be a file the store received from the upload; the URL
        // is also the assertion message.
        assertTrue(team.icon, BackendServer.store().files.containsKey(team.icon.substringAfterLast('/')))
        // A partner starts with 500; the group fee of 99 (the price shown in
        // myGroupsPayOrDeletePending) leaves 500 − 99 = 401.
        assertEquals(401.0, BackendServer.store().userByAccount(p.phone).balance, 0.001)
    }

    @Test
    fun myGroupsPayOrDeletePending() {
        val p = newUser("合伙人戊", level = 4)
        // Replaces newUser's trade password, so only 654321 entered below can pay.
        BackendServer.store().userByAccount(p.phone).pay_password = "654321"
        val pending = pendingTeam(p, "待付群${p.phone.takeLast(4)}")
        val dropped = pendingTeam(p, "弃用群${p.phone.takeLast(4)}")
        val (main, im) = imTab(p.phone)
        click(im.requireView(), R.id.myTeamText)
        val my = next(main) as MyTeamActivity
        // The row created second is awaited, so the list has loaded past both new groups before
        // the pending one is checked.
        until(what = "pending rows") { rowOf(my.window.decorView, dropped.name) != null }
        assertTrue("待支付" in texts(rowOf(my.window.decorView, pending.name)!!))
        clickRow(my.window.decorView, dropped.name)
        click(dialog()!!, R.id.delBtn)
        // A deleted pending group is gone from the backend, not just from the list.
        until(what = "deleted") { BackendServer.im().team(dropped.id) == null }
        until(what = "row gone") { rowOf(my.window.decorView, dropped.name) == null }
        // Waits past the list's half-second tap guard after the delete dialog's tap.
        idle(500)
        clickRow(my.window.decorView, pending.name)
        click(dialog()!!, R.id.payBtn)
        val order = next(my)!!
        // The price is polled because the order screen fills it in after loading; the fee is
        // 99.00.
        until(what = "price") { AppDriver.view<TextView>(order, R.id.payBtn).text == "立即支付￥99.00" }
        // paying before choosing a channel sends none
        click(order, R.id.payBtn)
        // With no channel chosen, nothing is sent and a toast reports it.
        until(what = "no channel") { toast() == "支付方式不可用" }
        clickRow(order.window.decorView, "奖励支付")
        AppDriver.press(order, R.id.payBtn)
        // Enters the 654321 set above; any other password would not pay.
        AppDriver.password("654321", 0)
        until(what = "paid") { toast() == "支付成功,请等待审核" }
        // pending is the backend's live team object, so the payment shows up here without reading
        // it again.
        assertTrue(pending.paid)
        assertEquals(401.0, BackendServer.store().userByAccount(p.phone).balance, 0.001)
        // the paid group now opens its chat
        val again = next(order) as MyTeamActivity
        // The row can be there before it loses the unpaid marker; the poll waits for the marker to
        // go.
        until(what = "verified row") { rowOf(again.window.decorView, pending.name)?.let { "待支付" !in texts(it) } == true }
        clickRow(again.window.decorView, pending.name)
        assertTrue(next(again) is ChatImActivity)
    }

    @Test
    fun groupFeeThroughPayAppsStaysUnpaid() {
        val p = newUser("合伙人己", level = 4)
        val pending = pendingTeam(p, "外付群${p.phone.takeLast(4)}")
        val (main, im) = imTab(p.phone)
        click(im.requireView(), R.id.myTeamText)
        val my = next(main) as MyTeamActivity
        /** Pays the fee through [channel]; answers the pay result screen and the message it shows. */
        fun pay(channel: String): Pair<Activity, String?> {
            until(what = "pending row") { rowOf(my.window.decorView, pending.name) != null }
            clickRow(my.window.decorView, pending.name)
            click(dialog()!!, R.id.payBtn)
            val order = next(my)!!
            until(what = "channels") { rowOf(order.window.decorView, channel) != null }
            clickRow(order.window.decorView, channel)
            AppDriver.press(order, R.id.payBtn)
            // Peeks without taking the started intent, so next(order) below can still take the
            // result screen.
            until(what = "pay result") { shadowOf(order).peekNextStartedActivity() != null }
            val result = next(order)!!
            idle()
            AppDriver.back(my)
            // Read after the idle, the toast is the message shown with the result screen, or null
            // if none was shown.
            return result to toast()
        }
        // WeChat isn't on the device: the fee stays unpaid
        val (wx, msg) = pay("微信支付")
        assertTrue(wx is com.syberix.drug.aty.PayResultActivity)
        assertEquals("未安装微信或当前微信版本不支持支付功能", msg)
        // The store's payments are read under AppDriver.locked; last is this user's newest
        // payment, the one this attempt made.
        val payment = AppDriver.locked { BackendServer.store().payments.last { it.user_id == p.user.id } }
        // The payment is recorded against the group but stays unpaid, and so does the group.
        assertTrue(payment.kind == "team" && payment.target == pending.id.toLong() && !payment.paid && !pending.paid)
        // the bank card's answer names no payment app: the pay request lacks its platform
        assertEquals("参数不全", pay("银行卡快捷支付").second)
        assertFalse(pending.paid)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [Gallery.Media::class])
    fun joinGroupByScannedQr() {
        val owner = newUser("群主己", level = 4)
        val team = newTeam(owner, "扫码群${owner.phone.takeLast(4)}", 0)
        // the QR code of the group's card (as its QR screen encodes /im/teams/join_info), received as a picture
        val card = api("/im/teams/join_info", JSONObject().put("team_id", team.teamId.toLong()), owner.jwt).toString()
        val u = newUser("扫码人")
        val (main, im) = imTab(u.phone)
        click(im.requireView(), R.id.findTeamText)
        val find = next(main) as FindTeamActivity
        Gallery.scan(find, R.id.teamScan, Gallery.qr(card))
        // The dialog shows the group name with a count in brackets; only the owner belongs so far.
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
        // messages joins every text in the message list, so the check matches the text anywhere in
        // the chat.
        until(what = "sent") { "在吗" in messages(chat) }
        assertTrue(BackendServer.im().messages.any { it.from == a.im && it.to == b.im && it.text == "在吗" })
        // Conversation ids read sender, then 1, then peer: b's reply to a names b first, while a's
        // own record uses a|1|b.
        api("/nim/msg/send", JSONObject().put("conversationId", "${b.im}|1|${a.im}").put("messageType", 0)
            .put("text", "在的").put("messageClientId", "c${System.nanoTime()}"), imToken(b.phone))
        until(what = "received") { "在的" in messages(chat) }
        // the transfer action in the input's more menu
        click(chat, R.id.inputMoreLayout)
        val menu = dialog() as AlertDialog
        // The menu's items are plain strings; the transfer item is found by its text and clicked
        // by position.
        shadowOf(menu).clickOnItem((0 until menu.listView.adapter.count).first { menu.listView.adapter.getItem(it) == "转账" })
        val transfer = next(chat) as TransferAmountActivity
        // The transfer screen gets the peer's bare account, not a full conversation id.
        assertEquals(b.im, transfer.intent.getStringExtra("conversationId"))
    }

    @Test
    fun friendChatSettings() {
        val (a, b) = friends()
        val chat = p2pChat(a, b)
        // Id 0 makes click tap the given view itself, here the title bar's action view.
        click(chat.findViewById<com.netease.yunxin.kit.common.ui.widgets.BackTitleBar>(R.id.titleBar).actionView, 0)
        val set = next(chat) as ChatP2PSettingActivity
        // The peer's account is shown masked, so only the visible form is compared.
        until(what = "profile") { AppDriver.view<TextView>(set, R.id.userAccount).text.toString() == "1*****" }
        assertEquals(b.nick, AppDriver.view<TextView>(set, R.id.userName).text)
        val me = BackendServer.im().account(a.im)
        click(set, R.id.tvStickTopTitle)
        // Stick-top is stored in a's own conversation record, keyed a|1|b.
        until(what = "stick") { me.conversations["${a.im}|1|${b.im}"]?.stickTop == true }
        click(set, R.id.clearTake)
        until(what = "cleared") { toast() == "清除成功" }
        click(set, R.id.tvBlackMute)
        until(what = "blocked") { AppDriver.view<CompoundButton>(set, R.id.swBlackMute).isChecked }
        assertTrue(b.im in me.blocked)
        // The same row toggles blocking; a half-second wait before each repeat tap keeps it from
        // being dropped.
        idle(500); click(set, R.id.tvBlackMute)
        until(what = "unblocked by the same row") { !AppDriver.view<CompoundButton>(set, R.id.swBlackMute).isChecked }
        assertFalse(b.im in me.blocked)
        idle(500); click(set, R.id.tvBlackMute)
        until(what = "blocked again") { b.im in me.blocked }
        click(set, R.id.delFriendBtn)
        // The delete needs the confirm button in the dialog, found by its text.
        AppDriver.tap(dialog()!!.window!!.decorView, "确定")
        until(what = "deleted") { toast() == "好友删除成功" }
        assertFalse(me.friends.containsKey(b.im))
        // the block list, from the IM tab's menu, takes the user off it
        val im = (mainOf(chat) as FragmentActivity).supportFragmentManager.fragments.first { it is ImMainFragment }
        click(im.requireView(), R.id.imgMoreImg)
        click(dialog()!!, R.id.itemBlackedOut)
        val black = next(mainOf(chat)) as BlackListActivity
        until(what = "block list") { rowOf(black.window.decorView, b.nick) != null }
        AppDriver.tap(rowOf(black.window.decorView, b.nick)!!, "解除")
        until(what = "unblocked") { b.im !in me.blocked }
    }

    @Test
    fun incomingCallSetup() {
        val (a, b) = friends()
        imTab(a.phone)
        assertTrue(CallKitUI.init)
        // options is private and static in CallKitUI, so reflection reads it from the class with a
        // null receiver.
        val options = CallKitUI::class.java.getDeclaredField("options").apply { isAccessible = true }.get(null) as CallKitUIOptions
        assertEquals(BackendServer.im().appKey, options.rtcAppKey)
        assertEquals(a.nick + "邀请你语音通话", options.notificationConfigFetcher.fetch(CallParam(b.im, 1)).content)
        // a finished call is recorded in the one-to-one chat
        AppDriver.field<NERecordProvider>(NECallEngine.sharedInstance(), "recordProvider").onRecordSend(NERecord(b.im, 2, 0))
        until(what = "call record") { BackendServer.im().messages.any { it.from == a.im && it.to == b.im && it.text == "[视频通话]" } }
    }

    companion object {
        /** A fresh account with a chat nickname; its level (4: a partner, with trade password 123456 and 500 of balance) set by the merchant. */
        fun newUser(nick: String?, level: Int = 1): AppDriver.Account = AppDriver.register(nick = nick).also { u ->
            AppDriver.locked { u.user.level = level; if (level == 4) { u.user.pay_password = "123456"; u.user.balance = 500.0 } }
        }

        /** The IM token of an account, as the app's /im/user/login gives it. */
        fun imToken(phone: String): String = BackendServer.im().account(BackendServer.store().userByAccount(phone).im_account).token

        /** A group created and paid for through the backend's API by [owner] (a partner). */
        fun newTeam(owner: AppDriver.Account, name: String, joinMode: Int): backend.ImState.Team = pendingTeam(owner, name, joinMode).also {
            // pay_mode 4 with password 123456 pays with the trade password newUser gives partners,
            // so owner must be level 4.
            owner.post("/im/teams/paying", JSONObject().put("id", it.id).put("pay_mode", 4).put("password", "123456"))
        }

        /** The app from its start, logged in, on the IM tab once its conversation list shows. */
        fun imTab(phone: String): Pair<Activity, ImMainFragment> {
            val main = AppDriver.loggedIn(phone)
            // Main logs in to the IM after the login; the tab opened before that gives up ("IM登录失败") until shown again
            until(what = "IM login") { IMKitClient.hasLogin() }
            click(main, R.id.mainIm)
            // The main activity is a FragmentActivity; its IM fragment is found by type, and first
            // throws if it isn't attached.
            val im = (main as FragmentActivity).supportFragmentManager.fragments.first { it is ImMainFragment } as ImMainFragment
            // The tab swaps its container child once the IM is ready; until then tapping its views
            // may hit a different fragment.
            until(what = "conversation list") { im.childFragmentManager.findFragmentById(R.id.container) is LocalConversationFragment }
            idle(300)
            return main to im
        }

        /**
         * After each click, idle(200) lets posted work run before the caller checks the result.
         */
        fun click(root: View, id: Int) { (if (id == 0) root else root.findViewById<View>(id)).performClick(); idle(200) }
        fun click(d: android.app.Dialog, id: Int) = click(d.window!!.decorView, id)

        /**
         * Searches depth first and returns the first match; a view that is not VISIBLE is skipped
         * together with all its children, so hidden tabs and rows never match.
         */
        fun find(root: View, match: (View) -> Boolean): View? {
            if (root.visibility != View.VISIBLE) return null
            if (match(root)) return root
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
            return null
        }

        /** The list row (a RecyclerView's child) showing [text]. */
        fun rowOf(root: View, text: String): View? {
            // Matches by substring, so the first visible TextView whose text contains the given
            // text wins, even if it belongs to a longer name.
            var v = find(root) { it is TextView && it.text.toString().contains(text) } ?: return null
            // Climbs until the view's parent is a RecyclerView; if the climb leaves the view tree
            // first, the text is outside any list and null is returned.
            while (v.parent !is RecyclerView) v = v.parent as? View ?: return null
            return v
        }

        /** Taps the row showing [text] after a user's pause (lists drop a tap within half a second of the last, by the wall clock). */
        fun clickRow(root: View, text: String) {
            AppDriver.pause()
            until(what = text) { rowOf(root, text) != null }
            // The row is looked up again after the wait, since the list may have rebound it.
            rowOf(root, text)!!.performClick()
            idle(300)
        }

        fun messages(chat: Activity) = texts(chat.findViewById(R.id.messageView)).joinToString("\n")

        /** In the showing option picker, taps the row [row] places below the centre one, then confirms. */
        fun pickOption(row: Int) {
            // Finds the picker in the showing dialog; first throws if no picker is visible.
            AppDriver.pickRow(find(dialog()!!.window!!.decorView) { it is org.jaaksi.pickerview.widget.PickerView }!!, row)
            click(dialog()!!, R.id.btn_confirm)
        }

        /** Two new friends. */
        fun friends(): Pair<AppDriver.Account, AppDriver.Account> {
            // Random suffixes of 0 to 999 keep nicknames apart, so rowOf finds each by nickname.
            val a = newUser("甲${(0..999).random()}")
            val b = newUser("乙${(0..999).random()}")
            // With addMode 1, one request from a is enough for the two to be friends.
            api("/nim/friend/add", JSONObject().put("accountId", b.im).put("addMode", 1), imToken(a.phone))
            return a to b
        }

        /** From the app's start as [a]: the IM tab, 我的群聊, the friends tab, [b]'s row, then 发消息. */
        fun p2pChat(a: AppDriver.Account, b: AppDriver.Account): Activity {
            val (main, im) = imTab(a.phone)
            click(im.requireView(), R.id.myTeamText)
            val book = next(main) as MyTeamActivity
            // Tab 1 of this screen lists friends.
            AppDriver.view<com.angcyo.tablayout.DslTabLayout>(book, R.id.myTeamTabLayout).setCurrentItem(1)
            clickRow(book.window.decorView, b.nick)
            val popup = find(dialog()!!.window!!.decorView) { it is com.syberix.drug.dialog.DialogP2PChat }!!
            // Waits until the popup has loaded the friend's profile by reflection, so the chat
            // button has something to open.
            until(what = "friend's profile") { AppDriver.field<Any?>(popup, "userInfoData") != null }
            click(dialog()!!, R.id.goChat)
            val chat = next(book) as MyChatP2PActivity
            until(what = "chat title") { texts(chat.window.decorView).contains(b.nick) }
            return chat
        }

        /**
         * Reads the app's private activity registry and takes the first Main that isn't destroyed;
         * first throws if none is alive.
         */
        fun mainOf(a: Activity): Activity = AppDriver.field<java.util.WeakHashMap<Activity, Boolean>>(com.syberix.drug.utils.ActivityManager, "activities")
            .keys.first { it is com.syberix.drug.aty.MainActivity && !it.isDestroyed }

        /** A group created through the backend's API whose fee is still unpaid. */
        fun pendingTeam(owner: AppDriver.Account, name: String, joinMode: Int = 0): backend.ImState.Team {
            // The backend answers with a JSON object whose id names the new group; the group
            // starts unpaid.
            val id = (owner.post("/im/teams/create", JSONObject().put("name", name).put("icon", "/files/t.png").put("intro", "介绍")
                .put("team_category", 1).put("join_mode", joinMode)) as JSONObject).getInt("id")
            // Returns the backend's live team object, so later changes such as paid show through
            // it.
            return BackendServer.im().team(id)
        }
    }
}
