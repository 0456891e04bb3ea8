// Stand-in for the NetEase IM SDK's V2NIMClearHistoryMessageOption and its builder.
package com.netease.nimlib.sdk.v2.message.option;

import com.netease.nimlib.sdk.v2.message.enums.V2NIMClearHistoryMode;

public class V2NIMClearHistoryMessageOption {
    private String conversationId;
    private V2NIMClearHistoryMode clearMode = V2NIMClearHistoryMode.V2NIM_CLEAR_HISTORY_MODE_ALL;

    public String getConversationId() { return conversationId; }
    public V2NIMClearHistoryMode getClearMode() { return clearMode; }

    public static class V2NIMClearHistoryMessageOptionBuilder {
        private final V2NIMClearHistoryMessageOption o = new V2NIMClearHistoryMessageOption();

        public static V2NIMClearHistoryMessageOptionBuilder builder(String conversationId) {
            V2NIMClearHistoryMessageOptionBuilder b = new V2NIMClearHistoryMessageOptionBuilder();
            b.o.conversationId = conversationId;
            return b;
        }
        public V2NIMClearHistoryMessageOptionBuilder withClearMode(V2NIMClearHistoryMode mode) { o.clearMode = mode; return this; }
        public V2NIMClearHistoryMessageOption build() { return o; }
    }
}
