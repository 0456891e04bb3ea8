// Stand-in for the NetEase IM SDK's message listener (messages received, sent, recalled, deleted).
package com.netease.nimlib.sdk.v2.message;

import java.util.List;

public interface V2NIMMessageListener {
    default void onReceiveMessages(List<V2NIMMessage> messages) { }
    default void onSendMessage(V2NIMMessage message) { }
    default void onMessagesRevoked(List<V2NIMMessage> messages) { }
    default void onMessagesDeleted(List<V2NIMMessage> messages) { }
}
