/*
 * Displays home menu rows: one row per HomeMenuItem.Nation, plus fixed rows for invite, activity
 * sign-in and customer service. It is a ListAdapter, so callers hand over whole lists through
 * submitList and DiffCallback decides which rows move, rebind or stay. getItemViewType sorts items
 * into two layouts and onCreateViewHolder inflates the matching binding. onBindViewHolder then
 * casts the holder to the type that layout produced, so these three methods must agree. Nation
 * taps pass the item itself to onItemClick, while fixed-row taps pass the row's label text to
 * onFixedItemClick.
 */
package com.syberix.drug.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syberix.drug.R
import com.syberix.drug.bean.HomeMenuItem
import com.syberix.drug.databinding.ItemNationBinding
import com.syberix.drug.databinding.ItemNationFixedBinding
import com.syberix.drug.utils.ImageLoader

/**
 * 国家列表Adapter
 * 使用 ListAdapter + DiffUtil 实现高效列表更新
 */
class NationAdapter(
    private val onItemClick: (HomeMenuItem) -> Unit,
    private val onFixedItemClick: (String) -> Unit,
) : ListAdapter<HomeMenuItem, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        private const val TYPE_NATION = 0
        private const val TYPE_FIXED = 1
    }

    /**
     * The when has no else, so it compiles only while it names every HomeMenuItem subtype; a new
     * subtype must be placed in one of the two layouts here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HomeMenuItem.Nation -> TYPE_NATION
            is HomeMenuItem.InviteFriend,
            is HomeMenuItem.ActivitySign,
            is HomeMenuItem.CustomerService -> TYPE_FIXED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NATION -> {
                val binding = ItemNationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NationViewHolder(binding)
            }
            else -> {
                val binding = ItemNationFixedBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FixedViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold only because getItemViewType sends Nation to NationViewHolder and the
        // other three subtypes to FixedViewHolder; changing one mapping without the other throws
        // ClassCastException here.
        when (item) {
            is HomeMenuItem.Nation -> (holder as NationViewHolder).bind(item)
            is HomeMenuItem.InviteFriend -> (holder as FixedViewHolder).bind(
                R.mipmap.icon_home_yaoqing, "加入星河", false
            )
            is HomeMenuItem.ActivitySign -> (holder as FixedViewHolder).bind(
                R.mipmap.icon_home_huodong, "活动·签到", true  // 显示红色小点
            )
            is HomeMenuItem.CustomerService -> (holder as FixedViewHolder).bind(
                R.mipmap.icon_home_kefu, "在线客服", false
            )
        }
    }

    /**
     * 国家项ViewHolder
     */
    inner class NationViewHolder(
        private val binding: ItemNationBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(nation: HomeMenuItem.Nation) {
            // 设置国旗图标
            ImageLoader.loadImage(binding.root.context,nation.flag, binding.nationIcon)
            // 设置国家名称
            binding.nationName.text = nation.name
            // 设置点击事件
            binding.root.setOnClickListener { onItemClick(nation) }
        }
    }

    /**
     * 固定项ViewHolder（加入、活动·签到、在线客服）
     */
    inner class FixedViewHolder(
        private val binding: ItemNationFixedBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * @param iconRes 图标资源
         * @param name 名称
         * @param showBadge 是否显示红色小点
         */
        fun bind(iconRes: Int, name: String, showBadge: Boolean = false) {
            // The icon and label come from onBindViewHolder, not from the item, so all three fixed
            // rows share this one holder type.
            binding.fixedIcon.setImageResource(iconRes)
            binding.fixedName.text = name
            
            // 控制红色小点显示
            if (showBadge) {
                binding.badgeBg.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the dot's space in the layout, so the row does
                // not shift when the badge is toggled.
                binding.badgeBg.visibility = View.INVISIBLE
            }
            
            binding.root.setOnClickListener {
                // The callback receives the displayed label; for example, tapping the sign-in row
                // passes exactly the string given to bind. Callers that compare against these
                // labels must change together with the text in onBindViewHolder.
                onFixedItemClick(name)
            }
        }
    }

    /**
     * DiffUtil回调，用于高效更新列表
     */
    class DiffCallback : DiffUtil.ItemCallback<HomeMenuItem>() {
        /**
         * Nations match by id. Fixed items match any item of the same subtype, so an ActivitySign
         * in the old list and one in the new list count as the same row. Items of different
         * subtypes never match.
         */
        override fun areItemsTheSame(oldItem: HomeMenuItem, newItem: HomeMenuItem): Boolean {
            return when {
                oldItem is HomeMenuItem.Nation && newItem is HomeMenuItem.Nation ->
                    oldItem.id == newItem.id
                oldItem is HomeMenuItem.InviteFriend && newItem is HomeMenuItem.InviteFriend -> true
                oldItem is HomeMenuItem.ActivitySign && newItem is HomeMenuItem.ActivitySign -> true
                oldItem is HomeMenuItem.CustomerService && newItem is HomeMenuItem.CustomerService -> true
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: HomeMenuItem, newItem: HomeMenuItem): Boolean {
            // Relies on HomeMenuItem's equals: for the same nation id, equality decides whether
            // the row is rebound with new fields or left as is.
            return oldItem == newItem
        }
    }
}
