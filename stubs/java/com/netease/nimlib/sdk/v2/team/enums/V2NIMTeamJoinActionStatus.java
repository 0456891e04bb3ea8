// Stand-in for the NetEase IM SDK's V2NIMTeamJoinActionStatus (whether a join action is still unanswered; the IM server stand-in lists only those, and another value reads as null).
package com.netease.nimlib.sdk.v2.team.enums;

public enum V2NIMTeamJoinActionStatus {
    V2NIM_TEAM_JOIN_ACTION_STATUS_INIT(0);

    private final int value;
    V2NIMTeamJoinActionStatus(int value) { this.value = value; }
    public int getValue() { return value; }

    public static V2NIMTeamJoinActionStatus typeOfValue(int value) {
        for (V2NIMTeamJoinActionStatus e : values()) if (e.value == value) return e;
        return null;
    }
}
