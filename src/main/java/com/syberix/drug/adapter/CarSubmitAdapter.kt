/*
 * Shows DataOrderItem rows, each inflated from ItemCarSubmitLayoutBinding. Binding sets no views,
 * so every row shows the layout as it was inflated.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.databinding.ItemCarSubmitLayoutBinding

class CarSubmitAdapter : BaseQuickAdapter<DataOrderItem, CarSubmitAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemCarSubmitLayoutBinding = ItemCarSubmitLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Gets the binding but writes no item data into it.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: DataOrderItem?) {
        val binding = holder.binding

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

}
