/*
 * Turns any Throwable into a user-facing message or a numeric code, and shows text as a toast.
 * show on a Throwable goes through getErrorMsg and then String.show, which hands the text to
 * Toaster. Network failures share one localized string resource, while parse and other errors fall
 * back to the exception's own message.
 */
package com.syberix.drug.api

import com.syberix.drug.R
import com.syberix.drug.base.BaseApplication
import com.google.gson.JsonSyntaxException
import com.hjq.toast.Toaster
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException

fun String.show() {
    Toaster.show(this)
}

/**
 * The JvmName annotations give Java callers the names showMessage and showError for these two
 * top-level overloads.
 */
@JvmName("showMessage")
fun show(msg: String) = msg.show()

@JvmName("showError")
fun show(t: Throwable) = t.show()

/**
 * 异常显示
 */
fun Throwable.show() {
    getErrorMsg().show()
}

/**
 * 获取错误码
 */
fun Throwable.getErrorCode(): Int {
    // A status error yields its HTTP status, a parse error its errorCode parsed as an Int, and
    // anything else -1; errorCode "1002" gives 1002, while a non-numeric one such as "abc" falls
    // through to -1.
    if (this is HttpStatusCodeException) {
        return statusCode
    } else if (this is ParseException) {
        errorCode.toIntOrNull()?.let {
            return it
        }
    }
    return -1
}

/**
 * 获取错误描述
 */
fun Throwable.getErrorMsg(): String {
    // Unknown host, timeouts, interrupted IO and failed connections all map to R.string.net_error,
    // read through the application's resources.
    return when (this) {
        is UnknownHostException -> {
            BaseApplication.application.resources.getString(R.string.net_error)
        }
        is SocketTimeoutException,
        is TimeoutException,
        is TimeoutCancellationException,
        is InterruptedIOException,
        -> {
            BaseApplication.application.resources.getString(R.string.net_error)
        }
        is NullPointerException -> {
            //空指针异常
            "数据异常，请联系管理员处理"
        }

        is ConnectException -> {
            BaseApplication.application.resources.getString(R.string.net_error)
        }
        is HttpStatusCodeException -> {
            //请求失败，发生网络错误
            "状态码异常"
        }
        is JsonSyntaxException -> {
            "数据解析失败,请检查数据是否正确！"
        }
        is ParseException -> {
            // Uses the exception message first and falls back to errorCode when the message is
            // null.
            this.message ?: this.errorCode
        }
        else -> this.message ?: toString()
    }
}
