/*
 * Lets one registered LoginHandler react to token expiry at most once until reset.
 * notifyTokenExpired claims an atomic flag and passes the type on only when MainActivity is in the
 * activity stack; resetTokenExpiredState must run before another notification can get through.
 */
package com.syberix.drug.api

import com.syberix.drug.aty.MainActivity
import com.syberix.drug.utils.ActivityManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 全局登录状态管理器
 */
object GlobalLoginManager {

    @JvmField var loginHandler: LoginHandler? = null
    private val isHandlingTokenExpired = AtomicBoolean(false)

    fun setLoginHandler(handler: LoginHandler?) {
        this.loginHandler = handler
    }

    fun notifyTokenExpired(type: Int) {
        // The first caller sets the flag even when MainActivity is absent or no handler is
        // registered, so later calls do nothing until resetTokenExpiredState runs.
        if (isHandlingTokenExpired.compareAndSet(false, true)) {
            if (ActivityManager.isActivityInStack(MainActivity::class.java)) {
                loginHandler?.onTokenExpired(type)
            }
        }
    }

    /**
     * 重置状态
     */
    fun resetTokenExpiredState() {
        isHandlingTokenExpired.set(false)
    }
}
