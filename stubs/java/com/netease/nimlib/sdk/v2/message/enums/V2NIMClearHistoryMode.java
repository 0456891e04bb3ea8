// Stand-in for the NetEase IM SDK's V2NIMClearHistoryMode (clear scope).
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMClearHistoryMode {
    V2NIM_CLEAR_HISTORY_MODE_ALL(0), V2NIM_CLEAR_HISTORY_MODE_LOCAL(1);

    private final int value;
    V2NIMClearHistoryMode(int value) { this.value = value; }
    public int getValue() { return value; }
}
