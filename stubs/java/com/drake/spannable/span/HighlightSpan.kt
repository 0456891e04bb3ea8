// Stand-in for the Spannable library's HighlightSpan: coloured, optionally styled text that runs an action when tapped.
package com.drake.spannable.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class HighlightSpan(
    private val color: Int? = null,
    private val typeface: Typeface? = null,
    private val onClick: ((View) -> Unit)? = null
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = it }
        typeface?.let { ds.typeface = it }
    }

    override fun onClick(widget: View) {
        onClick?.invoke(widget)
    }
}
