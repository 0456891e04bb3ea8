/*
 * Converts between dp and pixels and reads the screen size, all from the system Resources display
 * metrics, which describe the whole display rather than one window's configuration.
 */
package com.syberix.drug.utils

import android.content.res.Resources

/**
 * 屏幕工具类
 */
object ScreenUtils {
    /**
     * px值转换为dp值
     */
     fun px2dip(pxValue: Float): Float {
        val scale = Resources.getSystem().displayMetrics.density
        // Rounds to a whole dp and then returns it as a Float: 100 px at density 3 gives 33.83, so
        // the result is 33.0.
        return (pxValue / scale + 0.5f).toInt().toFloat()
    }

    /**
     * dp值转换为px值
     */
     fun dp2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * 获取屏幕高度
     */
    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun dpToPx(dp: Int): Int {
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }


    /**
     * 根据UI设计图的dp值转换
     * @param designDensity 设计图的屏幕密度（默认1.0）
     */
    fun designDpToPx(dp: Int, designDensity: Float = 1.0f): Int {
        val systemDensity = Resources.getSystem().displayMetrics.density
        // Truncates with no rounding: 10 dp at system density 3 with design density 2 gives 15 px.
        return (dp * systemDensity / designDensity).toInt()
    }
}
