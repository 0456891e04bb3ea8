// Stand-in for the NetEase chat kit's TeamWithCurrentMember: a team and this account's membership in it.
package com.netease.yunxin.kit.chatkit.model;

import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;

public class TeamWithCurrentMember {
    private final V2NIMTeam team;
    private final V2NIMTeamMember teamMember;

    public TeamWithCurrentMember(V2NIMTeam team, V2NIMTeamMember teamMember) { this.team = team; this.teamMember = teamMember; }
    public V2NIMTeam getTeam() { return team; }
    public V2NIMTeamMember getTeamMember() { return teamMember; }
}
