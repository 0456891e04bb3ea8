// Stand-in for appupdate's DownloadManager: asks to update, downloads the APK into the app's cache over OkHttp, then installs it.
package com.azhon.appupdate.manager

import android.app.Activity
import android.app.AlertDialog
import android.widget.ProgressBar
import android.widget.Toast
import com.azhon.appupdate.util.ApkUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class DownloadManager private constructor(private val b: Builder) {

    class Builder(val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = "update.apk"
        internal var smallIcon = 0
        internal var apkVersionCode = Int.MIN_VALUE
        internal var apkDescription = ""
        internal var forcedUpgrade = false

        fun apkUrl(url: String) = apply { apkUrl = url }
        fun apkName(name: String) = apply { apkName = name }
        fun smallIcon(icon: Int) = apply { smallIcon = icon }
        fun apkVersionCode(code: Int) = apply { apkVersionCode = code }
        fun apkDescription(text: String) = apply { apkDescription = text }
        fun forcedUpgrade(forced: Boolean) = apply { forcedUpgrade = forced }
        fun build() = DownloadManager(this)
    }

    private val activity = b.activity
    private val apk = File(activity.externalCacheDir ?: activity.cacheDir, b.apkName)

    /** Shows the update prompt; a forced upgrade can't be dismissed. */
    fun download() {
        // This stub prompts on every call, unlike the library, which first compares apkVersionCode
        // with the installed app's version and skips the prompt when the update isn't newer.
        if (activity.isFinishing) return
        val dialog = AlertDialog.Builder(activity)
            .setIcon(b.smallIcon)
            .setTitle("发现新版本")
            .setMessage(b.apkDescription)
            .setCancelable(!b.forcedUpgrade)
            .setPositiveButton("立即升级") { _, _ -> start() }
        if (!b.forcedUpgrade) dialog.setNegativeButton("取消", null)
        dialog.show()
    }

    private fun start() {
        // An APK of this version already downloaded is installed as it is.
        if (apk.exists() && ApkUtil.getArchiveVersionCode(activity, apk.path) == b.apkVersionCode.toLong()) {
            ApkUtil.installApk(activity, apk)
            return
        }
        val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        val progress = AlertDialog.Builder(activity).setTitle("正在下载").setView(bar).setCancelable(false).show()
        // This stub downloads on a plain thread behind a modal progress dialog, unlike the
        // library, which downloads in a service and shows progress in a notification.
        Thread {
            val error = try {
                fetch { percent -> activity.runOnUiThread { bar.progress = percent } }
                null
            } catch (e: Exception) {
                apk.delete()
                e
            }
            activity.runOnUiThread {
                progress.dismiss()
                if (error == null) {
                    ApkUtil.installApk(activity, apk)
                } else {
                    Toast.makeText(activity, "下载失败：" + error.message, Toast.LENGTH_SHORT).show()
                    download()
                }
            }
        }.start()
    }

    private fun fetch(onProgress: (Int) -> Unit) {
        OkHttpClient().newCall(Request.Builder().url(b.apkUrl).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            val body = response.body ?: throw IOException("empty body")
            val total = body.contentLength()
            val tmp = File(apk.path + ".tmp")
            body.byteStream().use { input ->
                tmp.outputStream().use { out ->
                    val buf = ByteArray(8192)
                    var done = 0L
                    var shown = -1
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        if (percent != shown) onProgress(percent.also { shown = it })
                    }
                }
            }
            if (!tmp.renameTo(apk)) throw IOException("can't write " + apk)
        }
    }
}
