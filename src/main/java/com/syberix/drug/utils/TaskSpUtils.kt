/*
 * Keeps integer counters per key through MMKVUtils, and compares today's date, formatted as
 * yyyy-MM-dd in the default locale, with the string stored under last_date.
 */
package com.syberix.drug.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 按 key 记录次数的工具类
 */
object TaskSpUtils {
    /**
     * 当前日期与保存的日期不同时返回 true
     */
    fun isAfterMidnight(): Boolean {
        // If the empty default comes back, it never equals a formatted date, so this returns true.
        return getCurrentDate() != MMKVUtils.decodeString("last_date", "")
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * 获取当前日期字符串
     */
    private fun getCurrentDate(): String {
        return dateFormat.format(Date())
    }

    /**
     * 根据 key 获取次数
     */
    fun getCount(key: String): Int {
        return MMKVUtils.decodeInt(key, 0)
    }

    /**
     * 根据 key 次数 +1
     * @return 增加后的新次数
     */
    fun incrementCount(key: String): Int {
        // A key with nothing stored starts from the default 0, so the first call returns 1.
        val count = getCount(key) + 1
        MMKVUtils.encode(key, count)
        return count
    }
}
