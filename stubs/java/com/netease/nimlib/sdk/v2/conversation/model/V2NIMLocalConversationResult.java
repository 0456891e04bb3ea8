// Stand-in for the NetEase IM SDK's V2NIMLocalConversationResult (one page of the conversation list).
package com.netease.nimlib.sdk.v2.conversation.model;

import java.util.List;

public class V2NIMLocalConversationResult {
    private final long offset;
    private final boolean finished;
    private final List<V2NIMLocalConversation> conversationList;

    public V2NIMLocalConversationResult(long offset, boolean finished, List<V2NIMLocalConversation> list) { this.offset = offset; this.finished = finished; this.conversationList = list; }
    public long getOffset() { return offset; }
    public boolean isFinished() { return finished; }
    public List<V2NIMLocalConversation> getConversationList() { return conversationList; }
}
