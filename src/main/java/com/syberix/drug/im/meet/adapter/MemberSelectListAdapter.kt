/*
 * Shows meeting members as rows with an avatar, a name, an optional role badge and a checkbox.
 * Tapping a row adds or removes the member in selectData, keyed by account_id. The current
 * account's row hides the checkbox and takes no taps, so it is never added. Each bind rebuilds the
 * checkbox state from the map, so a recycled row shows the right state.
 */
package com.syberix.drug.im.meet.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataMember
import com.syberix.drug.databinding.ItemMeetingMainSelectMemberBinding
import com.syberix.drug.utils.ImAccountManager
import com.syberix.drug.utils.ImageLoader

import java.util.concurrent.ConcurrentHashMap

class MemberSelectListAdapter : BaseQuickAdapter<DataMember, MemberSelectListAdapter.VH>() {

    /**
     * Holds the selected members keyed by account_id, so one id keeps only one entry.
     */
    val selectData: MutableMap<String, DataMember> = ConcurrentHashMap()

    private fun getCurrentAccountId(): String? {
        return ImAccountManager.getInstance().getAccountId()
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DataMember?) {
        item ?: return
        val binding = holder.binding
        ImageLoader.loadCircleImage(context, item.avatar, binding.itemImg)
        binding.itemName.text = item.name
        // Hidden first so a recycled row that showed a badge loses it when the role id is not 1 or
        // 2.
        binding.itemType.visibility = View.GONE
        binding.itemType.text = item.role.value
        // Only role ids 1 and 2 show a coloured role badge
        when (item.role.id) {
            1 -> {
                binding.itemType.visibility = View.VISIBLE
                binding.itemType.shapeDrawableBuilder.setSolidColor(Color.parseColor("#B3E5E8")).intoBackground()
                binding.itemType.setTextColor(Color.parseColor("#EB5433"))
            }

            2 -> {
                binding.itemType.visibility = View.VISIBLE
                binding.itemType.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFF3D3")).intoBackground()
                binding.itemType.setTextColor(Color.parseColor("#844A1A"))
            }
        }
        if (item.account_id == getCurrentAccountId()) {
            binding.selectLayout.visibility = View.INVISIBLE
            // Clears any listener left on a recycled holder by an earlier row.
            binding.root.setOnClickListener(null)
        } else {
            // Read from the map and not the view, because holders are reused across positions.
            binding.selectorCb.isChecked = selectData.containsKey(item.account_id)
            binding.selectLayout.visibility = View.VISIBLE
            binding.root.setOnClickListener {
                // The checkbox's current state decides the action: checked removes the entry,
                // unchecked adds it.
                if (binding.selectorCb.isChecked) {
                    binding.selectorCb.isChecked = false
                    selectData.remove(item.account_id)
                } else {
                    selectData[item.account_id] = item
                    binding.selectorCb.isChecked = true
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is inflated with attachToParent false, since RecyclerView attaches the row
     * itself.
     */
    class VH(parent: ViewGroup, val binding: ItemMeetingMainSelectMemberBinding = ItemMeetingMainSelectMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(
        binding.root
    )
}
