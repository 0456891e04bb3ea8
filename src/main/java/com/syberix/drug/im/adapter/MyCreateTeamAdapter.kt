/*
 * Binds the rows of a team list: the icon, the name, a button shown only when is_verify has id 1,
 * and a role tag shown only when role has id 1. Every visibility is set in both branches, so a
 * recycled row never keeps state from its previous item.
 */
package com.syberix.drug.im.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataMyTeamList
import com.syberix.drug.databinding.ItemMyCreateTeamBinding
import com.syberix.drug.utils.ImageLoader

class MyCreateTeamAdapter: BaseQuickAdapter<DataMyTeamList, MyCreateTeamAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataMyTeamList?) {
        item?:return
        holder.binding.run {
            ImageLoader.loadCircleImage(context, item.icon, itemImg)
            itemName.text = item.name
            if (item.is_verify.id == 1) itemBtn.visibility = View.VISIBLE else itemBtn.visibility = View.GONE
            if (item.role.id == 1) itemType.visibility = View.VISIBLE else itemType.visibility = View.GONE
            // The layout's itemView view is hidden only on the last row. With 5 items, position 4
            // hides it and positions 0 to 3 show it.
            if (items.size -1 == position)itemView.visibility = View.GONE else itemView.visibility = View.VISIBLE
        }
    }

    /**
     * Each view holder inflates its own binding from the parent's context.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyCreateTeamAdapter.VH {
        return VH(parent)
    }


    class VH(
        parent: ViewGroup,
        val binding: ItemMyCreateTeamBinding = ItemMyCreateTeamBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
