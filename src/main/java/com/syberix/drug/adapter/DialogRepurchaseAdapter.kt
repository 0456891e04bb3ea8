/*
 * Lists warehouse register entries in the repurchase dialog, each row with a goods name, a spec, a
 * rounded picture and the buyback price after a yuan sign. This class keeps no selection state and
 * only copies fields into the inflated row.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataWarehouseRegister
import com.syberix.drug.databinding.ItemDialogRepurchaseLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ScreenUtils

class DialogRepurchaseAdapter : BaseQuickAdapter<DataWarehouseRegister, DialogRepurchaseAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataWarehouseRegister?) {
        val binding = holder.binding
        item?.let {
            binding.itemTitle.text=it.goods_name
            binding.itemSpecification.text=it.goods_sku_name
            // The buyback price is placed after the yuan sign exactly as it arrives, with no
            // number formatting.
            binding.itemPrice.text="￥${it.buyback_price}"
            // Corners are rounded at 14dp, converted to pixels for the screen density.
            ImageLoader.loadRoundedImage(context,it.picture,binding.itemImg,ScreenUtils.dpToPx(14))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding:ItemDialogRepurchaseLayoutBinding=ItemDialogRepurchaseLayoutBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
