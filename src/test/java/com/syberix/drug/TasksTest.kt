package com.syberix.drug

import android.app.Activity
import android.view.View
import backend.BackendServer
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.dialog
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.until
import com.syberix.drug.Member.Companion.dtap
import com.syberix.drug.Member.Companion.open
import com.syberix.drug.Member.Companion.screen
import com.syberix.drug.Member.Companion.shown
import com.syberix.drug.Member.Companion.tap
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 36-44: task center and sign-in, shopping gold, the gift events, gift codes, recruitment, maker platform, invites and the team. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TasksTest {
    private fun started(from: Activity): Activity { var a: Activity? = null; until(what = "screen") { a = next(from); a != null }; idle(800); return a!! }

    @Test
    fun taskCenterSignsInFromMyTabBanner() {
        val m = Member.register()
        val main = Member.loggedIn(m)
        click(main, R.id.signLayout)
        val tasks = started(main)
        until(what = "sign dialog") { dialog() != null }
        assertTrue(shown().toString(), "恭喜您获得1元购物金" in shown())
        println("TASKS " + screen(tasks))
    }

    @Test
    fun shoppingGoldBalanceAndLedger() {
        val m = Member.register()
        m.post("/user_sign_logs/add")
        val addr = BackendServer.store().addresses.last { it.user_id == m.user.id }.id
        val id = m.post("/order_form/create", JSONObject().put("goods_sku", JSONArray().put(JSONObject().put("id", 2001).put("quantity", 1)))
            .put("user_address_id", addr)).getJSONObject("data").getLong("id")
        m.post("/order_form/subsidy", JSONObject().put("id", id).put("amount", 0.4))
        val main = Member.loggedIn(m)
        click(main, R.id.subsidyLayout)
        val gold = started(main)
        println("GOLD " + screen(gold))
        tap(gold.window.decorView, "支出"); idle(500)
        println("OUT " + screen(gold))
    }

    @Test
    fun newUserGiftFromLoginPopup() {
        val m = Member.register()
        val main = Member.login(m)
        until(what = "popup") { dialog() != null }
        dtap(R.id.itemImg)
        val gift = started(main)
        println("GIFT " + screen(gift))
        click(gift, R.id.payNowBtn); idle(500)
        println("ADDR " + shown())
        dtap(R.id.payNowBtn); idle(800)
        println("TOAST " + toast() + " " + dialog()?.let { shown() })
        dtap(R.id.itemImg)
        val details = started(gift)
        println("DETAILS " + screen(details))
    }

    /** The egg event's row [pos] button. */
    private fun eggRow(eggs: Activity, pos: Int) {
        val list = eggs.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.eggsRecycle)
        Thread.sleep(500); list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.itemBtn).performClick(); idle(500)
    }

    @Test
    fun monthlyGiftFromLoginPopup() {
        val m = Member.register()
        m.setup { s, u -> s.book(u, "balance", 500.0, "充值", "") }
        val addr = BackendServer.store().addresses.last { it.user_id == m.user.id }.id
        val id = m.post("/order_form/create", JSONObject().put("goods_sku", JSONArray().put(JSONObject().put("id", 2004).put("quantity", 1)))
            .put("user_address_id", addr)).getJSONObject("data").getLong("id")
        m.post("/order_form/paying", JSONObject().put("id", id).put("password", "123456").put("paying_mode", 4))
        val main = Member.login(m)
        until(what = "popup") { dialog() != null }
        println("POP1 " + dialog() + " " + m.user.level + " " + m.user.first_purchase_at)
        dtap(R.id.dialogCancel); idle(500)
        fun pv(v: View): String = if (v is com.lxj.xpopup.core.BasePopupView) v.javaClass.name + (v as? com.syberix.drug.dialog.mainaty.DialogMainAty)?.type else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).joinToString { pv(g.getChildAt(it)) } } ?: ""
        println("POP2 " + dialog() + pv(dialog()!!.window!!.decorView) + " " + org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.map { pv(it.window!!.decorView) })
        dtap(R.id.itemImg)
        println("POP3 " + dialog() + org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity())
        val eggs = started(main)
        println("EGGS " + screen(eggs))
        eggRow(eggs, 0)
        println("EADDR " + shown())
        dtap(R.id.payNowBtn); idle(800)
        println("ETOAST " + toast())
        eggRow(eggs, 0)
        println("EDETAILS " + screen(started(eggs)))
    }

    @Test
    fun giftCodeRedeemedAndRecorded() {
        val m = Member.register()
        val main = Member.loggedIn(m)
        val gift = open(main, "礼品兑换")
        println("GCODE " + screen(gift))
        click(gift, R.id.btnImg)
        println("G1 " + toast()); idle(500)
        AppDriver.type(gift, R.id.codeEdit, "GIFT8K2M")
        click(gift, R.id.btnImg); idle(500)
        println("G2 " + toast() + " " + dialog() + " " + gift.findViewById<View>(R.id.btnImg).isEnabled)
        dialog()?.dismiss(); idle()
        click(gift, R.id.toRecord)
        println("GREC " + screen(started(gift)))
    }

    @Test
    fun recruitmentPlanJoined() {
        val m = Member.register()
        val plan = open(Member.loggedIn(m), "招募计划")
        println("PLAN " + screen(plan))
        click(plan, R.id.noSubmitTopBtn); idle(500)
        println("PLAN2 " + screen(plan) + " " + m.user.enlisted)
    }

    @Test
    fun makerPlatformFallsBackToDownload() {
        val m = Member.register()
        val maker = open(Member.loggedIn(m), "创客平台")
        println("MAKER " + screen(maker))
        click(maker, R.id.mark_1_img); idle(800)
        println("MAKER2 " + org.robolectric.Shadows.shadowOf(maker).nextStartedActivity)
    }

    @Test
    fun inviteLinkAndTeam() {
        val a = Member.register()
        val b = Member.register(a.user.referral_code)
        Member.register(b.user.referral_code)
        b.setup { _, u -> u.level = 4; u.medals = 2 }
        val main = Member.loggedIn(a)
        click(main, R.id.toFriend)
        val invite = started(main)
        println("INV " + screen(invite))
        click(invite, R.id.shareBtn)
        val cm = invite.getSystemService(android.content.ClipboardManager::class.java)
        println("CLIP " + cm.primaryClip?.getItemAt(0)?.text)
        click(invite, R.id.lookInvitedList)
        val team = started(invite)
        println("TEAM " + screen(team))
        tap(team.findViewById(R.id.topDataRecycle), "铜牌合伙人"); idle(800)
        println("PARTNER " + dialog()?.let { shown() })
        dialog()?.dismiss(); idle()
        tap(team.window.decorView, b.phone.take(3) + "****" + b.phone.takeLast(4))
        println("SECOND " + screen(started(team)))
    }
}
