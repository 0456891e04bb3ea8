// Stand-in for the NetEase IM SDK's V2NIMTeamJoinActionType (what a join action is; the IM server stand-in sends applications, and another value reads as null).
package com.netease.nimlib.sdk.v2.team.enums;

public enum V2NIMTeamJoinActionType {
    V2NIM_TEAM_JOIN_ACTION_TYPE_APPLICATION(0);

    private final int value;
    V2NIMTeamJoinActionType(int value) { this.value = value; }
    public int getValue() { return value; }

    public static V2NIMTeamJoinActionType typeOfValue(int value) {
        for (V2NIMTeamJoinActionType e : values()) if (e.value == value) return e;
        return null;
    }
}
