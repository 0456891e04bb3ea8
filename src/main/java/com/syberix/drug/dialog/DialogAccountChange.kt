/*
 * Shows a bottom sheet that lists stored accounts and switches to the one the user taps. onCreate
 * binds the inflated layout, fills the adapter from AccountHistoryManager and wires up the list
 * and the cancel button. onDismiss drops the binding.
 */
package com.syberix.drug.dialog

import android.content.Context
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.AccountManagerAdapter
import com.syberix.drug.databinding.DialogAccountChangeBinding
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountSwitchHelper
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class DialogAccountChange(context: Context) : BottomPopupView(context) {

    /**
     * Set in onCreate and cleared in onDismiss, so it is accessed only through safe calls.
     */
    private var binding: DialogAccountChangeBinding? = null
    private val accountManagerAdapter: AccountManagerAdapter by lazy { AccountManagerAdapter() }

    override fun getImplLayoutId(): Int = R.layout.dialog_account_change

    override fun onCreate() {
        super.onCreate()
        binding = DialogAccountChangeBinding.bind(popupImplView)
        binding?.run {
            accountRecycle.adapter = accountManagerAdapter
            accountManagerAdapter.submitList(AccountHistoryManager.getAccounts())
            // Debouncing keeps a quick double tap from starting two switches; a null item at the
            // position is ignored.
            accountManagerAdapter.setOnDebouncedItemClick { adapter, _, i ->
                val item = adapter.getItem(i) ?: return@setOnDebouncedItemClick
                // The switch runs only after the dismiss finishes, so the sheet is closed before
                // the account changes.
                this@DialogAccountChange.dismissWith {
                    AccountSwitchHelper.switchAccount(item)
                }
            }
            cancelBtn.setOnClickListener {
                this@DialogAccountChange.dismiss()
            }
        }
    }

    // 限制最大高度为屏幕的65%
    override fun getMaxHeight(): Int {
        // For example, a 2000 px screen gives 1300 px.
        return (XPopupUtils.getScreenHeight(context) * .65f).toInt()
    }

    override fun onDismiss() {
        super.onDismiss()
        binding = null
    }
}
