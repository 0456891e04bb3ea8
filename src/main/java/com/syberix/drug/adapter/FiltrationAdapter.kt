/*
 * Shows filter options as a plain list of text rows, each row showing only the option's name. A
 * null item leaves the row's text unchanged, which can be text from an item the row showed before
 * it was recycled.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataFiltration
import com.syberix.drug.databinding.ItemFiltrationLayoutBinding

class FiltrationAdapter : BaseQuickAdapter<DataFiltration, FiltrationAdapter.VH>() {


    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DataFiltration?
    ) {
        item?.let {
            holder.binding.itemText.text=it.name
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Each holder inflates its own row without attaching it to the parent, leaving that step to
     * RecyclerView.
     */
    class VH(parent: ViewGroup, val binding:ItemFiltrationLayoutBinding=ItemFiltrationLayoutBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
