/*
 * A clickable text span drawn in a color resource, with no underline and a transparent background.
 * Its click handler does nothing, so subclasses supply behavior.
 */
package com.syberix.drug.utils

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

open class ColorClickSpan(private val context: Context, private val colorId: Int) :
    ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false//去除下划线
        // colorId is a color resource id, resolved each time the span is drawn.
        ds.color = ContextCompat.getColor(context, colorId)//设置颜色
        ds.bgColor = Color.TRANSPARENT
    }

    // 默认不处理点击，由子类覆盖
    override fun onClick(widget: View) {
    }

}
