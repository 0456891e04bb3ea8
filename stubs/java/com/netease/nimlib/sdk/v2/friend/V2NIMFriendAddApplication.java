// Stand-in for the NetEase IM SDK's V2NIMFriendAddApplication (a friend request).
package com.netease.nimlib.sdk.v2.friend;

import java.io.Serializable;

public class V2NIMFriendAddApplication implements Serializable {
    private String applicantAccountId, recipientAccountId, postscript;
    private int status;   // 0 pending, 1 agreed, 2 rejected
    private long timestamp;

    public String getApplicantAccountId() { return applicantAccountId; }
    public String getRecipientAccountId() { return recipientAccountId; }
    public String getPostscript() { return postscript; }
    public int getStatus() { return status; }
    public long getTimestamp() { return timestamp; }
}
