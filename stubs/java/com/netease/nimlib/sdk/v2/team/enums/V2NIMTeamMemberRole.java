// Stand-in for the NetEase IM SDK's V2NIMTeamMemberRole (member roles; a class with constants, as callers use it in non-exhaustive when blocks).
package com.netease.nimlib.sdk.v2.team.enums;

import java.io.Serializable;

public final class V2NIMTeamMemberRole implements Serializable {
    public static final V2NIMTeamMemberRole V2NIM_TEAM_MEMBER_ROLE_NORMAL = new V2NIMTeamMemberRole(0);
    public static final V2NIMTeamMemberRole V2NIM_TEAM_MEMBER_ROLE_OWNER = new V2NIMTeamMemberRole(1);
    public static final V2NIMTeamMemberRole V2NIM_TEAM_MEMBER_ROLE_MANAGER = new V2NIMTeamMemberRole(2);

    private final int value;

    private V2NIMTeamMemberRole(int value) { this.value = value; }
    public int getValue() { return value; }

    public static V2NIMTeamMemberRole typeOfValue(int value) {
        return value == 1 ? V2NIM_TEAM_MEMBER_ROLE_OWNER : value == 2 ? V2NIM_TEAM_MEMBER_ROLE_MANAGER : V2NIM_TEAM_MEMBER_ROLE_NORMAL;
    }

    private Object readResolve() { return typeOfValue(value); }
}
