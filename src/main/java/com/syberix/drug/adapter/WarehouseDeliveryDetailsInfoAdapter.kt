/*
 * Lists the goods in a DataOrderItem list. Each item gives a picture drawn with 12dp rounded
 * corners, a goods name and an SKU name.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.databinding.ItemWarehouseDeliveryDetailsInfoLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils

class WarehouseDeliveryDetailsInfoAdapter : BaseQuickAdapter<DataOrderItem, WarehouseDeliveryDetailsInfoAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataOrderItem?) {
        val binding = holder.binding
        // A null item leaves the row as it was.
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

        }
    }

    /**
     * The default argument inflates the row binding with attachToRoot false because RecyclerView
     * adds the row view to its parent itself; passing parent still lets its layout params apply.
     */
    class VH(parent: ViewGroup, val binding: ItemWarehouseDeliveryDetailsInfoLayoutBinding = ItemWarehouseDeliveryDetailsInfoLayoutBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
