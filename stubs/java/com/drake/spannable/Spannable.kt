// Stand-in for the Spannable library's extension functions: append or replace text with Android spans.
package com.drake.spannable

import android.text.Spannable
import android.text.SpannableStringBuilder

fun CharSequence.addSpan(text: CharSequence, what: Any? = null, flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence {
    val builder = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    builder.setSpans(what, start, builder.length, flags)
    return builder
}

fun CharSequence.setSpan(what: Any?, flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE): CharSequence =
    (this as? SpannableStringBuilder ?: SpannableStringBuilder(this)).apply { setSpans(what, 0, length, flags) }

fun CharSequence.replaceSpan(oldValue: String, ignoreCase: Boolean = false, replacement: (MatchResult) -> Any?): CharSequence {
    val regex = Regex(Regex.escape(oldValue), if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet())
    val builder = this as? SpannableStringBuilder ?: SpannableStringBuilder(this)
    for (match in regex.findAll(this.toString()).toList().asReversed()) {
        val start = match.range.first
        val end = match.range.last + 1
        val value = replacement(match) ?: continue
        if (value is CharSequence) {
            builder.replace(start, end, value)
        } else {
            builder.setSpans(value, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

private fun SpannableStringBuilder.setSpans(what: Any?, start: Int, end: Int, flags: Int) {
    when (what) {
        null -> Unit
        is List<*> -> what.forEach { setSpans(it, start, end, flags) }
        is Array<*> -> what.forEach { setSpans(it, start, end, flags) }
        else -> setSpan(what, start, end, flags)
    }
}
