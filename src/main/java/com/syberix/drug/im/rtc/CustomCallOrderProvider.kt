/*
 * Implements the call kit's record hook. For each record it receives, it posts a tip message with
 * a fixed label into the one-to-one conversation with record.accId. A callType of 2 selects the
 * video label, and every other value selects the voice label. sendMessage gets null for all of its
 * later arguments, so the send result is not observed here.
 */
package com.syberix.drug.im.rtc

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMMessageCreator
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.call.p2p.model.NERecord
import com.netease.yunxin.kit.call.p2p.model.NERecordProvider

/** Records each finished call as a tip in the one-to-one chat with the other side. */
class CustomCallOrderProvider : NERecordProvider {
    override fun onRecordSend(record: NERecord) {
        val text = if (record.callType == 2) "[视频通话]" else "[语音通话]"
        val conversationId = V2NIMConversationIdUtil.conversationId(record.accId, V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P)
        NIMClient.getService(V2NIMMessageService::class.java)
            .sendMessage(V2NIMMessageCreator.createTipsMessage(text), conversationId, null, null, null, null)
    }
}
