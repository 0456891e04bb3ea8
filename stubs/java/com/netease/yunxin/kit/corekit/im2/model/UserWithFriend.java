// Stand-in for the NetEase UI kits' UserWithFriend: a user's profile with the friend entry (null if not a friend).
package com.netease.yunxin.kit.corekit.im2.model;

import com.netease.nimlib.sdk.v2.friend.V2NIMFriend;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;

import java.io.Serializable;

public class UserWithFriend implements Serializable {
    private final String accountId;
    private final V2NIMUser userInfo;
    private final V2NIMFriend friend;

    public UserWithFriend(String accountId, V2NIMUser userInfo, V2NIMFriend friend) { this.accountId = accountId; this.userInfo = userInfo; this.friend = friend; }
    public String getAccountId() { return accountId; }
    public V2NIMUser getUserInfo() { return userInfo; }
    public V2NIMFriend getFriend() { return friend; }
    public String getAvatar() { return userInfo == null ? null : userInfo.getAvatar(); }

    /** The friend alias, else the user's name, else the account id. */
    public String getUserName() {
        if (friend != null && friend.getAlias() != null && !friend.getAlias().isEmpty()) return friend.getAlias();
        if (userInfo != null && userInfo.getName() != null && !userInfo.getName().isEmpty()) return userInfo.getName();
        return accountId;
    }
}
