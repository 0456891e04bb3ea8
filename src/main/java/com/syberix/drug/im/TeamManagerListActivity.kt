/*
 * Shows one normal-type team's members, filtered by role, in a single list that switches between
 * two modes. In list mode it shows the managers, and the current account can demote one only if it
 * owns the team. In select mode it shows ordinary members, lets rows be toggled into a selection,
 * and promotes the selection if it fits the remaining manager slots. Every change, and every
 * member update, leave or kick event from the team listener, ends in load, which refetches the
 * whole member list, recomputes owner and managerCount, and rebuilds the rows.
 */
package com.syberix.drug.im

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.nimlib.sdk.v2.user.V2NIMUserService
import com.netease.yunxin.kit.chatkit.IMKitConfigCenter
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.syberix.drug.R
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.databinding.TeamManagerListActivityBinding
import com.syberix.drug.databinding.TeamMemberListItemBinding
import com.syberix.drug.im.view.RowAdapter
import com.syberix.drug.utils.ImageLoader

/**
 * A team's managers (extra "team_info": the V2NIMTeam). The owner removes a manager, or picks
 * ordinary members and makes them managers, up to the kit's manager limit.
 */
class TeamManagerListActivity : BaseNoTitleActivity<TeamManagerListActivityBinding>(TeamManagerListActivityBinding::inflate) {
    /**
     * The team service is used both for the member queries and for the role changes.
     */
    private val service = NIMClient.getService(V2NIMTeamService::class.java)
    private val type = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL
    private lateinit var team: V2NIMTeam
    /**
     * Filled in by load from the fetched member list; bindRow and the manager button read it, so
     * it holds false until the first load returns.
     */
    private var owner = false
    private var selecting = false
    /**
     * The number of managers in the last fetched list; addManagers subtracts it from the kit's
     * limit.
     */
    private var managerCount = 0
    /**
     * Account ids toggled in select mode; cleared on every mode switch so picks never carry over.
     */
    private val selected = mutableSetOf<String>()
    private val rows = RowAdapter<TeamMemberWithUserInfo, TeamMemberListItemBinding>(TeamMemberListItemBinding::inflate) { b, m -> bindRow(b, m) }
    /**
     * Every callback reloads the whole list; no event is filtered by team id, so an event about
     * another team also triggers a reload.
     */
    private val listener = object : V2NIMTeamListener {
        override fun onTeamMemberInfoUpdated(teamMembers: MutableList<V2NIMTeamMember>?) = load()
        override fun onTeamMemberLeft(teamMembers: MutableList<V2NIMTeamMember>?) = load()
        override fun onTeamMemberKicked(operatorAccountId: String?, teamMembers: MutableList<V2NIMTeamMember>?) = load()
    }

    override fun initData() {
        // With no team extra the activity finishes and returns before any listener is added or any
        // view is set up. A value of another type fails the cast with ClassCastException.
        team = intent.getSerializableExtra("team_info") as V2NIMTeam? ?: return finish()
        // In select mode, back returns to the manager list instead of closing the page.
        binding.ivBack.setOnClickListener { if (selecting) showMode(false) else finish() }
        binding.rvMemberList.layoutManager = LinearLayoutManager(this)
        binding.rvMemberList.adapter = rows
        binding.tvManager.setOnClickListener { showMode(true) }
        binding.rmTv.setOnClickListener { addManagers() }
        service.addTeamListener(listener)
        showMode(false)
    }

    override fun onDestroy() {
        service.removeTeamListener(listener)
        super.onDestroy()
    }

    /** The manager list, or (select) the ordinary members to pick new managers from. */
    private fun showMode(select: Boolean) {
        // Set before load, so the role filter in load and the row visibility in bindRow both see
        // the new mode.
        selecting = select
        selected.clear()
        binding.tvTitle.text = if (select) "添加管理员" else "群管理员"
        binding.rmTv.visibility = if (select) View.VISIBLE else View.GONE
        load()
    }

