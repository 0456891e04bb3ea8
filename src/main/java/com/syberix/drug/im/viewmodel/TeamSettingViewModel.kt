/*
 * Extends the kit's team settings view model with pinning the team conversation, muting the whole
 * team and leaving the team. Each action reports through its own LiveData as a FetchResult:
 * success posts LoadStatus.Success or an Update result, and failure posts the SDK error through
 * error(). A team listener is registered in init and removed in onCleared. It forwards info
 * updates, dismissal and kicked members, but only those that match this view model's teamId.
 * getSettingPageData starts the pinned-state read and then returns the superclass's LiveData.
 */
package com.syberix.drug.im.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamChatBannedMode
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.chatkit.model.TeamWithCurrentMember
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.teamkit.ui.viewmodel.TeamSettingViewModel as KitTeamSettingViewModel

/** The team settings page's data: the kit's team and members, plus stick on top, mute all, quit, and the team's updates, dismissal and removals. */
class TeamSettingViewModel : KitTeamSettingViewModel() {
    /**
     * SDK local conversation service, used here only to read and set the pinned state of this
     * team's conversation.
     */
    private val conversationService = NIMClient.getService(V2NIMLocalConversationService::class.java)
    val stickData = MutableLiveData<FetchResult<Boolean>>()
    val teamUpdateData = MutableLiveData<FetchResult<V2NIMTeam>>()
    val quitTeamData = MutableLiveData<FetchResult<String>>()
    val dismissTeamData = MutableLiveData<FetchResult<String>>()
    val removeMembersData = MutableLiveData<FetchResult<List<String>>>()
    val muteTeamAllMemberData = MutableLiveData<FetchResult<Boolean>>()

    /**
     * Events come in for every team the account belongs to, so each handler compares against this
     * view model's teamId before posting anything.
     */
    private val updates = object : V2NIMTeamListener {
        override fun onTeamInfoUpdated(team: V2NIMTeam) {
            if (team.teamId == teamId) teamUpdateData.value = FetchResult(FetchResult.FetchType.Update, team)
        }

        override fun onTeamDismissed(team: V2NIMTeam) {
            if (team.teamId == teamId) dismissTeamData.value = FetchResult(LoadStatus.Success, team.teamId)
        }

        override fun onTeamMemberKicked(operatorAccountId: String?, teamMembers: MutableList<V2NIMTeamMember>?) {
            // A null list counts as empty. If members A (this team) and B (another team) are
            // kicked together, only [A] is posted, and nothing is posted when none match.
            val ids = teamMembers.orEmpty().filter { it.teamId == teamId }.map { it.accountId }
            if (ids.isNotEmpty()) removeMembersData.value = FetchResult(LoadStatus.Success, ids)
        }
    }

    init {
        // Paired with removeTeamListener in onCleared, so the listener is dropped along with this
        // view model.
        teamService.addTeamListener(updates)
    }

    override fun onCleared() {
        teamService.removeTeamListener(updates)
        super.onCleared()
    }

    /** Also reads whether the team's conversation is stuck on top. */
    override fun getSettingPageData(): LiveData<FetchResult<TeamWithCurrentMember>> {
        // The read runs alongside the superclass load. A missing conversation gives false because
        // firstOrNull is null. The failure callback is null, so a failed read posts nothing to
        // stickData.
        conversationService.getConversationListByIds(listOf(conversationId(teamId)), { list ->
            stickData.value = FetchResult(FetchResult.FetchType.Update, list.firstOrNull()?.isStickTop == true)
        }, null)
        return super.getSettingPageData()
    }

    fun stickTop(teamId: String?, stick: Boolean) {
        // On success the requested value is posted rather than read back from the SDK, and on
        // failure the SDK error goes to the same LiveData.
        conversationService.stickTopConversation(conversationId(teamId), stick,
            { stickData.value = FetchResult(FetchResult.FetchType.Update, stick) }, { stickData.value = error(it) })
    }

    /** Mutes (or unmutes) every ordinary member; the owner and managers can still speak. */
    fun muteTeamAllMember(teamId: String?, mute: Boolean) {
        val mode = if (mute) V2NIMTeamChatBannedMode.V2NIM_TEAM_CHAT_BANNED_MODE_BANNED_NORMAL else V2NIMTeamChatBannedMode.V2NIM_TEAM_CHAT_BANNED_MODE_UNBAN
        // On success the mute flag that was asked for is posted, not a value read from the team.
        teamService.setTeamChatBannedMode(teamId, TYPE, mode,
            { muteTeamAllMemberData.value = FetchResult(LoadStatus.Success, mute) }, { muteTeamAllMemberData.value = error(it) })
    }

    fun quitTeam(teamId: String?) {
        // On success the teamId argument is posted exactly as given, so it may be null.
        teamService.leaveTeam(teamId, TYPE, { quitTeamData.value = FetchResult(LoadStatus.Success, teamId) }, { quitTeamData.value = error(it) })
    }

    /**
     * The stick read and stick write both build their id here, so they address the same team
     * conversation.
     */
    private fun conversationId(teamId: String?) = V2NIMConversationIdUtil.conversationId(teamId, V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM)

    /**
     * Generic, so this one helper can fill any of the FetchResult LiveData fields with the SDK
     * error's code and description.
     */
    private fun <T> error(e: V2NIMError) = FetchResult<T>(e.code, e.desc)
}
