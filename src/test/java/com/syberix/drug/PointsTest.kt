/*
 * Tests the points mall end to end: the daily sign-in, redeeming the points item, the points order
 * list and the points history, against the in-process backend. Member and setup are the shared
 * steps: Member.register makes a fresh account with trade password 123456, loggedIn brings the app
 * to the My tab with popups closed, and setup runs a block on the store and the account's user
 * under the backend lock, here to grant points. orders makes points orders for SKU 2006 through
 * the HTTP API when a test needs them to exist already. Assertions read the user's integral and
 * subsidy and the orders' statuses from the store after each step.
 */
package com.syberix.drug

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import backend.Router
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.dialog
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.dialogTexts
import com.syberix.drug.AppDriver.texts
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.until
import com.syberix.drug.Member.dtap
import com.syberix.drug.Member.open
import com.syberix.drug.AppDriver.press
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Shared steps of the points and tasks tests: a member of one's own, the app logged in as them, what shows. */
internal object Member {
    /** A fresh account with trade password 123456 and (unless told) an address. */
    fun register(referral: String = "", address: Boolean = true) = AppDriver.register(referral = referral, tradePwd = "123456", address = address)

    /** The app from its start, logged in as [m]; the popups after the login still up. */
    fun login(m: AppDriver.Account): Activity = AppDriver.loggedIn(m.phone).also { idle(1000) }

    /** The app logged in as [m], the popups closed; on the My tab. */
    fun loggedIn(m: AppDriver.Account): Activity {
        val main = AppDriver.loggedIn(m.phone)
        // Unlike login, this closes the popups shown after login before switching to the My tab,
        // where the points figure and mall entry sit.
        AppDriver.closePopups()
        click(main, R.id.mainMy)
        idle(500)
        return main
    }

    /** Taps [text] on [from]'s screen and returns the activity that starts. */
    fun open(from: Activity, text: String): Activity { press(from.window.decorView, text); return AppDriver.opened(from) }

    /** Clicks the view [id] on the showing popup. */
    fun dtap(id: Int) { press(dialog()!!.findViewById<View>(id)); idle(400) }

}

/** Sets up state the user would reach by other jobs (points, purchases), under the backend's lock. */
internal fun <T> AppDriver.Account.setup(f: (backend.Store, backend.Store.User) -> T): T = AppDriver.locked { f(BackendServer.store(), user) }

