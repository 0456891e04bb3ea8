/*
 * Shows each bound withdrawal account as one row, with the holder's full name and card number
 * joined by a space and an icon picked from the account category id. The selection marker in the
 * shared row layout is hidden on every bind, because this list is display-only.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataBindInfo
import com.syberix.drug.databinding.ItemWithdrawAccountLayoutBinding

class WithdrawAccountAdapter :
    BaseQuickAdapter<DataBindInfo, WithdrawAccountAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemWithdrawAccountLayoutBinding = ItemWithdrawAccountLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: DataBindInfo?) {
        holder.binding.run {
            // A null item leaves the row exactly as it was last bound.
            item?.let { item ->
                itemText.text = item.full_name + " " + item.card_number
                itemSelect.visibility = View.GONE

                // Ids 3 and 4 share the bank icon; any other id sets no image, so the view keeps
                // whatever drawable it already had.
                when (item.category.id) {
                    1 -> {
                        itemImg.setImageResource(R.mipmap.icon_bind_zfb)
                    }

                    2 -> {
                        itemImg.setImageResource(R.mipmap.icon_bind_wx)
                    }

                    3, 4 -> {
                        itemImg.setImageResource(R.mipmap.icon_bind_bank)
                    }
                }

            }


        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
