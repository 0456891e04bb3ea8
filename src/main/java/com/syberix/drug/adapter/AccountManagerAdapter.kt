/*
 * Lists saved login accounts with avatar, account, nickname and a marker on the current account,
 * and reports long presses through an optional callback. Each bind rewrites the row and installs a
 * new long-click listener. That listener hands the bound item and its live adapter position to
 * onItemLongClick.
 */
package com.syberix.drug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.syberix.drug.R
import com.syberix.drug.bean.LoginAccountInfo
import com.syberix.drug.databinding.ItemAccountManagerLayoutBinding
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.ImageLoader

class AccountManagerAdapter :BaseQuickAdapter<LoginAccountInfo, AccountManagerAdapter.VH>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    /**
     * A public JvmField lets Java code assign the callback directly, and setOnItemLongClick does
     * the same from Kotlin. While it is null, long presses are not consumed.
     */
    @JvmField var onItemLongClick : ((item : LoginAccountInfo, index : Int) -> Unit)? = null

    fun setOnItemLongClick(listener: (item : LoginAccountInfo, index : Int) -> Unit) { onItemLongClick = listener }

    override fun onBindViewHolder(holder: VH, position: Int, item: LoginAccountInfo?) {
        val binding = holder.binding
        item?.let {
            binding.userAccount.text = it.account
            // A blank nickname falls back to a numbered label built from position + 1, so the
            // first row's label ends in 1.
            binding.userName.text = it.imNickName.ifBlank { "账号${position + 1}" }

            binding.itemNowImg.isVisible = AccountHistoryManager.isCurrentAccount(it)

            // An empty or whitespace avatar skips the loader and shows the default image directly.
            // The same default is passed to the loader as both placeholder and error image.
            if(it.avatar.isNotBlank()){
                ImageLoader.loadCircleImage(holder.itemView.context, it.avatar, binding.itemAvatar, R.mipmap.icon_user_default, R.mipmap.icon_user_default)
            } else {
                binding.itemAvatar.setImageResource(R.mipmap.icon_user_default)
            }
        }
        // This is set again on every bind, so the lambda captures this bind's item, while the
        // index is read at press time.
        holder.itemView.setOnLongClickListener {
            // 1. 重点：先检查 item 是否为 null
            // 即使是 BaseQuickAdapter，内部也需要一个 item 对象来渲染，但 API 标注可能为空
            if (item == null) return@setOnLongClickListener false

            // 2. 获取当前准确位置
            val index = holder.bindingAdapterPosition

            // 3. 检查位置有效性
            if (index == RecyclerView.NO_POSITION) return@setOnLongClickListener false

            // 4. 执行回调
            onItemLongClick?.invoke(item, index)
            // 5. 返回状态：设置了回调时消费该事件
            onItemLongClick != null
        }
    }


    class VH(
        parent: ViewGroup,
        val binding: ItemAccountManagerLayoutBinding = ItemAccountManagerLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)


}
