/*
 * Backs an ExpandableListView of payment groups, each with its own child accounts, and tracks one
 * selected child. getGroupView and getChildView reuse convertView, store the views found by id in
 * a holder kept in the view's tag, and then bind icon and text. The single selection lives in
 * selectedPos. setSelectedPos replaces it and refreshes every row, so only the matching child
 * shows the selected icon.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.syberix.drug.R
import com.syberix.drug.bean.PaymentGroup
import com.syberix.drug.utils.ImageLoader

class PaymentExpandableListAdapter(
    private val context: Context,
    private val groupList: List<PaymentGroup>
) : BaseExpandableListAdapter() {

    /**
     * Keeps the views found by id, so a recycled group row can be rebound without calling
     * findViewById again.
     */
    private inner class GroupViewHolder{
        lateinit var itemGroupImg : ImageView
        lateinit var itemGroupTitle : TextView
        lateinit var launchedTv : TextView
    }

    private inner class ChildViewHolder{
        lateinit var itemImg : ImageView
        lateinit var itemText : TextView
        lateinit var itemSelect : ImageView
    }

    /**
     * Null means nothing is selected, so every child shows the unselected icon.
     */
    private var selectedPos: Pair<Int, Int>? = null // <groupPos, childPos>

    override fun getGroupCount(): Int = groupList.size

    override fun getChildrenCount(groupPosition: Int): Int =
        groupList[groupPosition].items.size

    override fun getGroup(groupPosition: Int): Any = groupList[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        groupList[groupPosition].items[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids restart at 0 in each group, so they are unique only within a group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView = convertView
        // A new view and holder are created only when no recycled view is passed in; a recycled
        // view already carries its holder in tag.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_group, parent, false)
            val holder = GroupViewHolder()
            holder.itemGroupImg = convertView.findViewById(R.id.itemGroupImg)
            holder.itemGroupTitle = convertView.findViewById(R.id.itemGroupTitle)
            holder.launchedTv = convertView.findViewById(R.id.launchedTv)
            convertView.tag = holder
        }
        // The cast depends on every group view being made by this method, which always stores a
        // GroupViewHolder in the tag.
        val holder = convertView?.tag as GroupViewHolder
        val group = groupList[groupPosition]
        ImageLoader.loadImage(context, group.icon, holder.itemGroupImg)
        holder.itemGroupTitle.text = group.name
        // The label shows 收起 while the group is expanded and 展开 while it is collapsed.
        if (isExpanded){
            holder.launchedTv.text = "收起"
        }else{
            holder.launchedTv.text = "展开"
        }
        return convertView
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
       var convertView = convertView
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_withdraw_account_layout, parent, false)
            val holder = ChildViewHolder()
            holder.itemImg = convertView.findViewById(R.id.itemImg)
            holder.itemText = convertView.findViewById(R.id.itemText)
            holder.itemSelect = convertView.findViewById(R.id.itemSelect)
            convertView.tag = holder
        }

        // As with group rows, this cast depends on child views only ever coming from this method.
        val holder = convertView?.tag as ChildViewHolder
        val child = groupList[groupPosition].items[childPosition]

        holder.itemText.text = child.value
        ImageLoader.loadImage(context, child.icon, holder.itemImg)

        // Both indices must match, so selectedPos (1, 0) marks only the first child of the second
        // group.
        if (selectedPos?.first == groupPosition && selectedPos?.second == childPosition) {
            holder.itemSelect.setImageResource(R.mipmap.icon_mall_select)
        } else {
            holder.itemSelect.setImageResource(R.mipmap.icon_mall_no_select)
        }

        // convertView cannot be null here, because it was either passed in or inflated above.
        return convertView!!
    }

    /**
     * Every child reports itself selectable. A child is only marked through setSelectedPos.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    // 支持单选：记录选中项
    fun setSelectedPos(groupPos: Int, childPos: Int) {
        // A new pair replaces the old selection, which keeps at most one child selected across all
        // groups.
        selectedPos = Pair(groupPos, childPos)
        // Rebinding all rows also clears the icon from the previously selected child.
        notifyDataSetChanged()
    }
}
