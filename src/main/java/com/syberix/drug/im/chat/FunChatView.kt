/*
 * Supplies the chat kit's IChatView for the chat fragments as a FrameLayout that inflates
 * fun_chat_view into itself. The base page drives the chat through the getters, which return the
 * title text, the title action, the message list, the input field and the send, more and
 * bottom-input views. Only the title bar is looked up once and cached; each other getter runs
 * findViewById on every call.
 */
package com.syberix.drug.im.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar
import com.syberix.drug.R

/** The chat layout of the chat pages (fun_chat_view): title bar with the settings action, message list and input bar. */
class FunChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IChatView {
    /**
     * Cached because the constructor configures it and two getters read it.
     */
    private val titleBar: BackTitleBar

    init {
        // Attaching to this view makes the layout's views children of this FrameLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.fun_chat_view, this, true)
        titleBar = findViewById(R.id.titleBar)
        // The title bar's action shows an ellipsis label; getTitleBarRightView exposes that view
        // to the chat page.
        titleBar.setActionText("···")
    }

    override fun getTitleView(): TextView = titleBar.titleTextView
    override fun getTitleBarRightView(): View = titleBar.actionView
    /**
     * Each call returns whatever view has this id; if the layout lacks it, findViewById returns
     * null and the non-null return type fails at run time.
     */
    override fun getMessageListView(): RecyclerView = findViewById(R.id.messageView)
    override fun getInputView(): EditText = findViewById(R.id.chat_message_input_et)
    override fun getSendView(): View = findViewById(R.id.chatRichSend)
    override fun getMoreView(): View = findViewById(R.id.inputMoreLayout)
    override fun getChatBodyBottomLayout(): ViewGroup = findViewById(R.id.chatBottomInputLayout)
}
