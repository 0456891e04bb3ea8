/*
 * Lists friend requests, newest first, with each applicant's name and avatar. load fetches the
 * requests and then their applicants' user records into a map, which bindRow reads for names and
 * avatars. Pending rows offer accept and reject: accept sends the greeting text to the applicant's
 * one-to-one conversation, and both actions then reload. A friend listener reloads on new requests
 * and is added and removed with the view, and clearVerifyList deletes all requests after a confirm
 * dialog.
 */
package com.syberix.drug.im.fragment

import android.view.View
import android.widget.Toast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendAddApplication
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendListener
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService
import com.netease.nimlib.sdk.v2.message.V2NIMMessageCreator
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService
import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.V2NIMUserService
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.common.ui.dialog.ChoiceListener
import com.netease.yunxin.kit.common.ui.dialog.CommonChoiceDialog
import com.syberix.drug.R
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.databinding.BaseFriendVerifyListLayoutBinding
import com.syberix.drug.databinding.VerifyListViewHolderBinding
import com.syberix.drug.im.view.RowAdapter
import com.syberix.drug.utils.ImageLoader

/** Friend requests sent to this account: accept (then greet the new friend) or reject; "clear" empties the list. */
class FriendVerifyListFragment : BaseFragment<BaseFriendVerifyListLayoutBinding>(BaseFriendVerifyListLayoutBinding::inflate) {
    private val service = NIMClient.getService(V2NIMFriendService::class.java)
    /**
     * Cache of applicant records keyed by account id; entries are added on each load and never
     * removed, so a row can still use a record from an earlier load.
     */
    private val users = mutableMapOf<String, V2NIMUser>()
    private val rows = RowAdapter<V2NIMFriendAddApplication, VerifyListViewHolderBinding>(VerifyListViewHolderBinding::inflate) { b, a -> bindRow(b, a) }
    private val listener = object : V2NIMFriendListener {
        // Any new request reloads the whole list.
        override fun onFriendAddApplication(application: V2NIMFriendAddApplication?) = load()
    }

    override fun initData() {
        binding.emptyTv.setText(R.string.verify_empty_text)
        binding.tvTips.visibility = View.GONE
        binding.contactListView.setAdapter(rows)
        // Paired with the removal in onDestroyView, so the listener exists only while the view
        // does.
        service.addFriendListener(listener)
        load()
    }

    override fun onDestroyView() {
        service.removeFriendListener(listener)
        super.onDestroyView()
    }

    fun clearVerifyList() {
        // Does nothing if the view is gone or there is nothing to clear.
        if (view == null || rows.items.isEmpty()) return
        CommonChoiceDialog().setTitleStr(getString(R.string.contact_dialog_clear_friend_verify_title))
            .setContentStr(getString(R.string.contact_dialog_clear_friend_verify_content))
            .setNegativeStr(getString(R.string.contact_dialog_cancel))
            .setPositiveStr(getString(R.string.contact_dialog_sure))
            .setConfirmListener(object : ChoiceListener {
                // Clears every request on the server side, then reloads to show the empty state.
                override fun onPositive() = service.clearAllAddApplication({ load() }, { toast(R.string.contact_operate_error_tip) })
                override fun onNegative() {}
            })
            .show(childFragmentManager)
    }

    private fun load() {
        service.getAddApplicationList({ list ->
            NIMClient.getService(V2NIMUserService::class.java).getUserList(list.map { it.applicantAccountId }, { found ->
                if (view == null) return@getUserList
                // The map is filled before submit so that bindRow can resolve each row's
                // applicant.
                found.forEach { users[it.accountId] = it }
                rows.submit(list.sortedByDescending { it.timestamp })
                // The empty state follows the request list itself, not the user lookup.
                binding.emptyLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }, { toast(R.string.contact_operate_error_tip) })
        }, { toast(R.string.contact_operate_error_tip) })
    }

    private fun bindRow(b: VerifyListViewHolderBinding, a: V2NIMFriendAddApplication) {
        val user = users[a.applicantAccountId]
        // Falls back to the applicant's account id when no record is cached or the name is empty.
        b.tvName.text = user?.name?.takeIf { it.isNotEmpty() } ?: a.applicantAccountId
        ImageLoader.loadCircleImage(requireContext(), user?.avatar, b.avatarView)
        // Shows the request's postscript, or a default friend-request text when it is missing or
        // empty.
        b.tvAction.text = a.postscript?.takeIf { it.isNotEmpty() } ?: getString(R.string.friend_apply)
        // Status 0 is pending; 1 agreed, 2 rejected.
        val pending = a.status == 0
        b.llyOperate.visibility = if (pending) View.VISIBLE else View.GONE
        // The accept and reject views mirror the row's visibility, so they show only for pending
        // requests.
        b.tvAccept.visibility = b.llyOperate.visibility
        b.tvReject.visibility = b.llyOperate.visibility
        b.llyVerifyResult.visibility = if (pending) View.GONE else View.VISIBLE
        b.tvVerifyResult.visibility = b.llyVerifyResult.visibility
        // Any status other than 1 that is not pending shows the rejected text.
        b.tvVerifyResult.setText(if (a.status == 1) R.string.contact_verify_agreed else R.string.contact_verify_rejected)
        b.ivVerifyResult.visibility = View.GONE
        b.unreadTv.visibility = View.GONE
        b.tvAccept.setOnClickListener {
            // Read at click time, while the fragment is attached, so the success callback does not
            // need the context to build the message.
            val greeting = getString(R.string.verify_agree_message_text)
            service.acceptAddApplication(a, {
                val conversationId = V2NIMConversationIdUtil.conversationId(a.applicantAccountId, V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P)
                // Null callbacks mean the greeting's send result is never observed; the reload
                // runs regardless.
                NIMClient.getService(V2NIMMessageService::class.java).sendMessage(
                    V2NIMMessageCreator.createTextMessage(greeting), conversationId, null, null, null, null)
                load()
            }, { toast(R.string.agree_add_friend_fail) })
        }
        b.tvReject.setOnClickListener {
            // Rejects with no postscript; on success the reload shows the row's new status.
            service.rejectAddApplication(a, null, { load() }, { toast(R.string.disagree_add_friend_fail) })
        }
    }

    private fun toast(res: Int) {
        // Skipped when the fragment is detached and has no context.
        context?.let { Toast.makeText(it, res, Toast.LENGTH_SHORT).show() }
    }
}
