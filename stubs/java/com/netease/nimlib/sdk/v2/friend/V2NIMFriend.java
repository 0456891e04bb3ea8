// Stand-in for the NetEase IM SDK's V2NIMFriend (a friend entry with its alias and profile).
package com.netease.nimlib.sdk.v2.friend;

import com.netease.nimlib.sdk.v2.user.V2NIMUser;

import java.io.Serializable;

public class V2NIMFriend implements Serializable {
    private String accountId, alias, serverExtension;
    private long createTime;
    private V2NIMUser userProfile;

    public String getAccountId() { return accountId; }
    public String getAlias() { return alias; }
    public String getServerExtension() { return serverExtension; }
    public long getCreateTime() { return createTime; }
    public V2NIMUser getUserProfile() { return userProfile; }
}
