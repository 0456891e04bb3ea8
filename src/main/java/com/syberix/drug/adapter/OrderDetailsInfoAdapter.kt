/*
 * Shows an order's details as title/value rows in a RecyclerView through BaseQuickAdapter.
 * onCreateViewHolder wraps a newly inflated row binding in VH, and onBindViewHolder fills the
 * title and value text and shows the copy control only on the order-number row.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataOrderInfo
import com.syberix.drug.databinding.ItemOrderDetailsOrderInfoBinding

class OrderDetailsInfoAdapter: BaseQuickAdapter<DataOrderInfo,
        OrderDetailsInfoAdapter.VH>(){
    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DataOrderInfo?
    ) {
        val binding = holder.binding

        item?.let {
            binding.itemTitle.text = it.title
            binding.itemValue.text = it.value
            // Visibility is set in both branches because holders are reused, so a recycled row
            // would otherwise keep the copy control from the row it showed before. Only the row
            // whose title is exactly 订单编号 (order number) shows it.
            if ("订单编号" == it.title){
                binding.itemCopy.visibility = View.VISIBLE
            }else{
                binding.itemCopy.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }


    class VH(
        parent: ViewGroup,
        val binding: ItemOrderDetailsOrderInfoBinding
        = ItemOrderDetailsOrderInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
    ) : RecyclerView.ViewHolder(binding.root)
}
