// Stand-in for appupdate's ApkUtil: the app's version code, installing a downloaded APK, removing an old one.
package com.azhon.appupdate.util

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object ApkUtil {

    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
    }

    /** The version code of the APK at [path], or -1 when it can't be read. */
    fun getArchiveVersionCode(context: Context, path: String): Long {
        val info = context.packageManager.getPackageArchiveInfo(path, 0) ?: return -1
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
    }

    fun installApk(context: Context, apk: File) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
        context.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    /** Deletes the APK at [path] unless it is newer than the running app (a pending update); true when deleted. */
    fun deleteOldApk(context: Context, path: String): Boolean {
        val file = File(path)
        if (!file.exists() || getArchiveVersionCode(context, path) > getVersionCode(context)) return false
        return file.delete()
    }
}
