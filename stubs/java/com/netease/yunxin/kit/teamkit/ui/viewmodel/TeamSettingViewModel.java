// Stand-in for the NetEase team UI kit's TeamSettingViewModel: a team with this account's membership, and its member list kept current from team events.
package com.netease.yunxin.kit.teamkit.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener;
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo;
import com.netease.yunxin.kit.chatkit.model.TeamWithCurrentMember;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamSettingViewModel extends ViewModel {
    protected static final V2NIMTeamType TYPE = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL;
    protected final V2NIMTeamService teamService = NIMClient.getService(V2NIMTeamService.class);
    protected String teamId;
    protected final MutableLiveData<FetchResult<TeamWithCurrentMember>> teamWitheMemberData = new MutableLiveData<>();
    protected final MutableLiveData<FetchResult<List<TeamMemberWithUserInfo>>> teamMemberListWithUserData = new MutableLiveData<>();

    private final V2NIMTeamListener listener = new V2NIMTeamListener() {
        @Override public void onTeamInfoUpdated(V2NIMTeam team) { if (ours(team)) getSettingPageData(); }
        @Override public void onTeamLeft(V2NIMTeam team, boolean isKicked) { if (ours(team)) teamWitheMemberData.setValue(new FetchResult<>(-1, "left the team")); }
        @Override public void onTeamDismissed(V2NIMTeam team) { if (ours(team)) teamWitheMemberData.setValue(new FetchResult<>(-1, "team dismissed")); }
        @Override public void onTeamMemberJoined(List<V2NIMTeamMember> members) { post(FetchResult.FetchType.Add, members); }
        @Override public void onTeamMemberLeft(List<V2NIMTeamMember> members) { post(FetchResult.FetchType.Remove, members); }
        @Override public void onTeamMemberKicked(String operator, List<V2NIMTeamMember> members) { post(FetchResult.FetchType.Remove, members); }
        @Override public void onTeamMemberInfoUpdated(List<V2NIMTeamMember> members) { post(FetchResult.FetchType.Update, members); }
    };

    public TeamSettingViewModel() { teamService.addTeamListener(listener); }

    @Override protected void onCleared() { teamService.removeTeamListener(listener); }

    public void configTeamId(String teamId) { this.teamId = teamId; }
    public LiveData<FetchResult<TeamWithCurrentMember>> getTeamWitheMemberData() { return teamWitheMemberData; }
    public LiveData<FetchResult<List<TeamMemberWithUserInfo>>> getTeamMemberListWithUserData() { return teamMemberListWithUserData; }

    /** Fetches the team and this account's membership into teamWitheMemberData (an error when not a member). */
    public LiveData<FetchResult<TeamWithCurrentMember>> getSettingPageData() {
        teamService.getTeamInfo(teamId, TYPE, team -> teamService.getTeamMemberListByIds(teamId, TYPE, Collections.singletonList(NimCore.account()), members ->
                teamWitheMemberData.setValue(members.isEmpty() ? new FetchResult<>(-1, "not a member")
                        : new FetchResult<>(FetchResult.FetchType.Init, new TeamWithCurrentMember(team, members.get(0)))), this::error), this::error);
        return teamWitheMemberData;
    }

    public void loadTeamMember() {
        teamService.getTeamMemberList(teamId, TYPE, r -> withUsers(r.getMemberList(), new FetchCallback<List<TeamMemberWithUserInfo>>() {
            @Override public void onSuccess(List<TeamMemberWithUserInfo> data) { teamMemberListWithUserData.setValue(new FetchResult<>(FetchResult.FetchType.Init, data)); }
            @Override public void onError(int code, String msg) { teamMemberListWithUserData.setValue(new FetchResult<>(code, msg)); }
        }), e -> teamMemberListWithUserData.setValue(new FetchResult<>(e.getCode(), e.getDesc())));
    }

    private boolean ours(V2NIMTeam team) { return team != null && team.getTeamId().equals(teamId); }

    private void error(V2NIMError e) { teamWitheMemberData.setValue(new FetchResult<>(e.getCode(), e.getDesc())); }

    private void post(FetchResult.FetchType type, List<V2NIMTeamMember> members) {
        List<V2NIMTeamMember> mine = new ArrayList<>();
        for (V2NIMTeamMember m : members) if (m.getTeamId().equals(teamId)) mine.add(m);
        if (mine.isEmpty()) return;
        withUsers(mine, new FetchCallback<List<TeamMemberWithUserInfo>>() {
            @Override public void onSuccess(List<TeamMemberWithUserInfo> data) { teamMemberListWithUserData.setValue(new FetchResult<>(type, data)); }
            @Override public void onError(int code, String msg) { }
        });
    }

    /** Pairs team members with their users' profiles. */
    protected static void withUsers(List<V2NIMTeamMember> members, FetchCallback<List<TeamMemberWithUserInfo>> callback) {
        List<String> ids = new ArrayList<>();
        for (V2NIMTeamMember m : members) ids.add(m.getAccountId());
        NIMClient.getService(V2NIMUserService.class).getUserList(ids, users -> {
            List<TeamMemberWithUserInfo> l = new ArrayList<>();
            for (V2NIMTeamMember m : members) {
                V2NIMUser user = null;
                for (V2NIMUser u : users) if (u.getAccountId().equals(m.getAccountId())) user = u;
                l.add(new TeamMemberWithUserInfo(m, user));
            }
            callback.onSuccess(l);
        }, e -> callback.onError(e.getCode(), e.getDesc()));
    }
}
