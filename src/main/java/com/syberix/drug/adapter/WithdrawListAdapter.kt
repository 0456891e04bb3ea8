/*
 * Renders withdrawal records as rows showing the destination name with its card number, the
 * amount, a channel icon, a status label coloured by status id, an optional rejection reason and
 * the creation time. Each optional view is set in both branches on every bind, so recycled holders
 * show only the current record. The adapter's own items list is read to detect the last row.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.DataWithdrawList
import com.syberix.drug.databinding.ItemWithdrawListLayoutBinding

class WithdrawListAdapter :
    BaseQuickAdapter<DataWithdrawList, WithdrawListAdapter.VH>() {

    class VH(
        parent: ViewGroup,
        val binding: ItemWithdrawListLayoutBinding = ItemWithdrawListLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: DataWithdrawList?) {
        holder.binding.run {
            item?.let { item ->
                itemName.text = "到" + item.full_name + "(${item.card_number})"
                itemPrice.text = item.amount

                // The channel is found by substring in the category text, checked in this order so
                // the first match wins. A category matching none of them leaves the icon
                // unchanged.
                if (item.category.contains("微信")) {
                    itemIcon.setImageResource(R.mipmap.icon_bind_wx)
                } else if (item.category.contains("支付宝")) {
                    itemIcon.setImageResource(R.mipmap.icon_bind_zfb)
                } else if (item.category.contains("银行卡")) {
                    itemIcon.setImageResource(R.mipmap.icon_bind_bank)
                }

                itemStatus.text = item.status.value




                // The checkStatus view is shown only for status id 2.
                if (item.status.id == 2) {
                    checkStatus.visibility = View.VISIBLE
                } else {
                    checkStatus.visibility = View.GONE
                }


                // An empty remark hides the reason line; any non-empty remark is shown after the
                // label prefix.
                if (item.reject_remark.isEmpty()){
                    itemBackReason.visibility = View.GONE
                } else {
                    itemBackReason.visibility = View.VISIBLE
                    itemBackReason.text = "驳回原因：" + item.reject_remark
                }


                // Ids 1 and 2 share one colour. Ids outside 1 to 4 set no colour, so the label
                // keeps its previous one.
                when (item.status.id) {
                    1, 2 -> {
                        itemStatus.setTextColor(Color.parseColor("#FF8F1F"))
                    }

                    3 -> {
                        itemStatus.setTextColor(Color.parseColor("#5DAF59"))
                    }

                    4 -> {
                        itemStatus.setTextColor(Color.parseColor("#9F9F9F"))
                    }
                }


                itemTime.text = item.created_at


                // hide the divider under the last row
                if (position == items.size - 1) {
                    // The check uses the size of items at bind time, so it holds only until the
                    // list size changes and the row is rebound.
                    itemView.visibility = View.INVISIBLE
                } else {
                    itemView.visibility = View.VISIBLE
                }

            }


        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
