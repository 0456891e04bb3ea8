// Stand-in for the NetEase IM SDK's V2NIMFriend (a friend entry with its alias and profile).
package com.netease.nimlib.sdk.v2.friend;

import com.netease.nimlib.sdk.v2.user.V2NIMUser;

import java.io.Serializable;

public class V2NIMFriend implements Serializable {
    private String accountId, alias;
    private V2NIMUser userProfile;

    public String getAccountId() { return accountId; }
    public String getAlias() { return alias; }
    public V2NIMUser getUserProfile() { return userProfile; }
}
