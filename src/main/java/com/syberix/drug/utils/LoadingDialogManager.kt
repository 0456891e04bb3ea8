/*
 * Shows one app-wide loading dialog on an Activity. It can delay the dialog's appearance, keep it
 * up for a minimum time, close it on a timeout and close it when the hosting activity is
 * destroyed. Calls from other threads are reposted to the main looper, so the fields are only
 * changed on the main thread. show() records a pending request and either posts a delayed
 * showRunnable or calls showImmediately, which builds the dialog, binds a lifecycle observer and
 * schedules the timeout. dismiss() cancels a pending show, or closes the visible dialog now or
 * once the rest of minShowTime has passed.
 */
package com.syberix.drug.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.syberix.drug.R
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The dialog and the observed activity are held only through WeakReference fields, and the
 * lifecycle observer field is cleared in dismissInternal.
 */
@SuppressLint("StaticFieldLeak")
object LoadingDialogManager {
    private const val TAG = "LoadingDialogManager"
    /**
     * 30000 ms, which is 30 s, is used whenever show() receives a null timeout.
     */
    private const val DEFAULT_TIMEOUT = 30000L
    private const val DEFAULT_MIN_SHOW_TIME = 300L  // 最小显示时间
    private const val DEFAULT_DELAY_SHOW_TIME = 100L // 默认延迟显示时间

    /**
     * Bound to the main looper, so reposted calls, delayed shows, minimum-time closes and timeouts
     * all run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set only after a successful dialog.show() and cleared by dismissImmediately or the catch in
     * showImmediately; while it is set, show() returns early, so a visible dialog is never
     * replaced.
     */
    private val isShowingFlag = AtomicBoolean(false)
    private var dialogWeakRef: WeakReference<Dialog>? = null
    /**
     * Wall-clock time of the last successful show, used by dismiss() to work out how much of
     * minShowTime remains.
     */
    private var showTime = 0L
    private var dismissRunnable: Runnable? = null
    private var lifecycleObserver: DefaultLifecycleObserver? = null
    private var observedActivity: WeakReference<AppCompatActivity>? = null
    private var showRunnable: Runnable? = null
    /**
     * A delayed show runs only while pendingShow is true and pendingDismiss is false, and a
     * delayed close runs only while pendingDismiss stays true.
     */
    private var pendingDismiss = false
    private var pendingShow = false

    /**
     * Read at each call, so init() affects only calls made after it.
     */
    private var config = Config()

    val delayShowTime: Long
        get() = config.delayShowTime

    // Configuration class
    data class Config(
        @StringRes val defaultMessageRes: Int = R.string.loading_default_message,
        val timeoutMillis: Long = DEFAULT_TIMEOUT,
        val minShowTime: Long = DEFAULT_MIN_SHOW_TIME,
        val delayShowTime: Long = DEFAULT_DELAY_SHOW_TIME, // 延迟显示时间配置
        @ColorRes val backgroundColor: Int = R.color.loading_background,
        @ColorRes val textColor: Int = R.color.white,
        @DrawableRes val animationRes: Int? = null,
        val cancelOnTouchOutside: Boolean = false
    )

    /**
     * Replaces the whole config, so any field not given in the new Config returns to its default
     * rather than keeping its earlier value.
     */
    fun init(config: Config) {
        this.config = config
    }

    /**
     * 显示Loading对话框
     * @param context 上下文
     * @param message 自定义消息
     * @param timeout 超时时间
     * @param cancel 是否可取消
     * @param delay 延迟显示时间（毫秒，0则立即显示）
     */
    fun show(
        context: Context,
        message: String? = null,
        timeout: Long? = null,
        cancel: Boolean,
        delay: Long = config.delayShowTime
    ) {
        // Reposting with the same arguments keeps every dialog and flag change on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { show(context, message, timeout, cancel, delay) }
            return
        }

