package com.syberix.drug

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.syberix.drug.aty.GoodsDetailsActivity
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.aty.search.CountriesSearchActivity
import com.syberix.drug.aty.search.SearchActivity
import com.syberix.drug.aty.search.SearchResultActivity
import com.syberix.drug.fragment.HomeFragment
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Shared steps of the shop tests: a fresh shopper of one's own, and taps on what the screen shows. */
object Shop {
    /** A POST to the backend's API, as the app sends it; answers the envelope's data. */
    fun api(path: String, token: String = "", vararg kv: Pair<String, Any?>): JsonElement {
        val c = URL(BackendServer.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        if (token.isNotEmpty()) c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { it.write(Gson().toJson(mapOf(*kv)).toByteArray()) }
        val o = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        check(o["code"].asInt == 0) { "$path: $o" }
        return o["data"]
    }

    /** Registers a new account with a trade password (123456), an address, [balance] and [subsidy]; answers its phone. */
    fun shopper(balance: Double = 1000.0, subsidy: Double = 50.0, address: Boolean = true): String {
        AppDriver.backend()
        val store = BackendServer.store()
        val phone = "139" + (10000000..99999999).random()
        val cap = api("/captcha/add").asJsonObject["id"].asString
        api("/user/mobile_captcha", "", "phone" to phone, "mode" to "register")
        val jwt = api("/user/mobile_register", "", "account" to phone, "password" to "abc12345", "captcha_id" to cap,
            "captcha_code" to store.captchaAnswer(cap), "captcha" to store.lastSms(phone)).asJsonObject["jwt"].asString
        api("/user/edit_payment_password", jwt, "password" to "123456", "confirm_password" to "123456")
        if (address) api("/user_address/add", jwt, "name" to "赵六", "phone" to phone, "district" to "北京市 北京市 朝阳区", "address" to "建国路1号")
        store.userByAccount(phone).apply { this.balance = balance; this.subsidy = subsidy }
        return phone
    }

    /** The app started from its launcher, logged in as [phone]: MainActivity on the home tab with its feed loaded. */
    fun main(phone: String = shopper()): FragmentActivity {
        val main = AppDriver.firstRunToMain() as FragmentActivity
        AppDriver.login(main, phone)
        AppDriver.until(what = "home feed") { texts(main).contains("在线客服") && home(main).view != null }
        return main
    }

    fun home(main: FragmentActivity) = main.supportFragmentManager.fragments.first { it is HomeFragment }
    fun user(phone: String) = BackendServer.store().userByAccount(phone)
    fun texts(a: Activity) = AppDriver.texts(a.window.decorView)
    fun dialogTexts() = AppDriver.texts(AppDriver.dialog()!!.window!!.decorView)

    /** Taps the row or button showing [text] under [root], as a finger on that text would. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: error("no \"$text\" on screen: ${AppDriver.texts(root)}")
        while (!v.hasOnClickListeners() && v.parent !is AdapterView<*>) v = v.parent as? View ?: error("\"$text\" is not tappable")
        val list = v.parent as? AdapterView<*>
        if (!v.hasOnClickListeners() && list != null) list.getPositionForView(v).let { list.performItemClick(v, it, list.getItemIdAtPosition(it)) }
        else v.performClick()
        AppDriver.idle(100)
    }
    fun tap(a: Activity, text: String) = tap(a.window.decorView, text)
    fun tapInDialog(text: String) = tap(AppDriver.dialog()!!.window!!.decorView, text)

    /** The screen the app opened from [from], once its first answers are in. */
    inline fun <reified T : Activity> open(from: Activity): T {
        AppDriver.idle()
        val a = AppDriver.next(from)
        assertTrue("expected ${T::class.simpleName}, got $a", a is T)
        AppDriver.idle(500)
        return a as T
    }

    /** Opens a goods page from the home feed by its name. */
    fun details(main: FragmentActivity, name: String): GoodsDetailsActivity {
        tap(main, name)
        return open<GoodsDetailsActivity>(main).also { d -> AppDriver.until(what = "details") { texts(d).contains(name) } }
    }
}

/** Jobs 19-24: customer service, the home feed, search, countries, goods details, add to cart. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    @Test
    fun customerServiceOpensTheChatPage() {
        val main = Shop.main()
        Shop.tap(main, "在线客服")
        val web = Shop.open<WebViewActivity>(main)
        assertTrue(Shop.texts(web).contains("在线客服"))
        val view = AppDriver.field<me.jingbin.web.ByWebView>(web, "byWebView").webView
        assertEquals("https://chat.example/", shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun homeFeedShowsBannerGoodsPointsGoodsAndCountries() {
        val main = Shop.main()
        val home = Shop.home(main).requireView()
        assertEquals(2, home.findViewById<BannerViewPager<Any>>(R.id.mainBanner).data.size)
        val shown = AppDriver.texts(home)
        for (t in listOf("澳大利亚", "德国", "日本", "加入星河", "活动·签到", "在线客服", "澳洲进口深海鱼油软胶囊", "日本进口维生素C咀嚼片", "定制不锈钢保温杯", "800积分"))
            assertTrue("$t in $shown", t in shown)
        assertTrue(shown.contains("No More Data"))
    }
}
