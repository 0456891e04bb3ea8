// Stand-in for the NetEase IM SDK's V2NIMTeamMemberListResult (one page of team members).
package com.netease.nimlib.sdk.v2.team.result;

import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;

import java.util.List;

public class V2NIMTeamMemberListResult {
    private final List<V2NIMTeamMember> memberList;

    public V2NIMTeamMemberListResult(List<V2NIMTeamMember> memberList) { this.memberList = memberList; }
    public List<V2NIMTeamMember> getMemberList() { return memberList; }
}
