/*
 * Fills each row of a list of bound payment accounts from DataBindInfo items, inflating one
 * ItemAccountBindBinding per view holder. onCreateViewHolder only builds a VH. onBindViewHolder
 * writes the item's card number, name, full name and category label, then picks an icon, a
 * background and a text color from the category id.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataBindInfo
import com.syberix.drug.databinding.ItemAccountBindBinding

class AccountBindAdapter :BaseQuickAdapter<DataBindInfo, AccountBindAdapter.VH>(){

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
      return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: DataBindInfo?
    ) {
        val binding = holder.binding
        // A null item writes nothing, so the row's views keep whatever they showed from their last
        // bind.
        item?.let {
            binding.itemUserPhone.text = item.card_number
            binding.itemUserName.text = item.name
            binding.itemName.text = item.full_name
            binding.itemTypeText.text = item.category.value
            // Ids 3 and 4 get the same icon, background and color. Any id outside 1 to 4 sets none
            // of these three, so only the four text fields change for that row.
            when(item.category.id){
                1->{
                    binding.itemTypeIcon.setImageResource(R.mipmap.icon_bind_zfb)
                    binding.itemTypeBg.setBackgroundResource(R.mipmap.icon_bind_ali_bg)
                    binding.bindText.setTextColor(Color.parseColor("#1357C2"))
                }
                2->{
                    binding.itemTypeIcon.setImageResource(R.mipmap.icon_bind_wx)
                    binding.itemTypeBg.setBackgroundResource(R.mipmap.icon_bind_wx_bg)
                    binding.bindText.setTextColor(Color.parseColor("#088908"))
                }
                3->{
                    binding.itemTypeIcon.setImageResource(R.mipmap.icon_bind_bank)
                    binding.itemTypeBg.setBackgroundResource(R.mipmap.icon_bind_bank_bg)
                    binding.bindText.setTextColor(Color.parseColor("#9ADAEB"))
                }
                4->{
                    binding.itemTypeIcon.setImageResource(R.mipmap.icon_bind_bank)
                    binding.itemTypeBg.setBackgroundResource(R.mipmap.icon_bind_bank_bg)
                    binding.bindText.setTextColor(Color.parseColor("#9ADAEB"))
                }
            }
        }
    }

    /**
     * The binding defaults to a fresh inflation against parent without attaching, since
     * RecyclerView adds the item view itself, so callers pass only parent.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemAccountBindBinding = ItemAccountBindBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
