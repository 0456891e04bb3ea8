package com.syberix.drug.utils

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.TextView

/**
 * SpannableStringBuilder 安全设置Span扩展函数
 * 自动校验索引合法性，避免越界崩溃
 */
fun SpannableStringBuilder.safeSetSpan(
    what: Any,
    start: Int,
    end: Int,
    flags: Int
) {
    // 校验索引合法性
    if (end < start ||
        start > length ||
        end > length ||
        start < 0 ||
        end < 0
    ) {
        return
    }

    // 安全设置Span
    setSpan(what, start, end, flags)
}

/**
 * View 抖动动画：左右抖动，700ms
 */
fun View.shake() {
    // The view moves from 0 to 5px. CycleInterpolator(5f) turns this into five back-and-forth
    // swings over 700ms, about 140ms each.
    val translateAnimation = TranslateAnimation(0f, 5f, 0f, 0f)
    translateAnimation.duration = 700  // 动画时长700ms
    translateAnimation.interpolator = CycleInterpolator(5f) // 循环抖动5次
    startAnimation(translateAnimation)
}

/**
 * EditText 清空内容并以红色提示文字显示错误
 * @param hint 提示文字
 */
fun EditText.errorEdit(hint: String) {
    val color = Color.parseColor("#E74E4E")
    this.setHintTextColor(color)
    // The hint is shown only because the text is cleared here.
    this.setText("")
    this.hint = hint
}

/**
 * 给 TextView 设置删除线（纯UI动态）
 */
fun TextView.paintFlag() {
    // This adds strike-through to the existing paint flags, so other flags such as
    // anti-aliasing are kept.
    this.paint.flags = this.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
}

//文字长度超过最大长度时，截取并添加省略号
/**
 * String 类：超出长度追加省略号
 * @param maxLength 最大显示长度（默认6）
 * @param suffix 后缀符号（默认.）
 */
fun String.truncateWithEllipsis(maxLength: Int = 6, suffix: String = "."): String {
    return if (this.length > maxLength) {
        // 截取字符串，保留后缀对应的长度
        val subLength = maxLength - suffix.length
        this.substring(0, subLength) + suffix
    } else {
        // 未超过长度，返回原文
        this
    }
}
