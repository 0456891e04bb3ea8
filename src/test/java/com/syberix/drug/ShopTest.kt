package com.syberix.drug

import android.app.Activity
import android.view.MotionEvent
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
import com.syberix.drug.aty.vip.InvitedFriendActivity
import com.syberix.drug.aty.search.SearchActivity
import com.syberix.drug.aty.search.SearchResultActivity
import com.syberix.drug.fragment.CarFragment
import com.syberix.drug.fragment.HomeFragment
import com.syberix.drug.view.search.SearchLayout
import com.zhpan.bannerview.BannerViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Shared steps of the shop tests: a fresh shopper of one's own, and taps on what the screen shows. */
object Shop {
    /** A common phone's screen (Robolectric's default is 320x470dp). */
    const val PHONE = "w360dp-h800dp-xxhdpi"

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

    /** Closes every screen still open as Android does when the task goes: each window goes with its activity. */
    fun closeAll() = AppDriver.field<java.util.WeakHashMap<Activity, Boolean>>(com.syberix.drug.utils.ActivityManager, "activities").keys.toList()
        .forEach { a -> runCatching { a.windowManager.removeViewImmediate(a.window.decorView) }; Users.destroy(a) }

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
        var a: Activity? = null
        AppDriver.until(what = "${T::class.simpleName}") { a = AppDriver.next(from); a != null }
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
@Config(qualifiers = Shop.PHONE)
class ShopTest {
    @Before fun setUp() = Users.signedOut()
    @After fun tearDown() = Shop.closeAll()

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
        Shop.tap(main, "加入星河")
        assertEquals(InvitedFriendActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchByKeyword() {
        val main = Shop.main()
        AppDriver.click(main, R.id.searchLayout)
        val search = Shop.open<SearchActivity>(main)
        AppDriver.view<SearchLayout>(search, R.id.searchLayout).searchEdit.setText("益生菌")
        AppDriver.click(search, R.id.searchBtn)
        val result = Shop.open<SearchResultActivity>(search)
        AppDriver.until(what = "results") { Shop.texts(result).contains("德国进口益生菌冻干粉") }
        assertFalse(Shop.texts(result).contains("澳洲进口深海鱼油软胶囊"))
    }

    @Test
    fun searchWithoutMatchOrKeywordAndFromHistory() {
        val main = Shop.main()
        AppDriver.click(main, R.id.searchText)
        val search = Shop.open<SearchActivity>(main)
        val edit = AppDriver.view<SearchLayout>(search, R.id.searchLayout).searchEdit
        edit.setText("不存在的商品")
        AppDriver.click(search, R.id.searchBtn)
        val none = Shop.open<SearchResultActivity>(search)
        assertTrue(Shop.texts(none).contains("暂无数据"))
        edit.setText("")
        AppDriver.idle(500); AppDriver.click(search, R.id.searchBtn)
        val all = Shop.open<SearchResultActivity>(search)
        AppDriver.until(what = "all goods") { Shop.texts(all).containsAll(listOf("澳洲进口深海鱼油软胶囊", "德国进口益生菌冻干粉", "日本进口维生素C咀嚼片")) }
        Shop.tap(search, "不存在的商品")
        assertEquals("不存在的商品", Shop.open<SearchResultActivity>(search).intent.getStringExtra("searchName"))
    }

    @Test
    fun browseByCountry() {
        val main = Shop.main()
        Shop.tap(main, "德国")
        val country = Shop.open<CountriesSearchActivity>(main)
        AppDriver.until(what = "german goods") { Shop.texts(country).contains("德国进口益生菌冻干粉") }
        assertTrue(Shop.texts(country).toString(), Shop.texts(country).containsAll(listOf("国家-德国", "合伙人专享滋补套装")))
        assertFalse(Shop.texts(country).contains("澳洲进口深海鱼油软胶囊"))
        AppDriver.type(country, R.id.searchEdit, "滋补")
        AppDriver.click(country, R.id.searchBtn)
        AppDriver.until(what = "keyword in country") { !Shop.texts(country).contains("德国进口益生菌冻干粉") }
        AppDriver.click(country, R.id.countryFilterLayout)
        val col = (AppDriver.dialog()!!.findViewById<android.view.ViewGroup>(R.id.pickerContainer).getChildAt(0) as android.view.ViewGroup).getChildAt(0)
        val y = col.height / 2f - 2 * col.height / 5f   // two rows above 德国: 不限
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) col.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, col.width / 2f, y, 0))
        AppDriver.idle(500)
        AppDriver.dialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        AppDriver.until(what = "any country") { Shop.texts(country).containsAll(listOf("国家-不限", "合伙人专享滋补套装")) }
    }

    @Test
    fun goodsDetailsWithPriceHistory() {
        val phone = Shop.shopper()
        val main = Shop.main(phone)
        val d = Shop.details(main, "澳洲进口深海鱼油软胶囊")
        AppDriver.until(what = "chart") { AppDriver.field<List<*>>(AppDriver.view(d, R.id.chartView), "data").isNotEmpty() }
        assertEquals("原价¥199.00", AppDriver.view<TextView>(d, R.id.goodsPrice).text.toString())
        assertEquals("VIP价¥169.00", AppDriver.view<TextView>(d, R.id.vipPriceText).text.toString())
        assertEquals(View.VISIBLE, AppDriver.view<View>(d, R.id.chartView).visibility)
        assertEquals(4, AppDriver.field<List<*>>(AppDriver.view(d, R.id.chartView), "data").size)   // three logged prices and today's
        assertEquals(1, BackendServer.store().taskDone["${Shop.user(phone).id}:2:${backend.Store.today()}"])
        AppDriver.click(d, R.id.carImg)
        assertTrue(d.isFinishing)
        assertTrue(main.supportFragmentManager.fragments.any { it is CarFragment && it.isVisible })
    }

    @Test
    fun addToCartWithSkuAndQuantity() {
        val phone = Shop.shopper()
        val main = Shop.main(phone)
        val d = Shop.details(main, "澳洲进口深海鱼油软胶囊")
        AppDriver.click(d, R.id.addCarBtn)
        Shop.tapInDialog("200粒装")
        val dialog = AppDriver.dialog()!!
        repeat(2) { dialog.findViewById<View>(R.id.itemAdd).performClick() }
        assertEquals("¥1077.00", dialog.findViewById<TextView>(R.id.goodsPrice).text.toString())
        dialog.findViewById<View>(R.id.payNowBtn).performClick()
        AppDriver.until(what = "added") { AppDriver.toast() == "添加成功" }
        val cart = BackendServer.store().carts.filter { it.user_id == Shop.user(phone).id }
        assertEquals(listOf(2002L to 3), cart.map { it.goods_sku_id to it.quantity })
    }

    @Test
    fun addToCartStopsAtThePurchaseLimit() {
        val main = Shop.main()
        val d = Shop.details(main, "德国进口益生菌冻干粉")
        AppDriver.click(d, R.id.addCarBtn)
        val dialog = AppDriver.dialog()!!
        repeat(2) { dialog.findViewById<View>(R.id.itemAdd).performClick(); AppDriver.idle(100) }
        assertEquals("产品已达购物上限", AppDriver.toast())
        assertEquals("2", dialog.findViewById<TextView>(R.id.itemNumberEdit).text.toString())
        org.robolectric.shadows.ShadowToast.reset()
        dialog.findViewById<TextView>(R.id.itemNumberEdit).text = "5"
        AppDriver.idle(300)
        assertEquals("产品已达购物上限", AppDriver.toast())
        assertEquals("2", dialog.findViewById<TextView>(R.id.itemNumberEdit).text.toString())
    }
}
