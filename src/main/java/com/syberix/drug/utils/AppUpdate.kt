/*
 * Builds a DownloadManager from the given update info and starts downloading the APK under the
 * fixed name drug.apk, with forced upgrade controlled by isForced.
 */
package com.syberix.drug.utils

import android.app.Activity
import com.azhon.appupdate.manager.DownloadManager
import com.syberix.drug.R

object AppUpdate {

    //显示应用更新弹窗
    fun updateApp(
        activity: Activity,
        url: String,
        version: Int,
        content: String,
        isForced: Boolean
    ) {
        val manager = DownloadManager.Builder(activity).run {
            apkUrl(url)
            apkName("drug.apk")
            smallIcon(R.mipmap.icon)
            apkVersionCode(version)
            // An empty description is replaced by a default release message.
            apkDescription(content.ifEmpty { "新版本发布啦" })
            forcedUpgrade(isForced)
            build()
        }
        manager.download()
    }

}
