// Stand-in for the NetEase IM SDK's V2NIMLocalConversation (a conversation as this client keeps it).
package com.netease.nimlib.sdk.v2.conversation.model;

import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType;
import com.netease.nimlib.sdk.v2.message.V2NIMMessage;

import java.io.Serializable;

public class V2NIMLocalConversation implements Serializable {
    private String conversationId, name, avatar;
    private int type, unreadCount;
    private boolean stickTop, mute;
    private long updateTime;
    private V2NIMMessage lastMessage;

    public String getConversationId() { return conversationId; }
    public V2NIMConversationType getType() { return V2NIMConversationType.typeOfValue(type); }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public int getUnreadCount() { return unreadCount; }
    public boolean isStickTop() { return stickTop; }
    public boolean isMute() { return mute; }
    public long getUpdateTime() { return updateTime; }
    public V2NIMMessage getLastMessage() { return lastMessage; }
}
