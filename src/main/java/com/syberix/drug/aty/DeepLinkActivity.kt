/*
 * Turns an incoming deep-link URI into navigation, using its first path segment as the route and
 * its "intentType" query parameter. If MainActivity is already in the stack, routing goes to
 * AppJumpUtils.routeByPath. Otherwise only "search" and "login" start SplashActivity with both
 * values as extras, and other paths do nothing.
 */
package com.syberix.drug.aty

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.databinding.ActivityDeepLinkBinding
import com.syberix.drug.utils.ActivityManager
import com.syberix.drug.utils.AppJumpUtils

class DeepLinkActivity : BaseNoTitleActivity<ActivityDeepLinkBinding>(ActivityDeepLinkBinding::inflate) {
    var URL_PATH: String? = null
    var uriParams: Uri? = null

    override fun initData() {
        // finish only marks the activity to close, so the rest of initData still runs and the link
        // is handled.
        finish()
        val data = intent.data
        data?.let { goUrl(it) }
    }


    fun goUrl(data: Uri) {
        try {
            uriParams = data
            // A URI without path segments throws here, and the catch below prints it, so no
            // navigation happens.
            URL_PATH = data.pathSegments.get(0)
            goAty()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据地址跳转不同的Activity
     */
    private fun goAty() {
        if (ActivityManager.isActivityInStack(MainActivity::class.java)) {
            AppJumpUtils.routeByPath(this@DeepLinkActivity, URL_PATH!!, uriParams?.getQueryParameter("intentType"))
        } else {
            when (URL_PATH) {
                "search", "login" ->{
                    val bundle = Bundle()
                    bundle.putString("intentType",uriParams?.getQueryParameter("intentType"))
                    bundle.putString("path",URL_PATH)

                    val intent = Intent(this, SplashActivity::class.java);
                    // Adds a new-task flag to the SplashActivity launch.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }
}
