/*
 * Shows a centered popup listing card-holder entries and reports a card-holder id back through
 * itemClick. onCreate binds the layout and attaches the adapter. Each tab index change then posts
 * a list request for category 3 (index 0) or 4 (any other index), and the result replaces the
 * adapter's list on the main thread. Every way of closing the popup (picking a row, cancel, or
 * going to bind a bank card) dismisses first and then passes cardHolderId to itemClick. Picking a
 * row overwrites that id first. The binding is dropped on dismiss.
 */
package com.syberix.drug.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.angcyo.tablayout.observeIndexChange
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.WithdrawAccountAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.user.BindBankActivity
import com.syberix.drug.bean.DataBindInfo
import com.syberix.drug.databinding.DialogBankPayChooseBinding
import com.syberix.drug.utils.hideLoading
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

/**
 * cardHolderId starts as the caller's value and changes only when a list row is picked, so cancel
 * and bind-bank report whatever id is current at that moment.
 */
class DialogBankPayChoose(
    context: Context,
    private var cardHolderId: Long,
    private val itemClick: (Long) -> Unit = {  }
) : CenterPopupView(context) {

    private var binding: DialogBankPayChooseBinding? = null
    private val withdrawAccountAdapter by lazy { WithdrawAccountAdapter() }

    override fun getImplLayoutId() = R.layout.dialog_bank_pay_choose

    @SuppressLint("CheckResult")
    private fun cardHolderList(category: Int) {
        RxHttp.postJson("/card_holder/list")
            .add("category", category)
            .toObservableResponseList(DataBindInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hideLoading()
                // submitList replaces the adapter's contents rather than appending, so switching
                // tabs shows only the newest category's rows.
                withdrawAccountAdapter.submitList(it)
            }, {
                hideLoading()
                it.show()
            })
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogBankPayChooseBinding.bind(popupImplView)
        binding?.apply {
            bankRecycle.adapter = withdrawAccountAdapter
            // The tab index maps to the request category: index 0 loads 3, and any other index
            // loads 4, e.g. the second tab (index 1) loads 4.
            tabLayout.observeIndexChange { _, index, _, _ ->
                if (index == 0){
                    cardHolderList(3)
                }else{
                    cardHolderList(4)
                }
            }
            withdrawAccountAdapter.setOnDebouncedItemClick (
                block = { _, _, position ->
                    val item = withdrawAccountAdapter.getItem(position) ?: return@setOnDebouncedItemClick
                    dismissWith {
                        this@DialogBankPayChoose.cardHolderId = item.id
                        itemClick(cardHolderId)
                    }
                }
            )
            dialogCancel.setOnClickListener {
                dismissWith{
                    itemClick(cardHolderId)
                }
            }
            toBindBank.onSingleClick {
                dismissWith{
                    itemClick(cardHolderId)
                    // itemClick fires before BindBankActivity is started.
                    context.startActivity(Intent(context, BindBankActivity::class.java))
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Releases the view binding after dismissal, since the views are no longer used.
        binding = null
    }
}
