/*
 * Fills rows of the apply-for-shipment dialog for points orders, one row per order line with its
 * name, spec, rounded picture, quantity and a price labelled in points. It uses the same row
 * layout as DialogApplyForShipmentOrderAdapter and differs only in how the price reads.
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

//积分申请发货
class DialogApplyForShipmentIntegralAdapter : BaseQuickAdapter<DataOrderItem, DialogApplyForShipmentIntegralAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataOrderItem?) {
        val binding = holder.binding
        item?.let {
            binding.itemTitle.text=it.goods_name
            binding.itemSpecification.text=it.goods_sku_name
            // An empty price leaves the label blank instead of showing the points suffix on its
            // own. For example, "120" shows as "120积分".
            binding.itemPrice.text= if (it.price.isEmpty()) "" else "${it.price}积分"
            ImageLoader.loadRoundedImage(context,it.picture,binding.itemImg,ScreenUtils.dpToPx(14))
            // The quantity gets an x prefix, so 3 reads "x3".
            binding.itemNumber.text="x${it.quantity}"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding:ItemDialogApplyForShipmentOrderLayoutBinding=ItemDialogApplyForShipmentOrderLayoutBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
