// Stand-in for the NetEase chat kit's IMMessageInfo: a message as the kit shows it.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.v2.message.V2NIMMessage;

import java.io.Serializable;

public class IMMessageInfo implements Serializable {
    private final V2NIMMessage message;

    public IMMessageInfo(V2NIMMessage message) { this.message = message; }
    public V2NIMMessage getMessage() { return message; }
}
