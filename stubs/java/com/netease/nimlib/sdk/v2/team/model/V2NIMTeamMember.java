// Stand-in for the NetEase IM SDK's V2NIMTeamMember (one member of a team).
package com.netease.nimlib.sdk.v2.team.model;

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole;

import java.io.Serializable;

/**
 * Only these member fields are kept here; the SDK's V2NIMTeamMember also has fields such as join
 * time.
 */
public class V2NIMTeamMember implements Serializable {
    private String teamId, accountId, teamNick;
    private int memberRole;
    private long updateTime;
    private boolean chatBanned;

    public String getTeamId() { return teamId; }
    public String getAccountId() { return accountId; }
    public String getTeamNick() { return teamNick; }
    public V2NIMTeamMemberRole getMemberRole() { return V2NIMTeamMemberRole.typeOfValue(memberRole); }
    public long getUpdateTime() { return updateTime; }
    public boolean isChatBanned() { return chatBanned; }
}