    private fun load() {
        // Fetches every member, not just the role shown, so owner and managerCount reflect the
        // whole team.
        service.getTeamMemberList(team.teamId, type, { result ->
            val all = result.memberList
            // True only when the current account appears in the list with the owner role.
            owner = all.any { it.accountId == IMKitClient.account() && it.memberRole == V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_OWNER }
            managerCount = all.count { it.memberRole == V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_MANAGER }
            // Select mode lists ordinary members only, so the owner and existing managers can
            // never be picked.
            val role = if (selecting) V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_NORMAL else V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_MANAGER
            val shown = all.filter { it.memberRole == role }
            NIMClient.getService(V2NIMUserService::class.java).getUserList(shown.map { it.accountId }, { users ->
                rows.submit(shown.map { m -> TeamMemberWithUserInfo(m, users.firstOrNull { it.accountId == m.accountId }) })
                // Visibility is set only after the user lookup succeeds, so a failed user fetch
                // leaves the previous state and shows just the error toast.
                binding.tvManager.visibility = if (owner && !selecting) View.VISIBLE else View.GONE
                val empty = if (shown.isEmpty()) View.VISIBLE else View.GONE
                binding.groupEmtpy.visibility = empty
                binding.ivEmpty.visibility = empty
                binding.tvEmpty.visibility = empty
            }, ::fail)
        }, ::fail)
    }

    private fun bindRow(b: TeamMemberListItemBinding, m: TeamMemberWithUserInfo) {
        ImageLoader.loadCircleImage(this, m.avatar, b.cavUserIcon)
        b.tvUserName.text = m.getName(true)
        b.tvIdentify.text = "管理员"
        // The manager label applies only to the manager list; in select mode the rows are ordinary
        // members.
        b.tvIdentify.visibility = if (selecting) View.GONE else View.VISIBLE
        b.tvRemove.visibility = if (owner && !selecting) View.VISIBLE else View.GONE
        b.selectLayout.visibility = if (selecting) View.VISIBLE else View.GONE
        // Checked state comes from the selected set rather than from the recycled row, so reused
        // rows show the right state.
        b.selectorCb.isChecked = m.accountId in selected
        b.userOnlineStatus.visibility = View.GONE
        // Demotes this one member to ordinary; on success setRole switches back to the list mode
        // and reloads.
        b.tvRemove.setOnClickListener { setRole(listOf(m.accountId), V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_NORMAL) }
        b.root.setOnClickListener {
            if (!selecting) return@setOnClickListener
            // Set.remove returns false when the id was absent, in which case the id is added; one
            // tap flips the membership either way.
            if (!selected.remove(m.accountId)) selected.add(m.accountId)
            b.selectorCb.isChecked = m.accountId in selected
        }
    }

    private fun addManagers() {
        // Example: with a limit of 10 and 8 current managers, room is 2, so picking 3 members
        // shows the limit toast. If there are more managers than the limit, room goes negative and
        // the toast shows 0.
        val room = IMKitConfigCenter.getTeamManagerMaxCount() - managerCount
        when {
            selected.isEmpty() -> showToast("请选择成员")
            selected.size > room -> showToast(getString(R.string.verify_max_count_text, maxOf(room, 0)))
            else -> setRole(selected.toList(), V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_MANAGER)
        }
    }

    private fun setRole(accountIds: List<String>, role: V2NIMTeamMemberRole) {
        // Success always goes back to the manager list, which clears the selection and reloads;
        // failure toasts and keeps the current mode.
        service.updateTeamMemberRole(team.teamId, type, accountIds, role, { showMode(false) }, ::fail)
    }

    /**
     * The error's own description is used when present; otherwise a generic operation-failed
     * string is shown.
     */
    private fun fail(error: V2NIMError) = showToast(error.desc ?: getString(R.string.contact_operate_error_tip))
}
