/*
 * Shows an invitation screen that loads the user's profile, stores VIP status and account name in
 * AccountManager, and keeps the returned share link for copying. initData sets the title,
 * underlines the rules link and sets up three single-click handlers before it starts the profile
 * request. The share button copies whatever shareUrl holds when it is tapped, so until a profile
 * response arrives it copies an empty string.
 */
package com.syberix.drug.aty.vip

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.aty.login.PrivacyActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityInvitedFriendBinding
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.Utils
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class InvitedFriendActivity : BaseActivity<ActivityInvitedFriendBinding>(ActivityInvitedFriendBinding::inflate) {

    /**
     * Set only by a successful profile response. It stays unchanged if the request fails.
     */
    private var shareUrl = ""

    override fun initData() {
        baseTitleBar.setTitle("加入星河")
        // Adds the underline flag to the existing paint flags with a bitwise or, so the other
        // flags are kept.
        binding.lookDetailsRule.paintFlags = binding.lookDetailsRule.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.lookInvitedList.onSingleClick {
            startActivity(Intent(this, InvitedListActivity::class.java))
        }
        binding.lookDetailsRule.onSingleClick {
            val bundle = Bundle().apply {
                putInt("location", 4)
            }
            val intent = Intent(this, PrivacyActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        }
        binding.shareBtn.onSingleClick {
            Utils.copyToClipboard(this, shareUrl)
        }
        profile()
    }

    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this)
            .subscribe({
                binding.apply {
                    // Maps the returned level id to VIP status through getVipLevel, then stores
                    // that status and the account name on the shared AccountManager instance.
                    AccountManager.getInstance().isUserVip = AccountManager.getInstance().getVipLevel(it.level.id)
                    AccountManager.getInstance().userName = it.account
                    shareUrl = it.share_url
                }
            }, {
                // On failure the error is shown, and neither shareUrl nor AccountManager is
                // changed.
                it.show()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.friendInvitedLayout.destroyDrawingCache()
    }

}
