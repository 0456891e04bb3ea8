// Stand-in for the NetEase IM SDK's V2NIMTeamJoinActionInfoResult (one page of join requests and invitations).
package com.netease.nimlib.sdk.v2.team.result;

import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo;

import java.util.List;

public class V2NIMTeamJoinActionInfoResult {
    private final List<V2NIMTeamJoinActionInfo> infos;

    public V2NIMTeamJoinActionInfoResult(List<V2NIMTeamJoinActionInfo> infos) { this.infos = infos; }
    public List<V2NIMTeamJoinActionInfo> getInfos() { return infos; }
}
