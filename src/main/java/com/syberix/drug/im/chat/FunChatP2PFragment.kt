/*
 * Runs a one-to-one chat page on the chat kit's base fragment, fixing the conversation type to
 * P2P. createChatView inflates the fragment layout, keeps its binding and returns the layout's
 * chat view to the base class; onCreateView then returns that binding's root with the invalid-chat
 * tip hidden.
 */
package com.syberix.drug.im.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView
import com.netease.yunxin.kit.chatkit.ui.page.ChatBaseFragment
import com.syberix.drug.databinding.FunChatFragmentBinding

/** A one-to-one chat page (argument chat_account_id: the other account), shown in a FunChatView. */
class FunChatP2PFragment : ChatBaseFragment() {
    /**
     * Set only inside createChatView; onCreateView reads it after calling super.
     */
    private var binding: FunChatFragmentBinding? = null

    override fun getConversationType() = V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P

    override fun createChatView(context: Context): IChatView =
        FunChatFragmentBinding.inflate(LayoutInflater.from(context)).also { binding = it }.chatView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is non-null here only if createChatView ran during super.onCreateView; otherwise
        // the !! throws NullPointerException.
        binding!!.chatInvalidTipLayout.visibility = View.GONE
        // The view returned is the binding's root, not whatever super.onCreateView returned.
        return binding!!.root
    }
}
