/*
 * Profile page for one account. initData reads accountId from the intent, finishes at once if it
 * is missing, and then wires UserInfoViewModel to ContactInfoView. Each successful fetch replaces
 * the cached bean, the title and the card. A failed fetch shows a toast and re-renders the last
 * good bean, which returns the block switch to its last known state. Friend events and block
 * changes trigger a full refetch, and the card's callbacks lead to chat, block toggling and a
 * confirm-before-delete dialog.
 */
package com.syberix.drug.im.p2p.userinfo

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.netease.yunxin.kit.common.ui.dialog.BottomConfirmDialog
import com.netease.yunxin.kit.common.ui.dialog.ConfirmListener
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.syberix.drug.R
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.databinding.UserInfoActivityLayoutBinding

/** A user's profile page (route imkit://contact/userInfo.page, extra "accountId"). */
class UserInfoActivity : BaseNoTitleActivity<UserInfoActivityLayoutBinding>(UserInfoActivityLayoutBinding::inflate) {
    private lateinit var viewModel: UserInfoViewModel
    /**
     * The last successfully loaded bean, null until the first success; it supplies the name in the
     * delete dialog.
     */
    private var bean: ContactUserInfoBean? = null

    override fun initData() {
        val accId = intent.getStringExtra("accountId")
        if (accId.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel = ViewModelProvider(this)[UserInfoViewModel::class.java]
        // Must run before any friend event matters, because the view model's listener compares
        // event accounts against this id.
        viewModel.init(accId)
        viewModel.friendFetchResult.observe(this) { result ->
            if (result.loadStatus == LoadStatus.Success && result.data != null) {
                bean = result.data
                binding.title.setTitle(result.data!!.name)
                binding.contactUser.setData(result.data!!)
            } else {
                Toast.makeText(this, result.errorMsg ?: getString(R.string.contact_operate_error_tip), Toast.LENGTH_SHORT).show()
                bean?.let { binding.contactUser.setData(it) }
            }
        }
        // Both add and remove events lead to the same full refetch, so the card rebuilds from
        // server data.
        viewModel.friendChangeLiveData.observe(this) { viewModel.getUserWithFriend(accId) }
        binding.contactUser.onChat = {
            XKitRouter.withKey("imkit://chat/p2pChat.page").withParam("chat_account_id", accId).withContext(this).navigate()
        }
        binding.contactUser.onBlackChanged = { black -> if (black) viewModel.addBlack(accId) else viewModel.removeBlack(accId) }
        binding.contactUser.onDelete = {
            BottomConfirmDialog().setTitleStr(getString(R.string.delete_contact_account, bean?.name ?: accId))
                .setPositiveStr(getString(R.string.delete_friend))
                .setNegativeStr(getString(R.string.cancel))
                .setConfirmListener(object : ConfirmListener {
                    override fun onPositive() = viewModel.deleteFriend(accId)
                    override fun onNegative() {}
                })
                .show(supportFragmentManager)
        }
        viewModel.getUserWithFriend(accId)
    }
}
