// Stand-in for the NetEase IM SDK's V2NIMMessageFilter: true drops an incoming message.
package com.netease.nimlib.sdk.v2.message;

public interface V2NIMMessageFilter {
    boolean shouldIgnore(V2NIMMessage message);
}
