/*
 * Shows a team's members in a paged list with two tabs, all members and chat-banned members, and
 * lets the viewer ban, unban or remove a member. Every list load goes through teamsMembersList,
 * which posts the page, limit, team id and search text to the app server, then fills the adapter
 * from one of the two lists in the reply, chosen by mode. Ban and remove actions call the app
 * server first and call the IM SDK only after it succeeds. They then patch the adapter row, the
 * counters and the tab titles locally, and start cloud history cleanup for that member. The fields
 * page, mode, memberCount and chatBannedCount are shared by all these callbacks and are
 * overwritten by each accepted list reply.
 */
package com.syberix.drug.im

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataMemberList
import com.syberix.drug.databinding.ActivityTeamMemberListBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.im.adapter.MemberListAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.yunxin.kit.chatkit.repo.TeamRepo
import com.netease.yunxin.kit.chatkit.utils.ErrorUtils
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.teamkit.ui.utils.NetworkUtilsWrapper
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import rxhttp.wrapper.param.RxHttp

/**
 * The launching intent must carry "teamId" in its extras; without it initData closes the activity
 * before any request is made.
 */
class TeamMemberListActivity : BaseActivity<ActivityTeamMemberListBinding>(ActivityTeamMemberListBinding::inflate) {

    private var teamId: String? = null
    /**
     * Taken from the extras; only its role value is read, and it is handed to the adapter once
     * during setup.
     */
    private var teamMember: V2NIMTeamMember? = null
    /**
     * One-based page of the current list. Refresh, search and tab switches reset it to 1,
     * load-more increments it, and a failed later page rolls it back.
     */
    private var page: Int = 1
    private val limit: Int = 20
    private val memberListAdapter by lazy { MemberListAdapter() }
    /**
     * These counts come from the last accepted list reply and are adjusted locally after ban,
     * unban and remove, so the tab titles change without a reload.
     */
    private var chatBannedCount = 0
    private var memberCount = 0
    /**
     * 1 shows all members and 2 shows only chat-banned members. It picks which list of the reply
     * is shown, and whether unbanning removes the row.
     */
    private var mode = 1
    /**
     * Declared nullable, so chatBanned skips the SDK call when no service is returned.
     */
    private val v2TeamService: V2NIMTeamService? by lazy {
        NIMClient.getService(V2NIMTeamService::class.java)
    }

