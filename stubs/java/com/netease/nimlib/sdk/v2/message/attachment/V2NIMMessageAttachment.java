// Stand-in for the NetEase IM SDK's V2NIMMessageAttachment (base of message attachments; keeps the raw JSON).
package com.netease.nimlib.sdk.v2.message.attachment;

import java.io.Serializable;

public class V2NIMMessageAttachment implements Serializable {
    public transient String raw;

    public String getRaw() { return raw; }
}
