/*
 * Keeps a history of logged-in accounts as one JSON list in MMKV. Every read goes through
 * loadAccounts, which gives an empty list for blank or unreadable JSON. Every update except
 * removeAccount then passes the list through ensureSeedAccount, which adds and saves the stored
 * current user if it is missing. Each update finds its entry by account name, replaces it with a
 * copy holding the new fields, and writes the whole list back. An update for an account not in the
 * list is dropped. The current account name comes from the stored userInfo, then from
 * AccountManager's userName.
 */
package com.syberix.drug.utils

import com.syberix.drug.bean.DataIMLogin
import com.syberix.drug.bean.DataUserInfo
import com.syberix.drug.bean.LoginAccountInfo
import com.syberix.drug.bean.Profile
import com.syberix.drug.utils.picker.DataParseUtil
import com.google.gson.reflect.TypeToken

object AccountHistoryManager {
    private const val KEY_LOGIN_ACCOUNT_LIST = "login_account_list"

    fun getAccounts(): List<LoginAccountInfo> {
        // Puts the newest login first: login times 100, 300, 200 are ordered 300, 200, 100.
        return ensureSeedAccount(loadAccounts()).sortedByDescending { it.lastLoginTime }
    }

    fun getCurrentAccount(): LoginAccountInfo? {
        val currentAccount = getCurrentAccountName()
        // With no current account name, this returns null without loading the list.
        if (currentAccount.isEmpty()) {
            return null
        }
        return getAccounts().firstOrNull { it.account == currentAccount }
    }

    fun isCurrentAccount(accountInfo: LoginAccountInfo): Boolean {
        return accountInfo.account == getCurrentAccountName()
    }

    fun saveBusinessUser(userInfo: DataUserInfo) {
        val accounts = ensureSeedAccount(loadAccounts())
        val lastLoginTime = System.currentTimeMillis()
        // Entries are matched on userInfo.account. An existing entry keeps its IM info, nickname,
        // avatar and VIP flag, and only userInfo and the login time change.
        val index = accounts.indexOfFirst { it.account == userInfo.account }
        if (index >= 0) {
            val old = accounts[index]
            accounts[index] = old.copy(
                userInfo = userInfo,
                lastLoginTime = lastLoginTime
            )
        } else {
            accounts.add(
                LoginAccountInfo(
                    account = userInfo.account,
                    userInfo = userInfo,
                    lastLoginTime = lastLoginTime
                )
            )
        }
        saveAccounts(accounts)
    }

    fun saveImUser(imInfo: DataIMLogin) {
        // An IM login is recorded only against the current account. With no current name, or no
        // matching entry, nothing is saved.
        val currentAccount = getCurrentAccountName()
        if (currentAccount.isEmpty()) {
            return
        }
        val accounts = ensureSeedAccount(loadAccounts())
        val index = accounts.indexOfFirst { it.account == currentAccount }
        if (index < 0) {
            return
        }
        val old = accounts[index]
        accounts[index] = old.copy(imInfo = imInfo)
        saveAccounts(accounts)
    }

    fun updateCurrentProfile(profile: Profile) {
        val accounts = ensureSeedAccount(loadAccounts())
        // Matching uses profile.account rather than the current name, so any stored account can be
        // updated. The VIP flag comes from the level id: 3 or 4 gives true, and 2 gives false.
        val index = accounts.indexOfFirst { it.account == profile.account }
        if (index < 0) {
            return
        }
        val old = accounts[index]
        accounts[index] = old.copy(
            imNickName = profile.nickname,
            avatar = profile.avatar,
            isUserVip = AccountManager.instance.getVipLevel(profile.level.id)
        )
        saveAccounts(accounts)
    }

    fun updateCurrentNickname(nickname: String) {
        val currentAccount = getCurrentAccountName()
        if (currentAccount.isEmpty()) {
            return
        }
        val accounts = ensureSeedAccount(loadAccounts())
        val index = accounts.indexOfFirst { it.account == currentAccount }
        if (index < 0) {
            return
        }
        val old = accounts[index]
        accounts[index] = old.copy(imNickName = nickname)
        saveAccounts(accounts)
    }

    fun updateCurrentAvatar(avatar: String) {
        val currentAccount = getCurrentAccountName()
        if (currentAccount.isEmpty()) {
            return
        }
        val accounts = ensureSeedAccount(loadAccounts())
        val index = accounts.indexOfFirst { it.account == currentAccount }
        if (index < 0) {
            return
        }
        val old = accounts[index]
        accounts[index] = old.copy(avatar = avatar)
        saveAccounts(accounts)
    }

    fun removeAccount(account: String) {
        // This path adds no seed entry. If the stored current user is removed here, the next
        // seeding call adds that user back.
        val accounts = loadAccounts()
        // The list is written back only when an entry was actually removed.
        if (accounts.removeAll { it.account == account }) {
            saveAccounts(accounts)
        }
    }

    private fun ensureSeedAccount(accounts: MutableList<LoginAccountInfo>): MutableList<LoginAccountInfo> {
        // With no stored userInfo, the list is returned unchanged and is not saved.
        val currentUserInfo = MMKVUtils.mmkv.decodeParcelable("userInfo", DataUserInfo::class.java) ?: return accounts
        if (accounts.any { it.account == currentUserInfo.account }) {
            return accounts
        }
        accounts.add(
            LoginAccountInfo(
                account = currentUserInfo.account,
                userInfo = currentUserInfo,
                imInfo = MMKVUtils.mmkv.decodeParcelable("imInfo", DataIMLogin::class.java),
                imNickName = AccountManager.instance.imNickName ?: "",
                isUserVip = AccountManager.instance.isUserVip,
                lastLoginTime = System.currentTimeMillis()
            )
        )
        // The new entry is saved at once, so it stays even when the caller later returns without
        // saving.
        saveAccounts(accounts)
        return accounts
    }

    private fun loadAccounts(): MutableList<LoginAccountInfo> {
        // A missing key reads as an empty string, which the blank check turns into an empty list.
        val json = MMKVUtils.decodeString(KEY_LOGIN_ACCOUNT_LIST, "") ?: ""
        if (json.isBlank()) {
            return ArrayList()
        }
        return try {
            val type = object : TypeToken<MutableList<LoginAccountInfo>>() {}.type
            // Gson returns null for a JSON "null", and that is treated as an empty list too.
            DataParseUtil.mGson.fromJson(json, type) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            // Unreadable data yields an empty list, so the next save replaces the stored string.
            ArrayList()
        }
    }

    private fun saveAccounts(accounts: List<LoginAccountInfo>) {
        MMKVUtils.encode(KEY_LOGIN_ACCOUNT_LIST, DataParseUtil.toJson(accounts))
    }

    private fun getCurrentAccountName(): String {
        // The stored userInfo account wins. AccountManager's userName is used only when no
        // userInfo is stored, and an empty string when both are missing.
        return MMKVUtils.mmkv.decodeParcelable("userInfo", DataUserInfo::class.java)?.account
            ?: AccountManager.instance.userName
            ?: ""
    }
}
