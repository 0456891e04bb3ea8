/*
 * Shows an order's information list and lets the user copy the value in row 1 after confirming in
 * a dialog. The adapter is attached here, and the order id comes from the launching intent's
 * extras.
 */
package com.syberix.drug.aty.warehouse

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.adapter.OrderDetailsInfoAdapter
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityGoodsInfoDetailsBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.utils.Utils

class GoodsInfoDetailsActivity : BaseActivity<ActivityGoodsInfoDetailsBinding>(ActivityGoodsInfoDetailsBinding::inflate) {

    private var orderId = 0L

    private val detailsInfoAdapter by lazy { OrderDetailsInfoAdapter() }

    override fun initData() {
        baseTitleBar.setTitle("商品信息")

        intent.extras?.apply {
            orderId = getLong("orderId")
        }

        binding.infoRecyclerView.adapter = detailsInfoAdapter

        // Row 1 holds the order number. Tapping it opens a dialog whose confirm button copies that
        // row's value to the clipboard, and other rows do nothing. Taps are debounced, so quick
        // repeats do not open several dialogs.
        detailsInfoAdapter.setOnDebouncedItemClick { adapter, view, position ->
            when (position) {
                //订单编号
                1 -> {
                    CommonDialog.showDialog(context = this, msg = "订单编号:${adapter.getItem(position)!!.value}", btnSureTxt = "复制", btnSureCallBack = {
                        //复制
                        Utils.copyToClipboard(this, adapter.getItem(position)!!.value)
                    })
                }
                else -> {}
            }
        }
    }

}
