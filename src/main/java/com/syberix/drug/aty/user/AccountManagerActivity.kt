/*
 * Shows the saved login accounts and lets the user switch to, add or delete one, or open account
 * cancellation. The list is reloaded from AccountHistoryManager on every onResume, so changes made
 * on other screens, such as LoginActivity, appear on return. A tap hands the account to
 * AccountSwitchHelper, and the screen closes only if the switch reports success. A long press asks
 * for confirmation, then removes the account. Deleting the account that is currently logged in
 * goes through the logout path instead of simply refreshing the list.
 */
package com.syberix.drug.aty.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.adapter.AccountManagerAdapter
import com.syberix.drug.api.GlobalLoginManager
import com.syberix.drug.api.LOGOUT_CLICK
import com.syberix.drug.aty.login.LoginActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.bean.LoginAccountInfo
import com.syberix.drug.databinding.ActivityAccountManagerBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountSwitchHelper
import com.syberix.drug.utils.CancellationApplyManager
import org.greenrobot.eventbus.EventBus

class AccountManagerActivity : BaseActivity<ActivityAccountManagerBinding>(ActivityAccountManagerBinding::inflate) {

    private val accountManagerAdapter: AccountManagerAdapter by lazy {
        AccountManagerAdapter()
    }

    override fun initData() {
        baseTitleBar.setTitle("切换账号")
        binding.accountRecycle.adapter = accountManagerAdapter
        accountManagerAdapter.setOnDebouncedItemClick { adapter, _, position ->
            val account = adapter.getItem(position) ?: return@setOnDebouncedItemClick
            // If switchAccount returns false, the screen stays open and the list is left
            // unchanged.
            if (AccountSwitchHelper.switchAccount(account)) {
                finish()
            }
        }
        accountManagerAdapter.setOnItemLongClick { accountInfo, _ ->
            showDeleteAccountDialog(accountInfo)
        }
        binding.addAccountLayout.setOnClickListener {
            val bundle = Bundle()
            // This "intentType" extra is the only data sent to LoginActivity.
            bundle.putString("intentType", "addAccount")
            val context: Context = this
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        binding.delAccount.setOnClickListener {
            val bundle = Bundle()
            // The flag is computed when the button is tapped, so it reflects the cancellation
            // state at that moment.
            bundle.putBoolean(
                "extra_has_active_cancellation",
                CancellationApplyManager.hasValidApplyTime()
            )
            val context: Context = this
            val intent = Intent(context, CancellationActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than once in initData picks up accounts added in LoginActivity
        // after returning.
        refreshAccounts()
    }

    private fun showDeleteAccountDialog(account: LoginAccountInfo) {
        val isCurrentAccount = AccountHistoryManager.isCurrentAccount(account)
        val tip = if (isCurrentAccount) "删除当前账号后会退出登录，确定删除吗？" else "确定删除该账号吗？"
        CommonDialog.showDialog(this, msg = tip, cancelable = false, btnSureCallBack = {
            deleteAccount(account)
        })
    }

    private fun deleteAccount(account: LoginAccountInfo) {
        // Checked before removeAccount so the branch below uses the account's status at the time
        // of deletion.
        val isCurrentAccount = AccountHistoryManager.isCurrentAccount(account)
        AccountHistoryManager.removeAccount(account.account)
        if (isCurrentAccount) {
            logoutCurrentAccount()
        } else {
            refreshAccounts()
            showToast("删除成功")
        }
    }


    /**
     * Resets the expired flag, posts a "vip_change" EventCarChange to EventBus subscribers, then
     * reports LOGOUT_CLICK; no refresh or toast happens on this path.
     */
    private fun logoutCurrentAccount() {
        GlobalLoginManager.resetTokenExpiredState()
        EventBus.getDefault().post(EventCarChange("vip_change"))
        // Error code passed to the token-expired handler to force a logout
        GlobalLoginManager.notifyTokenExpired(LOGOUT_CLICK)
    }

    private fun refreshAccounts() {
        accountManagerAdapter.submitList(AccountHistoryManager.getAccounts())
    }
}
