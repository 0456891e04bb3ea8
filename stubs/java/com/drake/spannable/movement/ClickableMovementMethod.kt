// Stand-in for the Spannable library's ClickableMovementMethod: lets a TextView's ClickableSpans take taps.
package com.drake.spannable.movement

import android.text.method.LinkMovementMethod

open class ClickableMovementMethod : LinkMovementMethod() {
    companion object {
        private val sInstance by lazy { ClickableMovementMethod() }

        @JvmStatic
        fun getInstance(): ClickableMovementMethod = sInstance
    }
}
