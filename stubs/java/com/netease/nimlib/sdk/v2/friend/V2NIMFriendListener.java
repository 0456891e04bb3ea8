// Stand-in for the NetEase IM SDK's friend listener.
package com.netease.nimlib.sdk.v2.friend;

public interface V2NIMFriendListener {
    default void onFriendAdded(V2NIMFriend friend) { }
    default void onFriendDeleted(String accountId) { }
    default void onFriendAddApplication(V2NIMFriendAddApplication application) { }
}
