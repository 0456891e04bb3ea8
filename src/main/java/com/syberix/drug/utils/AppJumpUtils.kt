/*
 * Launches other installed apps, either at their launcher entry or at a named activity with
 * extras, and routes in-app path strings to the search or login screens. jumpToApp and
 * jumpToAppSpecificPage both check isAppInstalled first, and show a toast and stop when the
 * package is absent. If starting the named activity throws, jumpToAppSpecificPage falls back to
 * jumpToApp. routeByPath reads the AccountManager token to choose between the authorized screen
 * and the login screen.
 */
package com.syberix.drug.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import com.syberix.drug.aty.login.LoginActivity
import com.syberix.drug.aty.search.SearchResultActivity
import com.syberix.drug.aty.user.AuthorizedActivity
import java.io.Serializable

/**
 * 应用跳转工具类
 * 用于实现从A应用跳转到指定B应用
 */
object AppJumpUtils {

    /**
     * 通过包名启动应用
     * @param context 上下文
     * @param targetPackageName 目标应用的包名
     */
    fun jumpToApp(context: Context, targetPackageName: String) {
        if (!isAppInstalled(context, targetPackageName)) {
            Toast.makeText(context, "未检测到目标应用，请先安装", Toast.LENGTH_SHORT).show()
            return
        }

        // getLaunchIntentForPackage returns null when the package declares no launcher entry,
        // which is what the else branch reports.
        val intent = context.packageManager.getLaunchIntentForPackage(targetPackageName)
        if (intent != null) {
            // NEW_TASK is required because the context may not be an Activity, and starting an
            // activity from a non-Activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "无法启动该应用", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 检查应用是否已安装
     * @param context 上下文
     * @param packageName 应用包名
     * @return 是否已安装
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // The PackageInfoFlags overload only exists from API 33, so older devices use the
            // int-flag form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 (API 33) 及以上使用 PackageInfoFlags
                context.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                // Android 13 以下使用旧方法
                context.packageManager.getPackageInfo(packageName, 0)
            }
            // Reaching this line means getPackageInfo did not throw NameNotFoundException, so the
            // package is treated as installed.
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 通过包名启动应用的指定Activity
     * @param context 上下文
     * @param targetPackageName 目标应用包名
     * @param targetClassName 完整的Activity类名
     * @param params 传递给B应用的额外参数
     */
    fun jumpToAppSpecificPage(
        context: Context,
        targetPackageName: String,
        targetClassName: String,
        params: Map<String, Any?>? = null
    ) {
        if (!isAppInstalled(context, targetPackageName)) {
            Toast.makeText(context, "未检测到目标应用", Toast.LENGTH_SHORT).show()
            return
        }

        // The component is set explicitly, so only that class in that package can receive the
        // intent. Param values whose type matches no branch of the when below, including null, are
        // silently skipped.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setClassName(targetPackageName, targetClassName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        // 添加参数到Intent中
        params?.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, value as Serializable)
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
            }
        }

        // 尝试启动指定的Activity
        try {
            // Any exception here, such as a missing activity class, falls back to jumpToApp. That
            // call re-checks installation and opens the launcher screen without the params.
            context.startActivity(intent)
        } catch (e: Exception) {
            // 如果指定的Activity不存在，则作为普通应用启动
            jumpToApp(context, targetPackageName)
        }
    }

    // 根据路径跳转到对应页面
    @JvmOverloads
    fun routeByPath(activity: Activity, path: String, intentType: String? = null, savePathForLogin: Boolean = true) {
        // Paths other than "search" and "login" start nothing.
        when (path) {
            "search" -> {
                val bundle = Bundle()
                // The intentType extra is added only when it is non-null, so SearchResultActivity
                // may receive an empty bundle.
                intentType?.let { bundle.putString("intentType", it) }
                activity.startActivity(Intent(activity, SearchResultActivity::class.java).apply {
                    putExtras(bundle)
                })
            }
            "login" -> {
                // A token that is null or "" counts as logged out.
                val isLogin = !AccountManager.getInstance().token.isNullOrEmpty()
                if (isLogin) {
                    activity.startActivity(Intent(activity, AuthorizedActivity::class.java))
                } else {
                    // When savePathForLogin is true, the login intent carries path="login".
                    // Otherwise it carries no extras.
                    if (savePathForLogin) {
                        val bundle = Bundle()
                        bundle.putString("path", "login")
                        activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
                            putExtras(bundle)
                        })
                    } else {
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                    }
                }
            }
        }
    }
}
