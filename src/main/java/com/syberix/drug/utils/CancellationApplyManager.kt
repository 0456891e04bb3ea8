/*
 * Records in MMKV when an account applied for cancellation, under one key per account, and treats
 * the record as valid for seven days. getValidApplyTime deletes an expired record as a side
 * effect, so hasValidApplyTime can remove data. A blank account is never stored and always reads
 * as 0.
 */
package com.syberix.drug.utils

object CancellationApplyManager {

    private const val KEY_PREFIX = "cancellation_apply_time_"
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    private const val APPLY_VALID_TIME = 7L * 24 * 60 * 60 * 1000

    fun saveApplyTime(account: String = getCurrentAccount()): Long {
        if (account.isBlank()) {
            return 0L
        }
        val applyTime = System.currentTimeMillis()
        MMKVUtils.encode(buildKey(account), applyTime)
        return applyTime
    }

    fun getValidApplyTime(account: String = getCurrentAccount()): Long {
        if (account.isBlank()) {
            return 0L
        }
        val applyTime = MMKVUtils.decodeLong(buildKey(account), 0L)
        if (applyTime <= 0L) {
            return 0L
        }
        if (isExpired(applyTime)) {
            clearApplyTime(account)
            return 0L
        }
        return applyTime
    }

    fun hasValidApplyTime(account: String = getCurrentAccount()): Boolean {
        return getValidApplyTime(account) > 0L
    }

    fun clearApplyTime(account: String = getCurrentAccount()) {
        if (account.isBlank()) {
            return
        }
        MMKVUtils.remove(buildKey(account))
    }

    private fun isExpired(applyTime: Long): Boolean {
        // The boundary counts as expired: a record saved exactly 604,800,000 ms ago is already
        // expired.
        return System.currentTimeMillis() - applyTime >= APPLY_VALID_TIME
    }

    private fun buildKey(account: String): String {
        return "$KEY_PREFIX$account"
    }

    // 当前账号：优先取历史记录中的当前账号，否则取登录用户名
    private fun getCurrentAccount(): String {
        // If neither source has a value, the result is "", which every public method treats as
        // blank and ignores.
        return AccountHistoryManager.getCurrentAccount()?.account ?: AccountManager.getInstance().userName.orEmpty()
    }
}
