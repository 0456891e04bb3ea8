/*
 * Shorthand functions that forward to LoadingDialogManager; under this JvmName, Java calls them as
 * static methods of LoadingDialogManagerKt.
 */
@file:JvmName("LoadingDialogManagerKt")

package com.syberix.drug.utils

import android.content.Context

fun Context.showLoading(
    message: String? = null,
    cancelable: Boolean = false,
    timeout: Long? = null,
    delay: Long = LoadingDialogManager.delayShowTime
) = LoadingDialogManager.show(this, message, timeout, cancelable, delay)

/**
 * Non-cancelable, using the configured delay and timeout.
 */
fun showLoading(context: Context, message: String? = null) = context.showLoading(message)

fun hideLoading() = LoadingDialogManager.dismiss()

fun isLoadingShowing() = LoadingDialogManager.isShowing()
