// Stand-in for the NetEase IM SDK's V2NIMDataSyncState (data sync states).
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMDataSyncState {
    V2NIM_DATA_SYNC_STATE_WAITING(1), V2NIM_DATA_SYNC_STATE_SYNCING(2), V2NIM_DATA_SYNC_STATE_COMPLETED(3);

    private final int value;
    V2NIMDataSyncState(int value) { this.value = value; }
    public int getValue() { return value; }
}
