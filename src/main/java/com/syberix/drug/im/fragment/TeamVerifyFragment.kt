/*
 * Lists join requests for teams and lets the user agree, refuse, or clear them all. load chains
 * three SDK calls: the join-action list, then the joined normal teams to fill teamNames, then the
 * applicants' profiles to fill users. Only the last call submits rows, newest first, so bindRow
 * can read both caches. A new join-action event, or a successful accept, reject or clear, reloads
 * from scratch, while any failure only shows a toast. The team listener is added in initData and
 * removed in onDestroyView.
 */
package com.syberix.drug.im.fragment

import android.view.View
import android.widget.Toast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinActionStatus
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinActionType
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
import com.netease.nimlib.sdk.v2.team.option.V2NIMTeamJoinActionInfoQueryOption
import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.V2NIMUserService
import com.netease.yunxin.kit.common.ui.dialog.ChoiceListener
import com.netease.yunxin.kit.common.ui.dialog.CommonChoiceDialog
import com.syberix.drug.R
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.databinding.BaseTeamVerifyListLayoutBinding
import com.syberix.drug.databinding.ItemVerifyApplyBinding
import com.syberix.drug.im.view.RowAdapter
import com.syberix.drug.utils.ImageLoader

/** Requests to join the teams this account owns or manages: agree or refuse each; "clear" empties the list. */
class TeamVerifyFragment : BaseFragment<BaseTeamVerifyListLayoutBinding>(BaseTeamVerifyListLayoutBinding::inflate) {
    private val service = NIMClient.getService(V2NIMTeamService::class.java)
    /**
     * Profiles keyed by account id, filled on each load and never pruned, so entries for old
     * applicants stay.
     */
    private val users = mutableMapOf<String, V2NIMUser>()
    /**
     * Team id to name, filled from the joined normal teams on each load; bindRow falls back to the
     * team id when a team is missing here.
     */
    private val teamNames = mutableMapOf<String, String>()
    private val rows = RowAdapter<V2NIMTeamJoinActionInfo, ItemVerifyApplyBinding>(ItemVerifyApplyBinding::inflate) { b, info -> bindRow(b, info) }
    private val listener = object : V2NIMTeamListener {
        override fun onReceiveTeamJoinActionInfo(joinActionInfo: V2NIMTeamJoinActionInfo?) = load()
    }

    override fun initData() {
        binding.emptyTv.setText(R.string.verify_empty_text)
        binding.tvTips.visibility = View.GONE
        binding.rvList.adapter = rows
        service.addTeamListener(listener)
        load()
    }

    override fun onDestroyView() {
        service.removeTeamListener(listener)
        super.onDestroyView()
    }

    fun clearVerifyList() {
        // Does nothing once the view is gone or when there are no rows to clear.
        if (view == null || rows.items.isEmpty()) return
        CommonChoiceDialog().setTitleStr(getString(R.string.contact_dialog_clear_team_verify_title))
            .setContentStr(getString(R.string.contact_dialog_clear_team_verify_content))
            .setNegativeStr(getString(R.string.contact_dialog_cancel))
            .setPositiveStr(getString(R.string.contact_dialog_sure))
            .setConfirmListener(object : ChoiceListener {
                // After the server clears the requests, load finds an empty list and takes its
                // short path to show the empty layout.
                override fun onPositive() = service.clearAllTeamJoinActionInfo({ load() }, ::fail)
                override fun onNegative() {}
            })
            .show(childFragmentManager)
    }

    /** The requests, with the applicants' profiles and the names of the teams they ask to join. */
    private fun load() {
        service.getTeamJoinActionInfoList(V2NIMTeamJoinActionInfoQueryOption(), { result ->
            val list = result.infos
            // An empty list skips the team and profile lookups entirely and only resets the rows
            // and shows the empty layout.
            if (list.isEmpty()) {
                if (view == null) return@getTeamJoinActionInfoList
                rows.submit(list)
                binding.emptyLayout.visibility = View.VISIBLE
                return@getTeamJoinActionInfoList
            }
            // Only normal-type teams are fetched, so requests for other team types show the raw
            // team id instead of a name.
            service.getJoinedTeamList(listOf(V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL), { teams ->
                teams.forEach { teamNames[it.teamId] = it.name }
                // One profile query covers every request's operator account. The view check comes
                // only here, because this is the callback that touches binding.
                NIMClient.getService(V2NIMUserService::class.java).getUserList(list.map { it.operatorAccountId }, { found ->
                    if (view == null) return@getUserList
                    found.forEach { users[it.accountId] = it }
                    // Sorted newest first by timestamp; for example, timestamps 100, 300 and 200
                    // are shown as 300, 200, 100.
                    rows.submit(list.sortedByDescending { it.timestamp })
                    // list is never empty on this path, so this always hides the empty layout.
                    binding.emptyLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }, ::fail)
            }, ::fail)
        }, ::fail)
    }

    private fun bindRow(b: ItemVerifyApplyBinding, info: V2NIMTeamJoinActionInfo) {
        val user = users[info.operatorAccountId]
        // An empty or missing profile name falls back to the operator's account id.
        val name = user?.name?.takeIf { it.isNotEmpty() } ?: info.operatorAccountId
        b.itemName.text = name + getString(R.string.team_verify_apply_text, teamNames[info.teamId] ?: info.teamId)
        ImageLoader.loadCircleImage(requireContext(), user?.avatar, b.itemImg)
        // Buttons appear only on applications still in the initial status; handled requests and
        // other action types show neither button.
        val pending = info.actionStatus == V2NIMTeamJoinActionStatus.V2NIM_TEAM_JOIN_ACTION_STATUS_INIT &&
            info.actionType == V2NIMTeamJoinActionType.V2NIM_TEAM_JOIN_ACTION_TYPE_APPLICATION
        b.agreeBtn.visibility = if (pending) View.VISIBLE else View.GONE
        b.refuseBtn.visibility = if (pending) View.VISIBLE else View.GONE
        // Both actions reload the whole list on success, so the row's new status comes from the
        // server rather than being set locally.
        b.agreeBtn.setOnClickListener { service.acceptJoinApplication(info, { load() }, ::fail) }
        b.refuseBtn.setOnClickListener { service.rejectJoinApplication(info, null, { load() }, ::fail) }
    }

    private fun fail(error: V2NIMError) {
        // Skips the toast when the fragment is detached, and uses a generic message when the error
        // has no description.
        context?.let { Toast.makeText(it, error.desc ?: getString(R.string.contact_operate_error_tip), Toast.LENGTH_SHORT).show() }
    }
}
