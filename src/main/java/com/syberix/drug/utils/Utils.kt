/*
 * Gathers stateless helpers in one singleton: date arithmetic with both the threeten backport and
 * the older SimpleDateFormat and Calendar classes, clipboard copying, phone-number checks, a
 * decimal-limiting EditText filter, Base64 image decoding, bitmap overlay, rounded subtraction and
 * appending to a log file. Each method builds its own formatters and objects per call, so the
 * methods share no state and need no call order. Only writeLog reads application state, through
 * BaseApplication.application, and setEdTwoDecimal simply delegates to setEdDecimal.
 */
package com.syberix.drug.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.text.InputFilter
import android.text.InputType
import android.util.Base64
import android.widget.EditText
import android.widget.Toast
import com.syberix.drug.base.BaseApplication
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

object Utils {
    /**
     * 计算两个日期之间的天数差
     * @param startDate 开始日期（格式由 pattern 指定）
     * @param endDate 结束日期（格式由 pattern 指定）
     * @param pattern 日期格式（默认：yyyyMMdd）
     * @return 天数差（endDate - startDate）
     */
    fun calculateDaysBetween(startDate: String, endDate: String,pattern: String="yyyyMMdd"): Long {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        val start = LocalDate.parse(startDate, formatter)
        val end = LocalDate.parse(endDate, formatter)
        // Counts whole days and is negative when endDate is earlier; a string that does not fit
        // the pattern throws DateTimeParseException to the caller.
        return ChronoUnit.DAYS.between(start, end)
    }

    /**
     * 计算目标日期与当前时间相差的月数（天数/30）
     * @param targetDateStr 目标日期（格式：yyyy-MM-dd）
     * @return 相差月数（1=30天内，2=31-60天，以此类推）
     */
    fun calculateMonthDifference(targetDateStr: String): Int {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val targetDate = LocalDate.parse(targetDateStr, formatter)
        val currentDate = LocalDate.now()

        // 计算天数差（取绝对值，避免负数）
        val daysDiff = abs(ChronoUnit.DAYS.between(targetDate, currentDate).toInt())
        // Differences of 0 to 29 days give 1. Otherwise ceil is used, so 30 days gives 1, 31 gives
        // 2, 60 gives 2 and 61 gives 3.
        return if(daysDiff/30==0){
            1
        }else{
            // 天数除以30后向上取整（每30天为一个月）
            ceil(daysDiff / 30.0).toInt()
        }
    }
    /**
     * 复制文本到剪贴板
     * @param context 上下文
     * @param text 要复制的文本
     * @param label 剪贴板标签（可选）
     */
    fun copyToClipboard(context: Context, text: String, label: String = "copied_text") {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Any failure, including a missing clipboard service, only shows a toast and is never
            // rethrown.
            Toast.makeText(context, "复制失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * 将时间增加30分钟并格式化为 yyyy年MM月dd日 HH:mm
     */
    fun add30MinutesToServerTimeLegacy(serverTime: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Input must match yyyy-MM-dd HH:mm:ss in the default time zone; an unparseable string
        // throws ParseException rather than reaching the empty-string return.
        val date = inputFormat.parse(serverTime) ?: return ""

        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar carries the overflow into the hour, day, month and year, so 23:45:00 becomes
        // 00:15 of the next day; the seconds are dropped by the output pattern.
        calendar.add(Calendar.MINUTE, 30)

        val outputFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
        return outputFormat.format(calendar.time)
    }

    /**
     * 将时间增加10天并格式化为 yyyy年MM月dd日 HH:mm
     */
    fun getDateAfter10Days(serverTime: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(serverTime) ?: return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Adding to DAY_OF_YEAR also crosses month and year boundaries, and the time of day is
        // kept.
        calendar.add(Calendar.DAY_OF_YEAR, 10)

        val outputFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
        return outputFormat.format(calendar.time)
    }

    /**
     * 校验手机号格式
     * @param phone 要校验的手机号
     * @return 是否合法（true为合法）
     */
    fun isValidPhoneNumber(phone: String): Boolean {
        // 校验规则：开头1，后续10位数字
        val phoneRegex = Regex("^1\\d{10}$")
        // The string must be exactly 11 characters, a 1 followed by ten digits, with no spaces,
        // plus sign or country code.
        return phone.matches(phoneRegex)
    }
    @JvmStatic
    fun setEdTwoDecimal(editText: EditText) {
        setEdDecimal(editText, 2)
    }
    @JvmStatic
    fun setEdDecimal(editText: EditText, count: Int) {
        var decimals = count
        if (decimals < 0) decimals = 0
        // Counts the dot plus the allowed decimals, so a count of 2 gives 3, the longest text the
        // dot may start.
        val point = decimals + 1
        // Assigning filters replaces any filters already set on the field, such as a length limit.
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (".".contentEquals(source) && dest.toString().length == 0) {
                // Typing a dot into an empty field inserts 0. instead.
                return@InputFilter "0."
            }
            if (dest.toString().contains(".")) {
                val index = dest.toString().indexOf(".")
                val lengthFromDot = dest.toString().substring(index).length
                // With a count of 2 and the text 3.14, the dot is at index 1 and .14 has length 3,
                // so inserting at position 4 is rejected, while inserting before the dot is still
                // allowed.
                if (lengthFromDot == point && dstart > index) {
                    return@InputFilter ""
                }
            }
            // Blocks a second leading zero when the field holds only 0 and the source equals 0.
            if (dest.toString() == "0" && source == "0") {
                return@InputFilter ""
            }
            // Returning null keeps the edit unchanged, as InputFilter defines.
            null
        })
    }

