/*
 * Shows order goods rows in a RecyclerView through BaseQuickAdapter. onCreateViewHolder builds a
 * VH that inflates the row layout, and onBindViewHolder fills that row's image, name, SKU, price
 * and quantity from a DataOrderItem.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.databinding.ItemDetailsOrderGoodsLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.ScreenUtils

class OrderSubmitAdapter : BaseQuickAdapter<DataOrderItem, OrderSubmitAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataOrderItem?) {
        val binding = holder.binding
        // A null item returns before anything is set, so a recycled row keeps whatever content it
        // showed last.
        item ?: return
        val imgUrl = item.picture
        ImageLoader.loadRoundedImage(context, imgUrl, binding.itemImg, ScreenUtils.dpToPx(12))
        binding.itemTitle.text = item.goods_name
        binding.itemSpecification.text = item.goods_sku_name
        MoneyUtils.setMoneyWithSymbol(binding.itemPrice, item.price)
        // Quantity is shown with an x prefix, so a quantity of 3 shows as x3.
        binding.itemBuyNumber.text = "x" + item.quantity
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): VH = VH(parent)

    /**
     * The default binding is inflated with attachToParent false because RecyclerView attaches the
     * row itself, so callers only pass the parent.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemDetailsOrderGoodsLayoutBinding = ItemDetailsOrderGoodsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
    ) :
        RecyclerView.ViewHolder(binding.root)
}
