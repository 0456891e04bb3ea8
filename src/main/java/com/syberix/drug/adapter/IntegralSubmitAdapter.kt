/*
 * Lists order items on the submit screen using the same goods row binding as
 * IntegralDetailsGoodsAdapter. Each bind fills the image, name, SKU name, price and quantity from
 * the item.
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
import com.syberix.drug.utils.ScreenUtils

class IntegralSubmitAdapter : BaseQuickAdapter<DataOrderItem, IntegralSubmitAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemDetailsOrderGoodsLayoutBinding = ItemDetailsOrderGoodsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
    override fun onBindViewHolder(holder: VH, position: Int, item: DataOrderItem?) {
        val binding = holder.binding
        item?.apply {
            // Images are rounded with a 12dp radius converted to pixels.
            ImageLoader.loadRoundedImage(context, picture, binding.itemImg, ScreenUtils.dpToPx(12))
            binding.itemTitle.text = goods_name
            binding.itemSpecification.text = goods_sku_name
            // Unlike the spanned price in IntegralDetailsGoodsAdapter, this price is plain text
            // with the points label appended directly, so a price of 120 reads 120积分.
            binding.itemPrice.text = "${price}积分"
            binding.itemBuyNumber.text = "x${quantity}"
        }
    }
}
