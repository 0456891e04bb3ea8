/*
 * Shows the local conversation list and keeps it in step with the IM SDK. initData registers one
 * listener on the local conversation service and loads once. Every sync, create, delete or change
 * event then reloads the whole list rather than patching rows. Each load takes the first 200
 * conversations, hands them to the ConversationView and toggles the empty and error views. A
 * tapped row routes to the team or one-to-one chat page by its conversation type, and the listener
 * is removed in onDestroyView.
 */
package com.syberix.drug.im.fragment

import android.view.View
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationListener
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.databinding.LocalConversationFragmentBinding
import com.syberix.drug.im.base.LocalConversationKitClient

/** The IM tab's conversation list, kept current from the SDK's conversation events; a row opens its chat. */
class LocalConversationFragment : BaseFragment<LocalConversationFragmentBinding>(LocalConversationFragmentBinding::inflate) {
    private val service = NIMClient.getService(V2NIMLocalConversationService::class.java)

    private val listener = object : V2NIMLocalConversationListener {
        // Every callback ignores its payload and reruns the full query, so a burst of events
        // causes a burst of list fetches.
        override fun onSyncFinished() = load()
        override fun onConversationCreated(conversation: V2NIMLocalConversation?) = load()
        override fun onConversationDeleted(conversationIds: MutableList<String>?) = load()
        override fun onConversationChanged(conversations: MutableList<V2NIMLocalConversation>?) = load()
    }

    override fun initData() {
        binding.titleBar.visibility = if (LocalConversationKitClient.getConversationUIConfig().showTitleBar) View.VISIBLE else View.GONE
        binding.errorTv.visibility = View.GONE
        binding.conversationView.onItemClick = { open(it) }
        service.addConversationListener(listener)
        load()
    }

    override fun onDestroyView() {
        service.removeConversationListener(listener)
        super.onDestroyView()
    }

    private fun load() {
        // Offset 0 and limit 200 mean only the first 200 conversations are ever shown, with no
        // paging beyond them. Both callbacks can arrive after the view is destroyed, so each
        // checks view before touching binding.
        service.getConversationList(0, 200, { result ->
            if (view == null) return@getConversationList
            binding.errorTv.visibility = View.GONE
            binding.conversationView.setData(result.conversationList)
            binding.emptyLayout.visibility = if (result.conversationList.isEmpty()) View.VISIBLE else View.GONE
        }, {
            // On failure the list already shown stays in place; only the error text is revealed.
            if (view != null) binding.errorTv.visibility = View.VISIBLE
        })
    }

    private fun open(c: V2NIMLocalConversation) {
        val target = V2NIMConversationIdUtil.conversationTargetId(c.conversationId)
        // Team conversations also get team_teamId. Both routes get chat_account_id set to the same
        // target id taken from the conversation id.
        val navigation = if (c.type == V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM) {
            XKitRouter.withKey("imkit://chat/teamChat.page").withParam("team_teamId", target)
        } else {
            XKitRouter.withKey("imkit://chat/p2pChat.page")
        }
        navigation.withParam("chat_account_id", target).withContext(requireActivity()).navigate()
    }
}