    /**
     * 判断当前时间是否在start和end时间之间（包含边界时间）
     * @param startTime 开始时间（格式：yyyy-MM-dd HH:mm:ss）
     * @param endTime 结束时间（格式：yyyy-MM-dd HH:mm:ss）
     * @return true：当前时间在范围内；false：否则
     */
    fun isTodayBetweenDates(startTime: String, endTime: String): Boolean {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            // 解析start和end时间
            val startDate = sdf.parse(startTime) ?: return false
            val endDate = sdf.parse(endTime) ?: return false

            // 获取当前时间
            val currentDate = Date()

            // 判断当前时间是否在start和end之间（包含边界）
            return currentDate.time >= startDate.time && currentDate.time <= endDate.time
        } catch (e: Exception) {
            e.printStackTrace()
            // Unparseable strings throw ParseException, which ends up here and returns false.
            return false
        }
    }

    /**
     * 将 Base64 字符串转换为 Bitmap
     * @param base64Str 带前缀的 Base64 图片字符串
     * @return 转换后的 Bitmap，若转换失败返回 null
     */
    fun base64ToBitmap(base64Str: String): Bitmap? {
        return try {
            // 1. 分离前缀和实际 Base64 数据（取逗号后的部分）
            val base64Data = base64Str.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

            // 2. 将 Base64 字符串解码为字节数组
            val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)

            // 3. 从字节数组创建 Bitmap
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
            e.printStackTrace() // 打印异常日志
            // Bad Base64 also ends here, while bytes that are not an image make decodeByteArray
            // return null without an exception.
            null
        }
    }

    /**
     * 将小图（可缩放）绘制到大图的指定位置，生成新的 Bitmap
     * @param largeBitmap 底图
     * @param smallBitmap 叠加的小图
     * @param position 小图绘制位置
     * @param scale 小图缩放比例
     * @return 合成后的 Bitmap
     */
    fun combineImagesWithScaling(
        largeBitmap: Bitmap,
        smallBitmap:Bitmap,
        position: Point,
        scale: Float = 1.0f
    ): Bitmap {
        // 1. 缩放小水印图片
        val scaledSmall = if (scale != 1.0f) {
            // A scale of 0.5 on a 200 by 100 image gives 100 by 50; a scale small enough to make
            // either side 0 makes createScaledBitmap throw.
            Bitmap.createScaledBitmap(
                smallBitmap,
                (smallBitmap.width * scale).toInt(),
                (smallBitmap.height * scale).toInt(),
                true
            )
        } else {
            smallBitmap
        }

        // 2. 创建新的空白长图（尺寸与原图相同）
        val resultBitmap = Bitmap.createBitmap(
            largeBitmap.width,
            largeBitmap.height,
            Bitmap.Config.ARGB_8888
        )

        // 3. 绘制原图和缩放后的水印
        Canvas(resultBitmap).apply {
            drawBitmap(largeBitmap, 0f, 0f, null) // 绘制原图
            // The overlay's top-left corner is placed at position, and any part outside the result
            // bounds is clipped.
            drawBitmap(scaledSmall, position.x.toFloat(), position.y.toFloat(), null) // 绘制水印
        }

        // 4. 回收临时资源
        if (scaledSmall != smallBitmap) {
            scaledSmall.recycle()
        }

        return resultBitmap
    }

    /**
     * Yesterday is taken from the device's time zone.
     */
    fun getYesterdayFormatted(): String {
        // 获取昨天日期（LocalDate）
        val yesterday = LocalDate.now().minusDays(1)
        // 定义格式化器：yyyy-MM-dd
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // 格式化并返回字符串
        return yesterday.format(formatter)
    }

    /**
     * 获取当前年份
     * @return 年份（如2025）
     */
    fun getCurrentYear(): Int {
        return LocalDate.now().year
    }

    /**
     * 获取当前月份
     * @return 月份（1-12，如3代表3月）
     */
    fun getCurrentMonth(): Int {
        return LocalDate.now().monthValue
    }

    /**
     * 返回目标月份的日期范围：
     * - 若为当前月：MM.01 - 当前日的前一天（如3.22→03.01 - 03.21）
     * - 否则：MM.01 - 该月最后一天（如3月31天→03.01 - 03.31）
     */
    fun getMonthDateRange(year: Int, month: Int): String {
        // 1. 获取当前时间信息
        val today = LocalDate.now()
        val currentYear = today.year
        val currentMonth = today.monthValue

        // 2. 月份补零（如3→"03"）
        val monthFormatted = String.format("%02d", month)
        // 3. 获取目标月最后一天（自动处理闰年，如2月28/29）
        val monthEnd = YearMonth.of(year, month).lengthOfMonth()

        // 4. 判断是否为当前月，分情况生成范围
        return if (year == currentYear && month == currentMonth) {
            // 当前月：结束时间=今天的前一天
            val yesterday = today.minusDays(1)
            // On the first day of the month yesterday falls in the previous month, so the end day
            // becomes 01 and the range reads MM.01 - MM.01.
            val endDay = String.format("%02d", if (yesterday.monthValue == month) yesterday.dayOfMonth else 1) // 昨日日份补零
            "$monthFormatted.01 - $monthFormatted.$endDay"
        } else {
            // 其他月：结束日=月最后一天
            val endDay = String.format("%02d", monthEnd) // 最后一天补零
            "$monthFormatted.01 - $monthFormatted.$endDay"
        }
    }

    /**
     * 精准相减（避免Double浮点数精度问题）
     * @param num1 被减数
     * @param num2 减数
     * @return 相减结果（Double类型）
     */
    fun subtractDoubleWithPrecision(num1: Double, num2: Double): Double {
        // 将Double转为BigDecimal
        val bigDecimal1 = BigDecimal(num1.toString())
        // Going through toString uses the shortest decimal text, so 0.3 minus 0.1 gives 0.2
        // instead of 0.19999999999999998; NaN or infinite inputs make BigDecimal throw
        // NumberFormatException.
        val bigDecimal2 = BigDecimal(num2.toString())
        // 执行相减并处理小数位（保留2位小数，四舍五入）
        return bigDecimal1.subtract(bigDecimal2).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * 写入日志
     *
     * **注意**: false overwrite log
     */
    fun writeLog(msg:String){
        var writer: BufferedWriter? = null
        try {
            // The file lives under a log folder inside the app's external files directory log, and
            // mkdir creates only that last level.
            val dir = File(BaseApplication.application.getExternalFilesDir("log"), "log")
            if (!dir.exists()) {
                dir.mkdir()
            }
            val logFile = File(dir, "log.txt")
            if (!logFile.exists()) {
                logFile.createNewFile()
            }
            // The writer opens in append mode, so each call adds to the end of log.txt and keeps
            // earlier entries.
            writer =
                BufferedWriter(FileWriter(logFile,
                    true
                ))
            // trimIndent removes the blank first and last lines of the literal, so the message is
            // written followed by one line break.
            writer.write("""
                    $msg
                    
                    """.trimIndent())
            writer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // The writer is closed again in case writing threw, and closing an already closed
                // BufferedWriter has no effect.
                writer?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