/** Jobs 32-35: the points mall, redeeming a points item, points orders and the points history (on a tall phone, lists whole). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PointsTest {
    @get:Rule val process = AppDriver.process

    @Test
    fun mallHomeSignInGivesShoppingGold() {
        val m = Member.register()
        val main = Member.loggedIn(m)
        val mall = open(main, "积分商城")
        // A fresh member sees the item at its 800-point price, the task total and a balance of 0.
        assertTrue(texts(mall).containsAll(listOf("定制不锈钢保温杯", "800积分", "完成全部可得 30 积分", "0")))
        // Signing in opens a reward dialog; the store then holds 1 in subsidy and 10 points.
        press(mall.window.decorView, "立即签到")
        until(what = "sign dialog") { dialog() != null }
        assertTrue(dialogTexts().toString(), "恭喜您获得1元购物金" in dialogTexts())
        assertEquals(1.0, m.user.subsidy, 0.0)
        assertEquals(10.0, m.user.integral, 0.0)
        dialog()!!.findViewById<View>(R.id.dialogCancel).performClick(); idle()
        // A second attempt at today's task is refused with the already-done toast.
        press(mall.window.decorView, "今日完成")
        assertEquals("当前任务已完成", toast())
    }

    /** The points item's page and its order popup, from the My tab's points figure. */
    private fun itemPopup(main: Activity): Activity {
        // The My tab's points figure opens the mall; the 800 ms idle lets its list load before the
        // item is found by title.
        AppDriver.click(main, R.id.integralLayout)
        val mall = next(main)!!.also { idle(800) }
        val item = open(mall, "定制不锈钢保温杯")
        // submitBtn on the item page opens the order popup that dtap then acts on.
        click(item, R.id.submitBtn)
        idle(500)
        return item
    }

    @Test
    fun redeemPointsItemWithTradePassword() {
        val m = Member.register()
        // 1000 points are booked, enough for one 800-point item.
        m.setup { s, u -> s.book(u, "integral", 1000.0, "活动奖励", "") }
        val item = itemPopup(Member.loggedIn(m))
        assertTrue(dialogTexts().toString(), "当前积分1000" in dialogTexts())
        dtap(R.id.payNowBtn)
        AppDriver.password("123456", 0)
        var list: Activity? = null
        // list is set inside the polled lambda; next returns the order list once payment has
        // started it.
        until(what = "order list") { list = next(item); list != null }
        assertEquals("支付成功", toast())
        // 1000 - 800 = 200 points left.
        assertEquals(200.0, m.user.integral, 0.0)
        val order = BackendServer.store().orders.first { it.user_id == m.user.id }
        // is_integral 1 marks a points order and status 2 a paid one.
        assertEquals(listOf(1, 2), listOf(order.is_integral, order.status))
        idle(800)
        assertTrue(texts(list!!).toString(), texts(list!!).containsAll(listOf("已付款", "定制不锈钢保温杯", "申请发货")))
    }

    @Test
    fun redeemChecksAddressPointsAndLimit() {
        // No address and no points: the popup checks the address first, then the points, each with
        // its own toast.
        val m = Member.register(address = false)
        val item = itemPopup(Member.loggedIn(m))
        dtap(R.id.payNowBtn)
        assertEquals("请先添加收货地址", toast())
        dtap(R.id.cancelBtn)
        m.post("/user_address/add", JSONObject().put("name", "赵六").put("phone", m.phone).put("district", "广东省 深圳市 南山区").put("address", "科技园1号"))
        // After the address is added the popup is reopened so it loads it.
        click(item, R.id.submitBtn); idle(500)
        dtap(R.id.payNowBtn)
        assertEquals("积分不足", toast())
        // Raising the quantity twice reaches the purchase-limit toast.
        dtap(R.id.itemAdd); dtap(R.id.itemAdd)
        assertEquals("产品已达购物上限", toast())
        // None of the refused attempts created an order.
        assertTrue(BackendServer.store().orders.none { it.user_id == m.user.id })
    }

    /** Points orders of [m] for the item, made and (if [pay]) paid through the API, as on another visit. */
    private fun orders(m: AppDriver.Account, n: Int, pay: Boolean): List<Long> = (1..n).map {
        // The address is looked up for each order, the newest of the member's in the store.
        val addr = BackendServer.store().addresses.last { a -> a.user_id == m.user.id }.id
        val sku = org.json.JSONArray().put(JSONObject().put("id", 2006).put("quantity", 1))
        val id = (m.post("/order_form/create", JSONObject().put("goods_sku", sku).put("user_address_id", addr)) as JSONObject).getLong("id")
        if (pay) m.post("/order_form/paying", JSONObject().put("id", id).put("password", "123456").put("paying_mode", 4))
        id
    }

    /** The points order list, from the mall's 兑换记录. */
    private fun pointsOrders(main: Activity): Activity {
        val mall = open(main, "积分商城")
        click(mall, R.id.toRecord)
        return next(mall)!!.also { idle(1000) }
    }

    /**
     * firstOrNull, so a deleted order reads as null.
     */
    private fun order(id: Long) = BackendServer.store().orders.firstOrNull { it.id == id }

    /**
     * Pays on a submit screen with the right trade password and returns the activity that started,
     * or null if none did.
     */
    private fun pay(from: Activity): Activity? {
        click(from, R.id.payNowBtn); idle(500)
        AppDriver.password("123456", 0)
        idle(1000)
        return next(from)
    }

    @Test
    fun cancelledPasswordLeavesOrderToPayFromList() {
        val m = Member.register()
        m.setup { s, u -> s.book(u, "integral", 1000.0, "活动奖励", "") }
        val item = itemPopup(Member.loggedIn(m))
        dtap(R.id.payNowBtn)
        // Cancelling the password dialog keeps the order unpaid and moves on to the order list.
        dtap(R.id.cancelBtn)
        assertEquals("支付取消", toast())
        val id = BackendServer.store().orders.first { it.user_id == m.user.id }.id
        val list = next(item)!!.also { idle(1000) }
        val submit = open(list, "去付款")
        assertTrue(texts(submit).toString(), "800积分" in texts(submit))
        // Paying from the list's submit screen lands on OrderListActivity.
        assertTrue(pay(submit)!!.localClassName.endsWith("OrderListActivity"))
        assertEquals("支付成功", toast())
        assertEquals(2, order(id)!!.status)
        assertEquals(200.0, m.user.integral, 0.0)
    }

    @Test
    fun cancelThenDeletePointsOrder() {
        val m = Member.register()
        val id = orders(m, 1, pay = false).single()
        val list = pointsOrders(Member.loggedIn(m))
        press(list.window.decorView, "取消订单")
        // Confirming the cancel sets status 6, and the card then offers to reorder.
        press(dialog()!!.window!!.decorView, "确定"); idle(800)
        assertEquals(6, order(id)!!.status)
        assertTrue(texts(list).toString(), "再来一单" in texts(list))
        press(list.findViewById<View>(R.id.itemMore)); idle()
        // itemMore then itemDel, once confirmed, removes the order from the store and its card
        // from the list.
        dtap(R.id.itemDel)
        assertTrue(dialogTexts().toString(), "确定删除？" in dialogTexts())
        press(dialog()!!.window!!.decorView, "确定"); idle(800)
        assertEquals(null, order(id))
        assertTrue(texts(list).toString(), "再来一单" !in texts(list))
    }

    @Test
    fun shipConfirmAndReorderPointsOrder() {
        val m = Member.register()
        // 2000 points cover two orders of 800 each.
        m.setup { s, u -> s.book(u, "integral", 2000.0, "活动奖励", "") }
        val id = orders(m, 1, pay = true).single()
        val list = pointsOrders(Member.loggedIn(m))
        val details = open(list, "定制不锈钢保温杯")
        press(details.window.decorView, "申请发货")
        // Requesting shipment from the details moves the order to status 8.
        dtap(R.id.payNowBtn); idle(500)
        assertEquals(8, order(id)!!.status)
        assertTrue(texts(details).toString(), "待发货" in texts(details))
        // Shipping under Router.LOCK gives the order the tracking number the reopened details must
        // show.
        synchronized(Router.LOCK) { BackendServer.store().ship(order(id), "SF1234567890") }
        val again = open(list, "定制不锈钢保温杯")
        assertTrue(texts(again).containsAll(listOf("待收货", "SF1234567890")))
        press(again.window.decorView, "确认收货"); idle(500)
        assertEquals(4, order(id)!!.status)
        val submit = open(again, "再来一单")
        click(submit, R.id.payNowBtn); idle(500)
        // A wrong password is refused with a toast; the dialog is then cancelled and pay enters
        // the right one.
        AppDriver.password("111111", 800)
        assertEquals("交易密码错误", toast())
        dtap(R.id.cancelBtn)
        assertTrue(pay(submit) != null)
        // 2000 - 800 - 800 = 400 points after both orders.
        assertEquals(400.0, m.user.integral, 0.0)
        // The member's two orders, in the store's list order, are at 2 and 4: one paid, one
        // received.
        assertEquals(listOf(2, 4), BackendServer.store().orders.filter { it.user_id == m.user.id }.map { it.status })
    }

    @Test
    fun payChecksTradePasswordAndPoints() {
        val m = Member.register()
        m.setup { s, u -> s.book(u, "integral", 1000.0, "活动奖励", "") }
        // Two unpaid orders against 1000 points: only one 800-point payment fits.
        val (a, b) = orders(m, 2, pay = false)
        val list = pointsOrders(Member.loggedIn(m))
        val submit = open(list, "去付款")
        click(submit, R.id.payNowBtn); idle(500)
        AppDriver.password("111111", 800)
        assertEquals("交易密码错误", toast())
        // A wrong password leaves the submit screen and its password dialog open.
        assertTrue(!submit.isFinishing && dialog() != null)
        // Paying a through the API leaves 200 points, so the reopened submit screen for b finds
        // too few.
        m.post("/order_form/paying", JSONObject().put("id", a).put("password", "123456").put("paying_mode", 4))
        submit.finish()
        click(open(list, "去付款"), R.id.payNowBtn)
        assertEquals("积分不足", toast())
        // b stays unpaid (1) and a is paid (2).
        assertEquals(listOf(1, 2), listOf(order(b)!!.status, order(a)!!.status))
    }

    @Test
    fun pointsHistoryByDirectionAndMonth() {
        val m = Member.register()
        m.setup { s, u -> s.book(u, "integral", 1000.0, "活动奖励", "") }
        // The paid order writes the -800 exchange entry next to the +1000 grant.
        orders(m, 1, pay = true)
        val mall = open(Member.loggedIn(m), "积分商城")
        click(mall, R.id.toDetails)
        val history = next(mall)!!.also { idle(1000) }
        assertTrue(texts(history).containsAll(listOf("活动奖励", "+1000", "积分兑换", "-800")))
        // The spending and income filters each hide the other direction's entries.
        press(history.window.decorView, "支出"); idle(500)
        assertTrue(texts(history).let { "-800" in it && "+1000" !in it })
        press(history.window.decorView, "收入"); idle(500)
        assertTrue(texts(history).let { "+1000" in it && "-800" !in it })
        click(history, R.id.selectTile); idle(500)
        // The picker's first column is taken as the years; pickRow with -1 moves it one row back.
        val years = (dialog()!!.findViewById<ViewGroup>(R.id.pickerContainer).getChildAt(0) as ViewGroup).getChildAt(0)
        AppDriver.pickRow(years, -1)
        press(dialog()!!.window!!.decorView, "确定"); idle(800)
        // Last year is the device calendar's year minus one; the list then shows a label starting
        // with that year and not this year's +1000 grant.
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1
        assertTrue(texts(history).toString(), texts(history).let { it.any { t -> t.startsWith("${year}年") } && "+1000" !in it })
    }
}
