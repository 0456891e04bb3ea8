// Stand-in for the NetEase IM SDK's V2NIMMessageQueryDirection (paging direction).
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMMessageQueryDirection {
    V2NIM_QUERY_DIRECTION_DESC(0), V2NIM_QUERY_DIRECTION_ASC(1);

    private final int value;
    V2NIMMessageQueryDirection(int value) { this.value = value; }
    public int getValue() { return value; }
}
