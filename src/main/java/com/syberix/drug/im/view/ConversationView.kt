/*
 * A RecyclerView that renders local conversations through its own RowAdapter;
 * LocalConversationFragment passes each loaded list to setData and listens on onItemClick. Each
 * row shows the name or target id, avatar, last-message summary, update time, unread badge and
 * mute icon. The mention and online markers are always hidden.
 */
package com.syberix.drug.im.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.syberix.drug.R
import com.syberix.drug.databinding.LocalConversationViewHolderBinding
import com.syberix.drug.utils.ImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The conversation list: one row per local conversation with its last message, time and unread count. */
class ConversationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    var onItemClick: ((V2NIMLocalConversation) -> Unit)? = null
    private val rows = RowAdapter<V2NIMLocalConversation, LocalConversationViewHolderBinding>(LocalConversationViewHolderBinding::inflate, ::bindRow)

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = rows
    }

    /**
     * Replaces the whole list and rebinds every row.
     */
    fun setData(list: List<V2NIMLocalConversation>) = rows.submit(list)

    private fun bindRow(b: LocalConversationViewHolderBinding, c: V2NIMLocalConversation) {
        // Conversations stuck on top are tinted.
        b.rootView.setBackgroundColor(if (c.isStickTop) Color.parseColor("#F2F4F5") else Color.WHITE)
        // A null or empty name falls back to the target id taken from the conversation id.
        b.nameTv.text = c.name?.takeIf { it.isNotEmpty() } ?: V2NIMConversationIdUtil.conversationTargetId(c.conversationId)
        ImageLoader.loadCircleImage(context, c.avatar, b.avatarView)
        val m = c.lastMessage
        // Only text and tip messages show their own text. Notifications and all other types show
        // fixed labels, and a conversation with no last message shows nothing.
        b.messageTv.text = when (m?.messageType) {
            null -> ""
            V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT, V2NIMMessageType.V2NIM_MESSAGE_TYPE_TIPS -> m.text
            V2NIMMessageType.V2NIM_MESSAGE_TYPE_NOTIFICATION -> context.getString(R.string.msg_type_notification)
            else -> context.getString(R.string.msg_type_no_tips)
        }
        // Shows month-day hour:minute in the device locale with no year; an updateTime of 0 or
        // less leaves the field blank.
        b.timeTv.text = if (c.updateTime > 0) SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(c.updateTime)) else ""
        b.unreadTv.visibility = if (c.unreadCount > 0) VISIBLE else GONE
        // Counts above 99 show "99+" (150 becomes "99+", 5 stays "5"); a count of 0 still sets the
        // text, but the badge is hidden.
        b.unreadTv.text = if (c.unreadCount > 99) "99+" else c.unreadCount.toString()
        b.muteIv.visibility = if (c.isMute) VISIBLE else GONE
        b.aitTv.visibility = GONE
        b.onlineView.visibility = GONE
        b.root.setOnClickListener { onItemClick?.invoke(c) }
    }
}
