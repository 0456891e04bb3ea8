/*
 * Opens fixed agreement pages in WebViewActivity, passing the page address and the screen title as
 * extras.
 */
package com.syberix.drug.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syberix.drug.aty.WebViewActivity

/**
 * 协议页面跳转工具
 * 统一处理协议 H5 地址与跳转参数。
 */
object ProtocolNavigator {

    fun openUserAgreement(context: Context) {
        openProtocolPage(
            context = context,
            url = "https://app.example/#/pages/info/protocols?type=1",
            title = "用户协议"
        )
    }

    fun openPrivacyPolicy(context: Context) {
        openProtocolPage(
            context = context,
            url = "https://app.example/#/pages/info/protocols?type=8",
            title = "隐私政策"
        )
    }

    /**
     * Both public methods share this path and differ only in the type value in the address and in
     * the title; the extras use the keys "webUrl" and "title".
     */
    private fun openProtocolPage(context: Context, url: String, title: String) {
        val bundle = Bundle().apply {
            putString("webUrl", url)
            putString("title", title)
        }
        val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtras(bundle)
        }
        context.startActivity(intent)
    }
}
