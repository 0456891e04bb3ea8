/*
 * Lists records with a quantity and a creation time, one row per DataGinsengWineList. It uses
 * BaseQuickAdapter, so onCreateViewHolder only builds holders and onBindViewHolder fills them.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataGinsengWineList
import com.syberix.drug.databinding.ItemNewYearRecordBinding

class NewYearRecordAdapter : BaseQuickAdapter<DataGinsengWineList, NewYearRecordAdapter.VH>() {
    /**
     * The binding is inflated in a default argument from parent without attaching, so VH(parent)
     * alone builds a complete holder and RecyclerView attaches the view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemNewYearRecordBinding = ItemNewYearRecordBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DataGinsengWineList?) {
        val bind = holder.binding

        // A null item leaves the row's previous text in place.
        item?.apply {
            // The quantity is followed by the unit suffix; created_at is shown as its plain string
            // form with no date formatting.
            bind.itemValue.text = "$quantity" + "份"
            bind.itemValue2.text = "$created_at"


        }
    }
}
