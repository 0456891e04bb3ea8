/*
 * Shows a web page in a ByWebView attached to the layout, with caching turned off for the WebView
 * and, from API 24, for service workers. The URL comes from the "webUrl" extra with the "params"
 * extra appended. If no URL is given, it is fetched from the config list entry with id 11. Each
 * load first clears the cache, history and form data and sends no-cache headers. The activity
 * passes its pause, resume, destroy and key events on to ByWebView.
 */
package com.syberix.drug.aty

import android.os.Build
import android.view.KeyEvent
import android.webkit.ServiceWorkerController
import android.webkit.WebSettings
import android.widget.LinearLayout
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataConfigList
import com.syberix.drug.databinding.ActivityWebViewBinding
import com.rxjava.rxlife.lifeOnMain
import me.jingbin.web.ByWebView
import rxhttp.wrapper.param.RxHttp

class WebViewActivity : BaseActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate) {

    private lateinit var byWebView: ByWebView
    private var webUrl: String = ""
    private var params: String? = ""
    private val noCacheHeaders = mapOf(
        "Cache-Control" to "no-cache, no-store, must-revalidate",
        "Pragma" to "no-cache",
        "Expires" to "0"
    )

    override fun initData() {
        // 获取传递参数
        val bundle = intent.extras
        bundle?.let {
            webUrl = it.getString("webUrl") ?: ""
            // Defaults to an empty string, so appending it in loadWebView leaves the URL
            // unchanged.
            params = it.getString("params") ?: ""
            val titleStr = it.getString("title", "支付")
            baseTitleBar.setTitle(titleStr)
        }

        // 初始化 WebView
        byWebView = ByWebView.with(this)
            .setWebParent(binding.webViewLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useWebProgress(false)
            .get()
        configureNoCacheMode()

        // Also taken when no extras were passed at all, since webUrl starts out empty.
        if (webUrl.isEmpty()) {
            configList()
        } else {
            loadWebView()
        }
    }

    private fun loadWebView() {
        // Runs before every load, together with LOAD_NO_CACHE and the no-cache headers, so a page
        // is not served from the WebView's cache.
        clearWebViewCache()
        byWebView.hideErrorView()
        // params is appended as is, so it must carry its own separator; for example, "?id=5" gives
        // webUrl + "?id=5".
        val urlWithParams = webUrl + params
        byWebView.webView.loadUrl(urlWithParams, noCacheHeaders)
    }

    private fun configureNoCacheMode() {
        byWebView.webView.settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // ServiceWorkerController exists only from API 24 (N), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ServiceWorkerController.getInstance()
                .serviceWorkerWebSettings
                .cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    private fun clearWebViewCache() {
        byWebView.webView.apply {
            clearCache(true)
            clearHistory()
            clearFormData()
        }
    }

    private fun configList() {
        RxHttp.postJson("/config/list")
            .add("id", arrayListOf(11))
            .toObservableResponseList(DataConfigList::class.java)
            .lifeOnMain(this)
            .subscribe(
                { list ->
                    list.forEach {
                        // Every entry with id 11 triggers a load, so with duplicates the last one
                        // wins; if none matches, nothing is loaded.
                        if (it.id == 11) {
                            webUrl = it.value
                            loadWebView()
                        }
                    }
                },
                { it.show() }
            )
    }

    override fun onPause() {
        super.onPause()
        byWebView.onPause()

    }

    override fun onResume() {
        super.onResume()
        byWebView.onResume()
    }

    override fun onDestroy() {
        // ByWebView is destroyed before super.onDestroy, while the activity is still intact.
        byWebView.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When ByWebView consumes the key, the activity's default handling is skipped.
        return if (byWebView.handleKeyEvent(keyCode, event)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
