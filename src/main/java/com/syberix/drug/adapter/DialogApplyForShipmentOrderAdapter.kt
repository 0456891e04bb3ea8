/*
 * Fills rows of the apply-for-shipment dialog for paid orders, one row per order line with its
 * name, spec, a 14dp rounded picture, the quantity and the amount paid. It inflates the same row
 * layout as the points version, but here the price reads as an actual payment in yuan.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.databinding.ItemDialogApplyForShipmentOrderLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils

//订单申请发货
class DialogApplyForShipmentOrderAdapter : BaseQuickAdapter<DataOrderItem, DialogApplyForShipmentOrderAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataOrderItem?) {
        val binding = holder.binding
        item?.let {
            binding.itemTitle.text=it.goods_name
            binding.itemSpecification.text=it.goods_sku_name
            // The price string is inserted as it is, without the empty check the points version
            // makes. An empty price therefore shows only the prefix and the yuan sign.
            binding.itemPrice.text="实付￥${it.price }"
            ImageLoader.loadRoundedImage(context,it.picture,binding.itemImg,ScreenUtils.dpToPx(14))
            binding.itemNumber.text="x${it.quantity}"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding:ItemDialogApplyForShipmentOrderLayoutBinding=ItemDialogApplyForShipmentOrderLayoutBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
