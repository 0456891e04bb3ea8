/*
 * Binds order line items into goods rows that show the image, name, SKU name, a styled points
 * price and the purchase quantity. Every bind overwrites each of these views from the item, so a
 * recycled holder needs no reset.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.databinding.ItemDetailsOrderGoodsLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils

class IntegralDetailsGoodsAdapter : BaseQuickAdapter<DataOrderItem, IntegralDetailsGoodsAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemDetailsOrderGoodsLayoutBinding = ItemDetailsOrderGoodsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DataOrderItem?) {
        val binding = holder.binding
        item?.apply {
            // Corners are rounded with a 12dp radius converted to pixels.
            ImageLoader.loadRoundedImage(context, picture, binding.itemImg, ScreenUtils.dpToPx(12))
            binding.itemTitle.text = goods_name
            binding.itemSpecification.text = goods_sku_name
            // Builds a spannable price: the amount at 14dp, then the points label at 12dp with a
            // normal style span, so the amount stands apart from its unit.
            binding.itemPrice.text = "".addSpan(price,AbsoluteSizeSpan(14,true)).addSpan(text = "积分", what = listOf(AbsoluteSizeSpan(12,true), StyleSpan(
                Typeface.NORMAL)))
            // Quantity is shown as x followed by the number, e.g. x2.
            binding.itemBuyNumber.text = "x${quantity}"
        }
    }

}
