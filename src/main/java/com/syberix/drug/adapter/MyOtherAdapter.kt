/*
 * Shows a list that mixes section headings and tappable entries, and binds each MyOtherItem
 * subclass to its own layout. The init block registers one create-and-bind listener for each
 * view-type code. It then adds an onItemViewType lambda that maps each list element to one of
 * those codes, so the registrations and the mapping must use the same constants. Entry rows report
 * taps by passing the entry's entryId to the onEntryClick callback supplied by the owner. Section
 * rows get no click handling.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.syberix.drug.databinding.ItemMyOtherEntryBinding
import com.syberix.drug.databinding.ItemMyOtherSectionTitleBinding

class MyOtherAdapter(
    private val onEntryClick: (targetTag: String) -> Unit,
) : BaseMultiItemAdapter<MyOtherItem>() {

    init {
        addItemType(TYPE_SECTION, object : OnMultiItemAdapterListener<MyOtherItem, SectionVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): SectionVH {
                val binding = ItemMyOtherSectionTitleBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return SectionVH(binding)
            }

            override fun onBind(holder: SectionVH, position: Int, item: MyOtherItem?) {
                // Any item that is not a Section returns before setting anything, so the holder
                // keeps whatever it showed before.
                val section = item as? MyOtherItem.Section ?: return
                holder.binding.sectionTitle.setText(section.title)
            }
        })
        addItemType(TYPE_ENTRY, object : OnMultiItemAdapterListener<MyOtherItem, EntryVH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): EntryVH {
                val binding = ItemMyOtherEntryBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return EntryVH(binding)
            }

            override fun onBind(holder: EntryVH, position: Int, item: MyOtherItem?) {
                // Same guard as for sections: a non-Entry item leaves the row untouched.
                val entry = item as? MyOtherItem.Entry ?: return
                holder.binding.entryIcon.setImageResource(entry.iconRes)
                holder.binding.entryText.setText(entry.text)
                // The tap handler is registered again on each bind with this entry captured, so a
                // recycled row reports the id of the entry it currently shows.
                holder.itemView.onSingleClick { onEntryClick(entry.entryId) }
            }
        })
        // The when has no else branch and covers both sealed subclasses, so a new MyOtherItem
        // subclass will not compile until it is given a view type here and a matching addItemType
        // registration.
        onItemViewType { position, list ->
            when (list[position]) {
                is MyOtherItem.Section -> TYPE_SECTION
                is MyOtherItem.Entry -> TYPE_ENTRY
            }
        }
    }

    class SectionVH(val binding: ItemMyOtherSectionTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class EntryVH(val binding: ItemMyOtherEntryBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_SECTION = 0
        private const val TYPE_ENTRY = 1
    }
}
