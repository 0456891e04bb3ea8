/*
 * Backs a team management screen for one normal team. configTeamId sets the team the listener
 * filters on, and requestTeamData looks up only the current account's member entry.
 * requestManagerCount counts managers in the member list. Member updates for that team arrive on
 * teamMemberUpdateData as Update results, and leaving or dismissal of the team becomes an error
 * result on the same stream. The listener is registered at construction and removed in onCleared.
 */
package com.syberix.drug.im.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.corekit.im2.IMKitClient

/** The team management page's data: this account's membership, member changes, and the number of managers. */
class TeamManagerViewModel : ViewModel() {
    private val service = NIMClient.getService(V2NIMTeamService::class.java)
    private val type = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL
    /**
     * Null until configTeamId is called; until then, no event matches.
     */
    private var teamId: String? = null
    val managerCountLiveData = MutableLiveData<FetchResult<Int?>>()
    val teamMemberUpdateData = MutableLiveData<FetchResult<List<V2NIMTeamMember>?>>()

    private val listener = object : V2NIMTeamListener {
        override fun onTeamMemberInfoUpdated(teamMembers: MutableList<V2NIMTeamMember>?) {
            // Updates for other teams are dropped, and if none concern this team nothing is
            // posted.
            val mine = teamMembers.orEmpty().filter { it.teamId == teamId }
            if (mine.isNotEmpty()) teamMemberUpdateData.value = FetchResult(FetchResult.FetchType.Update, mine)
        }

        override fun onTeamLeft(team: V2NIMTeam, isKicked: Boolean) = gone(team)
        override fun onTeamDismissed(team: V2NIMTeam) = gone(team)
    }

    init {
        service.addTeamListener(listener)
    }

    override fun onCleared() = service.removeTeamListener(listener)

    fun configTeamId(teamId: String) {
        this.teamId = teamId
    }

    /** This account's membership of the team (an error when it is not a member). */
    fun requestTeamData(teamId: String) {
        // An empty result means the account is not a member, which becomes a -1 error rather than
        // a success with no members.
        service.getTeamMemberListByIds(teamId, type, listOf(IMKitClient.account()), { members ->
            teamMemberUpdateData.value = if (members.isEmpty()) FetchResult(-1, "not a member") else FetchResult(LoadStatus.Success, members)
        }, { teamMemberUpdateData.value = FetchResult(it.code, it.desc) })
    }

    fun requestManagerCount(teamId: String) {
        // Counts only members with the manager role, so the owner is not included; for example,
        // roles owner, manager, manager, normal give 2.
        service.getTeamMemberList(teamId, type, { result ->
            managerCountLiveData.value = FetchResult(LoadStatus.Success, result.memberList.count { it.memberRole == V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_MANAGER })
        }, { e: V2NIMError -> managerCountLiveData.value = FetchResult(e.code, e.desc) })
    }

    private fun gone(team: V2NIMTeam) {
        // Being kicked, leaving voluntarily and dismissal all post the same -1 result.
        if (team.teamId == teamId) teamMemberUpdateData.value = FetchResult(-1, "left the team")
    }
}
