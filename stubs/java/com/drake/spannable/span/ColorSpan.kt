// Stand-in for the Spannable library's ColorSpan: a text colour span.
package com.drake.spannable.span

import android.text.style.ForegroundColorSpan

class ColorSpan(color: Int) : ForegroundColorSpan(color)
