// Stand-in for the NetEase IM SDK's V2NIMMessageListOption and its builder (one page of a conversation's messages).
package com.netease.nimlib.sdk.v2.message.option;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;
import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageQueryDirection;

public class V2NIMMessageListOption {
    private String conversationId;
    private int limit = 50;
    private V2NIMMessageQueryDirection direction = V2NIMMessageQueryDirection.V2NIM_QUERY_DIRECTION_DESC;
    private V2NIMMessage anchorMessage;
    private boolean onlyQueryLocal;

    public String getConversationId() { return conversationId; }
    public int getLimit() { return limit; }
    public V2NIMMessageQueryDirection getDirection() { return direction; }
    public V2NIMMessage getAnchorMessage() { return anchorMessage; }
    public boolean isOnlyQueryLocal() { return onlyQueryLocal; }

    public static class V2NIMMessageListOptionBuilder {
        private final V2NIMMessageListOption o = new V2NIMMessageListOption();

        public static V2NIMMessageListOptionBuilder builder(String conversationId) {
            V2NIMMessageListOptionBuilder b = new V2NIMMessageListOptionBuilder();
            b.o.conversationId = conversationId;
            return b;
        }
        public V2NIMMessageListOptionBuilder withLimit(int limit) { o.limit = limit; return this; }
        public V2NIMMessageListOptionBuilder withDirection(V2NIMMessageQueryDirection direction) { o.direction = direction; return this; }
        public V2NIMMessageListOptionBuilder withAnchorMessage(V2NIMMessage anchor) { o.anchorMessage = anchor; return this; }
        public V2NIMMessageListOptionBuilder withOnlyQueryLocal(boolean onlyLocal) { o.onlyQueryLocal = onlyLocal; return this; }
        public V2NIMMessageListOption build() { return o; }
    }
}
