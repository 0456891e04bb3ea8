/*
 * Drives the app under Robolectric against the in-process BackendServer to check the task center,
 * shopping gold, the gift events, gift codes, recruitment, the maker platform, invites and the
 * team screen. Each test registers fresh members through Member. It sets up server state by
 * posting to the backend or through Member.setup, then opens screens with AppDriver clicks and
 * waits. It checks both the texts on screen and the records in BackendServer.store(). The tall
 * screen qualifier gives lists room to lay out more rows at once, which eggRow relies on when it
 * looks up a row by position.
 */
package com.syberix.drug

import android.app.Activity
import android.view.View
import backend.BackendServer
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.dialog
import com.syberix.drug.AppDriver.dialogTexts
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.texts
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.until
import com.syberix.drug.Member.dtap
import com.syberix.drug.Member.open
import com.syberix.drug.AppDriver.press
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 36-44: task center and sign-in, shopping gold, the gift events, gift codes, recruitment, maker platform, invites and the team. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TasksTest {
    /**
     * JUnit applies AppDriver.process around every test in this class; the other test classes use
     * the same rule object.
     */
    @get:Rule val process = AppDriver.process

    /**
     * Builds the masked phone that the team screens show: the first three digits, four stars, then
     * the last four. For an 11-digit phone, digits 4 to 7 are hidden.
     */
    private fun mask(m: AppDriver.Account) = m.phone.take(3) + "****" + m.phone.takeLast(4)

    @Test
    fun taskCenterSignsInFromMyTabBanner() {
        val m = Member.register()
        val main = Member.loggedIn(m)
        // The banner opens the task center, and opening it signs the member in for the day.
        click(main, R.id.signLayout)
        val tasks = AppDriver.opened(main)
        // The sign dialog appears only on the first visit of the day; the second visit below
        // checks that it does not come back.
        until(what = "sign dialog") { dialog() != null }
        assertTrue(dialogTexts().toString(), "恭喜您获得1元购物金" in dialogTexts())
        assertTrue(texts(tasks).containsAll(listOf("今日完成", "每日签到", "完成全部可得 30 积分", "推荐好友1人 ，额外获得 50 积分")))
        // One sign-in credits 1.0 shopping gold (subsidy) and 10 points (integral), read back from
        // the member's server record.
        assertEquals(listOf(1.0, 10.0), listOf(m.user.subsidy, m.user.integral))
        // The dialog is closed and the task center finished so that main is in front again before
        // the second click; idle lets the finish settle.
        dtap(R.id.dialogCancel); tasks.finish(); idle(500)
        click(main, R.id.signLayout)
        AppDriver.opened(main)
        // Same day, second visit: no dialog appears and the balances stay at 1.0 and 10.0, so
        // sign-in counts once.
        assertEquals(null, dialog())
        assertEquals(listOf(1.0, 10.0), listOf(m.user.subsidy, m.user.integral))
    }

    @Test
    fun shoppingGoldBalanceAndLedger() {
        val m = Member.register()
        // A sign-in made on the server gives the 1.00 gold income row that the ledger shows.
        m.post("/user_sign_logs/add")
        // Takes the member's most recent address, which the order needs as its user_address_id.
        val addr = BackendServer.store().addresses.last { it.user_id == m.user.id }.id
        val id = (m.post("/order_form/create", JSONObject().put("goods_sku", JSONArray().put(JSONObject().put("id", 2001).put("quantity", 1)))
            .put("user_address_id", addr)) as JSONObject).getLong("id")
        // Spends 0.4 of the gold on the order, so the balance becomes 1.0 - 0.4 = 0.6.
        m.post("/order_form/subsidy", JSONObject().put("id", id).put("amount", 0.4))
        val main = Member.loggedIn(m)
        click(main, R.id.subsidyLayout)
        val gold = AppDriver.opened(main)
        // The balance 0.6 and both ledger rows, +1.00 from signing and -0.40 from the deduction,
        // show together on the all tab.
        assertTrue(texts(gold).toString(), texts(gold).containsAll(listOf("0.6", "每日签到", "+1.00", "购物抵扣", "-0.40")))
        // Switching to the expense tab must keep the -0.40 row and drop the +1.00 income row.
        press(gold.window.decorView, "支出"); idle(500)
        assertTrue(texts(gold).let { "-0.40" in it && "+1.00" !in it })
    }

    @Test
    fun newUserGiftFromLoginPopup() {
        val m = Member.register()
        // Logging in through the login flow is what brings up the popup this test waits for.
        val main = Member.login(m)
        until(what = "popup") { dialog() != null }
        dtap(R.id.itemImg)
        val gift = AppDriver.opened(main)
        // Paying now opens a confirm dialog with the gift goods and the member's default address.
        click(gift, R.id.payNowBtn); idle(500)
        assertTrue(dialogTexts().containsAll(listOf("北朝鲜山参", "广东省 深圳市 南山区 科技园1号")))
        dtap(R.id.payNowBtn); idle(800)
        assertEquals("领取成功", toast())
        // The stored claim belongs to event 1 and commodity 1.
        assertEquals(listOf(1L, 1L), BackendServer.store().claims.first { it.user_id == m.user.id }.let { listOf(it.event_id, it.commodity.toLong()) })
        // After the claim, the gift screen switches its button text to the claimed state with a
        // link to the details.
        assertTrue(texts(gift).toString(), "已领取   查看领取详情" in texts(gift))
        dtap(R.id.itemImg)
        // The detail screen repeats the address, the receiver with the member's phone, and an
        // empty shipping entry.
        assertTrue(texts(AppDriver.opened(gift)).containsAll(listOf("领取详情", "广东省 深圳市 南山区 科技园1号", "赵六 ${m.phone}", "暂无信息")))
    }

    @Test
    fun newUserGiftNeedsAnAddress() {
        // The member is registered without any address, so the confirm dialog offers to add one
        // instead of the goods.
        val m = Member.register(address = false)
        val main = Member.login(m)
        until(what = "popup") { dialog() != null }
        dtap(R.id.itemImg)
        click(AppDriver.opened(main), R.id.payNowBtn); idle(500)
        assertTrue("暂未收货地址，去添加" in dialogTexts())
        dtap(R.id.payNowBtn)
        assertEquals("请先添加收货地址", toast())
        assertTrue(BackendServer.store().claims.none { it.user_id == m.user.id })
    }

    /** The egg event's row [pos] button. */
    private fun eggRow(eggs: Activity, pos: Int) {
        // The egg event's list of month rows.
        val list = eggs.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.eggsRecycle)
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // then throws. The idle gives the toast or dialog that the press causes time to appear.
        press(list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.itemBtn)); idle(400)
    }

    @Test
    fun monthlyGiftFromLoginPopup() {
        val m = Member.register()
        // Books 500 into the balance so that the order below can be paid.
        m.setup { s, u -> s.book(u, "balance", 500.0, "充值", "") }
        val addr = BackendServer.store().addresses.last { it.user_id == m.user.id }.id
        val id = (m.post("/order_form/create", JSONObject().put("goods_sku", JSONArray().put(JSONObject().put("id", 2004).put("quantity", 1)))
            .put("user_address_id", addr)) as JSONObject).getLong("id")
        m.post("/order_form/paying", JSONObject().put("id", id).put("password", "123456").put("paying_mode", 4))
        val main = Member.login(m)
        until(what = "popup") { dialog() != null }
        // Closes the first dialog; the itemImg tap then reaches the popup image that opens the egg
        // event.
        dtap(R.id.dialogCancel)
        dtap(R.id.itemImg)
        val eggs = AppDriver.opened(main)
        val month = java.time.YearMonth.now().toString()
        // The rows run from the current month to eleven months later, twelve in all.
        assertTrue(texts(eggs).containsAll(listOf(month, java.time.YearMonth.now().plusMonths(11).toString())))
        eggRow(eggs, 0)
        assertTrue(dialogTexts().containsAll(listOf("选择礼品和填写收货地址", "满婷内衣洗专用洗衣液")))
        dtap(R.id.payNowBtn); idle(800)
        assertEquals("领取成功", toast())
        // The claim records event 2, slot 0 (the first month row) and commodity 4.
        assertEquals(listOf(2L, 0L, 4L), BackendServer.store().claims.first { it.user_id == m.user.id }.let { listOf(it.event_id, it.slot.toLong(), it.commodity.toLong()) })
        // Pressing the claimed row again opens the claim's details instead of the choice dialog.
        eggRow(eggs, 0)
        assertTrue(texts(AppDriver.opened(eggs)).containsAll(listOf("领取详情", "赵六 ${m.phone}")))
    }

    @Test
    fun monthlyGiftChecks() {
        val m = Member.register()
        val main = Member.loggedIn(m)
        click(main, R.id.toTaskCenter)
        val tasks = AppDriver.opened(main)
        press(tasks.window.decorView, "每月领一箱礼品")
        eggRow(AppDriver.opened(tasks), 0)
        // Without a qualifying purchase, every row refuses with this toast.
        assertEquals("请购买指定商品后在领取", toast())
        // a member package bought two months ago, and nothing of it held any more (given away, bought back)
        m.setup { _, u -> u.level = 3; u.first_purchase_at = java.time.YearMonth.now().minusMonths(2).toString() + "-01 10:00:00" }
        // The egg screen is reopened so that it loads the changed record.
        press(tasks.window.decorView, "每月领一箱礼品")
        val eggs = AppDriver.opened(tasks)
        // Rows now start at the purchase month. With the purchase two months back, row 0 is that
        // month (expired), row 2 is the current month and row 3 is next month (not yet open).
        eggRow(eggs, 0)
        assertEquals("该月已过期", toast())
        eggRow(eggs, 3)
        assertEquals("未到领取时间", toast())
        eggRow(eggs, 2)
        // The rice option of the current month is out of stock.
        dtap(R.id.riceLayout); dtap(R.id.payNowBtn)
        assertEquals("商品库存不足", toast())
        // The eggs option brings up a dialog with 取消 and a confirm button, since the member holds
        // none of the package any more.
        dtap(R.id.eggsLayout); dtap(R.id.payNowBtn); idle(500)
        assertTrue(dialogTexts().toString(), "取消" in dialogTexts() && dialog()!!.findViewById<View>(R.id.dialogSure) != null)
        dtap(R.id.dialogSure)
        // Confirming opens a search screen started with intentType vipTask, and no claim is
        // stored.
        val search = AppDriver.opened(eggs)
        assertEquals("vipTask", search.intent.getStringExtra("intentType"))
        assertTrue(BackendServer.store().claims.none { it.user_id == m.user.id })
    }

    @Test
    fun giftCodeRedeemedAndRecorded() {
        val m = Member.register()
        val gift = open(Member.loggedIn(m), "礼品兑换")
        click(gift, R.id.btnImg)
        // An empty code is refused with a toast before any request is made.
        assertEquals("请输入兑换码", toast())
        AppDriver.type(gift, R.id.codeEdit, "GIFT8K2M")
        idle(500); click(gift, R.id.btnImg); idle(500)
        // A good code shows the result dialog and disables the redeem button.
        assertTrue(dialog() != null && !gift.findViewById<View>(R.id.btnImg).isEnabled)
        // The store marks the code as used by this member and credits 100 points.
        assertEquals(m.user.id, BackendServer.store().gift_codes.first { it.code == "GIFT8K2M" }.used_by)
        assertEquals(100.0, m.user.integral, 0.0)
        // The dialog is dismissed so that the record link can be clicked.
        dialog()!!.dismiss(); idle()
        click(gift, R.id.toRecord)
        assertTrue(texts(AppDriver.opened(gift)).containsAll(listOf("兑换记录", "礼品", "已领取")))
    }

    @Test
    fun recruitmentPlanJoined() {
        val m = Member.register()
        val plan = open(Member.loggedIn(m), "招募计划")
        click(plan, R.id.noSubmitTopBtn); idle(500)
        // After joining, the top button's text changes to the pending-review state and the join
        // text disappears.
        assertTrue(texts(plan).let { "已报名，等待审核" in it && "立即报名" !in it })
        assertTrue(m.user.enlisted)
    }

    @Test
    fun recruitmentPlanFailShowsDialog() {
        val m = Member.register()
        val plan = open(Member.loggedIn(m), "招募计划")
        m.post("/user_enlist/add")   // joined meanwhile on another device; this screen still offers it
        // The screen still offers joining, so the bottom button sends a request that fails on the
        // server and brings up the dialog with signTopImg.
        click(plan, R.id.noSubmitBottomBtn); idle(500)
        assertTrue(dialog()!!.findViewById<View>(R.id.signTopImg) != null)
    }

    @Test
    fun makerPlatformFallsBackToDownload() {
        val m = Member.register()
        val maker = open(Member.loggedIn(m), "创客平台")
        // The wait gives the screen time to try its first choice before falling back.
        click(maker, R.id.mark_1_img); idle(800)
        // Robolectric records the next started activity instead of starting it; it must be an
        // ACTION_VIEW of the merchants download address.
        val view = org.robolectric.Shadows.shadowOf(maker).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, view.action)
        assertEquals("https://app.example/download/merchants.apk", view.dataString)
    }

    @Test
    fun inviteLinkCopied() {
        val m = Member.register()
        val main = Member.loggedIn(m)
        click(main, R.id.toFriend)
        val invite = AppDriver.opened(main)
        click(invite, R.id.shareBtn)
        // The share button copies the invite link to the clipboard; the first clip item holds it
        // as text.
        val clip = invite.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The link is the backend base URL, then /share?invite= and the member's referral code.
        assertEquals(BackendServer.baseUrl() + "/share?invite=" + m.user.referral_code, clip)
    }

    @Test
    fun inviteesTeamStatsAndSecondLevel() {
        // A chain of invites: a invites b, and b invites c, so c is a second-level invitee of a.
        val a = Member.register()
        val b = Member.register(a.user.referral_code)
        val c = Member.register(b.user.referral_code)
        // Level 4 with 2 medals is what the team screen counts as 铜牌合伙人.
        b.setup { _, u -> u.level = 4; u.medals = 2 }
        val main = Member.loggedIn(a)
        click(main, R.id.toFriend)
        val invite = AppDriver.opened(main)
        click(invite, R.id.lookInvitedList)
        val team = AppDriver.opened(invite)
        // The totals count both levels: 2 people, of whom c is an ordinary user and b a bronze
        // partner; every other tier is 0.
        assertEquals(listOf("2", "总人数", "1", "普通用户", "0", "销售员", "0", "VIP", "0", "合伙人", "1", "铜牌合伙人", "0", "银牌合伙人", "0", "金牌合伙人"),
            AppDriver.texts(team.findViewById(R.id.topDataRecycle)))
        assertTrue(texts(team).containsAll(listOf(mask(b), "铜牌合伙人")))
        // Pressing the bronze tier opens a dialog about b's team.
        press(team.findViewById(R.id.topDataRecycle), "铜牌合伙人"); idle(800)
        assertTrue(dialogTexts().toString(), "${mask(b)}下团队总铜牌合伙人" in dialogTexts())
        dialog()!!.dismiss(); idle()
        // Pressing b's row opens b's own invitees, which lists c as an ordinary member under the
        // path from 我 to b.
        press(team.findViewById(R.id.invitedRecycle), mask(b))
        assertTrue(texts(AppDriver.opened(team)).containsAll(listOf("我 > ${mask(b)} 邀请的商户1人", mask(c), "普通会员")))
    }
}
