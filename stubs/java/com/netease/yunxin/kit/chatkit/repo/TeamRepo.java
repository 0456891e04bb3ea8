// Stand-in for the NetEase chat kit's TeamRepo: team calls with FetchCallback results.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.params.V2NIMUpdateTeamInfoParams;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.List;

public class TeamRepo {
    private static V2NIMTeamService service() { return NIMClient.getService(V2NIMTeamService.class); }
    private static V2NIMFailureCallback fail(FetchCallback<?> cb) { return e -> cb.onError(e.getCode(), e.getDesc()); }

    public static void getTeamInfo(String teamId, FetchCallback<V2NIMTeam> callback) {
        service().getTeamInfo(teamId, V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL, callback::onSuccess, fail(callback));
    }

    /** Overwrites the team's server extension; members hear onTeamInfoUpdated and the team chat gets the update notification. */
    public static void updateTeamExtension(String teamId, V2NIMTeamType type, String extension, FetchCallback<Void> callback) {
        V2NIMUpdateTeamInfoParams params = new V2NIMUpdateTeamInfoParams();
        params.setServerExtension(extension);
        service().updateTeamInfo(teamId, type, params, null, callback::onSuccess, fail(callback));
    }

    public static void removeTeamMembers(String teamId, V2NIMTeamType type, List<String> accountIds, FetchCallback<Void> callback) {
        service().kickMember(teamId, type, accountIds, callback::onSuccess, fail(callback));
    }
}
