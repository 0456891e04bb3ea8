// Stand-in for the NetEase IM SDK's V2NIMTeamMember (one member of a team).
package com.netease.nimlib.sdk.v2.team.model;

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;

import java.io.Serializable;

public class V2NIMTeamMember implements Serializable {
    private String teamId, accountId, teamNick, invitorAccountId;
    private int teamType, memberRole;
    private long joinTime, updateTime;
    private boolean chatBanned, inTeam;

    public String getTeamId() { return teamId; }
    public V2NIMTeamType getTeamType() { return V2NIMTeamType.typeOfValue(teamType); }
    public String getAccountId() { return accountId; }
    public String getTeamNick() { return teamNick; }
    public String getInvitorAccountId() { return invitorAccountId; }
    public V2NIMTeamMemberRole getMemberRole() { return V2NIMTeamMemberRole.typeOfValue(memberRole); }
    public long getJoinTime() { return joinTime; }
    public long getUpdateTime() { return updateTime; }
    public boolean isChatBanned() { return chatBanned; }
    public boolean isInTeam() { return inTeam; }
}
