/*
 * Centered popup that lists the given accounts, with its height capped at 65% of the screen.
 * Tapping a row closes the popup and then hands that row's item to the callback. The list is
 * submitted in onCreate, and the binding is released on dismiss.
 */
package com.syberix.drug.dialog

import android.content.Context
import com.syberix.drug.R
import com.syberix.drug.adapter.WithdrawAccountAdapter
import com.syberix.drug.bean.DataBindInfo
import com.syberix.drug.databinding.DialogWithdrawChooseNumberBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class DialogWithdrawChooseNumber(context: Context, private val data: MutableList<DataBindInfo>, private val itemClickBack: (DataBindInfo) -> Unit) :
CenterPopupView(context){

    private var binding: DialogWithdrawChooseNumberBinding? = null

    /**
     * Built on first access, which happens in onCreate.
     */
    private val withdrawAccountAdapter: WithdrawAccountAdapter by lazy {
        WithdrawAccountAdapter()
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_choose_number
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogWithdrawChooseNumberBinding.bind(popupImplView)
        binding.run {
            this?.chooseRecycle?.adapter = withdrawAccountAdapter
            withdrawAccountAdapter.submitList(data)
            withdrawAccountAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                dismissWith {
                    itemClickBack(baseQuickAdapter.getItem(i) as DataBindInfo)
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        binding = null
    }

    override fun getMaxHeight(): Int {
        // For example, a screen 2000 pixels tall gives a maximum height of 1300 pixels.
        return (XPopupUtils.getScreenHeight(context) * 0.65f).toInt()
    }
}
