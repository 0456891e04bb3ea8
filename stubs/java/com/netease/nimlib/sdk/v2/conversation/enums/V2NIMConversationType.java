// Stand-in for the NetEase IM SDK's V2NIMConversationType (conversation kinds).
package com.netease.nimlib.sdk.v2.conversation.enums;

public enum V2NIMConversationType {
    V2NIM_CONVERSATION_TYPE_UNKNOWN(0), V2NIM_CONVERSATION_TYPE_P2P(1), V2NIM_CONVERSATION_TYPE_TEAM(2), V2NIM_CONVERSATION_TYPE_SUPER_TEAM(3);

    private final int value;
    V2NIMConversationType(int value) { this.value = value; }
    public int getValue() { return value; }

    public static V2NIMConversationType typeOfValue(int value) {
        for (V2NIMConversationType e : values()) if (e.value == value) return e;
        return values()[0];
    }
}
