/*
 * Displays one ContactUserInfoBean and passes taps on chat, delete and the block switch to
 * callbacks the owner sets, as UserInfoActivity does. The view changes no data itself. setData can
 * be called again on every fetch result, and each call rewrites every field.
 */
package com.syberix.drug.im.p2p.userinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syberix.drug.R
import com.syberix.drug.databinding.UserInfoLayoutBinding
import com.syberix.drug.utils.ImageLoader

/** A user's card (user_info_layout): avatar, name, account, alias, block switch, and the chat and delete-friend actions. */
class ContactInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = UserInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var onChat: (() -> Unit)? = null
    var onDelete: (() -> Unit)? = null
    var onBlackChanged: ((Boolean) -> Unit)? = null

    init {
        binding.tvChat.setOnClickListener { onChat?.invoke() }
        binding.tvDelete.setOnClickListener { onDelete?.invoke() }
        // The switch has already toggled when its click listener runs, so the callback receives
        // the new checked state.
        binding.scBlackList.setOnClickListener { onBlackChanged?.invoke(binding.scBlackList.isChecked) }
    }

    fun setData(bean: ContactUserInfoBean) {
        val friend = bean.friendInfo?.friend
        ImageLoader.loadCircleImage(context, bean.data.avatar, binding.avatarView)
        binding.tvName.text = bean.name
        binding.tvAccount.text = context.getString(R.string.contact_user_info_account, bean.data.accountId)
        binding.tvCommentName.text = friend?.alias
        // The alias row, its labels and the delete action appear only when the bean holds an
        // actual friend record.
        val friendOnly = if (friend != null) View.VISIBLE else View.GONE
        binding.rlyComment.visibility = friendOnly
        binding.tvComment.visibility = friendOnly
        binding.tvCommentName.visibility = friendOnly
        binding.tvDelete.visibility = friendOnly
        // Setting isChecked from code does not fire the click listener, so rendering never
        // triggers a block or unblock call.
        binding.scBlackList.isChecked = bean.isBlack
    }
}
