/*
 * Bottom sheet of actions for one contact account: send a message, add the account to the
 * blacklist, or delete the friend. onCreate binds the layout, gets a UserInfoViewModel scoped to
 * the hosting activity and initializes it with accId, wires the three actions, observes two
 * LiveData streams that keep userInfoData current, and then makes the first fetch. Delete does
 * nothing until userInfoData has been filled, because the confirm dialog reads the name and
 * account id from it. The binding is released when the popup is dismissed.
 */
package com.syberix.drug.dialog

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogP2pChatBinding
import com.syberix.drug.im.p2p.userinfo.ContactUserInfoBean
import com.syberix.drug.im.p2p.userinfo.UserInfoViewModel
import com.lxj.xpopup.core.BottomPopupView
import com.netease.yunxin.kit.chatkit.manager.AIUserManager
import com.netease.yunxin.kit.common.ui.dialog.BottomConfirmDialog
import com.netease.yunxin.kit.common.ui.dialog.ConfirmListener
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.common.utils.NetworkUtils
import com.netease.yunxin.kit.corekit.route.XKitRouter

class DialogP2PChat(context: FragmentActivity, val accId: String) : BottomPopupView(context) {
    private var binding: DialogP2pChatBinding? = null
    private lateinit var viewModel: UserInfoViewModel
    private var userInfoData: ContactUserInfoBean? = null
    val activity: FragmentActivity = context

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_p2p_chat
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogP2pChatBinding.bind(popupImplView)
        // The provider is scoped to the activity, so this view model outlives the popup and is the
        // same instance any other caller in that activity gets for this class.
        viewModel = ViewModelProvider(activity)[UserInfoViewModel::class.java]
        viewModel.init(accId)

        binding?.run {
            cancelBtn.setOnClickListener {
                dismiss()
            }


            /**
             * 发消息
             */
            goChat.onSingleClick {
                // dismissWith runs the block after the sheet has finished closing, so navigation
                // starts only once the popup is gone.
                dismissWith {
                    var route = "imkit://chat/p2pChat.page"
                    // If accId is an AI account, the route switches to the AI chat page; all other
                    // accounts open the normal peer-to-peer chat page.
                    if (AIUserManager.isAIUser(accId)) {
                        route = "imkit://chat/aiP2pChat.page"
                    }


                    // The chat page receives the peer id under the "chat_account_id" key and is
                    // started with the activity, not the popup, as its context.
                    XKitRouter.withKey(route)
                        .withParam("chat_account_id", accId)
                        .withContext(activity)
                        .navigate()
                }
            }

            /**
             * 拉黑
             */
            goBlack.onSingleClick {
                dismissWith {
                    // The blacklist request is sent after the popup closes, and this class does
                    // not observe its result.
                    viewModel.addBlack(accId)
                }
            }


            /**
             * 删除好友
             */
            goDel.onSingleClick {
                // Until a fetch or change event has set userInfoData, tapping delete is ignored
                // and the sheet stays open; this check protects the non-null assertions in
                // showDeleteConfirmDialog.
                if (userInfoData == null) return@onSingleClick
                dismissWith {
                    showDeleteConfirmDialog()
                }
            }


        }

        /// 获取好友资料
        viewModel.friendFetchResult.observe(this) { result ->
            if (result.loadStatus == LoadStatus.Success && result.data != null) {
                // Only a successful result that carries data replaces the cached bean; a failed
                // result keeps the previous value.
                userInfoData = result.data
            } else if (!NetworkUtils.isConnected()) {
                Toast.makeText(
                        activity,
                        R.string.contact_network_error_tip,
                        Toast.LENGTH_SHORT
                ).show()
            }
        }
        //好友数据变更
        viewModel.friendChangeLiveData.observe(this) { result ->
            if (result.loadStatus == LoadStatus.Finish) {
                when (result.type) {
                    FetchResult.FetchType.Update -> {
                        var tempData = result.data
                        // An update without user info cannot be merged into the cache, so the full
                        // user and friend data is fetched again.
                        if (tempData == null || tempData.userInfo == null) {
                            viewModel.getUserWithFriend(accId)
                        } else {
                            if (userInfoData == null) {
                                // With no cached bean yet, the bean is built from the user info
                                // alone and its friend info is left unset here.
                                userInfoData = ContactUserInfoBean(tempData.userInfo)
                            } else {
                                // With a cached bean, the friend info is replaced only when the
                                // update includes a friend record; the user data is refreshed in
                                // both cases.
                                if (tempData.friend != null) {
                                    userInfoData!!.friendInfo = tempData
                                    userInfoData!!.data = tempData.userInfo
                                } else {
                                    userInfoData!!.data = tempData.userInfo
                                }
                            }
                        }
                    }
                    else -> {
                        // Any change type other than Update triggers a full refetch instead of
                        // patching the cache.
                        viewModel.getUserWithFriend(accId)
                    }
                }
            }
        }

        //首次请求
        viewModel.getUserWithFriend(accId)

    }


    /**
     * Called only from the delete action, after the guard has ensured userInfoData is set and
     * after the sheet has closed. That is why the dialog is shown through the activity's fragment
     * manager.
     */
    private fun showDeleteConfirmDialog() {

        val confirmDialog = BottomConfirmDialog()
        // The contact's name fills the format argument of the delete_contact_account string.
        val titleStr =
                String.format(activity.getString(R.string.delete_contact_account), userInfoData!!.name)
        confirmDialog.setTitleStr(titleStr)
                .setPositiveStr(activity.getString(R.string.delete_friend))
                .setNegativeStr(activity.getString(R.string.cancel))
                .setConfirmListener(object : ConfirmListener {
                    override fun onPositive() {
                        // When offline, the method shows a toast and returns without closing the
                        // dialog, so the user can try again.
                        if (!NetworkUtils.isConnected()) {
                            Toast.makeText(
                                    activity,
                                    R.string.contact_network_error_tip,
                                    Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        // The friend is deleted using the account id from the cached user data,
                        // not the accId passed to the constructor.
                        viewModel.deleteFriend(userInfoData!!.data.accountId)
                        confirmDialog.dismiss()
                    }

                    override fun onNegative() {
                    }
                })
                .show(activity.supportFragmentManager)
    }


    override fun onDismiss() {
        super.onDismiss()
        // Clears the view binding reference once the popup is dismissed.
        binding = null
    }
}
