// Stand-in for the NetEase IM SDK's V2NIMTeamMemberRole (member roles).
package com.netease.nimlib.sdk.v2.team.enums;

public enum V2NIMTeamMemberRole {
    V2NIM_TEAM_MEMBER_ROLE_NORMAL(0), V2NIM_TEAM_MEMBER_ROLE_OWNER(1), V2NIM_TEAM_MEMBER_ROLE_MANAGER(2);

    private final int value;
    V2NIMTeamMemberRole(int value) { this.value = value; }
    public int getValue() { return value; }

    public static V2NIMTeamMemberRole typeOfValue(int value) {
        for (V2NIMTeamMemberRole e : values()) if (e.value == value) return e;
        return values()[0];
    }
}
