// Stand-in for the NetEase chat UI kit's CloseChatPageEvent: chat pages for a conversation that ended should close.
package com.netease.yunxin.kit.chatkit.ui.model;

public class CloseChatPageEvent {
    public static final String TYPE = "CloseChatPageEvent";
    private final String conversationId;

    public CloseChatPageEvent(String conversationId) { this.conversationId = conversationId; }
    public String getConversationId() { return conversationId; }
}