        // Only a visible dialog blocks the call; a show that is still pending is replaced by the
        // steps below.
        if (isShowingFlag.get()) {
            Log.d(TAG, "Loading dialog is already showing")
            return
        }

        // 清除之前的延迟任务
        showRunnable?.let { handler.removeCallbacks(it) }
        // Clearing pendingDismiss lets a new request win over an earlier dismiss that cancelled a
        // pending show: show, dismiss at 50 ms, then show again still produces a dialog.
        pendingDismiss = false
        pendingShow = true

        // 如果有延迟显示，使用Handler延迟显示
        if (delay > 0) {
            // The flags are checked again when the runnable fires, because dismiss() may have run
            // during the delay.
            showRunnable = Runnable {
                if (pendingShow && !pendingDismiss) {
                    showImmediately(context, message, cancel, timeout)
                }
            }
            // With the default 100 ms delay, a dismiss() at 60 ms removes this runnable, so a
            // short operation never flashes a dialog.
            handler.postDelayed(showRunnable!!, delay)
        } else {
            // 立即显示
            showImmediately(context, message, cancel, timeout)
        }
    }

    private fun showImmediately(
        context: Context,
        message: String?,
        cancel: Boolean,
        timeout: Long?
    ) {
        // 校验上下文是否有效
        if (context !is Activity || isContextInvalid(context)) {
            // Only an Activity that is neither finishing nor destroyed can host the dialog;
            // otherwise nothing is shown.
            return
        }

        try {
            // Tears down any earlier dialog and observer first, so at most one of each is held.
            dismissInternal()

            val dialog = createDialog(context)
            val messageText = message ?: context.getString(config.defaultMessageRes)

            dialog.setContentView(createContentView(context, messageText))

            setupDialogWindow(dialog)
            // The cast needs an AppCompatActivity; for any other Activity it throws, and the catch
            // below resets the flags.
            bindLifecycle(context as AppCompatActivity)

            if (!isContextInvalid(context)) {
                dialog.show()
                // Replaces the cancelable value that createDialog took from cancelOnTouchOutside
                // with the caller's cancel argument.
                dialog.setCancelable(cancel)
                dialog.setOnCancelListener {
                    // The identity check stops a cancel on an older dialog from closing the
                    // current one.
                    if (dialogWeakRef?.get() === dialog) dismissImmediately()
                }
                dialogWeakRef = WeakReference(dialog)
                showTime = System.currentTimeMillis()
                isShowingFlag.set(true)
                pendingShow = false

                // A timeout passed by the caller takes priority over the configured default.
                scheduleTimeout(timeout ?: config.timeoutMillis)
                Log.d(TAG, "Loading dialog shown")
            }
        } catch (e: Exception) {
            // Resets the flags after a failure so that a later show() is not blocked.
            isShowingFlag.set(false)
            pendingShow = false
        }
    }

    fun dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { dismiss() }
            return
        }

        // Nothing is visible yet, so a pending delayed show is cancelled instead of being closed
        // later.
        if (!isShowingFlag.get()) {
            // 如果还没显示，取消显示操作
            if (pendingShow) {
                pendingShow = false
                pendingDismiss = true
                showRunnable?.let { handler.removeCallbacks(it) }
            }
            return
        }

        // 检查是否满足最小显示时间
        val elapsedTime = System.currentTimeMillis() - showTime
        // With minShowTime at 300 ms, a dismiss 120 ms after show posts the close 180 ms later,
        // while a dismiss at 400 ms closes at once.
        if (elapsedTime >= config.minShowTime) {
            // 满足最小显示时间，立即关闭
            dismissImmediately()
        } else {
            // 未满足最小显示时间，延迟关闭
            pendingDismiss = true
            handler.postDelayed({
                // Skipped if something else has already closed the dialog, because
                // dismissImmediately clears pendingDismiss.
                if (pendingDismiss) {
                    dismissImmediately()
                }
            }, config.minShowTime - elapsedTime)
        }
    }

    /**
     * The timeout is removed first so it cannot fire against the next dialog; teardown exceptions
     * are swallowed so callers such as the lifecycle observer never see them.
     */
    private fun dismissImmediately() {
        try {
            cancelTimeout()
            dismissInternal()
            isShowingFlag.set(false)
            pendingDismiss = false
        } catch (e: Exception) {
        }
    }

    private fun createDialog(context: Context): Dialog {
        // The ContextThemeWrapper applies the LoadingDialog style to the dialog.
        return Dialog(ContextThemeWrapper(context, R.style.LoadingDialog)).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(config.cancelOnTouchOutside)
            setCanceledOnTouchOutside(config.cancelOnTouchOutside)
        }
    }

    private fun createContentView(context: Context, message: String): View {
        // Inflated with a null root; the window size comes from setupDialogWindow instead.
        return LayoutInflater.from(context).inflate(R.layout.dialog_loading, null).apply {
            findViewById<TextView>(R.id.tvMessage)?.apply {
                text = message
                setTextColor(ContextCompat.getColor(context, config.textColor))
            }

            // backgroundColor is a colour resource loaded through getDrawable, which yields a
            // plain colour drawable.
            background = ContextCompat.getDrawable(context, config.backgroundColor)

            // 如果配置了自定义动画，可以在这里设置
            config.animationRes?.let { animRes ->
                findViewById<ProgressBar>(R.id.progressBar)?.apply {
                    // The progress bar's spinner is replaced only when animationRes is set.
                    indeterminateDrawable = ContextCompat.getDrawable(context, animRes)
                }
            }
        }
    }

    private fun setupDialogWindow(dialog: Dialog) {
        dialog.window?.apply {
            // A transparent window means only the inflated view's own background is visible.
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // On API 28 and later, the window may extend into short-edge display cutouts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    private fun bindLifecycle(activity: AppCompatActivity) {
        lifecycleObserver = object : DefaultLifecycleObserver {
            // Closes a visible dialog when the activity is destroyed, then unregisters itself in
            // every case.
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)

                if (isShowingFlag.get()) {
                    dismissImmediately()
                }

                owner.lifecycle.removeObserver(this)
            }
        }

        // The activity is kept weakly so that dismissInternal can later unregister the observer.
        observedActivity = WeakReference(activity)
        activity.lifecycle.addObserver(lifecycleObserver!!)
    }

    private fun scheduleTimeout(timeout: Long) {
        // Replaces any earlier timeout so that only one is ever pending.
        cancelTimeout()

        dismissRunnable = Runnable {
            if (isShowingFlag.get()) {
                Log.w(TAG, "Loading dialog timeout after ${timeout}ms")
                // Goes through dismiss(), so a timeout shorter than minShowTime still waits out
                // the minimum.
                dismiss()
            }
        }

        handler.postDelayed(dismissRunnable!!, timeout)
    }

    private fun cancelTimeout() {
        dismissRunnable?.let { handler.removeCallbacks(it) }
        dismissRunnable = null
    }

    private fun dismissInternal() {
        // The dialog is dismissed only if it is still showing and its activity is alive, but the
        // reference is cleared either way.
        dialogWeakRef?.get()?.let { dialog ->
            if (dialog.isShowing && !isContextInvalid(dialog.context)) {
                dialog.dismiss()
            }
            dialogWeakRef = null
        }

        // The observer is removed from the activity if the activity is still reachable, and the
        // field is cleared either way.
        lifecycleObserver?.let { observer ->
            observedActivity?.get()
                ?.lifecycle?.removeObserver(observer)
            lifecycleObserver = null
        }
    }

    private fun isContextInvalid(context: Context): Boolean {
        // A context that is not an Activity always counts as valid.
        return context is Activity && (context.isFinishing || context.isDestroyed)
    }

    /**
     * 检查对话框是否正在显示
     */
    fun isShowing(): Boolean {
        // Reports only a visible dialog; a delayed show that has not yet run returns false.
        return isShowingFlag.get()
    }


}
