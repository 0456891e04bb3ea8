// Stand-in for the NetEase IM SDK's V2NIMDataSyncType (kinds of data sync after login).
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMDataSyncType {
    V2NIM_DATA_SYNC_MAIN(1), V2NIM_DATA_SYNC_TEAM_MEMBER(2);

    private final int value;
    V2NIMDataSyncType(int value) { this.value = value; }
    public int getValue() { return value; }
}
