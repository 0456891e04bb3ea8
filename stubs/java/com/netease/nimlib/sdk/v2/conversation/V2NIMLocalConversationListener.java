// Stand-in for the NetEase IM SDK's V2NIMLocalConversationListener.
package com.netease.nimlib.sdk.v2.conversation;

import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation;

import java.util.List;

public interface V2NIMLocalConversationListener {
    default void onSyncFinished() { }
    default void onConversationCreated(V2NIMLocalConversation conversation) { }
    default void onConversationDeleted(List<String> conversationIds) { }
    default void onConversationChanged(List<V2NIMLocalConversation> conversations) { }
}
