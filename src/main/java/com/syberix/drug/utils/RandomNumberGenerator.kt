/*
 * Creates 32-character random strings with SecureRandom and keeps one of them in a private
 * SharedPreferences file, together with the time it was saved and an optional number of days
 * before it expires. generateAndSave is the one path that both creates and stores a number.
 * getOrGenerateNumber and getValidNumber fall back to it when the stored value is missing or not
 * 32 characters long, and getValidNumber also falls back when the value has expired. isExpired
 * reads the time that saveNumber records, so every save restarts the expiry clock. formatNumber
 * and isValid32DigitNumber work only on the string passed in and do not read or write storage.
 */
package com.syberix.drug.utils

import android.content.Context
import android.content.SharedPreferences
import java.security.SecureRandom

/**
 * 32位随机数生成工具类
 * 支持生成、持久化存储32位数字
 */
object RandomNumberGenerator {

    /**
     * These keys share one preferences file; clearSavedNumber removes the number and its time but
     * leaves the expiry days in place.
     */
    private const val PREFS_NAME = "random_number_prefs"
    private const val KEY_RANDOM_NUMBER = "random_number_32"
    private const val KEY_GENERATED_TIME = "generated_time"
    private const val KEY_EXPIRE_DAYS = "expire_days"

    private val secureRandom = SecureRandom()

    /**
     * 生成单个32位数字
     * @return 32位数字字符串
     */
    fun generate32DigitNumber(): String {
        // One digit from 1 to 9 followed by 31 digits from 0 to 9, so the string read as a number
        // keeps all 32 digits.
        val sb = StringBuilder(32)
        // 第一位不能为0，范围1-9
        sb.append(secureRandom.nextInt(9) + 1)
        // 剩余31位随机数字
        for (i in 1 until 32) {
            sb.append(secureRandom.nextInt(10))
        }
        return sb.toString()
    }

    /**
     * 生成32位随机数并保存到SharedPreferences
     * @param context 上下文
     * @return 32位数字字符串
     */
    fun generateAndSave(context: Context): String {
        val number = generate32DigitNumber()
        saveNumber(context, number)
        return number
    }

    /**
     * 保存随机数到SharedPreferences
     * @param context 上下文
     * @param number 32位数字
     */
    fun saveNumber(context: Context, number: String) {
        // apply changes the in-memory values at once and writes to disk in the background; the
        // timestamp is reset on every save, including for a number passed in by a caller.
        getPreferences(context).edit()
            .putString(KEY_RANDOM_NUMBER, number)
            .putLong(KEY_GENERATED_TIME, System.currentTimeMillis())
            .apply()
    }

    /**
     * 从SharedPreferences获取已保存的32位随机数
     * @param context 上下文
     * @return 32位数字字符串，如果不存在则返回null
     */
    fun getSavedNumber(context: Context): String? {
        return getPreferences(context).getString(KEY_RANDOM_NUMBER, null)
    }

    /**
     * 获取保存的随机数，如果没有或长度不是32位则生成新的
     * @param context 上下文
     * @return 32位数字字符串
     */
    fun getOrGenerateNumber(context: Context): String {
        val saved = getSavedNumber(context)
        // Only the length is checked here, not that every character is a digit.
        return if (saved != null && saved.length == 32) saved else generateAndSave(context)
    }

    /**
     * 重新生成随机数并保存（覆盖旧的）
     * @param context 上下文
     * @return 新生成的32位数字
     */
    fun regenerateNumber(context: Context): String {
        return generateAndSave(context)
    }

    /**
     * 获取随机数生成时间
     * @param context 上下文
     * @return 时间戳，如果不存在返回null
     */
    fun getGeneratedTime(context: Context): Long? {
        // -1 marks a missing timestamp, which a real currentTimeMillis value never equals.
        val time = getPreferences(context).getLong(KEY_GENERATED_TIME, -1)
        return if (time == -1L) null else time
    }

    /**
     * 设置过期天数
     * @param context 上下文
     * @param days 过期天数
     */
    fun setExpireDays(context: Context, days: Int) {
        getPreferences(context).edit()
            .putInt(KEY_EXPIRE_DAYS, days)
            .apply()
    }

    /**
     * 检查随机数是否过期
     * @param context 上下文
     * @return 是否过期
     */
    fun isExpired(context: Context): Boolean {
        // With no saved timestamp the number counts as expired, even when no expiry days were set.
        val generatedTime = getGeneratedTime(context) ?: return true
        val expireDays = getPreferences(context).getInt(KEY_EXPIRE_DAYS, 0)

        if (expireDays == 0) return false

        // Example: 7 days gives 7 * 86,400,000 = 604,800,000 ms, and the Long literal keeps the
        // product out of Int range; a negative day count puts the expiry before generation, so the
        // number reads as expired.
        val expireTime = generatedTime + (expireDays * 24L * 60 * 60 * 1000)
        return System.currentTimeMillis() > expireTime
    }

    /**
     * 获取有效的随机数，如果过期则重新生成
     * @param context 上下文
     * @return 32位数字字符串
     */
    fun getValidNumber(context: Context): String {
        val saved = getSavedNumber(context)
        // If any check fails, the value is replaced and a new timestamp is saved.
        return if (saved != null && saved.length == 32 && !isExpired(context)) {
            saved
        } else {
            regenerateNumber(context)
        }
    }

    /**
     * 清除保存的随机数
     * @param context 上下文
     */
    fun clearSavedNumber(context: Context) {
        getPreferences(context).edit()
            .remove(KEY_RANDOM_NUMBER)
            .remove(KEY_GENERATED_TIME)
            .apply()
    }

    /**
     * 验证数字是否合法（32位，全数字）
     * @param number 待验证的数字字符串
     * @return 是否合法
     */
    fun isValid32DigitNumber(number: String): Boolean {
        if (number.length != 32) return false
        // Char.isDigit accepts any Unicode decimal digit, not only ASCII 0-9.
        return number.all { it.isDigit() }
    }

    /**
     * 格式化数字显示（每4位加空格，便于阅读）
     * @param number 32位数字
     * @return 格式化后的字符串，如 "1234 5678 9012 3456 7890 1234 5678 9012"
     */
    fun formatNumber(number: String): String {
        if (!isValid32DigitNumber(number)) return number

        val sb = StringBuilder()
        number.forEachIndexed { index, char ->
            sb.append(char)
            // A space follows indexes 3, 7, … 27 but not the last one, so 32 digits become 39
            // characters.
            if ((index + 1) % 4 == 0 && index != 31) {
                sb.append(" ")
            }
        }
        return sb.toString()
    }

    private fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * 生成带字母数字组合的32位随机字符串
     * 包含0-9，A-Z，a-z
     */
    fun generate32DigitAlphanumeric(): String {
        // 62 symbols, and nextInt(chars.length) picks each one with equal chance.
        val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
        val sb = StringBuilder(32)
        repeat(32) {
            sb.append(chars[secureRandom.nextInt(chars.length)])
        }
        return sb.toString()
    }
}
