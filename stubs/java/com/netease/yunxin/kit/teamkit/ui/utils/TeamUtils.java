// Stand-in for the NetEase team UI kit's TeamUtils: the owner and managers may edit a team's profile.
package com.netease.yunxin.kit.teamkit.ui.utils;

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;

public class TeamUtils {
    public static boolean hasUpdateTeamInfoPermission(V2NIMTeam team, V2NIMTeamMember member) {
        return team != null && member != null && member.getMemberRole() != V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_NORMAL;
    }
}
