/*
 * Supplies bill items to a RecyclerView through the quick adapter base. It creates one holder per
 * row, which inflates the integral record layout against the parent without attaching it.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataBillItem
import com.syberix.drug.databinding.ItemIntegralRecordLayoutBinding

class IntegralRecordAdapter : BaseQuickAdapter<DataBillItem, IntegralRecordAdapter.VH>() {
    class VH(
        parent: ViewGroup,
        val binding: ItemIntegralRecordLayoutBinding = ItemIntegralRecordLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * A holder is built for every request whatever the viewType, since this adapter has a single
     * row layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
    override fun onBindViewHolder(holder: VH, position: Int, item: DataBillItem?) {
        val binding = holder.binding
    }
}
