/*
 * Shop collects the steps the shop tests share: registering a funded shopper with a trade password
 * and an address, starting the app logged in, finding the home fragment and opening goods pages by
 * name. ShopTest runs each case on a phone-sized Robolectric screen. It drives the home feed,
 * search, country browsing, goods details and the cart dialog through AppDriver, and checks both
 * the screens and the BackendServer store. Most waits use until, because lists and pages fill from
 * server answers.
 */
package com.syberix.drug

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Shared steps of the shop tests: a fresh shopper of one's own, and what the screen shows. */
object Shop {
    /** A common phone's screen (Robolectric's default is 320x470dp). */
    const val PHONE = "w360dp-h800dp-xxhdpi"

    /** Registers a new account with a trade password (123456), an address, [balance] and [subsidy]; answers its phone. */
    fun shopper(balance: Double = 1000.0, subsidy: Double = 50.0, address: Boolean = true): String =
        AppDriver.register(tradePwd = "123456", address = address).also { a -> AppDriver.locked { a.user.balance = balance; a.user.subsidy = subsidy } }.phone

    /** The app started from its launcher, logged in as [phone]: MainActivity on the home tab with its feed loaded. */
    fun main(phone: String = shopper()): FragmentActivity {
        val main = AppDriver.loggedIn(phone) as FragmentActivity
        // Waits for both a feed label and the HomeFragment's view, so callers can look up views in
        // home at once.
        AppDriver.until(what = "home feed") { AppDriver.texts(main).contains("在线客服") && home(main).view != null }
        return main
    }

    /**
     * first throws NoSuchElementException when no HomeFragment is attached.
     */
    fun home(main: FragmentActivity) = main.supportFragmentManager.fragments.first { it is HomeFragment }
    /**
     * Nullable: null when no account has this phone.
     */
    fun user(phone: String) = BackendServer.store().userByAccount(phone)

    /** Opens a goods page from the home feed by its name. */
    fun details(main: FragmentActivity, name: String): GoodsDetailsActivity {
        AppDriver.tap(main, name)
        // Waits until the opened page shows the goods name, which comes from the details request.
        return (AppDriver.opened(main) as GoodsDetailsActivity).also { d -> AppDriver.until(what = "details") { AppDriver.texts(d).contains(name) } }
    }
}

