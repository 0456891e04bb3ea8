/*
 * Base activity for other screens to extend. On creation it pads the content view's bottom for the
 * system bars, registers itself with ActivityManager, and closes a duplicate launcher start;
 * onDestroy removes it from ActivityManager again. Every touch passes through dispatchTouchEvent,
 * which hides the soft keyboard on a press when isShouldHideKeyboard agrees. Toast and EventBus
 * helpers are offered to subclasses.
 */
package com.syberix.drug.base

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.syberix.drug.utils.ActivityManager
import com.syberix.drug.utils.LocaleHelper
import com.syberix.drug.utils.hideSoftInput
import com.syberix.drug.utils.isShouldHideKeyboard
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus
import java.util.Locale

open class ParentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 初始化底部适配
        setupNavigationBarPadding()
        
        // Paired with removeActivity in onDestroy, so subclasses that override either method must
        // call super.
        ActivityManager.addActivity(this)
        // This may call finish() here, but a subclass's onCreate code after super.onCreate still
        // runs.
        atyIsTaskRoot()
    }

    private fun setupNavigationBarPadding() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            if (shouldApplyNavigationBarPadding(navigationBarHeight)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, navigationBarHeight)
            } else if (view.paddingBottom > 0) {
                // 如果之前设置过padding但现在不需要了，恢复为0
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
            }
            // Returning CONSUMED stops these insets from reaching child views, so they never add
            // the same bottom space again.
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Worked cases: height 0 gives false; gesture mode with height 16 gives false and with 48
     * gives true; button navigation with 48 gives true.
     */
    private fun shouldApplyNavigationBarPadding(navigationBarHeight: Int): Boolean {
        // 如果没有检测到底部安全区域，不需要padding
        if (navigationBarHeight <= 0) {
            return false
        }
        
        // 如果设备没有导航栏，不需要padding
        if (!hasNavigationBarInConfig()) {
            return false
        }
        
        // 检查是否是手势导航
        return if (isGestureNavigationEnabled()) {
            // 手势导航时，只有高度大于阈值才需要padding
            navigationBarHeight > 20
        } else {
            // 3键或2键导航，如果检测到高度，都需要padding
            true
        }
    }

    private fun hasNavigationBarInConfig(): Boolean {
        return try {
            val resources = resources
            // getIdentifier returns 0 when the resource is missing, so id > 0 guards the
            // getBoolean call.
            val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            // 如果资源存在且值为true，说明有导航栏
            id > 0 && resources.getBoolean(id)
        } catch (e: Exception) {
            // 如果获取失败，假设有导航栏
            true
        }
    }

    private fun isGestureNavigationEnabled(): Boolean {
        // Below API 30 this is always false, so any positive height is padded when the config
        // reports a navigation bar.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11及以上，检查导航模式
            val resources = resources
            val navBarMode = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
            if (navBarMode > 0) {
                // 0: 3键导航, 1: 2键导航, 2: 手势导航
                val mode = resources.getInteger(navBarMode)
                // A missing resource falls through to false, which treats the device as button
                // navigation.
                mode == 2
            } else {
                false
            }
        } else {
            false
        }
    }

    fun showToast(msg: String) {
       Toaster.show(msg)
    }

    private fun updateConfiguration() {
        val languageCode = LocaleHelper.getLanguage(this)

        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val resources = resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        // 更新配置
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }


    private fun atyIsTaskRoot() {
        // Only a non-root activity started by a MAIN/LAUNCHER intent is finished, so a launcher
        // start into an existing task leaves the current stack showing.
        if (!isTaskRoot && intent != null) {
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
            }
        }
    }

    //点击屏幕隐藏键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(currentFocus, ev)) {
                hideSoftInput(this)
            }
        }
        // The event is always passed on, so the touched view still gets the tap.
        return super.dispatchTouchEvent(ev)
    }

    fun registerEvent(context: Activity) {
        // The isRegistered check lets this be called repeatedly; EventBus would otherwise reject a
        // second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().register(context)
        }
    }

    fun unRegisterEvent(context: Activity) {
        // The guard makes unregistering a subscriber that was never registered a no-op.
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.removeActivity(this)
    }
}
