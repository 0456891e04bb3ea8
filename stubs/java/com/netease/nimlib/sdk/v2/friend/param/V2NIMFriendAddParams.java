// Stand-in for the NetEase IM SDK's V2NIMFriendAddParams and its builder.
package com.netease.nimlib.sdk.v2.friend.param;

import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendAddMode;

public class V2NIMFriendAddParams {
    private V2NIMFriendAddMode addMode;
    private String postscript;

    public V2NIMFriendAddMode getAddMode() { return addMode; }
    public String getPostscript() { return postscript; }

    public static class V2NIMFriendAddParamsBuilder {
        private final V2NIMFriendAddParams p = new V2NIMFriendAddParams();

        public static V2NIMFriendAddParamsBuilder builder(V2NIMFriendAddMode mode) {
            V2NIMFriendAddParamsBuilder b = new V2NIMFriendAddParamsBuilder();
            b.p.addMode = mode;
            return b;
        }
        public V2NIMFriendAddParamsBuilder withPostscript(String postscript) { p.postscript = postscript; return this; }
        public V2NIMFriendAddParams build() { return p; }
    }
}
