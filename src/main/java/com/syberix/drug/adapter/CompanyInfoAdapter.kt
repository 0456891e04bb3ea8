/*
 * Backs a list of strings with rows inflated from the company info item layout. onBindViewHolder
 * takes the row's binding but sets no view from the item, so each row shows the layout as
 * inflated.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.databinding.ItemCompanyinfoLayoutBinding

class CompanyInfoAdapter : BaseQuickAdapter<String, CompanyInfoAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        val binding = holder.binding
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding defaults to a fresh inflation against the parent without attaching to it,
     * because RecyclerView attaches the row itself.
     */
    class VH(parent: ViewGroup, val binding:ItemCompanyinfoLayoutBinding=ItemCompanyinfoLayoutBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
