package com.syberix.drug

import android.app.Activity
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
import com.syberix.drug.aty.user.MyInfoActivity
import com.syberix.drug.im.ChatImActivity
import com.syberix.drug.im.FindTeamActivity
import com.syberix.drug.im.ImMainFragment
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
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 51-57: the IM tab, groups found, joined and created, friends added and requests reviewed. */
@RunWith(RobolectricTestRunner::class)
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
    fun imTabAsksForNicknameFirst() {
        val u = newUser(null)
        val main = AppDriver.firstRunToMain()
        AppDriver.login(main, u.phone)
        click(main, R.id.mainIm)
        val d = dialog()!!
        assertTrue("请先设置昵称" in texts(d.window!!.decorView))
        clickText(d.window!!.decorView, "去设置")
        assertTrue(next(main) is MyInfoActivity)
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
        AppDriver.type(find, R.id.searchLayout, free.name)
        until(what = "search") { rowOf(find.findViewById(R.id.bottomRecycle), free.name) != null }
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
        val again = AppDriver.start(android.content.Intent(main, FindTeamActivity::class.java))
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
            val i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
            AppDriver.field<java.util.WeakHashMap<Activity, Boolean>>(com.syberix.drug.utils.ActivityManager, "activities").keys.toList()
                .filter { !it.isDestroyed }.forEach { a ->
                    runCatching { i.callActivityOnPause(a) }; runCatching { i.callActivityOnStop(a) }; runCatching { i.callActivityOnDestroy(a) }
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

        fun click(root: View, id: Int) { root.findViewById<View>(id).performClick(); idle(200) }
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

        fun clickRow(root: View, text: String) { rowOf(root, text)!!.performClick(); idle(300) }

        /** In the showing option picker, taps the row [row] places below the centre one, then confirms. */
        fun pickOption(row: Int) {
            val col = find(dialog()!!.window!!.decorView) { it is org.jaaksi.pickerview.widget.PickerView }!!
            val y = col.height / 2f + row * col.height / 5f
            for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) col.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, col.width / 2f, y, 0))
            idle(500)
            click(dialog()!!, R.id.btn_confirm)
        }
    }
}
