/*
 * Shows repurchase records in a RecyclerView list. onCreateViewHolder builds a VH that inflates
 * its own row binding, and onBindViewHolder fills that binding from one DataRepurchaseBack. A null
 * item leaves the row's views as they were.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataRepurchaseBack
import com.syberix.drug.databinding.ItemRepurchaseListBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils

class RepurchaseAdapter : BaseQuickAdapter<DataRepurchaseBack, RepurchaseAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataRepurchaseBack?) {
        val binding = holder.binding
        // The picture, goods name, SKU name, buyback price after a ￥ label and buyback time are
        // written straight from the item fields, with no formatting.
        item?.let {
            // 使用工具类加载圆角图片
            ImageLoader.loadRoundedImage(
                context,
                it.picture,
                binding.itemImg,
                ScreenUtils.dpToPx(12)
            )
            binding.itemTitle.text = it.goods_name
            binding.itemSpecification.text = it.goods_sku_name
            binding.itemPrice.text = "回购价格:￥${it.buyback_price}"

            binding.itemTime.text = "回购时间:${it.buyback_at}"
        }
    }

    class VH(parent: ViewGroup, val binding: ItemRepurchaseListBinding = ItemRepurchaseListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only the base class handling runs, and no row state is cleared here.
        super.onViewRecycled(holder)

    }
}
