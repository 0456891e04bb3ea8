/*
 * Checks a group chat from end to end against the fake IM backend. Each test first builds a fresh
 * group with a level-4 owner and one joined member. It then opens the group chat from the IM tab
 * as one of them and reaches settings and the screens beyond them through the chat's title bar.
 * Actions in the UI are checked against the backend's ImState objects (team flags, members, roles,
 * messages). The tests poll these with until because the app's requests finish asynchronously.
 * group() must run first, because chat(), settings() and every test read the lateinit owner,
 * member and team that it fills.
 */
package com.syberix.drug

import android.app.Activity
import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.king.zxing.util.CodeUtils
import com.syberix.drug.im.TeamQrCodeActivity
import org.robolectric.annotation.GraphicsMode
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import backend.ImState
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.dialog
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.texts
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.until
import com.syberix.drug.AppDriver.api
import com.syberix.drug.ImTest.Companion.click
import com.syberix.drug.ImTest.Companion.clickRow
import com.syberix.drug.ImTest.Companion.imTab
import com.syberix.drug.ImTest.Companion.imToken
import com.syberix.drug.ImTest.Companion.messages
import com.syberix.drug.ImTest.Companion.newTeam
import com.syberix.drug.ImTest.Companion.newUser
import com.syberix.drug.ImTest.Companion.rowOf
import com.syberix.drug.aty.MainActivity
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.im.ChatImActivity
import com.syberix.drug.im.TeamInfoActivity
import com.syberix.drug.im.TeamManagerActivity
import com.syberix.drug.im.TeamManagerListActivity
import com.syberix.drug.im.TeamMemberListActivity
import com.syberix.drug.im.TeamProductActivity
import com.syberix.drug.im.TeamSettingActivity
import com.syberix.drug.im.fragment.MeetingFragment
import com.syberix.drug.im.meet.MeetingMainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Jobs 58-65: a group's chat, meeting pick, settings, profile, announcement, management and members. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class TeamTest {
    /**
     * JUnit applies AppDriver.process around every test, as in the other test classes.
     */
    @get:Rule val process = AppDriver.process

    /**
     * Set by group(); read before group() runs, these lateinit fields throw.
     */
    private lateinit var owner: AppDriver.Account
    private lateinit var member: AppDriver.Account
    private lateinit var team: ImState.Team

    /** A group of its own: a partner's group that anyone may join, with one member. */
    private fun group() {
        // Random suffixes keep the owner and member names apart from those made in other tests.
        owner = newUser("群主${(0..999).random()}", level = 4)
        team = newTeam(owner, "测试群${owner.phone.takeLast(4)}", 0)
        member = newUser("成员${(0..999).random()}")
        // The member joins through the API with their own jwt, so the group has exactly the owner
        // and this one member.
        api("/im/teams/join", JSONObject().put("team_id", team.teamId.toLong()), member.jwt)
    }

    /** From the app's start: the IM tab, then the group's row in the conversation list. */
    private fun chat(u: AppDriver.Account): ChatImActivity {
        // imTab gives the main activity and the IM fragment for the account with this phone.
        val (main, im) = imTab(u.phone)
        val list = im.requireView().findViewById<View>(R.id.container)
        clickRow(list, team.name)
        val chat = next(main) as ChatImActivity
        until(what = "chat title") { texts(chat.window.decorView).contains(team.name) }
        // Waits until the chat has loaded the viewer's membership into its teamMember field, read
        // by reflection, because what the menus and settings offer depends on that role.
        until(what = "membership") { AppDriver.field<Any?>(chat, "teamMember") != null }
        return chat
    }

    /** The chat's title-bar action: the group's settings, once they show the group. */
    private fun settings(chat: Activity): TeamSettingActivity {
        // Index 0 of the title bar's action view is the settings entry.
        click(chat.findViewById<com.netease.yunxin.kit.common.ui.widgets.BackTitleBar>(R.id.titleBar).actionView, 0)
        val s = next(chat) as TeamSettingActivity
        // Settings count as ready only once the name field shows this group's name.
        until(what = "settings") { AppDriver.view<TextView>(s, R.id.tvName).text == team.name }
        return s
    }


    /**
     * Types into the chat input and presses the send button found anywhere in the window.
     */
    private fun input(chat: Activity, text: String) {
        AppDriver.type(chat, R.id.chat_message_input_et, text)
        click(chat.window.decorView, R.id.chatRichSend)
    }

    @Test
    fun groupChat() {
        group()
        val chat = chat(member)
        input(chat, "大家好")
        until(what = "sent") { "大家好" in messages(chat) }
        // The backend holds the message from the member's IM account to the group id.
        assertTrue(BackendServer.im().messages.any { it.from == member.im && it.to == team.teamId && it.text == "大家好" })
        // the owner answers from another device
        api("/nim/msg/send", JSONObject().put("conversationId", "${owner.im}|2|${team.teamId}").put("messageType", 0)
            .put("text", "欢迎").put("messageClientId", "c${System.nanoTime()}"), imToken(owner.phone))
        until(what = "received") { "欢迎" in messages(chat) }
        // a long press on one's own message offers the chat's reduced menu; recalling takes it back
        rowOf(chat.findViewById(R.id.messageView), "大家好")!!.performLongClick()
        val menu = dialog() as AlertDialog
        // Reads every menu entry from the dialog's list adapter so that the whole list is checked
        // at once.
        val items = (0 until menu.listView.adapter.count).map { menu.listView.adapter.getItem(it).toString() }
        assertEquals(listOf("回复", "复制", "撤回", "删除"), items)
        // Clicks the recall entry by its position in the list just read.
        shadowOf(menu).clickOnItem(items.indexOf("撤回"))
        until(what = "recalled") { "大家好" !in messages(chat) }
        // Recalling keeps the single stored message and marks it revoked instead of deleting it.
        assertTrue(BackendServer.im().messages.single { it.from == member.im && it.text == "大家好" }.revoked)
    }

    @Test
    fun meetingPicksMembers() {
        group()
        val chat = chat(owner)
        click(chat.window.decorView, R.id.inputMoreLayout)
        // Item 0 of the more-input dialog starts the meeting flow.
        shadowOf(dialog() as AlertDialog).clickOnItem(0)
        idle()
        val meet = next(chat) as MeetingMainActivity
        // The owner picks the member by nickname in the meeting picker.
        clickRow(meet.window.decorView, member.nick)
        click(meet.window.decorView, R.id.sendMeetBtn)
        // Sending finishes the picker with a result whose selectInfo lists the picked IM accounts.
        assertTrue(meet.isFinishing)
        assertEquals(arrayListOf(member.im), shadowOf(meet).resultIntent.getStringArrayListExtra("selectInfo"))
        // Robolectric does not pass the result back on its own, so it is handed to the chat by
        // hand. A plain intent stands in when no started-for-result intent was recorded.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult?.intent ?: android.content.Intent(chat, MeetingMainActivity::class.java),
            Activity.RESULT_OK, shadowOf(meet).resultIntent)
        idle()
        // With the result delivered, the chat shows a visible MeetingFragment.
        assertTrue((chat as FragmentActivity).supportFragmentManager.fragments.any { it is MeetingFragment && it.isVisible })
    }

    @Test
    fun meetingNeedsManager() {
        group()
        val chat = chat(member)
        click(chat.window.decorView, R.id.inputMoreLayout)
        shadowOf(dialog() as AlertDialog).clickOnItem(0)
        idle()
        // The same menu item, tapped by a plain member, only shows the no-permission toast.
        assertEquals("暂无权限", toast())
    }

    @Test
    fun ownerSettings() {
        group()
        val chat = chat(owner)
        // A message that clearing the history must remove later.
        input(chat, "待清除")
        until(what = "sent") { "待清除" in messages(chat) }
        val s = settings(chat)
        // The owner's IM account on the backend, whose conversation entries hold the stick-top
        // flag.
        val acc = BackendServer.im().account(owner.im)
        click(s, R.id.tvStickTopTip)
        // The conversation key has the same account|2|group-id form used when sending.
        until(what = "stick") { acc.conversations["${owner.im}|2|${team.teamId}"]?.stickTop == true }
        click(s, R.id.swTeamMute)
        until(what = "mute all") { team.muteAll }
        click(s, R.id.historyTitle)
        // Clearing the history shows a toast and also empties the chat's own list, checked on the
        // next line.
        until(what = "cleared") { toast() == "清除成功" }
        until(what = "list cleared") { "待清除" !in messages(chat) }
        click(s, R.id.reportText)
        assertTrue(next(s) is WebViewActivity)
        // For the owner, quitting dissolves the group; after the confirm, the team is marked
        // dismissed and the app returns to MainActivity.
        click(s, R.id.tvQuit)
        AppDriver.tap(dialog()!!.window!!.decorView, "确定")
        until(what = "dissolved") { toast() == "解散成功" }
        assertTrue(team.dismissed)
        assertTrue(next(s) is MainActivity)
    }

    @Test
    fun memberQuits() {
        group()
        val s = settings(chat(member))
        // A plain member's settings hide the mute-all switch.
        assertEquals(View.GONE, s.findViewById<View>(R.id.swTeamMute).visibility)
        click(s, R.id.tvQuit)
        AppDriver.tap(dialog()!!.window!!.decorView, "确定")
        until(what = "quit") { toast() == "退出成功" }
        // Quitting takes the member's IM account out of the group's members.
        assertFalse(team.members.containsKey(member.im))
    }

    @Test
    fun editGroupProfile() {
        group()
        // Gallery.install and Gallery.photo put a photo where pickAvatar can choose it.
        Gallery.install()
        Gallery.photo()
        val s = settings(chat(owner))
        click(s, R.id.llName)
        val info = next(s) as TeamInfoActivity
        Gallery.pickAvatar(info)
        // An empty name is refused locally with a toast before the intro is checked.
        AppDriver.type(info, R.id.teamNameEdit, "")
        click(info, R.id.saveBtn)
        assertEquals("群名称不能为空", toast())
        AppDriver.type(info, R.id.teamNameEdit, "新群名")
        // An empty intro gives the next refusal in order.
        AppDriver.type(info, R.id.productNameEdit, "")
        AppDriver.press(info, R.id.saveBtn)
        assertEquals("请输入群介绍", toast())
        AppDriver.type(info, R.id.productNameEdit, "新的介绍")
        AppDriver.press(info, R.id.saveBtn)
        // Saving asks for confirmation; 是 accepts it.
        AppDriver.tap(dialog()!!.window!!.decorView, "是")
        until(what = "saved") { toast() == "更新成功" }
        assertEquals("新群名", team.name)
        assertEquals("新的介绍", team.intro)
        // The new icon's file name, after the last '/', must be a file stored on the backend,
        // meaning it was uploaded.
        assertTrue(team.icon, BackendServer.store().files.containsKey(team.icon.substringAfterLast('/')))
        // Settings show the new name once they reload the group.
        until(what = "settings refreshed") { AppDriver.view<TextView>(s, R.id.tvName).text == "新群名" }
    }

    @Test
    fun editAnnouncement() {
        group()
        val s = settings(chat(owner))
        click(s, R.id.announcementText)
        val notice = next(s) as TeamProductActivity
        AppDriver.type(notice, R.id.productNameEdit, "")
        click(notice, R.id.saveBtn)
        // An empty announcement is refused locally.
        assertEquals("请输入群公告", toast())
        AppDriver.type(notice, R.id.productNameEdit, "周五晚八点分享会")
        AppDriver.press(notice, R.id.saveBtn)
        until(what = "saved") { toast() == "更新成功" }
        assertEquals("周五晚八点分享会", team.announcement)
        until(what = "settings refreshed") { AppDriver.view<TextView>(s, R.id.announcementText).text == "周五晚八点分享会" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun groupQrShowAndSave() {
        group()
        Gallery.install()
        val s = settings(chat(owner))
        click(s, R.id.qrCodeLayout)
        val qr = next(s) as TeamQrCodeActivity
        // The QR counts as shown once the image view holds a BitmapDrawable.
        until(what = "qr shown") { AppDriver.view<ImageView>(qr, R.id.qrCodeImg).drawable is BitmapDrawable }
        click(qr, R.id.saveImg)
        until(what = "saved") { toast() == "图片已保存到相册" }
        // Decodes the single saved gallery file. Its text is JSON whose team_id and name must
        // match the group.
        val card = JSONObject(CodeUtils.parseQRCode(BitmapFactory.decodeFile(Gallery.files.single().path)))
        assertEquals(team.teamId, card.getString("team_id"))
        assertEquals(team.name, card.getString("name"))
    }

    @Test
    fun manageJoinModeListingAndAdmins() {
        group()
        val s = settings(chat(owner))
        click(s, R.id.managerText)
        val m = next(s) as TeamManagerActivity
        // A new group starts listed, with the switch on.
        until(what = "listing") { AppDriver.view<CompoundButton>(m, R.id.openTip).isChecked }
        click(m, R.id.openTip)
        // Turning the switch off sets the group's category to 2.
        until(what = "unlisted") { team.category == 2 }
        click(m, R.id.inTeamType)
        // Option 1 of the join-mode picker sets joinMode 1, the apply-and-approve mode shown on
        // the next line.
        ImTest.pickOption(1)
        until(what = "join mode") { team.joinMode == 1 }
        assertEquals("需申请，群主或管理同意后加入", AppDriver.view<TextView>(m, R.id.inTeamType).text)
        // admins: the owner picks the member
        click(m, R.id.tvManagerCount)
        val admins = next(m) as TeamManagerListActivity
        // The add-admin button shows only after the owner's list has loaded.
        until(what = "add") { admins.findViewById<View>(R.id.tvManager).visibility == View.VISIBLE }
        click(admins, R.id.tvManager)
        until(what = "members") { rowOf(admins.window.decorView, member.nick) != null }
        // Clicks child 0 of the member's row to select them, then rmTv confirms the pick.
        click(rowOf(admins.window.decorView, member.nick)!!, 0)
        click(admins, R.id.rmTv)
        until(what = "manager") { team.members[member.im]!!.role == ImState.MANAGER }
        // The admin count on the management screen updates to one person.
        until(what = "count") { AppDriver.view<TextView>(m, R.id.tvManagerCount).text == "1人" }
    }

    @Test
    fun membersSearchMuteRemove() {
        group()
        val other = newUser("路人${(0..999).random()}")
        // A third person joins, so the full list holds the owner, the member and this one: 3.
        api("/im/teams/join", JSONObject().put("team_id", team.teamId.toLong()), other.jwt)
        val s = settings(chat(owner))
        click(s, R.id.tvCount)
        val list = next(s) as TeamMemberListActivity
        until(what = "all") { AppDriver.view<TextView>(list, R.id.allTitle).text == "全部(3)" }
        AppDriver.type(list, R.id.searchLayout, member.nick)
        // Searching by the member's nickname narrows the list to one row.
        until(what = "search") { AppDriver.view<TextView>(list, R.id.allTitle).text == "全部(1)" }
        val row = rowOf(list.window.decorView, member.nick)!!
        click(row, R.id.itemClose)
        until(what = "muted") { team.members[member.im]!!.muted }
        until(what = "muted count") { AppDriver.view<TextView>(list, R.id.gagTitle).text == "已禁言(1)" }
        // Pauses between presses; the row is looked up again each time since the list may rebuild
        // its rows.
        AppDriver.pause()
        click(rowOf(list.window.decorView, member.nick)!!, R.id.itemClose)
        until(what = "unmuted") { !team.members[member.im]!!.muted }
        AppDriver.pause()
        click(rowOf(list.window.decorView, member.nick)!!, R.id.itemDel)
        AppDriver.tap(dialog()!!.window!!.decorView, "确定")
        until(what = "removed") { !team.members.containsKey(member.im) }
        // After the removal the search text still holds the member's nickname, so the filtered
        // list shows 0.
        until(what = "count") { AppDriver.view<TextView>(list, R.id.allTitle).text == "全部(0)" }
    }
}
