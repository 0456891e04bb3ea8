/*
 * Binds group member rows for a BaseQuickAdapter-based RecyclerView: a circular avatar, the name,
 * a coloured role tag, and mute and remove buttons. The viewer's role is kept in currentUserRole,
 * which defaults to 3 (member). Each bind combines that role with whether the row's account_id
 * matches the account id from ImAccountManager. The result decides whether the row's action
 * buttons appear.
 */
package com.syberix.drug.im.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.bean.DataMember
import com.syberix.drug.databinding.ItemMemberListBinding
import com.syberix.drug.utils.ImAccountManager
import com.syberix.drug.utils.ImageLoader

// Roles: 1 = owner, 2 = admin, 3 = member
class MemberListAdapter(currentUserRole: Int = 3) :
    BaseQuickAdapter<DataMember, MemberListAdapter.VH>() {

    private var currentUserRole: Int = currentUserRole

    /**
     * The buttons on every row depend on the viewer's role, so all rows are rebound through
     * notifyDataSetChanged. Without it, visible rows would keep the buttons chosen for the old
     * role.
     */
    fun setCurrentUserRole(role: Int) {
        currentUserRole = role
        notifyDataSetChanged()
    }

    /**
     * Get current user account ID
     */
    private fun getCurrentAccountId(): String? {
        return ImAccountManager.getInstance().accountId
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: DataMember?) {
        item ?: return
        holder.binding.run {
            val avatarUrl = item.avatar
            ImageLoader.loadCircleImage(context, avatarUrl, itemImg)
            itemName.text = item.name

            // Set role display
            itemType.visibility = View.GONE
            // Rows are recycled, so the tag is hidden first and shown again only for role ids 1
            // and 2. Otherwise a member row could keep an owner tag from its previous item.
            itemType.text = item.role.value

            // Set color based on role type
            when (item.role.id) {
                1 -> {
                    itemType.visibility = View.VISIBLE
                    itemType.shapeDrawableBuilder.setSolidColor(Color.parseColor("#B3E5E8")).intoBackground()
                    itemType.setTextColor(Color.parseColor("#EB5433"))
                }
                2 -> {
                    itemType.visibility = View.VISIBLE
                    itemType.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FFF3D3")).intoBackground()
                    itemType.setTextColor(Color.parseColor("#844A1A"))
                }
                // Member role does not set explicitly, keep default color
            }

            // Mute status display
            if (item.chat_banned.id == 1){
                // A chat_banned id of 1 makes the button offer unmuting. Any other id offers
                // muting.
                itemClose.text = "解除禁言"
            }else{
                itemClose.text = "禁言"
            }

            // Determine action button visibility based on current user role and target role
            if (currentUserRole != 3) {
                val isCurrentUser = item.account_id == getCurrentAccountId()

                // A viewer with role 1 may manage everyone except themselves. A viewer with role 2
                // may manage only rows with role id 3. For example, an admin viewing an owner row
                // gets false, and an admin viewing another member gets true.
                val canManage = when (currentUserRole) {
                    1 -> {
                        // Can remove member, but cannot remove self
                        !isCurrentUser
                    }
                    2 ->{
                        // Can remove normal member role, but cannot remove self
                        !isCurrentUser && item.role.id == 3
                    }
                    else -> false
                }

                // One flag drives both buttons, so mute and remove always show or hide together.
                itemDel.visibility = if (canManage) View.VISIBLE else View.GONE
                itemClose.visibility = if (canManage) View.VISIBLE else View.GONE
            } else {
                //完全隐藏
                itemDel.visibility = View.GONE
                itemClose.visibility = View.GONE

            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemMemberListBinding = ItemMemberListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
