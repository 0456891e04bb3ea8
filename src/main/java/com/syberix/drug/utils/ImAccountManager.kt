/*
 * Holds the IM login token and account id in a lazily created, synchronized singleton. On creation
 * it loads them from the MMKV "imInfo" entry, and setUserInfo writes them back. Passing null
 * removes the entry and nulls both fields. Non-null data is also saved through
 * AccountHistoryManager.
 */
package com.syberix.drug.utils

import com.syberix.drug.bean.DataIMLogin

class ImAccountManager private constructor(){

    companion object {
        @get:JvmName("instance")
        val instance: ImAccountManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ImAccountManager()
        }

        @JvmStatic
        fun getInstance() = instance
    }

    var token: String? = null
    @JvmField var accountId: String? = null
    @JvmField var baseImgUrl: String = ""

    fun getAccountId() = accountId
    fun setBaseImgUrl(url: String) { baseImgUrl = url }


    init {
        readUserLoginInfo()
    }

    fun setUserInfo(data: DataIMLogin?) {
        if (data == null) {
            MMKVUtils.remove("imInfo")
            token = null
            accountId = null
        } else {
            MMKVUtils.encode("imInfo", data)
            token = data.token
            accountId = data.account_id
            AccountHistoryManager.saveImUser(data)
        }
    }

    private fun readUserLoginInfo() {
        val info = MMKVUtils.mmkv.decodeParcelable("imInfo", DataIMLogin::class.java)
        if (token == null) {
            // When no "imInfo" is stored, token and accountId start as "" rather than null, so
            // null appears only after setUserInfo(null).
            token = info?.token ?: ""
        }

        if (accountId == null) {
            accountId = info?.account_id ?: ""
        }
    }

}
