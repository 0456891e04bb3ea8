// Stand-in for the NetEase IM SDK's V2NIMTeamService: team operations on the IM server stand-in; its events reach the team listeners.
package com.netease.nimlib.sdk.v2.team;

import com.netease.nimlib.sdk.v2.team.option.V2NIMTeamJoinActionInfoQueryOption;
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamJoinActionInfoResult;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamChatBannedMode;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo;
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember;
import com.netease.nimlib.sdk.v2.team.params.V2NIMAntispamConfig;
import com.netease.nimlib.sdk.v2.team.params.V2NIMUpdateTeamInfoParams;
import com.netease.nimlib.sdk.v2.team.result.V2NIMTeamMemberListResult;

import java.util.List;

public class V2NIMTeamService {
    public void addTeamListener(V2NIMTeamListener l) { NimCore.teamListeners.add(l); }
    public void removeTeamListener(V2NIMTeamListener l) { NimCore.teamListeners.remove(l); }

    /**
     * In this and the other team methods the type argument is ignored in this stub, while the SDK
     * uses it to tell advanced teams from super teams.
     */
    public void getTeamInfo(String teamId, V2NIMTeamType type, V2NIMSuccessCallback<V2NIMTeam> success, V2NIMFailureCallback failure) {
        NimCore.call("/team/get", NimCore.body("teamId", teamId), d -> success.onSuccess(team(d)), failure);
    }

    /**
     * The types list is ignored in this stub, so every joined team comes back, while the SDK
     * returns only teams of the listed types.
     */
    public void getJoinedTeamList(List<V2NIMTeamType> types, V2NIMSuccessCallback<List<V2NIMTeam>> success, V2NIMFailureCallback failure) {
        NimCore.call("/team/joined", new JsonObject(), d -> success.onSuccess(NimCore.list(d, "teams", V2NIMTeam.class)), failure);
    }

    public void getTeamMemberList(String teamId, V2NIMTeamType type, V2NIMSuccessCallback<V2NIMTeamMemberListResult> success, V2NIMFailureCallback failure) {
        NimCore.call("/team/members", NimCore.body("teamId", teamId),
                d -> success.onSuccess(new V2NIMTeamMemberListResult(NimCore.list(d, "members", V2NIMTeamMember.class))), failure);
    }

    public void getTeamMemberListByIds(String teamId, V2NIMTeamType type, List<String> accountIds, V2NIMSuccessCallback<List<V2NIMTeamMember>> success, V2NIMFailureCallback failure) {
        NimCore.call("/team/members", NimCore.body("teamId", teamId, "accountIds", accountIds), d -> success.onSuccess(NimCore.list(d, "members", V2NIMTeamMember.class)), failure);
    }

    /** Joins at once when the team lets anyone in; otherwise sends a request to its owner and managers. */
    public void applyJoinTeam(String teamId, V2NIMTeamType type, String postscript, V2NIMSuccessCallback<V2NIMTeam> success, V2NIMFailureCallback failure) {
        NimCore.call("/team/apply", NimCore.body("teamId", teamId, "postscript", postscript), d -> success.onSuccess(team(d)), failure);
    }

    public void leaveTeam(String teamId, V2NIMTeamType type, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/team/leave", NimCore.body("teamId", teamId), success, failure);
    }

    public void dismissTeam(String teamId, V2NIMTeamType type, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/team/dismiss", NimCore.body("teamId", teamId), success, failure);
    }

    /**
     * antispamConfig is ignored in this stub and is not sent with the update.
     */
    public void updateTeamInfo(String teamId, V2NIMTeamType type, V2NIMUpdateTeamInfoParams params, V2NIMAntispamConfig antispamConfig,
                               V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        JsonObject b = NimCore.GSON.toJsonTree(params).getAsJsonObject();
        b.addProperty("teamId", teamId);
        op("/team/update", b, success, failure);
    }

    public void setTeamChatBannedMode(String teamId, V2NIMTeamType type, V2NIMTeamChatBannedMode mode, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/team/update", NimCore.body("teamId", teamId, "chatBannedMode", mode.getValue()), success, failure);
    }

    public void setTeamMemberChatBannedStatus(String teamId, V2NIMTeamType type, String accountId, boolean chatBanned,
                                              V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/team/ban", NimCore.body("teamId", teamId, "accountId", accountId, "chatBanned", chatBanned), success, failure);
    }

    public void kickMember(String teamId, V2NIMTeamType type, List<String> accountIds, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/team/kick", NimCore.body("teamId", teamId, "accountIds", accountIds), success, failure);
    }

    public void updateTeamMemberRole(String teamId, V2NIMTeamType type, List<String> accountIds, V2NIMTeamMemberRole role,
                                     V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/team/role", NimCore.body("teamId", teamId, "accountIds", accountIds, "memberRole", role.getValue()), success, failure);
    }

    /**
     * The query option is ignored in this stub, so one unfiltered list comes back, while the SDK
     * filters and pages by the option.
     */
    public void getTeamJoinActionInfoList(V2NIMTeamJoinActionInfoQueryOption option, V2NIMSuccessCallback<V2NIMTeamJoinActionInfoResult> success, V2NIMFailureCallback failure) {
        NimCore.call("/team/applications", new JsonObject(), d -> success.onSuccess(new V2NIMTeamJoinActionInfoResult(NimCore.list(d, "infos", V2NIMTeamJoinActionInfo.class))), failure);
    }

    public void acceptJoinApplication(V2NIMTeamJoinActionInfo info, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/team/answer", NimCore.body("teamId", info.getTeamId(), "accountId", info.getOperatorAccountId(), "accept", true), success, failure);
    }

    public void rejectJoinApplication(V2NIMTeamJoinActionInfo info, String postscript, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/team/answer", NimCore.body("teamId", info.getTeamId(), "accountId", info.getOperatorAccountId(), "accept", false, "postscript", postscript), success, failure);
    }

    public void clearAllTeamJoinActionInfo(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        op("/team/applications/clear", new JsonObject(), success, failure);
    }

    private static void op(String path, JsonObject body, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        NimCore.call(path, body, d -> { if (success != null) success.onSuccess(null); }, failure);
    }

    private static V2NIMTeam team(JsonObject d) { return NimCore.GSON.fromJson(d.get("team"), V2NIMTeam.class); }

    /** A team event from the IM server stand-in, handed to the listeners. */
    public static void dispatch(JsonObject ev) {
        V2NIMTeam team = ev.has("team") ? team(ev) : null;
        List<V2NIMTeamMember> members = NimCore.list(ev, "members", V2NIMTeamMember.class);
        String operator = ev.has("operator") ? ev.get("operator").getAsString() : null;
        for (V2NIMTeamListener l : NimCore.teamListeners) {
            switch (ev.get("event").getAsString()) {
                case "created": l.onTeamCreated(team); break;
                case "joined": l.onTeamJoined(team); break;
                case "left": l.onTeamLeft(team, ev.get("kicked").getAsBoolean()); break;
                case "dismissed": l.onTeamDismissed(team); break;
                case "infoUpdated": l.onTeamInfoUpdated(team); break;
                case "memberJoined": l.onTeamMemberJoined(members); break;
                case "memberLeft": l.onTeamMemberLeft(members); break;
                case "memberKicked": l.onTeamMemberKicked(operator, members); break;
                case "memberInfoUpdated": l.onTeamMemberInfoUpdated(members); break;
                case "joinAction": l.onReceiveTeamJoinActionInfo(NimCore.GSON.fromJson(ev.get("info"), V2NIMTeamJoinActionInfo.class)); break;
            }
        }
    }
}
