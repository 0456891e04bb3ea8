package com.syberix.drug.utils

import com.syberix.drug.bean.DataUserInfo

class AccountManager private constructor() {
    var token: String? = null
    var userName: String? = null
    var isUserVip: Boolean = false
    var imNickName: String? = null
    var deviceId: String = ""
    var networkId: String = ""
    var screenWH: String = ""
    var networkType: String = ""

    init {
        readUserLoginInfo()
    }

    fun setUserInfo(data: DataUserInfo?) {
        // Passing null clears the stored user and these fields, but the login history is left as
        // it was.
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
        // This runs after encode, so seeding inside saveBusinessUser sees this same user.
        AccountHistoryManager.saveBusinessUser(data)
    }

    private fun readUserLoginInfo() {
        val userInfo = MMKVUtils.mmkv.decodeParcelable("userInfo", DataUserInfo::class.java)
        // A missing stored user leaves token and userName as empty strings, not null.
        if (token == null) {
            token = userInfo?.jwt ?: ""
        }
        if (userName == null) {
            userName = userInfo?.account ?: ""
        }
    }

    fun getVipLevel(id: Int): Boolean {
        // Only ids 3 and 4 return true.
        return id == 3 || id == 4
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountManager() }
    }
}
