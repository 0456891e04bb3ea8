/*
 * Shows and hides the soft keyboard through InputMethodManager and tells whether a touch falls
 * outside the focused EditText. A caller can pass the focused view and the touch event to
 * isShouldHideKeyboard and, when it returns true, pass the same view to hideKeyboard.
 * hideSoftInput hides the keyboard for a whole activity through its decor view's window token.
 */
package com.syberix.drug.utils

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 弹起软键盘
 *
 * @param editText 当前焦点的输入框
 * @param delay    延时弹起时间，单位毫秒（默认 300ms，可自定义，0 则立即弹起）
 */
fun showKeyboard(editText: EditText?, delay: Int = 300) {
    // 空值校验：输入框为空直接返回
    editText ?: return
    // 强制获取焦点，失败则直接返回（避免无效操作）
    if (!editText.requestFocus()) {
        return
    }
    // 延时或立即弹起键盘
    if (delay > 0) {
        // The view posts the request to its own message queue, so it runs on the UI thread after
        // delay ms, and focus is not checked again at that point.
        editText.postDelayed({
            val inputManager = editText.context.applicationContext
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, delay.toLong())
    } else {
        val inputManager = editText.context.applicationContext
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * 判断触摸事件的坐标是否在EditText区域外（是否需要隐藏软键盘）
 *
 * @param v       当前焦点的控件
 * @param event   触摸事件
 * @return        true：坐标不在EditText内（隐藏键盘）；false：坐标在EditText内或控件不是EditText（不隐藏键盘）
 */
fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
    if (v is EditText) {
        val location = intArrayOf(0, 0)
        val editText = v
        editText.getLocationOnScreen(location) // 获取EditText在屏幕上的坐标（左、上）

        val left = location[0]
        val top = location[1]
        // Screen-space bounds from getLocationOnScreen match rawX and rawY; the strict comparisons
        // count a touch exactly on an edge as outside.
        val bottom = top + editText.height
        val right = left + editText.width

        // 触摸坐标是否在EditText区域外（true：隐藏；false：不隐藏）
        return !(event.rawX > left && event.rawX < right &&
                event.rawY > top && event.rawY < bottom)
    }
    // A null view, or any view that is not an EditText, never asks for the keyboard to be hidden.
    return false
}

/**
 * 隐藏软键盘（根据当前控件获取最新输入法管理器）
 * @param view 当前焦点的控件（用于获取窗口令牌）
 * @return     是否成功隐藏键盘
 */
fun hideKeyboard(view: View?): Boolean {
    // HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED in place; the returned boolean is
    // whatever InputMethodManager reports.
    view ?: return false
    val inputManager = view.context.applicationContext
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // 隐藏键盘：传入当前控件的窗口令牌
    return inputManager.hideSoftInputFromWindow(
        view.getWindowToken(),
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}


fun hideSoftInput(activity: Activity) {
    // peekDecorView returns null before the window's decor view exists, and in that case nothing
    // is hidden.
    val view = activity.window.peekDecorView() ?: return
    val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
}
