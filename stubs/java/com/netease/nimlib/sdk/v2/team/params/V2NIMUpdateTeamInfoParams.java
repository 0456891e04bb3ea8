// Stand-in for the NetEase IM SDK's V2NIMUpdateTeamInfoParams (the fields a team update changes; null = unchanged).
package com.netease.nimlib.sdk.v2.team.params;

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinMode;

import java.io.Serializable;

public class V2NIMUpdateTeamInfoParams implements Serializable {
    private String name, avatar, intro, announcement, serverExtension;
    private Integer joinMode;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getAnnouncement() { return announcement; }
    public void setAnnouncement(String announcement) { this.announcement = announcement; }
    public String getServerExtension() { return serverExtension; }
    public void setServerExtension(String serverExtension) { this.serverExtension = serverExtension; }
    public V2NIMTeamJoinMode getJoinMode() { return joinMode == null ? null : V2NIMTeamJoinMode.typeOfValue(joinMode); }
    public void setJoinMode(V2NIMTeamJoinMode joinMode) { this.joinMode = joinMode == null ? null : joinMode.getValue(); }
}
