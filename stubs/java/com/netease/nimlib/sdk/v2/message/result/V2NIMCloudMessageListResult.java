// Stand-in for the NetEase IM SDK's V2NIMCloudMessageListResult: one page of cloud messages and the anchor for the next (null at the end).
package com.netease.nimlib.sdk.v2.message.result;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;

import java.util.List;

public class V2NIMCloudMessageListResult {
    private final List<V2NIMMessage> messages;
    private final V2NIMMessage anchorMessage;

    public V2NIMCloudMessageListResult(List<V2NIMMessage> messages, V2NIMMessage anchorMessage) { this.messages = messages; this.anchorMessage = anchorMessage; }
    public List<V2NIMMessage> getMessages() { return messages; }
    public V2NIMMessage getAnchorMessage() { return anchorMessage; }
}
