/*
 * Makes a saved login account the current one. If it is already current, nothing happens.
 * Otherwise its user info, name, VIP flag and IM nickname go into AccountManager and its IM info
 * into ImAccountManager. An EventCarChange tagged EVENT_ACCOUNT_SWITCH is then posted on the
 * default EventBus, so the event goes out only after both managers hold the new account.
 */
package com.syberix.drug.utils

import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.bean.LoginAccountInfo
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus

/**
 * 账号切换助手
 * 负责切换账号时更新所有相关信息
 */
object AccountSwitchHelper {

    const val EVENT_ACCOUNT_SWITCH = "account_switch"

    /**
     * 切换到指定账号
     * @param accountInfo 要切换的账号信息
     * @param showToast 是否显示切换成功提示
     * @return 是否执行了切换（已是当前账号时返回 false）
     */
    fun switchAccount(accountInfo: LoginAccountInfo, showToast: Boolean = true): Boolean {
        // 如果已经是当前账号，不需要切换
        if (AccountHistoryManager.isCurrentAccount(accountInfo)) {
            return false
        }

        // 更新登录信息
        AccountManager.getInstance().setUserInfo(accountInfo.userInfo)
        // The stored user name comes from userInfo.account, while the toast below shows
        // accountInfo.account.
        AccountManager.getInstance().setUserName(accountInfo.userInfo.account)
        AccountManager.getInstance().setUserVip(accountInfo.isUserVip)
        AccountManager.getInstance().setImNickName(accountInfo.imNickName)

        // 更新IM用户信息
        ImAccountManager.getInstance().setUserInfo(accountInfo.imInfo)

        // 发送账号切换事件，通知所有界面刷新
        val eventBus = EventBus.getDefault()
        eventBus.post(EventCarChange(EVENT_ACCOUNT_SWITCH))

        if (showToast) {
            Toaster.show("已切换到${accountInfo.account}")
        }

        return true
    }
}
