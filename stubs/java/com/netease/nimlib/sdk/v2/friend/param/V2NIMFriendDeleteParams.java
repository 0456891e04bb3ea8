// Stand-in for the NetEase IM SDK's V2NIMFriendDeleteParams and its builder.
package com.netease.nimlib.sdk.v2.friend.param;

public class V2NIMFriendDeleteParams {
    private boolean deleteAlias;

    public boolean isDeleteAlias() { return deleteAlias; }

    public static class V2NIMFriendDeleteParamsBuilder {
        private final V2NIMFriendDeleteParams p = new V2NIMFriendDeleteParams();

        public static V2NIMFriendDeleteParamsBuilder builder() { return new V2NIMFriendDeleteParamsBuilder(); }
        public V2NIMFriendDeleteParamsBuilder withDeleteAlias(boolean deleteAlias) { p.deleteAlias = deleteAlias; return this; }
        public V2NIMFriendDeleteParams build() { return p; }
    }
}
