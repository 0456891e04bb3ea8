package com.syberix.drug

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.texts
import com.syberix.drug.AppDriver.until
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 28-31 and 45: orders by status, details, warehouse, shipment, tracking, invoice, warehouse stock. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    @Test
    fun cancelFromPendingTab() {
        val u = Buyer.create(); val id = u.order(pay = false)
        val main = u.loggedIn()
        click(main, R.id.mainMy); idle(800)
        assertEquals("1", AppDriver.view<TextView>(main, R.id.redPoint).text.toString())
        click(main, R.id.orderWaitPayLayout)
        val list = next(main)!!
        val row = row(list, 1)
        assertTrue(texts(row).toString(), "待付款" in texts(row))
        row.findViewById<View>(R.id.leftBtn).performClick(); idle()
        clickText(AppDriver.dialog()!!, "确定")
        until { order(id).status == 6 }
        idle(500)
        println("AFTER " + texts(list.window.decorView))
    }

    @Test
    fun detailsCopyReceiveDelete() {
        val u = Buyer.create(); val id = u.order()
        synchronized(backend.Router.LOCK) { BackendServer.store().ship(order(id), "SF9000$id") }
        val main = u.loggedIn()
        click(main, R.id.mainMy); idle(800)
        println("BADGE " + AppDriver.view<TextView>(main, R.id.orderWaitReceiveRedPoint).text)
        click(main, R.id.orderWaitReceive)
        val list = next(main)!!
        row(list, 4).performClick(); idle()
        val details = next(list)!!
        idle(800)
        println("DETAILS " + texts(details.window.decorView))
        click(details, R.id.leftBtn)
        println("DLG " + texts(AppDriver.dialog()!!.window!!.decorView))
        clickText(AppDriver.dialog()!!, "复制")
        println("CLIP " + (details.getSystemService(android.content.ClipboardManager::class.java)).primaryClip?.getItemAt(0)?.text)
        click(details, R.id.rightBtn)
        until { order(id).status == 4 }
        idle(500)
        println("DETAILS2 " + texts(details.window.decorView))
        click(details, R.id.itemMore)
        println("DLG2 " + texts(AppDriver.dialog()!!.window!!.decorView))
        clickText(AppDriver.dialog()!!, "删除")
        println("DLG3 " + texts(AppDriver.dialog()!!.window!!.decorView))
        clickText(AppDriver.dialog()!!, "确定")
        until { BackendServer.store().orders.none { it.id == id } }
        idle()
        assertTrue(details.isFinishing)
    }

    private fun order(id: Long) = synchronized(backend.Router.LOCK) { BackendServer.store().orders.first { it.id == id } }

    /** The first order card on the list's page [tab], once loaded. */
    private fun row(list: Activity, tab: Int): View {
        lateinit var rv: androidx.recyclerview.widget.RecyclerView
        until(what = "order rows") {
            val f = (list as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .firstOrNull { it is com.syberix.drug.aty.order.OrderFragment && it.arguments?.getInt("position") == tab && it.view != null }
            f != null && f.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.order_recycle).also { rv = it }.childCount > 0
        }
        return rv.getChildAt(0)
    }

    private fun clickText(d: android.app.Dialog, text: String) = clickText(d.window!!.decorView, text)
    private fun clickText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(root) ?: error("no $text in ${texts(root)}")).performClick(); idle()
    }

    /** A fresh account made through the backend's HTTP API, with an address, a trade password and a balance. */
    class Buyer(val phone: String, val token: String) {
        fun post(path: String, body: JSONObject = JSONObject()) = Buyer.post(path, body, token)

        /** Creates an order of one SKU through the HTTP API and, unless [pay] is false, pays it from the balance. */
        fun order(sku: Long = 2001, pay: Boolean = true): Long {
            val body = JSONObject().put("user_address_id", addressId).put("goods_sku", JSONArray().put(JSONObject().put("id", sku).put("quantity", 1)))
            val id = (post("/order_form/create", body) as JSONObject).getLong("id")
            if (pay) post("/order_form/paying", JSONObject().put("id", id).put("paying_mode", 4).put("password", "123456"))
            return id
        }
        var addressId = 0L

        /** The app from its launcher, logged in as this buyer through the login screen. */
        fun loggedIn(): Activity {
            com.syberix.drug.utils.AccountManager.getInstance().setUserInfo(null)   // a new install: no login left by a test before
            com.syberix.drug.utils.ImAccountManager.getInstance().setUserInfo(null)
            com.syberix.drug.api.GlobalLoginManager.resetTokenExpiredState()
            return AppDriver.firstRunToMain().also { AppDriver.login(it, phone) }
        }

        companion object {
            private val http = OkHttpClient()

            fun post(path: String, body: JSONObject, token: String = ""): Any {
                val req = Request.Builder().url(BackendServer.baseUrl() + path).header("Authorization", "Bearer $token")
                    .post(body.toString().toRequestBody("application/json".toMediaType())).build()
                val env = JSONObject(http.newCall(req).execute().use { it.body!!.string() })
                check(env.getInt("code") == 0) { env.toString() }
                return env.get("data")
            }

            fun create(): Buyer {
                AppDriver.backend()
                val phone = "137" + (10_000_000 + kotlin.random.Random.nextInt(90_000_000))
                val cap = (post("/captcha/add", JSONObject()) as JSONObject).getString("id")
                post("/user/mobile_captcha", JSONObject().put("phone", phone).put("mode", "register"))
                val jwt = (post("/user/mobile_register", JSONObject().put("account", phone).put("password", "abc12345")
                    .put("captcha", BackendServer.store().lastSms(phone)).put("captcha_id", cap)
                    .put("captcha_code", BackendServer.store().captchaAnswer(cap))) as JSONObject).getString("jwt")
                val b = Buyer(phone, jwt)
                b.post("/user/edit_nickname", JSONObject().put("im_name", "买家$phone".take(16)))
                b.post("/user/edit_payment_password", JSONObject().put("password", "123456").put("confirm_password", "123456"))
                b.post("/user_address/add", JSONObject().put("name", "收货人").put("phone", phone).put("district", "广东省 深圳市 南山区").put("address", "科技园1号").put("is_default", 1))
                synchronized(backend.Router.LOCK) {
                    val s = BackendServer.store(); val u = s.userByAccount(phone)
                    b.addressId = s.addresses.last { it.user_id == u.id }.id
                    s.book(u, "balance", 2000.0, "充值", "测试充值")
                }
                return b
            }
        }
    }
}
