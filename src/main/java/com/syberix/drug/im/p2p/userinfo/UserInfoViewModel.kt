/*
 * Loads one user's profile together with their friend entry and block state, and carries out
 * block, unblock and delete-friend requests. getUserWithFriend chains three SDK calls: user list,
 * friend lookup, then block check. Only the innermost call publishes a ContactUserInfoBean on
 * friendFetchResult. Every failure, including those from the other operations, publishes an error
 * result on that same stream. Friend add and delete events for the account given to init go out on
 * friendChangeLiveData. The friend listener is registered at construction and removed in
 * onCleared.
 */
package com.syberix.drug.im.p2p.userinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.friend.V2NIMFriend
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendDeleteParams
import com.netease.nimlib.sdk.v2.user.V2NIMUserService
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.corekit.im2.model.UserWithFriend

/** One user's profile, friend entry and block state, and the friend and block list changes made on it. */
class UserInfoViewModel : ViewModel() {
    private val userService = NIMClient.getService(V2NIMUserService::class.java)
    private val friendService = NIMClient.getService(V2NIMFriendService::class.java)
    /**
     * Used only by the listener's filter; while it is null, no event account matches it.
     */
    private var accId: String? = null
    private val fetchResult = MutableLiveData<FetchResult<ContactUserInfoBean>>()
    private val changeLiveData = MutableLiveData<FetchResult<UserWithFriend?>>()
    val friendFetchResult: LiveData<FetchResult<ContactUserInfoBean>> get() = fetchResult
    val friendChangeLiveData: LiveData<FetchResult<UserWithFriend?>> get() = changeLiveData

    /** Friend entries of this user, added or removed from any side, come out as changes. */
    private val listener = object : V2NIMFriendListener {
        override fun onFriendAdded(friend: V2NIMFriend) {
            // An add for this account carries the new friend record as an Update result.
            if (friend.accountId == accId) changeLiveData.value = FetchResult(FetchResult.FetchType.Update, UserWithFriend(friend.accountId, friend.userProfile, friend))
        }

        override fun onFriendDeleted(accountId: String) {
            if (accountId == accId) changeLiveData.value = FetchResult(FetchResult.FetchType.Remove, null)
        }
    }

    init {
        friendService.addFriendListener(listener)
    }

    override fun onCleared() = friendService.removeFriendListener(listener)

    fun init(accId: String) {
        this.accId = accId
    }

    fun getUserWithFriend(accId: String) {
        val ids = listOf(accId)
        userService.getUserList(ids, { users ->
            val user = users.firstOrNull() ?: return@getUserList fail(V2NIMError(404, "account not exist"))
            friendService.getFriendByIds(ids, { friends ->
                userService.checkBlock(ids, { blocked ->
                    val bean = ContactUserInfoBean(user)
                    // friendInfo is always set; its friend is null when the user is not a friend,
                    // and ContactInfoView checks for that.
                    bean.friendInfo = UserWithFriend(accId, user, friends.firstOrNull())
                    // A missing map entry counts as not blocked: an empty result gives false.
                    bean.isBlack = blocked[accId] == true
                    fetchResult.value = FetchResult(LoadStatus.Success, bean)
                }, ::fail)
            }, ::fail)
        }, ::fail)
    }

    /**
     * Block and unblock both refetch on success, so the switch ends up showing the server's state.
     */
    fun addBlack(accId: String) = userService.addUserToBlockList(accId, { getUserWithFriend(accId) }, ::fail)

    fun removeBlack(accId: String) = userService.removeUserFromBlockList(accId, { getUserWithFriend(accId) }, ::fail)

    /** Deletes the friend and, as the confirm text says, the chat with them. */
    fun deleteFriend(accId: String) = friendService.deleteFriend(accId, V2NIMFriendDeleteParams.V2NIMFriendDeleteParamsBuilder.builder().withDeleteAlias(true).build(), {
        NIMClient.getService(V2NIMLocalConversationService::class.java)
            .deleteConversation(V2NIMConversationIdUtil.conversationId(accId, V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P), true, null, null)
    }, ::fail)

    private fun fail(error: V2NIMError) {
        // Errors become a FetchResult carrying the SDK's code and description, which the activity
        // shows as a toast.
        fetchResult.value = FetchResult(error.code, error.desc)
    }
}
