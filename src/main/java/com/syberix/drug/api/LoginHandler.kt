/*
 * Callback that GlobalLoginManager invokes with the type passed to notifyTokenExpired.
 */
package com.syberix.drug.api

/**
 * 登录处理接口
 */
interface LoginHandler {
    fun onTokenExpired(type:Int)
}
