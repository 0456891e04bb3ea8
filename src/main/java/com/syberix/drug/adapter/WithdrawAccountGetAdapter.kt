/*
 * Lists payment methods as single-select rows that reuse the withdraw-account row layout. The
 * selection is tracked by adapter position. Callers change it through setPosition, which redraws
 * every row, and read it back through getSelectedPosition. Each bind compares its own position
 * with the stored index to choose the selected or unselected marker.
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

class WithdrawAccountGetAdapter :
    BaseQuickAdapter<DataChoosePay, WithdrawAccountGetAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemWithdrawAccountLayoutBinding = ItemWithdrawAccountLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)


    /**
     * -1 means no row is selected, since no adapter position equals it. The value is an index, so
     * after the list changes it points to whatever item now sits at that index.
     */
    private var selectedPosition = -1


    override fun onBindViewHolder(holder: VH, position: Int, item: DataChoosePay?) {
        holder.binding.run {

            item?.let { item ->
                when (item.id) {
                    1 -> {
                        itemText.text = "支付宝支付"
                        itemImg.setImageResource(R.mipmap.icon_bind_zfb)
                    }

                    2 -> {
                        itemText.text = "微信支付"
                        itemImg.setImageResource(R.mipmap.icon_bind_wx)
                    }

                    3 -> {
                        itemText.text = "银行卡支付"
                        itemImg.setImageResource(R.mipmap.icon_bind_bank)
                    }
                }


                // Example: after setPosition(2), the row at position 2 gets the selected marker
                // and every other row the unselected one.
                if (position == selectedPosition) {
                    itemSelect.setImageResource(R.mipmap.icon_mall_select)
                } else {
                    itemSelect.setImageResource(R.mipmap.icon_mall_no_select)
                }

            }

        }
    }

    fun setPosition(position: Int) {
        selectedPosition = position
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must rebind.
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }




    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
