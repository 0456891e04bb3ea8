// Stand-in for the NetEase IM SDK's V2NIMMessageCreator.
package com.netease.nimlib.sdk.v2.message;

import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageType;

import java.util.UUID;

public class V2NIMMessageCreator {
    public static V2NIMMessage createTextMessage(String text) { return create(V2NIMMessageType.V2NIM_MESSAGE_TYPE_TEXT, text); }
    public static V2NIMMessage createTipsMessage(String text) { return create(V2NIMMessageType.V2NIM_MESSAGE_TYPE_TIPS, text); }

    private static V2NIMMessage create(V2NIMMessageType type, String text) {
        V2NIMMessage m = new V2NIMMessage();
        m.messageClientId = UUID.randomUUID().toString();
        m.messageType = type.getValue();
        m.text = text;
        return m;
    }
}