/** Jobs 19-24: customer service, the home feed, search, countries, goods details, add to cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Shop.PHONE)
class ShopTest {
    @get:Rule val process = AppDriver.process

    @Test
    fun customerServiceOpensTheChatPage() {
        val main = Shop.main()
        AppDriver.tap(main, "在线客服")
        val web = AppDriver.opened(main) as WebViewActivity
        assertTrue(AppDriver.texts(web).contains("在线客服"))
        // Reads the activity's byWebView field through AppDriver.field, so the test can check
        // which URL its WebView was last asked to load.
        val view = AppDriver.field<me.jingbin.web.ByWebView>(web, "byWebView").webView
        assertEquals("https://chat.example/", shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun homeFeedShowsBannerGoodsPointsGoodsAndCountries() {
        val main = Shop.main()
        val home = Shop.home(main).requireView()
        // The banner holds the two items the server serves.
        assertEquals(2, home.findViewById<BannerViewPager<Any>>(R.id.mainBanner).data.size)
        val shown = AppDriver.texts(home)
        for (t in listOf("澳大利亚", "德国", "日本", "加入星河", "活动·签到", "在线客服", "澳洲进口深海鱼油软胶囊", "日本进口维生素C咀嚼片", "定制不锈钢保温杯", "800积分"))
            assertTrue("$t in $shown", t in shown)
        // The feed's end marker is showing, so loading stopped after the last page.
        assertTrue(shown.contains("No More Data"))
        AppDriver.tap(main, "加入星河")
        // Only the intent is checked: nextStartedActivity gives the activity the tap asked to
        // start without creating it.
        assertEquals(InvitedFriendActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchByKeyword() {
        val main = Shop.main()
        AppDriver.click(main, R.id.searchLayout)
        val search = AppDriver.opened(main) as SearchActivity
        // Text is set straight on the search layout's field before search is pressed.
        AppDriver.view<SearchLayout>(search, R.id.searchLayout).searchEdit.setText("益生菌")
        AppDriver.click(search, R.id.searchBtn)
        val result = AppDriver.opened(search) as SearchResultActivity
        AppDriver.until(what = "results") { AppDriver.texts(result).contains("德国进口益生菌冻干粉") }
        // Goods that do not match the keyword are left out.
        assertFalse(AppDriver.texts(result).contains("澳洲进口深海鱼油软胶囊"))
    }

    @Test
    fun searchWithoutMatchOrKeywordAndFromHistory() {
        val main = Shop.main()
        AppDriver.click(main, R.id.searchText)
        val search = AppDriver.opened(main) as SearchActivity
        val edit = AppDriver.view<SearchLayout>(search, R.id.searchLayout).searchEdit
        // Three steps on one search screen. A keyword with no match shows the empty state, and an
        // empty keyword lists all goods. The unmatched keyword then sits in the history, and
        // tapping it opens results with it as the searchName extra.
        edit.setText("不存在的商品")
        AppDriver.click(search, R.id.searchBtn)
        val none = AppDriver.opened(search) as SearchResultActivity
        assertTrue(AppDriver.texts(none).contains("暂无数据"))
        edit.setText("")
        AppDriver.idle(500); AppDriver.click(search, R.id.searchBtn)
        val all = AppDriver.opened(search) as SearchResultActivity
        AppDriver.until(what = "all goods") { AppDriver.texts(all).containsAll(listOf("澳洲进口深海鱼油软胶囊", "德国进口益生菌冻干粉", "日本进口维生素C咀嚼片")) }
        AppDriver.tap(search, "不存在的商品")
        assertEquals("不存在的商品", (AppDriver.opened(search) as SearchResultActivity).intent.getStringExtra("searchName"))
    }

    @Test
    fun browseByCountry() {
        val main = Shop.main()
        AppDriver.tap(main, "德国")
        val country = AppDriver.opened(main) as CountriesSearchActivity
        AppDriver.until(what = "german goods") { AppDriver.texts(country).contains("德国进口益生菌冻干粉") }
        // On failure, the message lists every text on the screen.
        assertTrue(AppDriver.texts(country).toString(), AppDriver.texts(country).containsAll(listOf("国家-德国", "合伙人专享滋补套装")))
        assertFalse(AppDriver.texts(country).contains("澳洲进口深海鱼油软胶囊"))
        AppDriver.type(country, R.id.searchEdit, "滋补")
        AppDriver.click(country, R.id.searchBtn)
        // The keyword narrows the country's list, so goods without it drop out.
        AppDriver.until(what = "keyword in country") { !AppDriver.texts(country).contains("德国进口益生菌冻干粉") }
        AppDriver.click(country, R.id.countryFilterLayout)
        // The country filter opens a dialog whose picker has one wheel; the first wheel is the one
        // moved.
        val col = (AppDriver.dialog()!!.findViewById<android.view.ViewGroup>(R.id.pickerContainer).getChildAt(0) as android.view.ViewGroup).getChildAt(0)
        AppDriver.pickRow(col, -2)   // two rows above 德国: 不限
        AppDriver.dialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        AppDriver.until(what = "any country") { AppDriver.texts(country).containsAll(listOf("国家-不限", "合伙人专享滋补套装")) }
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
        // The store counts tasks under a key of user id, 2 and today's date; one visit to a
        // details page leaves that count at 1.
        assertEquals(1, BackendServer.store().taskDone["${Shop.user(phone).id}:2:${backend.Store.today()}"])
        // The cart icon closes the details page and leaves main on its cart tab.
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
        AppDriver.tap(AppDriver.dialog()!!, "200粒装")
        val dialog = AppDriver.dialog()!!
        // Two taps take the quantity from 1 to 3; the expected total, ¥1077.00, is three times
        // 359.00.
        repeat(2) { dialog.findViewById<View>(R.id.itemAdd).performClick() }
        assertEquals("¥1077.00", dialog.findViewById<TextView>(R.id.goodsPrice).text.toString())
        dialog.findViewById<View>(R.id.payNowBtn).performClick()
        AppDriver.until(what = "added") { AppDriver.toast() == "添加成功" }
        val cart = BackendServer.store().carts.filter { it.user_id == Shop.user(phone).id }
        // Exactly one cart row was created, for the picked SKU 2002, with quantity 3.
        assertEquals(listOf(2002L to 3), cart.map { it.goods_sku_id to it.quantity })
    }

    @Test
    fun addToCartStopsAtThePurchaseLimit() {
        val main = Shop.main()
        val d = Shop.details(main, "德国进口益生菌冻干粉")
        AppDriver.click(d, R.id.addCarBtn)
        val dialog = AppDriver.dialog()!!
        // This goods caps the quantity at 2: the second tap is refused with a limit toast, and the
        // count stays 2.
        repeat(2) { dialog.findViewById<View>(R.id.itemAdd).performClick(); AppDriver.idle(100) }
        assertEquals("产品已达购物上限", AppDriver.toast())
        assertEquals("2", dialog.findViewById<TextView>(R.id.itemNumberEdit).text.toString())
        // Clears earlier toasts, so the next assertion sees one raised by the typed value.
        org.robolectric.shadows.ShadowToast.reset()
        // A typed number over the limit is refused too and reset to 2.
        dialog.findViewById<TextView>(R.id.itemNumberEdit).text = "5"
        AppDriver.idle(300)
        assertEquals("产品已达购物上限", AppDriver.toast())
        assertEquals("2", dialog.findViewById<TextView>(R.id.itemNumberEdit).text.toString())
    }
}
