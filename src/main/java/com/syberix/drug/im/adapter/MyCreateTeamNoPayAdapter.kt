/*
 * Binds team rows whose button reports the team's status. A pending payment shows a red label, a
 * team under verification shows a grey label, and otherwise the button is hidden. It uses the same
 * row layout as the other team list, and the role tag and last-row visibility follow the same
 * rules.
 */
package com.syberix.drug.im.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataMyTeamList
import com.syberix.drug.databinding.ItemMyCreateTeamBinding
import com.syberix.drug.utils.ImageLoader

class MyCreateTeamNoPayAdapter : BaseQuickAdapter<DataMyTeamList, MyCreateTeamNoPayAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataMyTeamList?) {
        item ?: return
        holder.binding.run {
            ImageLoader.loadCircleImage(context, item.icon, itemImg)
            itemName.text = item.name
            // Payment is checked first. A team with is_payment id 2 and is_verify id 1 shows only
            // the pending-payment label.
            if (item.is_payment.id == 2) {
                itemBtn.text = "待支付"
                itemBtn.shapeDrawableBuilder.setSolidColor(Color.parseColor("#EB5433")).intoBackground()
                itemBtn.visibility = View.VISIBLE
            } else if (item.is_verify.id == 1) {
                itemBtn.text = "审核中"
                itemBtn.shapeDrawableBuilder.setSolidColor(Color.parseColor("#D6D6D6")).intoBackground()
                itemBtn.visibility = View.VISIBLE
            } else {
                // Hiding the button here also clears a label left on a recycled row.
                itemBtn.visibility = View.GONE
            }


            if (item.role.id == 1) itemType.visibility = View.VISIBLE else itemType.visibility =
                View.GONE
            // Only the last position hides itemView. In a list of 3, position 2 hides it.
            if (items.size - 1 == position) itemView.visibility =
                View.GONE else itemView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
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
