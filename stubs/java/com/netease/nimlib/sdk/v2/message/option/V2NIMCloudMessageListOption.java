// Stand-in for the NetEase IM SDK's V2NIMCloudMessageListOption and its builder (one page of the server's history).
package com.netease.nimlib.sdk.v2.message.option;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageQueryDirection;

public class V2NIMCloudMessageListOption {
    private String conversationId;
    private int limit = 50;
    private V2NIMMessageQueryDirection direction = V2NIMMessageQueryDirection.V2NIM_QUERY_DIRECTION_DESC;
    private V2NIMMessage anchorMessage;

    public String getConversationId() { return conversationId; }
    public int getLimit() { return limit; }
    public V2NIMMessageQueryDirection getDirection() { return direction; }
    public V2NIMMessage getAnchorMessage() { return anchorMessage; }

    public static class V2NIMCloudMessageListOptionBuilder {
        private final V2NIMCloudMessageListOption o = new V2NIMCloudMessageListOption();

        public static V2NIMCloudMessageListOptionBuilder builder(String conversationId) {
            V2NIMCloudMessageListOptionBuilder b = new V2NIMCloudMessageListOptionBuilder();
            b.o.conversationId = conversationId;
            return b;
        }
        public V2NIMCloudMessageListOptionBuilder withLimit(int limit) { o.limit = limit; return this; }
        public V2NIMCloudMessageListOptionBuilder withDirection(V2NIMMessageQueryDirection direction) { o.direction = direction; return this; }
        public V2NIMCloudMessageListOptionBuilder withAnchorMessage(V2NIMMessage anchor) { o.anchorMessage = anchor; return this; }
        public V2NIMCloudMessageListOption build() { return o; }
    }
}
