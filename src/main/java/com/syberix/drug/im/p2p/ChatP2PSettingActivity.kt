/*
 * Drives the settings screen for a one-to-one chat with the account id passed in the intent. It
 * loads the peer's profile and pin state through ChatSettingViewModel, and asks the NIM friend and
 * user services whether the peer is a friend and whether they are blocked. LiveData observers and
 * SDK callbacks write the results into the view binding. The profile observer then starts an HTTP
 * request that shows a masked account. Each user action (pin, clear history, block toggle, delete
 * friend) calls the matching service and shows the outcome in a switch or a toast, or closes the
 * screen.
 */
package com.syberix.drug.im.p2p

import android.annotation.SuppressLint
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.spannable.addSpan
import com.syberix.drug.R
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataIMChangeAccount
import com.syberix.drug.databinding.ActivityChatP2PsettingBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.utils.ImAccountManager
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.hideLoading
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendDeleteParams
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService
import com.netease.nimlib.sdk.v2.message.enums.V2NIMClearHistoryMode
import com.netease.nimlib.sdk.v2.message.option.V2NIMClearHistoryMessageOption
import com.netease.nimlib.sdk.v2.user.V2NIMUserService
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.chatkit.ui.model.CloseChatPageEvent
import com.netease.yunxin.kit.chatkit.ui.page.viewmodel.ChatSettingViewModel
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.common.utils.NetworkUtils
import com.netease.yunxin.kit.corekit.event.EventCenter
import com.netease.yunxin.kit.corekit.event.EventNotify
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class ChatP2PSettingActivity :
  BaseActivity<ActivityChatP2PsettingBinding>(ActivityChatP2PsettingBinding::inflate) {

  private lateinit var viewModel: ChatSettingViewModel
  private var chatId: String? = null
  /**
   * Mirrors swBlackMute and is set only in SDK success callbacks (checkBlock, add, remove), so the
   * toggle handler chooses add or remove from the last confirmed state, not from the switch.
   */
  private var isBlocked = false

  /**
   * Assigned only in the user-info observer, right before accountIdProfile reads it; calling
   * accountIdProfile earlier would throw an uninitialized-property error.
   */
  private lateinit var friendInfo: UserWithFriend

  /**
   * Closes this screen whenever a CloseChatPageEvent is delivered; it is registered in initData
   * and unregistered in onDestroy.
   */
  protected val closeEventNotify: EventNotify<CloseChatPageEvent> =
    object : EventNotify<CloseChatPageEvent>() {
      override fun onNotify(message: CloseChatPageEvent) {
        finish()
      }

      override fun getEventType(): String? {
        return "CloseChatPageEvent"
      }
    }

  override fun initData() {
    val activity = this

    baseTitleBar.setTitle("聊天设置")

    chatId = intent.extras?.getString("chat_account_id")
    // Every later request needs the account id, so the screen closes at once; returning here also
    // skips listener registration and creating the view model.
    if (chatId == null) {
      finish()
      return
    }
    EventCenter.registerEventNotify(closeEventNotify)

    viewModel = ViewModelProvider(this)[ChatSettingViewModel::class.java]

    binding.tvStickTopTitle.setOnClickListener {
      if (!NetworkUtils.isConnected()) {
        Toast.makeText(activity, R.string.chat_network_error_tip, Toast.LENGTH_SHORT).show()
        return@setOnClickListener
      }
      // Asks for the opposite of the switch's current state; the switch itself is changed only by
      // the stickTopLiveData observer once a result arrives.
      viewModel.stickTop(chatId, !binding.tvStickTopTip.isChecked)
    }
    binding.clearTake.onSingleClick {
      clearHistory()
    }
    binding.tvBlackMute.onSingleClick {
      // The branch follows the confirmed block state, so a quick second tap before a callback
      // returns repeats the same request.
      if (isBlocked) {
        removeUserFromBlockList()
      } else {
        addUserToBlockList()
      }
    }
    binding.delFriendBtn.onSingleClick {
      CommonDialog.showDialog(activity, "提示", "是否要删除好友？", "确定", "取消",
        false, {
          deleteFriend()
        },
        null
      )
    }

    // Only successful loads are used. An avatar starting with "http" (which also covers "https")
    // is used as is; any other value is appended to baseImgUrl, so "a/1.png" becomes baseImgUrl +
    // "a/1.png".
    viewModel.getUserInfoLiveData().observe(this) { result ->
      if (result != null && result.loadStatus == LoadStatus.Success) {
        val info = result.data as UserWithFriend
        activity.friendInfo = info
        if (info.getAvatar() != null) {
          val url =
            if (info.getAvatar()!!.startsWith("http") || info.getAvatar()!!.startsWith("https")) {
              info.getAvatar()
            } else {
              ImAccountManager.getInstance().baseImgUrl + info.getAvatar()
            }
          ImageLoader.loadCircleImage(activity, url, binding.userAvatar)
        }
        binding.userName.text = info!!.getUserName()
        // Runs only here, after friendInfo is set, because the request reads the friend's account
        // id from it.
        accountIdProfile()
      }
    }
    // A null result or null data is ignored. On success the switch changes only if it differs from
    // the reported value; on any other status it is reset to the reported value, which undoes the
    // user's tap.
    viewModel.stickTopLiveData.observe(this) { result ->
      if (result == null || result.getData() == null) {
        return@observe
      }
      if (result.loadStatus == LoadStatus.Success) {
        if (result.getData() != binding.tvStickTopTip.isChecked) {
          //若数据与状态不符，会自动还原，若状态没有变，则不会有状态改变
          binding.tvStickTopTip.setChecked(result.getData() == true)
        }
      } else {
        binding.tvStickTopTip.setChecked(result.getData() == true)
      }
    }
    // These three requests are asynchronous and independent, so their results can update the
    // screen in any order.
    viewModel.requestData(chatId)
    getFriendByIds()
    checkBlock()
  }

    private fun clearHistory() {
        val messageService = NIMClient.getService(V2NIMMessageService::class.java)
        // Builds the P2P conversation id from the peer account; the !! throws if the utility
        // returns null.
        val conversationId = V2NIMConversationIdUtil.conversationId(chatId, V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P)!!
        val option = V2NIMClearHistoryMessageOption.V2NIMClearHistoryMessageOptionBuilder
            .builder(conversationId)
            .withClearMode(V2NIMClearHistoryMode.V2NIM_CLEAR_HISTORY_MODE_ALL)
            .build()
        // Clears every message in the conversation. hideLoading runs in both outcomes, and on
        // success the plain string "clear" is posted on the default EventBus for its subscribers.
        messageService.clearHistoryMessage(option,object :
            V2NIMSuccessCallback<Void> {
            override fun onSuccess(register: Void?) {
                showToast("清除成功")
                hideLoading()
                EventBus.getDefault().post("clear")
            }

        }, object :V2NIMFailureCallback {
            override fun onFailure(error: V2NIMError?) {
                hideLoading()
                showToast("清除失败")
            }
        })
    }

    private fun getFriendByIds() {
        // An empty list means the peer is not a friend, so the friend section and the delete
        // button are hidden. A null list leaves visibility unchanged, and failures are ignored.
        NIMClient.getService(V2NIMFriendService::class.java).getFriendByIds(arrayListOf(chatId!!), object : V2NIMSuccessCallback<List<V2NIMFriend?>?> {
            override fun onSuccess(result: List<V2NIMFriend?>?) {
                if (result == null) return
                if (result.isEmpty()) {
                    binding.secondLayout.visibility = View.GONE
                    binding.delFriendBtn.visibility = View.GONE
                } else {
                    binding.secondLayout.visibility = View.VISIBLE
                    binding.delFriendBtn.visibility = View.VISIBLE
                }
            }

        },object :V2NIMFailureCallback {
            override fun onFailure(error: V2NIMError?) {
            }

        })
    }

    private fun addUserToBlockList() {
        // The switch and isBlocked change only after the SDK confirms; on failure both stay as
        // they were and only a toast is shown.
        NIMClient.getService(V2NIMUserService::class.java).addUserToBlockList(chatId, object :
            V2NIMSuccessCallback<Void> {
            override fun onSuccess(v2NIMUsers: Void?) {
                isBlocked = true
                binding.swBlackMute.isChecked = true
            }
        }, object : V2NIMFailureCallback {
            override fun onFailure(v2Error: V2NIMError) {
                showToast("添加黑名单失败")
            }
        })
    }

    private fun removeUserFromBlockList() {
        // Same pattern as adding: state changes on success only, and failure just shows a toast.
        NIMClient.getService(V2NIMUserService::class.java).removeUserFromBlockList(chatId, object :
            V2NIMSuccessCallback<Void> {
            override fun onSuccess(v2NIMUsers: Void?) {
                isBlocked = false
                binding.swBlackMute.isChecked = false
            }
        }, object : V2NIMFailureCallback {
            override fun onFailure(v2Error: V2NIMError) {
                showToast("移除黑名单失败")
            }
        })
    }

  private fun checkBlock() {
        // Only one id is queried, so the map holds at most one entry and the loop runs at most
        // once. An empty map or a failure leaves isBlocked false and the switch unchanged.
        NIMClient.getService(V2NIMUserService::class.java).checkBlock(arrayListOf(chatId!!), object :
            V2NIMSuccessCallback<MutableMap<String, Boolean>> {
            override fun onSuccess(result: MutableMap<String, Boolean>) {
                for ((_, value) in result) {
                    isBlocked = value
                    binding.swBlackMute.isChecked = isBlocked
                }
            }
        }, object : V2NIMFailureCallback {
            override fun onFailure(v2Error: V2NIMError?) {

            }
        })
    }

    private fun deleteFriend() {
        // The delete request is built with deleteAlias set to false. Success shows a toast and
        // closes the screen; failure is silent and the screen stays open.
        val v2NIMFriendDeleteParams = V2NIMFriendDeleteParams.V2NIMFriendDeleteParamsBuilder.builder().withDeleteAlias(false).build()
        NIMClient.getService(V2NIMFriendService::class.java).deleteFriend(chatId, v2NIMFriendDeleteParams, object :
            V2NIMSuccessCallback<Void> {
            override fun onSuccess(v2NIMUsers: Void?) {
                showToast("好友删除成功")
                finish()
            }
        }, object : V2NIMFailureCallback {
            override fun onFailure(v2Error: V2NIMError?) {

            }
        })
    }

   @SuppressLint("SetTextI18n")
    private fun accountIdProfile () {
      // lifeOnMain ties the subscription to this activity. A returned account longer than one
      // character shows its first character plus "*****", so "alice" shows as "a*****". A shorter
      // one shows "******". Errors are swallowed, leaving the field as it was.
      RxHttp.postJson("/im/user/account_id_profile")
        .add("account_id",friendInfo.getUserInfo()?.getAccountId())
        .toObservableResponse(DataIMChangeAccount::class.java)
        .lifeOnMain(this).subscribe(Consumer {
          if (it.account.length > 1) {
            binding.userAccount.text = it.account.substring(0,1).addSpan("*****")
          } else {
            binding.userAccount.text = "******"
          }
        }, Consumer { })
    }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the registration in initData so the listener does not outlive the activity.
    EventCenter.unregisterEventNotify(closeEventNotify)
  }

}
