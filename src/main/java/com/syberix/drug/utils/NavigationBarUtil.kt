/*
 * Adds the bottom system-bar inset to a view's bottom padding so content is not covered by the
 * navigation bar. applyNavigationBarPadding does this for the Activity's content root, and only at
 * or above the edge-to-edge API level. It hands off to applyNavigationBarInsets, which can also be
 * called directly on any view.
 */
package com.syberix.drug.utils

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 导航栏工具类
 * 统一处理导航栏边到边（Edge-to-Edge）的兼容性
 */
object NavigationBarUtil {
    
    /**
     * 支持edge-to-edge的API级别
     */
    val SUPPORT_EDGE_TO_EDGE_VERSION = 35

    /**
     * 是否支持 edge-to-edge
     */
    @JvmField
    val isEdgeToEdgeSupported = Build.VERSION.SDK_INT >= SUPPORT_EDGE_TO_EDGE_VERSION

    /**
     * 对 Activity 应用导航栏兼容性处理
     * 在 Android 15+ 上自动为导航栏添加内边距，在低版本上保持原有行为
     * 
     * @param activity 需要处理的 Activity
     */
    fun applyNavigationBarPadding(activity: Activity) {
        if (isEdgeToEdgeSupported) {
            // 获取根视图，安全处理可能的 null
            val decorView = activity.window.decorView
            val rootView = decorView.findViewById<View>(android.R.id.content)
            rootView?.let { applyNavigationBarInsets(it) }
        }
    }

    /**
     * 为指定的视图应用导航栏内边距
     * 可用于对 RecyclerView、NestedScrollView 等特定视图进行单独处理
     * 
     * @param view 需要应用内边距的目标视图
     */
    fun applyNavigationBarInsets(view: View) {
        // Read once, before the listener exists, so each inset dispatch adds the bar height to the
        // original padding instead of stacking it; e.g. a base of 16px and a bar of 48px always
        // gives 64px.
        val bottomPadding = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                bottomPadding + systemBars.bottom
            )
            insets // 返回insets以便其他监听器也能收到通知
        }
    }

}
