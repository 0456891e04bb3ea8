// Stand-in for the NetEase IM SDK's V2NIMMessage (one message; the server's copy is parsed into it with Gson).
package com.netease.nimlib.sdk.v2.message;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageAttachment;
import com.netease.nimlib.sdk.v2.message.attachment.V2NIMMessageNotificationAttachment;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;

import java.io.Serializable;

public class V2NIMMessage implements Serializable {
    String messageClientId, messageServerId, senderId, receiverId, conversationId, text, attachment, serverExtension;
    int conversationType, messageType;
    long createTime;
    private transient V2NIMMessageAttachment parsed;

    public String getMessageClientId() { return messageClientId; }
    public String getMessageServerId() { return messageServerId; }
    public String getSenderId() { return senderId; }
    public String getReceiverId() { return receiverId; }
    public String getConversationId() { return conversationId; }
    public V2NIMConversationType getConversationType() { return V2NIMConversationType.typeOfValue(conversationType); }
    public V2NIMMessageType getMessageType() { return V2NIMMessageType.typeOfValue(messageType); }
    public String getText() { return text; }
    public String getServerExtension() { return serverExtension; }
    public long getCreateTime() { return createTime; }

    public V2NIMMessageAttachment getAttachment() {
        if (parsed == null && attachment != null && !attachment.isEmpty()) {
            // Only notification attachments are parsed into a typed object in this stub; every
            // other message type gets a bare attachment holding just the raw JSON, while the SDK
            // gives typed attachments such as image or file ones.
            parsed = messageType == V2NIMMessageType.V2NIM_MESSAGE_TYPE_NOTIFICATION.getValue()
                    ? new Gson().fromJson(attachment, V2NIMMessageNotificationAttachment.class) : new V2NIMMessageAttachment();
            parsed.raw = attachment;
        }
        return parsed;
    }

    /** Fills this message from the server's copy (after sending). */
    public void copyFrom(V2NIMMessage m) {
        messageClientId = m.messageClientId; messageServerId = m.messageServerId; senderId = m.senderId; receiverId = m.receiverId;
        conversationId = m.conversationId; text = m.text; attachment = m.attachment; serverExtension = m.serverExtension;
        conversationType = m.conversationType; messageType = m.messageType; createTime = m.createTime; parsed = null;
    }
}
