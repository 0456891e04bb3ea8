/*
 * Binds a plain team row for a RecyclerView, showing only the team's icon as a circular image and
 * its name.
 */
package com.syberix.drug.im.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataTeamsList
import com.syberix.drug.databinding.ItemMySquareTeamBinding
import com.syberix.drug.utils.ImageLoader

class MySquareTeamAdapter : BaseQuickAdapter<DataTeamsList, MySquareTeamAdapter.VH>() {


    override fun onBindViewHolder(holder: VH, position: Int, item: DataTeamsList?) {
        item ?: return
        holder.binding.run {
            ImageLoader.loadCircleImage(context, item.icon, itemImg)
            itemName.text = item.name
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


    /**
     * The binding is created from the parent's context and attached later by RecyclerView.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemMySquareTeamBinding = ItemMySquareTeamBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
