/*
 * Shows a list of bill entries, one row per DataBillItem, with type, creation time, an optional
 * remark and the amount. A divider appears under every row except the last.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataBillItem
import com.syberix.drug.databinding.ItemBillListBinding
import com.syberix.drug.utils.MoneyUtils

class BillListAdapter :BaseQuickAdapter<DataBillItem, BillListAdapter.VH>(){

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
        item: DataBillItem?
    ) {
        val binding = holder.binding
        item?.let {
            binding.itemTitle.text = item.type
            binding.itemValue.text = item.created_at
            // An empty remark hides the second value line. The remark text is assigned in either
            // case.
            if(item.remark.isEmpty()){
                binding.itemValue2.isVisible = false
            }else {
                binding.itemValue2.isVisible = true
            }
            binding.itemValue2.text = item.remark
            // Formatting of the amount is left to MoneyUtils.setMoneySmart, which writes the
            // result into itemMoneyText.
            MoneyUtils.setMoneySmart(binding.itemMoneyText, item.amount)
            // With 5 items, position 4 is the last row and gets INVISIBLE, which keeps the
            // divider's space in the layout. Rows 0 to 3 get VISIBLE, so recycled holders are
            // reset.
            if(position == items.size - 1){
                binding.bottomView.visibility = View.INVISIBLE
            } else {
                binding.bottomView.visibility = View.VISIBLE
            }

        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemBillListBinding = ItemBillListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)
}
