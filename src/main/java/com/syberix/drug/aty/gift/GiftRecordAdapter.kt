/*
 * Backs a RecyclerView of gift exchange records. Each row reuses the item_new_year_record layout
 * through VH and shows fixed label text alongside the record's exchange_at value. Rows are created
 * in onCreateViewHolder and filled in onBindViewHolder.
 */
package com.syberix.drug.aty.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataGiftExchangeList
import com.syberix.drug.databinding.ItemNewYearRecordBinding

class GiftRecordAdapter : BaseQuickAdapter<DataGiftExchangeList, GiftRecordAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: DataGiftExchangeList?) {
        with(holder.binding) {
            // A null item leaves the row's views as they were.
            if (item != null) {
                itemTitle.text = "礼品"
                itemValue.text = "已领取"
                itemValue2.text = item.exchange_at
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Inflates the binding with attachToRoot false, so the RecyclerView adds the view itself while
     * the parent still supplies layout params.
     */
    class VH(parent: ViewGroup, val binding: ItemNewYearRecordBinding = ItemNewYearRecordBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) :
        RecyclerView.ViewHolder(binding.root)
}
