/*
 * Binds member statistics rows, putting each level's name in the title and its member count in the
 * count field.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataMemberStatList
import com.syberix.drug.databinding.ItemMembersTopLayoutBinding

class MembersTopListAdapter : BaseQuickAdapter<DataMemberStatList, MembersTopListAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: DataMemberStatList?) {
        holder.binding.apply {
            item?.let {
                itemTitle.text = it.level_name
                // The Int count is turned into a String before being assigned to the text
                // property.
                allPeopleTxt.text = it.count.toString()
            }
        }
    }
    /**
     * Inflates with the parent's context and attachToRoot false, since RecyclerView attaches the
     * row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemMembersTopLayoutBinding = ItemMembersTopLayoutBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
