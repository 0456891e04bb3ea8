/*
 * Renders the claim slots of an activity, one row per DataItemGetAty. Each row shows the slot's
 * datetime and a button image that reflects whether the user already took part or the slot has
 * expired.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataItemGetAty
import com.syberix.drug.databinding.ItemAtyGetEggsLayoutBinding

class AtyGetEggsAdapter :BaseQuickAdapter<DataItemGetAty, AtyGetEggsAdapter.VH>(){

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
        item: DataItemGetAty?
    ) {
        val binding = holder.binding
        item?.let {
            binding.itemStatus.text = item.datetime
            // The marker is hidden first, so a recycled holder that last showed a participated
            // slot does not keep it.
            binding.itemAlreadyGet.isVisible = false
            // Participation takes precedence over expiry: a slot with both flags true still shows
            // the finished button and the marker. is_expired is read only when is_participate is
            // false.
            if(item.is_participate){
                binding.itemAlreadyGet.isVisible = true
                binding.itemBtn.setImageResource(R.mipmap.icon_eggs_get_finish_btn)
            } else {
                if(item.is_expired){
                    binding.itemBtn.setImageResource(R.mipmap.icon_eggs_get_out_time_btn)
                } else {
                    binding.itemBtn.setImageResource(R.mipmap.icon_eggs_get_btn)
                }
            }

        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemAtyGetEggsLayoutBinding = ItemAtyGetEggsLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
