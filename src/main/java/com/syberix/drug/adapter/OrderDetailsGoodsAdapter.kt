/*
 * Lists the goods in an order, one DataOrderItem per row, showing its image, name, SKU name, price
 * and bought quantity.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.databinding.ItemDetailsOrderGoodsLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils

class OrderDetailsGoodsAdapter : BaseQuickAdapter<DataOrderItem, OrderDetailsGoodsAdapter.VH>() {
    /**
     * As in the other quick adapters, the binding is inflated from parent in a default argument,
     * so onCreateViewHolder only needs VH(parent).
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemDetailsOrderGoodsLayoutBinding = ItemDetailsOrderGoodsLayoutBinding
            .inflate(
                LayoutInflater
                    .from(parent.context),
                parent,
                false
            )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DataOrderItem?) {
        val bind = holder.binding
        // A null item skips every assignment and leaves the recycled row's old content.
        item?.apply {
            // The corner radius is 12 dp converted to pixels by ScreenUtils before loading.
            ImageLoader.loadRoundedImage(
                context,
                picture,
                bind.itemImg,
                ScreenUtils.dpToPx(12)
            )
            bind.itemTitle.text = "$goods_name"
            bind.itemSpecification.text = "$goods_sku_name"
            // addSpan appends the price after the yen sign at size 14, where true means dip units.
            // Only the number is resized; the sign keeps the view's own text size.
            bind.itemPrice.text = "¥".addSpan(
                "$price",
                AbsoluteSizeSpan(14, true)
            )
            // The quantity gets an x prefix, so a quantity of 3 shows as x3.
            bind.itemBuyNumber.text = "x" + "$quantity"


        }


    }

}
