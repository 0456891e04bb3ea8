/*
 * Drives the order screens reached from the My tab against the in-process backend, with accounts
 * and orders set up through the backend's HTTP API by Buyer and shipments written straight into
 * the store under its lock. Tests open an order list or details screen, act on a card found by
 * row, then wait with until for both the store's order status and the screen to catch up. row
 * finds the OrderFragment whose "position" argument matches a tab and returns the view binding of
 * one laid-out card, and order reads an order from the store under the lock. Status numbers
 * asserted here: 1 unpaid, 2 paid, 4 received, 6 cancelled, 8 shipment requested, 9 stored.
 */
package com.syberix.drug

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.dialog
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.texts
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.type
import com.syberix.drug.AppDriver.until
import com.syberix.drug.AppDriver.view
import com.syberix.drug.AppDriver.back
import com.syberix.drug.AppDriver.locked
import com.syberix.drug.AppDriver.tap
import com.syberix.drug.AppDriver.firstRow
import com.syberix.drug.adapter.OrderListAdapter
import com.syberix.drug.aty.order.InvoiceActivity
import com.syberix.drug.aty.order.OrderFragment
import com.syberix.drug.databinding.ItemOrderListBinding
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 28-31 and 45: orders by status, details, warehouse, shipment, tracking, invoice, warehouse stock. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    @get:Rule val process = AppDriver.process

    @Test
    fun cancelFromPendingTab() {
        // pay = false leaves the order unpaid, so it shows in the pending list and counts in the
        // red badge.
        val u = Buyer.create(); val id = u.order(pay = false)
        val main = u.loggedIn()
        // The pause lets the My tab load its order counts before the badge is read.
        click(main, R.id.mainMy); idle(800)
        assertEquals("1", view<TextView>(main, R.id.redPoint).text.toString())
        click(main, R.id.orderWaitPayLayout)
        val list = next(main)!!
        // The pending-payment list is page 1 of the order screen; on an unpaid card the left
        // button is the cancel action, confirmed in the dialog that follows.
        row(list, 1).run {
            assertEquals("待付款", itemStatus.text.toString())
            leftBtn.performClick(); idle()
        }
        tap(dialog()!!, "确定")
        until(what = "cancelled") { order(id).status == 6 }
        // Page 0, the all list, shows the same order as cancelled once it refreshes.
        until(what = "all tab shows it") { row(list, 0).itemStatus.text.toString() == "已取消" }
    }

    @Test
    fun detailsCopyReceiveDelete() {
        val u = Buyer.create(); val id = u.order()
        // locked returns the block's value, here the order number the copy dialog should put on
        // the clipboard; ship also gives the order the tracking number shown in wlInfo.
        val no = locked { BackendServer.store().ship(order(id), "SF9000$id"); order(id).order_number }
        val main = u.loggedIn()
        click(main, R.id.mainMy); idle(800)
        assertEquals("1", view<TextView>(main, R.id.orderWaitReceiveRedPoint).text.toString())
        click(main, R.id.orderWaitReceive)
        val list = next(main)!!
        // Page 4 is the awaiting-receipt list; clicking a card's root opens its details screen.
        row(list, 4).root.performClick(); idle()
        val details = next(list)!!
        until(what = "details") { view<TextView>(details, R.id.statusText).text.toString() == "待收货" }
        assertEquals("SF9000$id", view<TextView>(details, R.id.wlInfo).text.toString())
        assertTrue(texts(details).containsAll(listOf("付款时间", "发货时间")))
        click(details, R.id.leftBtn)   // 查看单号
        tap(dialog()!!, "复制")
        // The clipboard's first item must hold exactly the order number.
        assertEquals(no, details.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        click(details, R.id.rightBtn)  // 确认收货
        // Confirming receipt moves the order to status 4 and the details screen to its success
        // label.
        until(what = "received") { order(id).status == 4 && view<TextView>(details, R.id.statusText).text.toString() == "交易成功" }
        click(details, R.id.itemMore)
        tap(dialog()!!, "删除")
        tap(dialog()!!, "确定")
        until(what = "deleted") { details.isFinishing }
        // Deleting removes the order from the store altogether, not just from the list.
        assertTrue(locked { BackendServer.store().orders.none { it.id == id } })
    }

    @Test
    fun storeInWarehouseThenOpenIt() {
        val u = Buyer.create(); val id = u.order()
        val list = orderList(u, R.id.orderWaitAll)
        // On a paid order the left button stores it in the warehouse after a confirmation.
        row(list, 0).leftBtn.performClick(); idle()   // 寄存仓库
        assertTrue(texts(dialog()!!.window!!.decorView).contains("确定要寄存仓库吗?"))
        tap(dialog()!!, "确定")
        // The store shows status 9 and the card the stored label; afterwards the same left button
        // leads to the warehouse.
        until(what = "stored") { order(id).status == 9 && row(list, 0).itemStatus.text.toString() == "已寄存" }
        AppDriver.pause(); row(list, 0).leftBtn.run { assertEquals("我的仓库", text.toString()); performClick() }
        idle()
        val warehouse = next(list)!!
        val item = firstRow(warehouse, R.id.goodsRecycle)
        // In the warehouse list a row's itemPrice view carries the order-number label instead of a
        // price.
        assertEquals("订单号：" + order(id).order_number, item.findViewById<TextView>(R.id.itemPrice).text.toString())
        // SKU 2001, the default of Buyer.order, is the product whose title is expected here.
        assertEquals("澳洲进口深海鱼油软胶囊", item.findViewById<TextView>(R.id.itemTitle).text.toString())
    }

    @Test
    fun requestShipmentToAddress() {
        val u = Buyer.create(); val id = u.order()
        val main = u.loggedIn()
        click(main, R.id.mainMy); idle(800)
        click(main, R.id.orderWaitAll)
        val list = next(main)!!
        row(list, 0).rightBtn.performClick(); idle()   // 申请发货
        val d = dialog()!!
        // The dialog loads the buyer's default address, the one register added; until waits for
        // that load.
        until(what = "address") { d.findViewById<TextView>(R.id.addressInfo).text.toString() == "广东省 深圳市 南山区 科技园1号" }
        d.findViewById<View>(R.id.payNowBtn).performClick(); idle()
        until(what = "shipment requested") { order(id).status == 8 }
        // Requesting shipment copies the address's recipient name onto the order.
        assertEquals("赵六", order(id).name)
        until(what = "row") { row(list, 0).itemStatus.text.toString() == "待发货" }
        back(main)
        // The awaiting-shipment badge is checked after going back to the My tab, polled until it
        // refreshes.
        until(what = "badge") { view<TextView>(main, R.id.orderWaitSendRedPoint).text.toString() == "1" }
    }

    @Test
    fun warehouseStockFromMyTab() {
        val u = Buyer.create(); val id = u.order()
        // After this save call the My tab's userRegister figure reads 1 and the list behind it
        // shows this order.
        u.post("/order_form/save", JSONObject().put("id", id))
        val main = u.loggedIn()
        click(main, R.id.mainMy); idle(800)
        assertEquals("1", view<TextView>(main, R.id.userRegister).text.toString())
        click(main, R.id.registerLayout)
        val warehouse = next(main)!!
        assertEquals("订单号：" + order(id).order_number, firstRow(warehouse, R.id.goodsRecycle).findViewById<TextView>(R.id.itemPrice).text.toString())
    }

    @Test
    fun trackShipment() {
        val u = Buyer.create(); val id = u.order()
        // The tracking number is built from the order id, so the expected text can be computed
        // below.
        locked { BackendServer.store().ship(order(id), "YT77$id") }
        val list = orderList(u, R.id.orderWaitReceive)
        row(list, 4).root.performClick(); idle()
        val details = next(list)!!
        // Waits for the search button to become visible, which happens once the shipped order's
        // details have loaded.
        until(what = "details") { view<View>(details, R.id.searchBtn).visibility == View.VISIBLE }
        click(details, R.id.searchBtn)
        val logistics = next(details)!!
        assertEquals("YT77$id", view<TextView>(logistics, R.id.itemValue).text.toString())
        val track = firstRow(logistics, R.id.logisticsRecycle)
        // The first tracking row holds the pickup message.
        assertEquals("快件已由商家交付快递揽收", track.findViewById<TextView>(R.id.itemInfo).text.toString())
        click(logistics, R.id.copyLayout)
        assertEquals("YT77$id", logistics.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    /** Job 31: the code hides 申请开票 on a completed order; the screen itself, started as Android would, checks, confirms and takes a picked address. */
    @Test
    fun invoiceScreenAsCoded() {
        val u = Buyer.create(); val id = u.order()
        locked { BackendServer.store().ship(order(id), "SF1$id") }
        // Shipping and then confirming receipt through the API completes the order before the app
        // opens it.
        u.post("/order_form/receiving", JSONObject().put("id", id))
        val list = orderList(u, R.id.orderWaitAll)
        row(list, 0).root.performClick(); idle()
        val details = next(list)!!
        until(what = "details") { view<TextView>(details, R.id.statusText).text.toString() == "交易成功" }
        // The details screen hides its right button on a completed order, so the invoice screen is
        // started directly with the order id as the "id" extra.
        assertEquals(View.GONE, view<View>(details, R.id.rightBtn).visibility)
        val invoice = AppDriver.start(Intent(details, InvoiceActivity::class.java).putExtra("id", id))
        until(what = "address") { view<TextView>(invoice, R.id.addressValue).text.toString() == "广东省 深圳市 南山区 科技园1号" }
        // Submitting an empty form gives the title toast first; choosing the company type then
        // also demands a tax number.
        click(invoice, R.id.submitInvoiceBtn)
        assertEquals("请输入发票抬头", toast())
        click(invoice, R.id.companyTypeLayout)
        type(invoice, R.id.invoiceTitleEdit, "某某公司")
        idle(600); click(invoice, R.id.submitInvoiceBtn)
        assertEquals("请输入税号", toast())
        type(invoice, R.id.taxNumberEdit, "91440300MA5XXXXXX")
        idle(600); click(invoice, R.id.submitInvoiceBtn)
        // With title and tax number filled, submitting asks for confirmation in a dialog, turned
        // down here so nothing is sent.
        assertTrue(texts(dialog()!!.window!!.decorView).contains("开票提示"))
        tap(dialog()!!, "取消")
        // another address, picked from the list the card opens, becomes the invoice's
        u.post("/user_address/add", JSONObject().put("name", "钱七").put("phone", u.phone).put("district", "北京市 北京市 海淀区").put("address", "长安街2号"))
        click(invoice, R.id.addressCard)
        val pick = next(invoice)!!
        val rv = view<RecyclerView>(pick, R.id.addressRecyclerView)
        // Measuring and laying out the RecyclerView by hand on each poll makes it create child
        // views for its rows; the loop ends when both addresses have one.
        until(what = "addresses") { rv.measure(0, 0); rv.layout(0, 0, 1080, 1920); rv.childCount == 2 }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { "长安街2号" in texts(it) }.performClick(); idle()
        // Picking a row returns to the invoice screen with province, city, district and street
        // joined by spaces.
        assertEquals("北京市 北京市 海淀区 长安街2号", view<TextView>(invoice, R.id.addressValue).text.toString())
    }

    /** Checks: shipping with no address; the cancel and delete confirmations can be turned down. */
    @Test
    fun shipmentNeedsAddressAndConfirmationsCanBeDeclined() {
        // Two orders, one paid (status 2) and one unpaid (status 1); the unpaid one is the first
        // card in the all list.
        val u = Buyer.create(); val paid = u.order(); val unpaid = u.order(pay = false)
        // Deleting the one address leaves the buyer with none, so the shipment dialog shows its
        // add-address prompt.
        u.post("/user_address/delete", JSONObject().put("id", u.addressId))
        val list = orderList(u, R.id.orderWaitAll)
        row(list, 0).leftBtn.performClick(); idle()   // the unpaid one: 取消订单
        // Turning down both the cancel and the delete confirmation leaves the unpaid order at
        // status 1, as checked below.
        tap(dialog()!!, "取消")
        row(list, 0).itemMore.performClick(); idle()
        tap(dialog()!!, "删除")
        tap(dialog()!!, "取消")
        idle(500)
        assertEquals(1, order(unpaid).status)
        // Tab child 2 opens page 2, the paid list, whose right button requests shipment.
        view<ViewGroup>(list, R.id.collectionTabLayout).getChildAt(2).performClick(); idle()   // tab 已付款
        row(list, 2).rightBtn.performClick(); idle()   // 申请发货
        val d = dialog()!!
        until(what = "address list") { d.findViewById<TextView>(R.id.addressInfo).text.toString() == "暂未收货地址，去添加" }
        d.findViewById<View>(R.id.payNowBtn).performClick(); idle()
        // With no address the request is refused with a toast and the paid order stays at status
        // 2.
        assertEquals("请先添加收货地址", toast())
        assertEquals(2, order(paid).status)
    }

    /** The order list [tab] of My tab, from a logged-in start. */
    private fun orderList(u: Buyer, tab: Int): Activity = u.loggedIn().also { click(it, R.id.mainMy); idle(800); click(it, tab) }.let { next(it)!! }

    /**
     * first throws NoSuchElementException if the id is gone, so this suits only orders the test
     * expects to exist; the read runs under the backend lock.
     */
    private fun order(id: Long) = locked { BackendServer.store().orders.first { it.id == id } }

    /** The order card [i] on the list's page [tab], once loaded (its views as the adapter bound them). */
    private fun row(list: Activity, tab: Int, i: Int = 0): ItemOrderListBinding {
        // rv is set inside the polled lambda and only read after until returns, when the condition
        // has held.
        lateinit var rv: RecyclerView
        until(what = "order rows") {
            // The order screen holds one OrderFragment per tab; the one whose "position" argument
            // equals tab and whose view exists is used.
            val f = (list as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .firstOrNull { it is OrderFragment && it.arguments?.getInt("position") == tab && it.view != null }
            // childCount > i counts laid-out child views, so i indexes cards from the top of what
            // is laid out, not adapter positions.
            f != null && f.requireView().findViewById<RecyclerView>(R.id.order_recycle).also { rv = it }.childCount > i
        }
        // The cast needs the list's holders to be OrderListAdapter.VH; its binding exposes the
        // card's buttons and labels.
        return (rv.getChildViewHolder(rv.getChildAt(i)) as OrderListAdapter.VH).binding
    }

    /** A fresh account made through the backend's HTTP API, with a nickname, trade password 123456, an address and 2000 booked to its balance. */
    class Buyer private constructor(a: AppDriver.Account) : AppDriver.Account(a.phone, a.jwt, a.nick) {
        /**
         * register with address = true adds one address; last takes the newest of this user's
         * addresses in the store.
         */
        val addressId: Long = locked { BackendServer.store().addresses.last { it.user_id == user.id }.id }

        /** Creates an order of one SKU through the HTTP API and, unless [pay] is false, pays it from the balance. */
        fun order(sku: Long = 2001, pay: Boolean = true): Long {
            val body = JSONObject().put("user_address_id", addressId).put("goods_sku", JSONArray().put(JSONObject().put("id", sku).put("quantity", 1)))
            // The create endpoint answers with a JSON object holding the new order's id.
            val id = (post("/order_form/create", body) as JSONObject).getLong("id")
            // paying_mode 4 with trade password 123456 pays from the balance booked in create;
            // with pay = false the order stays at status 1.
            if (pay) post("/order_form/paying", JSONObject().put("id", id).put("paying_mode", 4).put("password", "123456"))
            return id
        }

        /** Binds a withdrawal account through the HTTP API: 1 Alipay, 2 WeChat, 3 bank card. */
        fun bind(category: Int, number: String) = post("/card_holder/add", JSONObject().put("category", category).put("name", "测试").put("card_number", number)
            .put("full_name", "测试银行").put("phone", phone).put("identity", "440305199001011234"))

        /** The app from its launcher, logged in as this buyer through the login screen. */
        fun loggedIn(): Activity = AppDriver.loggedIn(phone)

        companion object {
            fun create(): Buyer {
                val phone = AppDriver.newPhone()
                // The nickname is the prefix plus the phone, cut to 16 characters; the 2000
                // balance is booked under the lock once registration returns.
                return Buyer(AppDriver.register(phone, nick = "买家$phone".take(16), tradePwd = "123456", address = true))
                    .also { b -> locked { BackendServer.store().book(b.user, "balance", 2000.0, "充值", "测试充值") } }
            }
        }
    }
}
