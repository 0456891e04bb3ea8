// Stand-in for the NetEase IM SDK's V2NIMTeam (a team's profile, as the IM server holds it).
package com.netease.nimlib.sdk.v2.team.model;

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamChatBannedMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinMode;

import java.io.Serializable;

/**
 * Only the profile fields above have getters here; the SDK's V2NIMTeam also carries the team type
 * and other fields.
 */
public class V2NIMTeam implements Serializable {
    private String teamId, name, ownerAccountId, intro, announcement, avatar, serverExtension;
    private int memberCount, joinMode, chatBannedMode;

    public String getTeamId() { return teamId; }
    public String getName() { return name; }
    public String getOwnerAccountId() { return ownerAccountId; }
    public String getIntro() { return intro; }
    public String getAnnouncement() { return announcement; }
    public String getAvatar() { return avatar; }
    public String getServerExtension() { return serverExtension; }
    public int getMemberCount() { return memberCount; }
    public V2NIMTeamJoinMode getJoinMode() { return V2NIMTeamJoinMode.typeOfValue(joinMode); }
    public V2NIMTeamChatBannedMode getChatBannedMode() { return V2NIMTeamChatBannedMode.typeOfValue(chatBannedMode); }
}
