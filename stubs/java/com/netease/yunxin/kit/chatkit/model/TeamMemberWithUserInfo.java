// Stand-in for the NetEase chat kit's TeamMemberWithUserInfo: a team member with the user's profile.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;

import java.io.Serializable;

public class TeamMemberWithUserInfo implements Serializable {
    private final V2NIMTeamMember teamMember;
    private final V2NIMUser userInfo;

    public TeamMemberWithUserInfo(V2NIMTeamMember teamMember, V2NIMUser userInfo) { this.teamMember = teamMember; this.userInfo = userInfo; }
    public V2NIMTeamMember getTeamMember() { return teamMember; }
    public String getAccountId() { return teamMember.getAccountId(); }
    public V2NIMTeamMemberRole getMemberRole() { return teamMember.getMemberRole(); }
    public String getAvatar() { return userInfo == null ? null : userInfo.getAvatar(); }

    /** The team nickname (if wanted and set), else the user's name, else the account id. */
    public String getName(boolean withTeamNick) {
        if (withTeamNick && teamMember.getTeamNick() != null && !teamMember.getTeamNick().isEmpty()) return teamMember.getTeamNick();
        if (userInfo != null && userInfo.getName() != null && !userInfo.getName().isEmpty()) return userInfo.getName();
        return teamMember.getAccountId();
    }
}
