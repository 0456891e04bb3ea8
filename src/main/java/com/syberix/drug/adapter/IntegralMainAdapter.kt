/*
 * Shows points-mall goods as cards with an image, a name and a price in points. VH inflates the
 * card layout once per holder. onBindViewHolder fills the card from a non-null item and loads the
 * image without rounding, unlike the goods-row adapters.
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
import com.syberix.drug.bean.MainGoodsData
import com.syberix.drug.databinding.ItemIntegralMainLayoutBinding
import com.syberix.drug.utils.ImageLoader

class IntegralMainAdapter : BaseQuickAdapter<MainGoodsData, IntegralMainAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemIntegralMainLayoutBinding = ItemIntegralMainLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
    override fun onBindViewHolder(holder: VH, position: Int, item: MainGoodsData?) {
        val binding = holder.binding
        item?.apply {
            ImageLoader.loadImage(context, picture, binding.itemImg)
            binding.itemName.text = name
            // Only the appended points label is spanned, at 14dp with a normal style. The number
            // keeps the TextView's own size and style, so a price of 300 renders as 300 followed
            // by the styled label.
            binding.itemPrice.text = price.toString().addSpan(text = "积分",what = listOf(AbsoluteSizeSpan(14,true),
                StyleSpan(Typeface.NORMAL)))
        }
    }
}
