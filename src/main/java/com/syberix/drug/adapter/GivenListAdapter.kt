/*
 * Shows each given-away record as a row whose header names the receiving account and whose goods
 * area is rebuilt with one inflated goods view per entry in the record's info list. The quick
 * adapter base supplies the items and context. VH inflates the row binding once per holder.
 * onBindViewHolder clears and refills the goods container on every bind, so a reused row does not
 * keep goods views from an earlier record.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataGivenList
import com.syberix.drug.databinding.ItemGivenListBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils

class GivenListAdapter : BaseQuickAdapter<DataGivenList, GivenListAdapter.VH>() {
    /**
     * Inflates the row binding against parent without attaching it, so RecyclerView can attach the
     * root itself; the default argument lets callers pass only parent.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemGivenListBinding = ItemGivenListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DataGivenList?
    ) {
        val binding = holder.binding
        /**
         * A null item skips binding entirely, so the row keeps whatever it showed before.
         */
        item?.apply {
            binding.itemAccount.text = "赠出账号：${receive_account}"
            // Clearing first matters because holders are reused; without it, goods views from
            // earlier records would pile up in the same container.
            binding.goodsLayout.removeAllViews()
            info.forEachIndexed { index, it ->
                val goodsItem = LayoutInflater.from(context)
                    .inflate(R.layout.item_order_goods_layout, null)
                // Only goods views before the last one get explicit params with a 15dp bottom
                // margin to space the entries. For example, with three entries, indices 0 and 1
                // get the margin, while index 2 keeps the default params that addView gives a view
                // inflated without a parent.
                if (index != info.lastIndex) {
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.bottomMargin = ScreenUtils.dpToPx(15)
                    goodsItem.layoutParams = layoutParams
                }

                val itemImg = goodsItem.findViewById<ImageView>(R.id.itemImg)
                val itemTitle = goodsItem.findViewById<TextView>(R.id.itemTitle)
                val itemSpecification = goodsItem.findViewById<TextView>(R.id.itemSpecification)
                val itemPrice = goodsItem.findViewById<TextView>(R.id.itemPrice)

                ImageLoader.loadRoundedImage(context, it.picture, itemImg, ScreenUtils.dpToPx(12))
                itemTitle.text = it.goods_name
                itemSpecification.text = it.goods_sku_name
                // The price slot holds the creation time inside a "given out at" label rather than
                // a price.
                itemPrice.text = "于${it.created_at}赠出"
                binding.goodsLayout.addView(goodsItem)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent)
}
