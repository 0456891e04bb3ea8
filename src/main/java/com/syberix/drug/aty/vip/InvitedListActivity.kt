/*
 * Shows team statistics and the directly invited friends for the current account, with a
 * pull-to-refresh that reloads both. initData styles the title bar, wires the two lazily created
 * adapters and their click handlers, then fires both requests; each result goes straight into its
 * adapter on the main thread. Tapping one of three partner-level statistics opens a dialog, and
 * tapping a friend starts SecondStageInvitedActivity at level 1, which drills further down on its
 * own.
 */
package com.syberix.drug.aty.vip

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.InvitedFriendAdapter
import com.syberix.drug.adapter.MembersTopListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataInvited
import com.syberix.drug.bean.DataMemberStat
import com.syberix.drug.bean.DataMemberStatList
import com.syberix.drug.databinding.ActivityInvitedListBinding
import com.syberix.drug.dialog.DialogPartnerNumber
import com.syberix.drug.utils.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class InvitedListActivity :
    BaseNoTitleActivity<ActivityInvitedListBinding>(ActivityInvitedListBinding::inflate) {
    private val invitedFriendAdapter: InvitedFriendAdapter by lazy {
        InvitedFriendAdapter()
    }

    private val membersTopListAdapter: MembersTopListAdapter by lazy {
        MembersTopListAdapter()
    }

    override fun initData() {
        binding.apply {
            ImmersionBar.with(this@InvitedListActivity).statusBarView(statusView)
                .statusBarDarkFont(true)
                .init()
            baseTitle.setLineVisible(false)
            baseTitle.setChildHorizontalPadding(ScreenUtils.dp2px(15f), 0, ScreenUtils.dp2px(15f))
            baseTitle.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    super.onLeftClick(titleBar)
                    finish()
                }
            })

            // Both requests rerun, but only userFriend calls finishRefresh, so the spinner stops
            // when the friend list answers, whatever the stats request does.
            invitedRefresh.setOnRefreshListener {
                userTeamMemberStat()
                userFriend()
            }
            invitedRecycle.adapter = invitedFriendAdapter
            topDataRecycle.adapter = membersTopListAdapter
            topDataRecycle.isNestedScrollingEnabled = false
            // Every stats load submits exactly eight rows, so the row count never changes between
            // loads.
            topDataRecycle.setHasFixedSize(true)
            // Matches the tapped row's label against three partner labels and opens the dialog
            // with that level's three images and model number 1, 2 or 3. Any other label,
            // including the summed first row and the gold label, does nothing. These labels must
            // stay identical to those built in userTeamMemberStat.
            membersTopListAdapter.setOnDebouncedItemClick { adapter, _, position ->
                val data = adapter.getItem(position)
                data?.let {
                    when (it.level_name) {
                        "合伙人" -> {
                            showModelDialog(
                                R.mipmap.icon_dialog_hehuoren,
                                R.mipmap.icon_dialog_big_hehuoren,
                                R.mipmap.icon_dialog_small_hehuoren,
                                1, "合伙人"
                            )
                        }

                        "铜牌合伙人" -> {
                            showModelDialog(
                                R.mipmap.icon_dialog_tongpaihehuoren,
                                R.mipmap.icon_dialog_big_tongpaihehuoren,
                                R.mipmap.icon_dialog_small_tongpaihehuoren,
                                2, "铜牌合伙人"
                            )
                        }

                        "银牌合伙人" -> {
                            showModelDialog(
                                R.mipmap.icon_dialog_yinpaihehuoren,
                                R.mipmap.icon_dialog_big_yinpaihehuoren,
                                R.mipmap.icon_dialog_small_yinpaihehuoren,
                                3, "银牌合伙人"
                            )
                        }
                    }
                }
            }

            // The bundle keys must match those read by SecondStageInvitedActivity. This screen
            // counts as level 1 with an empty parent-name list, so the next screen's title goes
            // straight from 我 to the tapped account.
            invitedFriendAdapter.setOnDebouncedItemClick { adapter, _, position ->
                val currentUser = adapter.getItem(position)
                currentUser?.let {
                    val bundle = Bundle().apply {
                        putStringArrayList("parentNames", arrayListOf())
                        putString("currentUserName", it.account)
                        putString("invitedNumber", it.children_count)
                        putInt("user_id", it.id)
                        putInt("currentLevel", 1)
                    }
                    startActivity(Intent(this@InvitedListActivity, SecondStageInvitedActivity::class.java).apply {
                        putExtras(bundle)
                    })
                }
            }

        }
        userFriend()
        userTeamMemberStat()
    }


    private fun showModelDialog(
        desId: Int,
        bigId: Int,
        smallId: Int,
        model: Int,
        title: String
    ) {
        // isDestroyOnDismiss makes each tap build a fresh dialog that is discarded on dismiss.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(DialogPartnerNumber(this, desId, bigId, smallId, model, title))
            .show()
    }

    /**
     * Turns the per-role counts into eight rows: a first row summing all seven counts, then one
     * row per role. For example, 5 regular, 2 staff and 1 VIP with every other count 0 give a
     * first row of 8. On error only show runs and the list keeps its previous rows.
     */
    private fun userTeamMemberStat() {
        RxHttp.postJson("/user_team/member_stat")
            .toObservableResponse(DataMemberStat::class.java)
            .lifeOnMain(this).subscribe({
            val newData = mutableListOf<DataMemberStatList>()
            newData.add(
                DataMemberStatList(
                    "总人数",
                    it.regular_count + it.staff_count + it.vip_count + it.partner_count
                            + it.partner_silver_count + it.partner_gold_count + it.partner_bronze_count
                )
            )
            newData.add(DataMemberStatList("普通用户", it.regular_count))
            newData.add(DataMemberStatList("销售员", it.staff_count))
            newData.add(DataMemberStatList("VIP", it.vip_count))
            newData.add(DataMemberStatList("合伙人", it.partner_count))
            newData.add(DataMemberStatList("铜牌合伙人", it.partner_bronze_count))
            newData.add(DataMemberStatList("银牌合伙人", it.partner_silver_count))
            newData.add(DataMemberStatList("金牌合伙人", it.partner_gold_count))
            membersTopListAdapter.submitList(newData)
            binding.recycleViewIndicator.setWithRecyclerView(binding.topDataRecycle, 0)
        }, { show(it) })
    }

    private fun userFriend() {
        // Always sends user_id 0, whereas SecondStageInvitedActivity sends the tapped user's id.
        RxHttp.postJson("/user/friend")
            .add("user_id", 0)
            .toObservableResponse(DataInvited::class.java)
            .lifeOnMain(this).subscribe({
            binding.invitedRefresh.finishRefresh()
            // The state view is enabled only for an empty result, so a later non-empty reload
            // hides an earlier empty view.
            invitedFriendAdapter.isStateViewEnable = it.user_list.isEmpty()
            if (it.user_list.isEmpty()) {
                invitedFriendAdapter.setStateViewLayout(this, R.layout.data_empty_layout)
            }
            invitedFriendAdapter.submitList(it.user_list)
        }, {
            // finishRefresh runs on success and on error so the pull-to-refresh does not keep
            // spinning.
            show(it)
            binding.invitedRefresh.finishRefresh()
        })
    }
}
