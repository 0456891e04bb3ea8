package com.syberix.drug

import android.app.Activity
import android.view.View
import android.widget.TextView
import backend.BackendServer
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.syberix.drug.aty.SubmitActivity
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.aty.order.OrderListActivity
import org.json.JSONArray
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

/** Jobs 25-27: buy now, manage the cart, check out the cart, pay a pending order, re-order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Shop.PHONE)
class CheckoutTest {
    /**
     * After each test this ends the app's screens, login and stored data, so a test starts logged
     * out on a fresh process even though Robolectric keeps statics.
     */
    @get:Rule val process = AppDriver.process

    /**
     * Reads the store's live list each call, so it reflects orders created by the app as well as
     * those seeded through the API.
     */
    private fun orders(phone: String) = BackendServer.store().orders.filter { it.user_id == Shop.user(phone).id }
    /**
     * Looks only in the last showing dialog other than the loading one, and throws if none shows.
     */
    private fun dialogView(id: Int): View = AppDriver.dialog()!!.findViewById(id)

    /** The buy-now sheet of a goods page, once it shows the address and the pay channels. */
    private fun buyNow(main: FragmentActivity): Activity {
        val d = Shop.details(main, "澳洲进口深海鱼油软胶囊")
        // The submit button on the goods page opens the buy-now sheet as a dialog, which this
        // helper then waits on.
        AppDriver.click(d, R.id.submitBtn)
        AppDriver.until(what = "channels") { AppDriver.dialogTexts().contains("余额支付") }
        return d
    }

    /** Opens a channel group and picks a channel, as a user taps them. */
    private fun channel(group: String, name: String, tap: (String) -> Unit = { AppDriver.tap(AppDriver.dialog()!!, it) }) { tap(group); tap(name) }

    @Test
    fun buyNowWithTheWalletBalance() {
        val phone = Shop.shopper(balance = 1000.0)
        val d = buyNow(Shop.main(phone))
        channel("余额支付", "奖励支付")
        // With the wallet balance chosen and no deduction the sheet asks the full price: 1000 -
        // 199 leaves the 801 asserted below.
        assertEquals("立即支付(¥199)", (dialogView(R.id.payNowBtn) as TextView).text.toString())
        dialogView(R.id.payNowBtn).performClick()
        AppDriver.password("123456")
        AppDriver.until(what = "paid") { AppDriver.toast() == "支付成功" }
        assertTrue(AppDriver.opened(d) is OrderListActivity)
        assertEquals(801.0, Shop.user(phone).balance, 0.001)
        assertEquals(listOf(2 to 199.0), orders(phone).map { it.status to it.price })
    }

    /** A shopper with shopping gold whose deduction of 300 on the buy-now sheet the server refuses; returns the phone. */
    private fun refusedDeduction(): String {
        val phone = Shop.shopper(balance = 1000.0, subsidy = 500.0)
        buyNow(Shop.main(phone))
        channel("余额支付", "奖励支付")
        (dialogView(R.id.couponEdit) as TextView).text = "300"
        dialogView(R.id.payNowBtn).performClick()
        AppDriver.until(what = "deduction refused") { AppDriver.toast() == "最多可抵扣199.00" }
        return phone
    }

    @Test
    fun buyNowWithShoppingGoldRetriesTheDeductionOnTheSameOrder() {
        val phone = refusedDeduction()
        (dialogView(R.id.couponEdit) as TextView).text = "20"
        assertEquals("立即支付(¥179)", (dialogView(R.id.payNowBtn) as TextView).text.toString())
        // The idle lets 500 ms of app time pass, since the app drops a second tap on a button
        // within that span.
        AppDriver.idle(500); dialogView(R.id.payNowBtn).performClick()
        AppDriver.password("123456")
        AppDriver.until(what = "paid") { AppDriver.toast() == "支付成功" }
        // Only one order exists, so the retry paid the order the refusal had created rather than a
        // second one: balance 1000 - 179 = 821 and subsidy 500 - 20 = 480.
        assertEquals(listOf(Triple(2, 199.0, 20.0)), orders(phone).map { Triple(it.status, it.price, it.subsidy) })
        assertEquals(821.0, Shop.user(phone).balance, 0.001)
        assertEquals(480.0, Shop.user(phone).subsidy, 0.001)
    }

    @Test
    fun aRefusedDeductionThenAnotherQuantityPaysANewOrder() {
        val phone = refusedDeduction()
        // Raising the quantity to 2 changes the order, so a new one is placed and paid while the
        // refused one stays at status 1.
        dialogView(R.id.itemAdd).performClick()
        (dialogView(R.id.couponEdit) as TextView).text = "20"
        AppDriver.idle(500); dialogView(R.id.payNowBtn).performClick()
        AppDriver.password("123456")
        AppDriver.until(what = "paid") { AppDriver.toast() == "支付成功" }
        assertEquals(listOf(Triple(2, 398.0, 20.0), Triple(1, 199.0, 0.0)), orders(phone).map { Triple(it.status, it.price, it.subsidy) })
        // Two at 199 is 398, less 20 of gold is 378: 1000 - 378 = 622.
        assertEquals(622.0, Shop.user(phone).balance, 0.001)
    }

    @Test
    fun buyNowChecksChannelShoppingGoldAndPassword() {
        val phone = Shop.shopper(balance = 1000.0, subsidy = 50.0)
        val d = buyNow(Shop.main(phone))
        // With no channel chosen the sheet refuses before any request.
        dialogView(R.id.payNowBtn).performClick(); AppDriver.idle(100)
        assertEquals("请选择支付方式", AppDriver.toast())
        channel("余额支付", "奖励支付")
        (dialogView(R.id.couponEdit) as TextView).text = "60"
        AppDriver.idle(500); dialogView(R.id.payNowBtn).performClick(); AppDriver.idle(100)
        assertEquals("可用50.0购物金抵扣", AppDriver.toast())
        (dialogView(R.id.couponEdit) as TextView).text = "."
        AppDriver.idle(500); dialogView(R.id.payNowBtn).performClick(); AppDriver.idle(100)
        assertEquals("可用50.0购物金抵扣", AppDriver.toast())
        (dialogView(R.id.couponEdit) as TextView).text = ""
        AppDriver.idle(500); dialogView(R.id.payNowBtn).performClick()
        AppDriver.password("654321")
        AppDriver.until(what = "refused") { AppDriver.toast() == "交易密码错误" }
        // A wrong trade password leaves the password sheet up for another try.
        assertTrue(AppDriver.dialog()!!.findViewById<View>(R.id.splitEditText) != null)
        dialogView(R.id.cancelBtn).performClick(); AppDriver.idle(500)
        assertEquals("支付取消", AppDriver.toast())
        assertTrue(AppDriver.opened(d) is OrderListActivity)
        // Cancelling still placed the order; it stays unpaid and the balance is untouched.
        assertEquals(listOf(1), orders(phone).map { it.status })
        assertEquals(1000.0, Shop.user(phone).balance, 0.001)
    }

    @Test
    fun buyNowThroughAnExternalChannelStaysUnpaid() {
        val phone = Shop.shopper()
        val d = buyNow(Shop.main(phone))
        channel("第三方支付", "微信支付")
        dialogView(R.id.payNowBtn).performClick()
        // An external channel hands off to a web cashier page on the backend instead of paying in
        // the app.
        val web = AppDriver.opened(d) as WebViewActivity
        val url = shadowOf(AppDriver.field<me.jingbin.web.ByWebView>(web, "byWebView").webView).lastLoadedUrl
        assertTrue(url, url.startsWith(BackendServer.baseUrl() + "/cashier/P"))
        // Nothing marks the order paid, as no cashier page was completed.
        assertEquals(listOf(1), orders(phone).map { it.status })
    }

    /**
     * Seeds a cart line through the API with a token the store issues for the shopper, as if added
     * on another device.
     */
    private fun cart(phone: String, sku: Long, qty: Int) =
        AppDriver.api("/shopping_cart/add", JSONObject().put("goods_sku_id", sku).put("quantity", qty), BackendServer.store().issueJwt(Shop.user(phone)))
    /**
     * A set of (sku, quantity) pairs, so order does not matter but duplicate lines would collapse.
     */
    private fun carts(phone: String) = BackendServer.store().carts.filter { it.user_id == Shop.user(phone).id }.map { it.goods_sku_id to it.quantity }.toSet()

    /** The cart tab, once it lists the cart. */
    private fun cartTab(main: Activity, first: String): RecyclerView {
        AppDriver.click(main, R.id.mainCar)
        AppDriver.until(what = "cart") { AppDriver.texts(main).contains(first) }
        return AppDriver.view(main, R.id.goodsRecycle)
    }
    /**
     * Takes the first laid-out row showing [text]; throws if none is on screen.
     */
    private fun row(list: RecyclerView, text: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppDriver.texts(it) }

    @Test
    fun manageTheCart() {
        val phone = Shop.shopper()
        cart(phone, 2001, 1); cart(phone, 2002, 1)
        val main = Shop.main(phone)
        val list = cartTab(main, "100粒装")
        row(list, "100粒装").findViewById<View>(R.id.itemAdd).performClick()
        // The quantity change is saved to the server on the tap, before any checkout.
        AppDriver.until(what = "quantity saved") { carts(phone) == setOf(2001L to 2, 2002L to 1) }
        row(list, "100粒装").findViewById<View>(R.id.itemCheck).performClick(); AppDriver.idle(100)
        // Only the checked row counts: 2 x 199 = 398 and one item line selected.
        assertTrue(AppDriver.texts(main).containsAll(listOf("合计￥398.00", "已选1件")))
        // The title toggles the cart into delete mode, where the settlement button deletes the
        // selected lines after a confirm.
        AppDriver.click(main, R.id.funTitle)
        AppDriver.click(main, R.id.settlementAll)
        AppDriver.tap(AppDriver.dialog()!!, "确定")
        AppDriver.until(what = "deleted") { carts(phone) == setOf(2002L to 1) }
        assertFalse(AppDriver.texts(main).contains("100粒装"))
    }

    @Test
    fun cartChecksSelectionAndLimit() {
        val phone = Shop.shopper()
        cart(phone, 2002, 5)
        val main = Shop.main(phone)
        val list = cartTab(main, "200粒装")
        row(list, "200粒装").findViewById<View>(R.id.itemAdd).performClick(); AppDriver.idle(100)
        // The cart line is already at 5, the limit for this sku, so the add is refused.
        assertEquals("当前商品限购5件", AppDriver.toast())
        AppDriver.click(main, R.id.settlementAll)
        // Neither settling nor deleting goes on with nothing selected.
        assertEquals("请选择要结算的商品", AppDriver.toast())
        AppDriver.click(main, R.id.funTitle)
        // The pause keeps this second tap on the settlement button from being dropped as a repeat.
        AppDriver.idle(500); AppDriver.click(main, R.id.settlementAll)
        assertEquals("请选择要删除的商品", AppDriver.toast())
        assertEquals(setOf(2002L to 5), carts(phone))
    }

    @Test
    fun checkOutTheCart() {
        val phone = Shop.shopper(balance = 1000.0)
        cart(phone, 2001, 2); cart(phone, 2003, 1)
        val main = Shop.main(phone)
        val list = cartTab(main, "100粒装")
        row(list, "100粒装").findViewById<View>(R.id.itemCheck).performClick()
        AppDriver.click(main, R.id.settlementAll)
        val submit = AppDriver.opened(main) as SubmitActivity
        AppDriver.until(what = "channels") { AppDriver.texts(submit).contains("余额支付") }
        channel("余额支付", "奖励支付") { AppDriver.tap(submit, it) }
        assertEquals("立即支付(¥398)", AppDriver.view<TextView>(submit, R.id.payNowBtn).text.toString())
        AppDriver.click(submit, R.id.payNowBtn)
        AppDriver.password("123456")
        AppDriver.until(what = "paid") { AppDriver.toast() == "支付成功" }
        assertTrue(AppDriver.opened(submit) is OrderListActivity)
        assertEquals(listOf(2 to 398.0), orders(phone).map { it.status to it.price })
        // Only the checked line (2001 x 2 = 398) is ordered and leaves the cart; 2003 stays and
        // 1000 - 398 = 602.
        assertEquals(setOf(2003L to 1), carts(phone))
        assertEquals(602.0, Shop.user(phone).balance, 0.001)
    }

    /** An order placed earlier on this account (through the backend's API), optionally cancelled since. */
    private fun order(phone: String, sku: Long, qty: Int, cancel: Boolean = false): Long {
        val jwt = BackendServer.store().issueJwt(Shop.user(phone))
        // Uses the shopper's first address and throws if the shopper has none.
        val address = BackendServer.store().addresses.first { it.user_id == Shop.user(phone).id }.id
        val body = JSONObject().put("user_address_id", address).put("goods_sku", JSONArray().put(JSONObject().put("id", sku).put("quantity", qty)))
        val id = (AppDriver.api("/order_form/create", body, jwt) as JSONObject).getLong("id")
        if (cancel) AppDriver.api("/order_form/cancel", JSONObject().put("id", id), jwt)
        return id
    }

    /** The order list the My tab opens from [row]. */
    private fun orderList(main: Activity, row: Int): OrderListActivity {
        AppDriver.click(main, R.id.mainMy)
        // The row is waited on until shown, since the My tab lays out after the tap.
        AppDriver.until(what = "my tab") { AppDriver.view<View>(main, row).isShown }
        AppDriver.click(main, row)
        return AppDriver.opened(main) as OrderListActivity
    }

    /** Pays on the submit screen with the balance, an optional deduction and the trade password. */
    private fun payOnSubmit(submit: Activity, deduction: String = "") {
        // Waits for the total too, because the channels can show before the order's price has
        // loaded.
        AppDriver.until(what = "submit screen") { AppDriver.texts(submit).contains("余额支付") && AppDriver.view<TextView>(submit, R.id.totalPrice).text.isNotEmpty() }
        channel("余额支付", "奖励支付") { AppDriver.tap(submit, it) }
        AppDriver.type(submit, R.id.couponEdit, deduction)
        AppDriver.click(submit, R.id.payNowBtn)
        AppDriver.password("123456")
        AppDriver.until(what = "paid") { AppDriver.toast() == "支付成功" }
    }

    @Test
    fun payAPendingOrderFromTheOrderList() {
        val phone = Shop.shopper(balance = 1000.0, subsidy = 50.0)
        val id = order(phone, 2001, 1)
        val main = Shop.main(phone)
        val list = orderList(main, R.id.orderWaitPayLayout)
        AppDriver.until(what = "pending order") { AppDriver.texts(list).contains("去付款") }
        AppDriver.tap(list, "去付款")
        val submit = AppDriver.opened(list) as SubmitActivity
        payOnSubmit(submit, "10")
        // The pending order itself is paid, with 10 of gold: 199 - 10 = 189, leaving 811.
        assertEquals(Triple(2, 199.0, 10.0), BackendServer.store().orders.first { it.id == id }.let { Triple(it.status, it.price, it.subsidy) })
        assertEquals(811.0, Shop.user(phone).balance, 0.001)
    }

    @Test
    fun reorderACancelledOrder() {
        val phone = Shop.shopper(balance = 1000.0)
        val old = order(phone, 2002, 2, cancel = true)
        val main = Shop.main(phone)
        val list = orderList(main, R.id.orderWaitAll)
        AppDriver.until(what = "cancelled order") { AppDriver.texts(list).contains("再来一单") }
        AppDriver.tap(list, "再来一单")
        payOnSubmit(AppDriver.opened(list) as SubmitActivity)
        // The re-order is a new order; the cancelled one keeps its id and stays in the list.
        val placed = orders(phone).first { it.id != old }
        assertEquals(listOf(2002L to 2), placed.items.map { it.goods_sku_id to it.quantity })
        // Two of sku 2002 cost 718, leaving 282 of the 1000.
        assertEquals(2 to 282.0, placed.status to Shop.user(phone).balance)
    }

    @Test
    fun checkoutNeedsAnAddress() {
        val phone = Shop.shopper(address = false)
        cart(phone, 2001, 1)
        val main = Shop.main(phone)
        row(cartTab(main, "100粒装"), "100粒装").findViewById<View>(R.id.itemCheck).performClick()
        AppDriver.click(main, R.id.settlementAll)
        val submit = AppDriver.opened(main) as SubmitActivity
        AppDriver.until(what = "no address") { AppDriver.texts(submit).contains("暂未收货地址，去添加") }
        // Paying without an address is refused in the app, so no order reaches the store.
        AppDriver.click(submit, R.id.payNowBtn)
        assertEquals("请先添加收货地址", AppDriver.toast())
        assertTrue(orders(phone).isEmpty())
    }
}
