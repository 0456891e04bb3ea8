/*
 * A lazily created single instance holds the session: token, user name, VIP flag, IM nickname, and
 * device and network strings. On creation it fills the token and user name from the userInfo
 * stored in MMKV, using empty strings when none is stored. setUserInfo either clears the stored
 * user and the session fields, or stores the user, takes its jwt and account, and records it in
 * AccountHistoryManager.
 */
package com.syberix.drug.utils

import com.syberix.drug.bean.DataUserInfo

class AccountManager private constructor() {
    // Fields, so that the Java-style accessors below, which the callers use, don't clash with them.
    @JvmField var token: String? = null
    @JvmField var userName: String? = null
    @JvmField var isUserVip: Boolean = false
    @JvmField var imNickName: String? = null
    @JvmField var deviceId: String = ""
    @JvmField var networkId: String = ""
    @JvmField var screenWH: String = ""
    @JvmField var networkType: String = ""

    fun getToken() = token
    fun setUserName(name: String?) { userName = name }
    fun isUserVip() = isUserVip
    fun setUserVip(vip: Boolean) { isUserVip = vip }
    fun setImNickName(name: String?) { imNickName = name }
    fun getDeviceId() = deviceId
    fun setDeviceId(id: String) { deviceId = id }
    fun getNetworkId() = networkId
    fun setNetworkId(id: String) { networkId = id }
    fun getNetworkType() = networkType
    fun setNetworkType(type: String) { networkType = type }
    fun getScreenWH() = screenWH
    fun setScreenWH(wh: String) { screenWH = wh }

    init {
        readUserLoginInfo()
    }

    fun setUserInfo(data: DataUserInfo?) {
        // Null clears the stored user and the session fields. The device, network and screen
        // strings are left as they are.
        if (data == null) {
            MMKVUtils.remove("userInfo")
            token = null
            userName = null
            isUserVip = false
            imNickName = null
            return
        }
        MMKVUtils.encode("userInfo", data)
        token = data.jwt
        userName = data.account
        // This runs after the new user is stored, so the history's seeding and current-name lookup
        // already see this user.
        AccountHistoryManager.saveBusinessUser(data)
    }

    private fun readUserLoginInfo() {
        val userInfo = MMKVUtils.mmkv.decodeParcelable("userInfo", DataUserInfo::class.java)
        if (token == null) {
            token = userInfo?.jwt ?: ""
        }
        if (userName == null) {
            userName = userInfo?.account ?: ""
        }
    }

    fun getVipLevel(id: Int): Boolean {
        // Only level ids 3 and 4 count as VIP: 4 gives true, and 5 gives false.
        return id == 3 || id == 4
    }

    companion object {
        /**
         * The getter is named "instance" for Java so that it does not clash with the getInstance
         * function below.
         */
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountManager() }

        @JvmStatic
        fun getInstance() = instance
    }
}