    override fun initData() {
        baseTitleBar.setTitle("群成员")
        val extras = intent.extras
        extras?.let {
            teamId = it.getString("teamId")
            teamMember = it.getSerializable("teamMember") as V2NIMTeamMember?
        }
        // The return stops setup here, so the listeners and the first load, which all dereference
        // teamId with !!, never run without it.
        if (teamId == null) {
            finish()
            return
        }
        binding.memberRecycle.adapter = memberListAdapter
        teamMember?.let {
            memberListAdapter.setCurrentUserRole(it.memberRole.value)
        }
        // Refresh reloads page 1 and replaces the list, while load-more advances page first, so
        // the reply is appended.
        binding.memberRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                teamsMembersList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                teamsMembersList()
            }

        })
        binding.searchLayout.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // Each edit starts a new page-1 request that filters by name with the box's current
            // text.
            override fun afterTextChanged(p0: Editable?) {
                page = 1
                teamsMembersList()
            }

        })
        // Switching tab swaps the title styling and reloads page 1, so the adapter holds only the
        // chosen list.
        binding.allTitle.setOnClickListener {
            mode = 1
            binding.gagTitle.setTextColor(Color.parseColor("#9F9F9F"))
            binding.allTitle.setTextColor(Color.parseColor("#3D3D3D"))
            binding.gagTitle.setTypeface(null, Typeface.NORMAL)
            binding.allTitle.setTypeface(null, Typeface.BOLD)
            page = 1
            teamsMembersList()
        }
        binding.gagTitle.setOnClickListener {
            mode = 2
            binding.allTitle.setTextColor(Color.parseColor("#9F9F9F"))
            binding.allTitle.setTypeface(null, Typeface.NORMAL)
            binding.gagTitle.setTextColor(Color.parseColor("#3D3D3D"))
            binding.gagTitle.setTypeface(null, Typeface.BOLD)
            page = 1
            teamsMembersList()
        }
        memberListAdapter.addOnDebouncedChildClick(R.id.itemClose) { _, _, position ->
            val item = memberListAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            // Flips the row's state: an id of 1 (banned) sends 2 to unban, and any other id sends
            // 1 to ban. For example, a row with id 2 sends 1, which chatBanned treats as mute.
            val boolean = if (item.chat_banned.id == 1) 2 else 1
            teamsChatBanned(item.account_id, boolean, position)
        }
        memberListAdapter.addOnDebouncedChildClick(R.id.itemDel) { _, _, position ->
            val item = memberListAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            val context = this
            // The confirm dialog is shown only through the network check, and only its confirm
            // button starts the two-step removal in teamsRemove.
            NetworkUtilsWrapper.doActionAndFilterNetworkBroken(context) {
                val deleteMemberList = arrayListOf<String>(item.account_id)
                CommonDialog.showDialog(
                    context,
                    title = "是否移除",
                    msg = "移除后该成员将离开当前群聊",
                    btnSureCallBack = {
                        teamsRemove(item.account_id, deleteMemberList, position)
                    });
            }

        }
        teamsMembersList()
    }

    /**
     * Second step of removal, reached only after the app server accepted it; an empty list returns
     * without any call. On success it drops the row, starts history cleanup and lowers
     * memberCount, but leaves chatBannedCount unchanged.
     */
    fun removeMember(accountId: String, members: List<String>, position: Int) {
        if (members.isEmpty()) {
            return
        }
        TeamRepo.removeTeamMembers(
            teamId!!,
            V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL,
            members,
            object : FetchCallback<Void> {
                override fun onSuccess(removed: Void?) {
                    if (!memberListAdapter.items.isNullOrEmpty()) {
                        // The row is located by account, since the list may have changed since the tap.
                        val index = memberListAdapter.items.indexOfFirst { it.account_id == accountId }
                        // An index of -1 means the member is no longer shown, so no row is
                        // removed, but the count is still lowered.
                        if (index >= 0) memberListAdapter.removeAt(index)
                    }
                    clearRemovedMemberHistory(accountId)
                    memberCount -= 1
                    binding.allTitle.text = "全部(${memberCount})"
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    ErrorUtils.showErrorCodeToast(applicationContext, errorCode)
                }

            })
    }

    /**
     * Second step of ban or unban, where a code of 1 mutes and any other code unmutes. The success
     * callback writes the sent code into the row, so the next tap flips it back. It adjusts
     * chatBannedCount and starts cleanup on mute or rule migration on unban.
     */
    private fun chatBanned(account: String, boolean: Int, position: Int) {
        val teamId = teamId ?: return
        val mute = boolean == 1
        v2TeamService?.setTeamMemberChatBannedStatus(
            teamId,
            V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL,
            account,
            mute,
            {
                if (memberListAdapter.items.isNullOrEmpty()) return@setTeamMemberChatBannedStatus
                // The row is located by account, since the list may have changed since the tap.
                val index = memberListAdapter.items.indexOfFirst { it.account_id == account }
                memberListAdapter.getItem(index)?.chat_banned?.id = boolean
                if (index >= 0) memberListAdapter.notifyItemChanged(index)
                if (mute) {
                    chatBannedCount += 1
                    clearChatBannedMemberHistory(account)
                } else {
                    chatBannedCount -= 1
                    migrateCleanupRuleOnUnban(account)
                    // In the banned tab, an unbanned member no longer belongs to the list, so the
                    // row is removed rather than redrawn.
                    if (mode == 2 && index >= 0) {
                        memberListAdapter.removeAt(index)
                    }
                }
                // Rebuilt from the local counter; for example, 3 banned plus one mute shows 4.
                binding.gagTitle.text = "已禁言(${chatBannedCount})"
            },
            {
                ErrorUtils.showErrorCodeToast(applicationContext, it.code)
            }
        )
    }

    // >>> 删除群成员（双接口串联）
    private fun teamsRemove(accountId: String, accounts: List<String>, position: Int) {
        // The app server is called first; if it fails, the error is shown and the SDK removal
        // never runs.
        RxHttp.postJson("/im/teams/remove")
            .add("team_id", teamId!!.toLong())
            .add("account_id", accountId)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                removeMember(accountId, accounts, position)
            }, { it.show() })
    }


    // >>> 禁言
    private fun teamsChatBanned(accountId: String, chatBanned: Int, position: Int) {
        // Same order as removal: the SDK status is changed only after the server accepts the same
        // chat_banned code.
        RxHttp.postJson("/im/teams/chat_banned")
            .add("team_id", teamId!!.toLong())
            .add("account_id", accountId)
            .add("chat_banned", chatBanned)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                chatBanned(accountId, chatBanned, position)
            }, { it.show() })
    }

    /**
     * Long.MAX_VALUE as the creation-time bound puts no upper limit on which of the member's
     * messages are deleted. Any cutoff returned is recorded, even when the cleanup reports
     * failure.
     */
    private fun clearRemovedMemberHistory(accountId: String) {
        val currentTeamId = teamId ?: return
        TeamMemberMessageCleaner.deleteMemberHistoryFromCloudUntil(
            teamId = currentTeamId,
            accountId = accountId,
            maxCreateTime = Long.MAX_VALUE
        ) { success, errorMsg, result ->
            recordMemberHistoryCleanupIfNeeded(accountId, result)
            if (!success) {
                showToast(errorMsg ?: "成员已移除，但历史消息清理失败")
            }
        }
    }

    /**
     * Same cleanup as after removal; only the fallback toast text differs.
     */
    private fun clearChatBannedMemberHistory(accountId: String) {
        val currentTeamId = teamId ?: return
        TeamMemberMessageCleaner.deleteMemberHistoryFromCloudUntil(
            teamId = currentTeamId,
            accountId = accountId,
            maxCreateTime = Long.MAX_VALUE
        ) { success, errorMsg, result ->
            recordMemberHistoryCleanupIfNeeded(accountId, result)
            if (!success) {
                showToast(errorMsg ?: "成员已禁言，但历史消息清理失败")
            }
        }
    }

    private fun recordMemberHistoryCleanup(accountId: String, cutoffTime: Long) {
        val currentTeamId = teamId ?: return
        // The result callback is empty, so a failed record is neither shown nor retried.
        TeamMemberCleanupSync.recordCleanupCutoff(currentTeamId, accountId, cutoffTime) { _, _ -> }
    }

    private fun migrateCleanupRuleOnUnban(accountId: String) {
        val currentTeamId = teamId ?: return
        // The current time is passed as the fallback cutoff, and the outcome is ignored.
        TeamMemberCleanupSync.migrateLegacyCleanupRuleOnUnban(
            teamId = currentTeamId,
            accountId = accountId,
            fallbackCutoffTime = System.currentTimeMillis()
        ) { _, _ -> }
    }

    private fun recordMemberHistoryCleanupIfNeeded(
        accountId: String,
        result: TeamMemberMessageCleaner.DeleteHistoryResult?
    ) {
        // A null result or a time of 0 or below skips recording, so only a positive creation time
        // of the newest deleted message becomes the cutoff.
        val latestDeletedCreateTime = result?.latestDeletedCreateTime ?: 0L
        if (latestDeletedCreateTime <= 0L) {
            return
        }
        recordMemberHistoryCleanup(accountId, latestDeletedCreateTime)
    }

    private fun teamsMembersList() {
        val searchParams: Map<String, String> = mapOf(
            "name" to binding.searchLayout.text.toString()
        )
        // Captured so the reply can be checked against page as it stands when the reply arrives.
        val requestPage = page
        RxHttp.postJson("/im/teams_members/list")
            .add("page", page)
            .add("limit", limit)
            .add("team_id", teamId!!.toLong())
            .add("search", searchParams)
            .toObservableResponse(DataMemberList::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Drops a reply when page has moved since the request; for example, if a refresh
                // resets page from 2 to 1, the reply for page 2 is discarded.
                if (requestPage != page) return@subscribe
                binding.apply {
                    memberRefresh.finishRefresh()
                    memberRefresh.finishLoadMore()
                    // Server counts replace any local adjustments made since the last load.
                    chatBannedCount = it.chat_banned_count
                    memberCount = it.count
                    allTitle.text = "全部(${it.count})"
                    gagTitle.text = "已禁言(${it.chat_banned_count})"
                    if (mode == 1) {
                        // A full page means more may exist. With limit 20, a reply of 20 items
                        // keeps load-more on, while 7 or 0 items marks no more data.
                        if (it.list.isNotEmpty() && it.list.size >= limit) {
                            memberRefresh.setNoMoreData(false)
                        } else {
                            memberRefresh.setNoMoreData(true)
                        }
                        // Page 1 replaces the list and turns on the empty layout only when there
                        // are no items; later pages append to it.
                        if (page == 1) {
                            memberListAdapter.isStateViewEnable = it.list.isEmpty()
                            if (it.list.isEmpty()) {
                                memberListAdapter.setStateViewLayout(
                                    this@TeamMemberListActivity,
                                    R.layout.data_empty_layout
                                )
                            }
                            memberListAdapter.submitList(it.list)
                        } else {
                            memberListAdapter.addAll(it.list)
                        }
                    } else {
                        // The same paging rule, applied to the banned list.
                        if (it.chat_banned_list.isNotEmpty() && it.chat_banned_list.size >= limit) {
                            memberRefresh.setNoMoreData(false)
                        } else {
                            memberRefresh.setNoMoreData(true)
                        }
                        if (page == 1) {
                            memberListAdapter.isStateViewEnable = it.chat_banned_list.isEmpty()
                            if (it.chat_banned_list.isEmpty()) {
                                memberListAdapter.setStateViewLayout(
                                    this@TeamMemberListActivity, R.layout.data_empty_layout
                                )
                            }
                            memberListAdapter.submitList(it.chat_banned_list)
                        } else {
                            memberListAdapter.addAll(it.chat_banned_list)
                        }
                    }
                }
            }, {
                binding.memberRefresh.finishRefresh()
                binding.memberRefresh.finishLoadMore()
                // Rolls back a failed load-more so the next load-more asks for the same page
                // again; for example, page 3 fails, page becomes 2, and the next pull requests 3.
                // Page 1 is never lowered.
                if (requestPage > 1 && requestPage == page) page--
                it.show()
            })
    }

}
