package com.syberix.drug

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.Router
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.dialog
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.texts
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.until
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fresh account, registered through the backend's HTTP API, with a trade password and (unless told) an address. */
internal class Member(val phone: String, val jwt: String) {
    val user: backend.Store.User get() = BackendServer.store().userByAccount(phone)
    fun post(path: String, body: JSONObject = JSONObject()) = call(path, body, jwt)
    /** Sets up state the user would reach by other jobs (points, purchases), under the backend's lock. */
    fun <T> setup(f: (backend.Store, backend.Store.User) -> T): T = synchronized(Router.LOCK) { f(BackendServer.store(), user) }

    companion object {
        private fun call(path: String, body: JSONObject, jwt: String = ""): JSONObject {
            val req = Request.Builder().url(BackendServer.baseUrl() + path).header("Authorization", "Bearer $jwt")
                .post(body.toString().toRequestBody("application/json".toMediaType())).build()
            return JSONObject(OkHttpClient().newCall(req).execute().body!!.string()).also { check(it.getInt("code") == 0) { "$path: $it" } }
        }

        fun register(referral: String = "", address: Boolean = true): Member {
            AppDriver.backend()
            val phone = "1357" + (1_000_000 + kotlin.random.Random.nextInt(9_000_000))
            val cap = call("/captcha/add", JSONObject()).getJSONObject("data").getString("id")
            call("/user/mobile_captcha", JSONObject().put("phone", phone).put("mode", "register"))
            val jwt = call("/user/mobile_register", JSONObject().put("account", phone).put("password", "abc12345").put("referral_code", referral)
                .put("captcha", BackendServer.store().lastSms(phone)).put("captcha_id", cap)
                .put("captcha_code", BackendServer.store().captchaAnswer(cap))).getJSONObject("data").getString("jwt")
            return Member(phone, jwt).apply {
                post("/user/edit_payment_password", JSONObject().put("password", "123456").put("confirm_password", "123456"))
                if (address) post("/user_address/add", JSONObject().put("name", "赵六").put("phone", phone).put("district", "广东省 深圳市 南山区").put("address", "科技园1号"))
            }
        }

        /** The app from its start, logged in as [m], the popups after the login closed; on the My tab. */
        fun loggedIn(m: Member): Activity {
            val main = AppDriver.firstRunToMain()
            AppDriver.login(main, m.phone)
            idle(1000)
            while (dialog() != null) { dialog()!!.findViewById<View>(R.id.dialogCancel).performClick(); idle(700) }
            click(main, R.id.mainMy)
            idle(500)
            return main
        }

        /** Clicks the (clickable parent of the) view showing [text] on [root]. */
        fun tap(root: View, text: String, nth: Int = 0) {
            val hits = ArrayList<View>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.toString() == text) hits += v
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            var v: View = hits.getOrNull(nth) ?: error("no \"$text\" in ${texts(root)}")
            while (!v.hasOnClickListeners()) v = v.parent as View
            v.performClick()
            idle(300)
        }

        /** Taps [text] on [from]'s screen and returns the activity that starts. */
        fun open(from: Activity, text: String, root: View = from.window.decorView): Activity {
            tap(root, text)
            var a: Activity? = null
            until(what = "screen from $text") { a = next(from); a != null }
            idle(800)
            return a!!
        }

        fun screen(a: Activity) = texts(a.window.decorView)
        fun shown() = texts(dialog()!!.window!!.decorView)
    }
}

/** Jobs 32-35: the points mall, redeeming a points item, points orders and the points history. */
@RunWith(RobolectricTestRunner::class)
class PointsTest {
    @Test
    fun mallHomeSignInGivesShoppingGold() {
        val m = Member.register()
        val main = Member.loggedIn(m)
        val mall = Member.open(main, "积分商城")
        assertTrue(Member.screen(mall).containsAll(listOf("定制不锈钢保温杯", "800积分", "完成全部可得 30 积分", "0")))
        Member.tap(mall.window.decorView, "立即签到")
        until(what = "sign dialog") { dialog() != null }
        assertTrue(Member.shown().toString(), "恭喜您获得1元购物金" in Member.shown())
        assertEquals(1.0, m.user.subsidy, 0.0)
        assertEquals(10.0, m.user.integral, 0.0)
        dialog()!!.findViewById<View>(R.id.dialogCancel).performClick(); idle(600)
        println("SCREEN " + Member.screen(mall))
        val rv = mall.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dayTaskRecycle)
        for (i in 0 until rv.childCount) println("CHILD $i pos=" + rv.getChildAdapterPosition(rv.getChildAt(i)) + " " + texts(rv.getChildAt(i)))
        Member.tap(mall.window.decorView, "今日完成")
        assertEquals("当前任务已完成", toast())
    }
}
