/*
 * Manages the user's bound withdrawal accounts: it lists them, adds one through a type-choice
 * dialog and removes one after a confirm dialog and a password dialog. cardHolderList fills the
 * list on every onResume and again after a successful delete. The add button first asks the server
 * which account types are allowed, and it shows a loading indicator until that request answers.
 * Failures are passed to show and leave the current list as it was.
 */
package com.syberix.drug.aty.user

import android.view.View

import cc.taylorzhang.singleclick.onSingleClick

import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.syberix.drug.R
import com.syberix.drug.adapter.AccountBindAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataBindInfo
import com.syberix.drug.bean.DataNormal
import com.syberix.drug.databinding.ActivityAccountBindBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.dialog.DialogChooseBindType
import com.syberix.drug.dialog.DialogUnbindAccount
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.showLoading
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain

import rxhttp.wrapper.param.RxHttp

/**
 * 账户绑定管理
 */
class AccountBindActivity :
    BaseActivity<ActivityAccountBindBinding>(ActivityAccountBindBinding::inflate) {

    private val bindAdapter by lazy {
        AccountBindAdapter()
    }

    override fun initData() {
        baseTitleBar.setTitle("账户绑定管理")

        binding.bindLayout.adapter = bindAdapter
        // The loading indicator opened here is closed in both callbacks of cardHolderAllow.
        binding.addAccountBtn.onSingleClick {
            showLoading()
            cardHolderAllow()
        }
        // If the row no longer has an item, the tap is ignored and no dialog opens.
        bindAdapter.addOnDebouncedChildClick(R.id.itemUnbind) { adapter, _, position ->
            val unbindId = adapter.getItem(position)?.id ?: return@addOnDebouncedChildClick
            CommonDialog.showDialog(
                this,
                "提示",
                "是否要删除绑定信息",
                "确定",
                "取消",
                false,
                {
                    // The password dialog opens only after the user confirms the first prompt.
                    XPopup.Builder(this).isDestroyOnDismiss(true).autoOpenSoftInput(true).autoFocusEditText(true)
                        .asCustom(
                            DialogUnbindAccount(this) {
                                // The password typed in the unbind dialog is sent with the item
                                // id read at tap time, so a list reloaded meanwhile does not change
                                // which account is unbound.
                                cardHolderDelete(unbindId, it)
                            }).show()
                }
            )
        }
    }


    /**
     * 提现账号删除
     */
    private fun cardHolderDelete(id: Long, password: String) {
        RxHttp.postJson("/card_holder/delete")
            .add("id", id)
            .add("password", password)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                showToast("解绑成功")
                // The list is reloaded from the server rather than edited locally, so it matches
                // the server's state after the unbind.
                cardHolderList()
            }, {
                show(it)
            })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes accounts added on other screens appear when this one
        // comes back to the front.
        cardHolderList()
    }

    /**
     * 绑定的账号列表
     */
    private fun cardHolderList() {
        RxHttp.postJson("/card_holder/list")
            .toObservableResponseList<DataBindInfo>()
            .lifeOnMain(this)
            .subscribe({
                // Exactly one of the list and the empty placeholder is visible. The list is still
                // submitted when empty so that old rows are cleared.
                if (it.isNotEmpty()) {
                    binding.bindLayout.visibility = View.VISIBLE
                    binding.noBindLayout.visibility = android.view.View.GONE
                } else {
                    binding.bindLayout.visibility = View.GONE
                    binding.noBindLayout.visibility = android.view.View.VISIBLE
                }
                bindAdapter.submitList(it)
            }, {
                show(it)
            })
    }

    private fun cardHolderAllow() {
        RxHttp.postJson("/card_holder/allow")
            .toObservableResponseList<DataNormal>()
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                // An empty reply means no withdrawal types are configured, so a toast is shown
                // instead of the choice dialog. Otherwise the allowed types are handed to that
                // dialog.
                if (it.isEmpty()) {
                    showToast("暂未配置提现类型")
                } else {
                    XPopup.Builder(this).isDestroyOnDismiss(true)
                        .asCustom(
                            DialogChooseBindType(
                                this,
                                it
                            )
                        ).show()
                }
            }, {
                hideLoading()
                show(it)
            })
    }

}
