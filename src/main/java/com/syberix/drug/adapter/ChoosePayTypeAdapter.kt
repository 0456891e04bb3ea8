/*
 * Shows a list of payment or withdrawal methods, each row with a label, an icon chosen by the
 * item's id and a selection mark, and tracks one selected row by position. When a row is picked,
 * the host calls setPosition, which redraws the whole list so the old mark clears and the new one
 * shows. getSelectedPosition reads the current choice back.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataChoosePay
import com.syberix.drug.databinding.ItemWithdrawAccountLayoutBinding

class ChoosePayTypeAdapter : BaseQuickAdapter<DataChoosePay, ChoosePayTypeAdapter.VH>() {

    /**
     * -1 means nothing is selected, because no row position equals it, so every row shows the
     * unselected mark until setPosition is called.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: VH, position: Int, item: DataChoosePay?) {
        val binding = holder.binding
        item?.let {
            binding.itemText.text=it.value
            // Ids 1 to 4 each map to one icon. Any other id sets no image, so a recycled row keeps
            // the icon it showed last.
            when(it.id){
                1->{
                    binding.itemImg.setImageResource(R.mipmap.icon_bind_zfb)
                }
                2->{
                    binding.itemImg.setImageResource(R.mipmap.icon_bind_wx)
                }
                3->{
                    binding.itemImg.setImageResource(R.mipmap.icon_bind_bank)
                }
                4->{
                    binding.itemImg.setImageResource(R.mipmap.icon_bind_wallet)
                }
            }
            // The mark follows the adapter position, not the item id, so it stays on the same
            // index if the list contents are replaced.
            if(position==selectedPosition){
                binding.itemSelect.setImageResource(R.mipmap.icon_mall_select)
            }else{
                binding.itemSelect.setImageResource(R.mipmap.icon_mall_no_select)
            }
        }
    }

    fun setPosition(position:Int){
        selectedPosition = position
        // A full refresh rebinds both the previously marked row and the new one, since the old
        // position is not kept anywhere else.
        notifyDataSetChanged()
    }

    fun getSelectedPosition():Int{
        return selectedPosition
    }




    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding:ItemWithdrawAccountLayoutBinding=ItemWithdrawAccountLayoutBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
