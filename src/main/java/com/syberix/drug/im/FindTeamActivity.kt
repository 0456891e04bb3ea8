/*
 * Shows a paged, searchable list of teams with a tab filter, a two-slot preferred-team banner and
 * a QR scan entry, and lets the user join or quit a team through a dialog. Tab changes, search
 * edits, pull-to-refresh and scan results reset page to 1 and call teamsList, while load-more
 * raises page. teamsList and preferredTeamList post to the same list endpoint with different
 * search maps. Joining calls the IM SDK first and then the server through teamsJoin, while
 * quitting calls the server first and then the SDK through leaveTeam. After success, the matching
 * adapter row's join_state is changed in place instead of reloading the list.
 */
package com.syberix.drug.im

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat

import cc.taylorzhang.singleclick.onSingleClick

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.aty.user.QRCodeScanActivity
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataTeamsList
import com.syberix.drug.bean.JoinMode
import com.syberix.drug.databinding.ActivityFindTeamBinding
import com.syberix.drug.im.adapter.SquareTeamAdapter
import com.syberix.drug.im.dialog.DialogFindTeam
import com.syberix.drug.utils.ScreenUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.king.camera.scan.CameraScan
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import rxhttp.wrapper.param.RxHttp

class FindTeamActivity : BaseNoTitleActivity<ActivityFindTeamBinding>(ActivityFindTeamBinding::inflate) {
    /**
     * Sent as join_state in the teamsList search map: tab index 0 gives 0 and every other index
     * gives 1.
     */
    private var joinState = 0
    private val squareTeamAdapter by lazy { SquareTeamAdapter() }
    /**
     * A 1-based page shared by every caller of teamsList: reset paths set it to 1, onLoadMore
     * increments it, and a failed later page steps it back.
     */
    private var page = 1
    /**
     * Page size; a reply shorter than this marks the list as having no more data.
     */
    private val limit = 20
    override fun initData() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusView)
            .init()
        binding.baseTitle.setLineVisible(false)
        binding.baseTitle.setChildHorizontalPadding(ScreenUtils.dp2px(15f), 0, ScreenUtils.dp2px(15f))
        binding.baseTitle.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        binding.bottomRecycle.adapter = squareTeamAdapter

        // Each tab switch re-queries from page 1 but leaves the preferred banner as it is.
        binding.tabLayout.observeIndexChange { new, index, fromUser, consumed ->
            joinState = if (index == 0) {
                0
            } else {
                1
            }
            page = 1
            teamsList()
        }
        binding.teamScan.onSingleClick {
            startScan(QRCodeScanActivity::class.java)
        }
        binding.searchLayout.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Fires a page-1 request on every edit, including each typed character, and also feeds
            // the current text into later load-more and banner requests.
            override fun afterTextChanged(s: Editable?) {
                page = 1
                teamsList()
            }
        })
        binding.teamRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Pull-to-refresh reloads both the paged list and the preferred banner.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                teamsList()
                preferredTeamList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                teamsList()
            }

        })
        // Initial load of both sections when the screen opens.
        teamsList()
        preferredTeamList()
        // List taps pass a real position so the join and quit success paths update the row,
        // whereas the banner and scan paths pass -1 and skip that update.
        squareTeamAdapter.setOnDebouncedItemClick { adapter, v, position ->
            val data = squareTeamAdapter.getItem(position) ?: return@setOnDebouncedItemClick
            showApplyDialog(data, position)
        }

    }

    /**
     * 群组列表
     */
    private fun teamsList() {
        // Captures the page this request is for, so that a reply is applied only while page still
        // matches it.
        val requestPage = page
        val search = mapOf(
            "join_state" to joinState,
            "name" to binding.searchLayout.text.toString(),
            "is_preferred" to 2,
            "is_official" to 2
        )
        RxHttp.postJson("/im/teams/list")
            .add("page", page)
            .add("limit", limit)
            .add("search", search)
            .toObservableResponseList(DataTeamsList::class.java)
            .lifeOnMain(this)
            .subscribe({
                // The indicators are stopped before the stale check, so a dropped reply still ends
                // the spinner.
                binding.teamRefresh.finishRefresh()
                binding.teamRefresh.finishLoadMore()
                // Drops replies for a page that is no longer current; for example, if load-more
                // moved page to 3 and a late page-2 reply arrives, 2 != 3 and it is ignored.
                if (requestPage != page) return@subscribe
                // Exactly 20 items keep load-more enabled, while 7 items, or none, mark no more
                // data.
                if (!it.isEmpty() && (it.size >= limit)) {
                    binding.teamRefresh.setNoMoreData(false)
                } else {
                    binding.teamRefresh.setNoMoreData(true)
                }
                // Page 1 replaces the whole list and enables the empty layout only when the reply
                // is empty; later pages append.
                if (page == 1) {
                    squareTeamAdapter.isStateViewEnable = it.isEmpty()
                    if (it.isEmpty()) {
                        squareTeamAdapter.setStateViewLayout(
                            this,
                            R.layout.data_empty_layout
                        )
                    }
                    squareTeamAdapter.submitList(it)
                } else {
                    squareTeamAdapter.addAll(it)
                }

            }, {
                show(it)
                // Undoes the load-more increment only for a failed later page that is still
                // current: a failed page 3 sets page back to 2, so the next load-more asks for 3
                // again.
                if (requestPage > 1 && requestPage == page) {
                    page--
                }
                binding.teamRefresh.finishRefresh()
                binding.teamRefresh.finishLoadMore()
            })
    }

    /**
     * 优质群组
     */
    private fun preferredTeamList() {
        // Always fetches page 1 with limit 2, filtered to preferred teams and join_state 0, using
        // the same search text as the main list.
        val search = mapOf(
            "join_state" to 0,
            "name" to binding.searchLayout.text.toString(),
            "is_preferred" to 1
        )
        RxHttp.postJson("/im/teams/list")
            .add("page", 1)
            .add("limit", 2)
            .add("search", search)
            .toObservableResponseList(DataTeamsList::class.java)
            .lifeOnMain(this)
            .subscribe({
                // An empty reply hides both slots; one item fills only the left slot, and two
                // items fill both.
                if (it.isEmpty()) {
                    binding.leftLayout.visibility = View.GONE
                    binding.rightLayout.visibility = View.GONE
                    return@subscribe
                }
                val left = it[0]
                if (it.size == 1) {
                    binding.leftLayout.visibility = View.VISIBLE
                    binding.rightLayout.visibility = View.GONE
                    binding.leftTitle.text = left.name
                    // The left slot shows the count followed by 人, while the right slot shows it
                    // in parentheses.
                    binding.leftNumber.text = left.member_count.toString() + "人"
                    binding.leftProduct.text = left.intro

                } else if (it.size >= 2) {
                    val right = it[1]
                    binding.leftLayout.visibility = View.VISIBLE
                    binding.rightLayout.visibility = View.VISIBLE
                    binding.leftTitle.text = left.name
                    binding.leftNumber.text = left.member_count.toString() + "人"
                    binding.leftProduct.text = left.intro

                    binding.rightTitle.text = right.name
                    binding.rightNumber.text = "(" + right.member_count + ")"
                    binding.rightProduct.text = right.intro
                    // The listeners are rebound on each reply so that they capture the items from
                    // the latest response.
                    binding.rightLayout.onSingleClick {
                        showApplyDialog(right, -1)
                    }
                }
                // The left slot's click is set for both the one-item and two-item cases.
                binding.leftLayout.onSingleClick {
                    showApplyDialog(left, -1)
                }
            }, {
                show(it)
            })

    }

    /**
     * 群组申请/群组退出
     */
    private fun showApplyDialog(data: DataTeamsList, position: Int) {
        // The dialog callback branches on join_state: null starts joinTeam, id 1 only shows a
        // wait-for-review toast, id 2 starts teamsQuit, and any other id does nothing.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                DialogFindTeam(this, data) {
                    if (data.join_state == null) {
                        joinTeam(data.team_id, data.join_mode, position)
                    } else if (data.join_state?.id == 1) {
                        Toaster.show("请等待审核")
                    } else if (data.join_state?.id == 2) {
                        teamsQuit(data.team_id,position)
                    }
                }
            )
            .show()
    }

    /**
     * 群组-申请
     * @param teamId 群组id
     */
    private fun teamsJoin(teamId: String,position: Int) {
        // Records the join on the server; teamId must parse as a Long, or toLong throws before the
        // request is built.
        RxHttp.postJson("/im/teams/join")
            .add("team_id", teamId.toLong())
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                if (position!=-1) {
                    // The row is found by team_id rather than by the passed position, so it still
                    // matches if rows shifted since the dialog opened; the null check covers a
                    // lookup that finds nothing.
                    val index = squareTeamAdapter.items.indexOfFirst { it.team_id == teamId }
                    val data = squareTeamAdapter.getItem(index)
                    if (data!=null) {
                        // The local row moves one step: null becomes 2 for a direct join mode and 1
                        // otherwise, and 1 becomes 2. Only a row still listed with this team id is
                        // updated.
                        if (data.join_state==null) {
                            data.join_state = JoinMode(if (data.join_mode.id == 0) 2 else 1, "")
                        }else if (data.join_state?.id ==1) {
                            data.join_state?.id =2
                        }
                        squareTeamAdapter.notifyItemChanged(index)
                    }

                }
            }, {
                show(it)
            })
    }

    /**
     * 云信-群
     */
    private val v2TeamService by lazy { NIMClient.getService(V2NIMTeamService::class.java) }

    /**
     * 申请加入群
     * @param teamId 群id
     * @param joinMode 验证类型模式
     */
    private fun joinTeam(teamId: String, joinMode: JoinMode, position: Int) {
        // Applies through the IM SDK as a normal team with no postscript; join mode id 0 is
        // treated as an immediate join that opens the team chat, and any other mode waits for
        // review.
        val type = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL
        v2TeamService.applyJoinTeam(teamId, type, null, { result ->
            if (joinMode.id ==0) {
                Toaster.show("加入群组成功")
                XKitRouter.Navigation.navigate(
                    XKitRouter.withKey("imkit://chat/teamChat.page")
                        .withParam("team_teamId", teamId)
                        .withParam("chat_account_id", teamId)
                        .withContext(this)
                )
            }else {
                Toaster.show("申请成功，请等待审核")
            }
            // The server call runs only after the SDK succeeded, so a rejected SDK application is
            // never recorded on the server.
            teamsJoin(teamId,position)
        }, { v2NIMError ->
            showToast(v2NIMError?.desc.toString())
        })
    }

    /**
     * 云信-退出群
     * @param teamId 群id
     */
    private fun leaveTeam(teamId: String,position: Int) {
        // Runs only after the server quit succeeded; on success the matching row's join_state is
        // cleared to null, so the next tap on it offers joining again.
        val type = V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL
        v2TeamService.leaveTeam(teamId, type, {
            Toaster.show("退出群组成功")
            if (position!=-1) {
                val index = squareTeamAdapter.items.indexOfFirst { it.team_id == teamId }
                val data = squareTeamAdapter.getItem(index)
                if (data!=null) {
                    data.join_state =null
                    squareTeamAdapter.notifyItemChanged(index)
                }

            }
        }, {

        })
    }
    /**
     * 群组-退出
     * @param teamId 群组id
     */
    private fun teamsQuit(teamId: String,position: Int) {
        // Quits on the server first; the SDK leave is attempted only when this call succeeds.
        RxHttp.postJson("/im/teams/quit")
            .add("team_id", teamId.toLong())
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                leaveTeam(teamId,position)
            }, {
                show(it)
            })
    }
    /**
     * 跳转扫码页面
     */
    val REQUEST_CODE_SCAN = 0x02
    /**
     * Opens the given scan screen with a fade animation under REQUEST_CODE_SCAN, which
     * onActivityResult checks before reading the result.
     */
    private fun startScan(cls: Class<*>) {
        val compat: ActivityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        ActivityCompat.startActivityForResult(
            this,
            Intent(this, cls),
            REQUEST_CODE_SCAN,
            compat.toBundle()
        )
    }

    /**
     * 扫码返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only successful results that carry data and whose request code matches the scan.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                val result = CameraScan.parseScanResult(data)
                if (null != result) {
                    // The scanned text is read as a DataTeamsList JSON object; a parse failure
                    // yields null and no dialog is shown.
                    val data: DataTeamsList? = try {
                        Gson().fromJson(result.toString(), DataTeamsList::class.java)
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (data != null) {
                        showApplyDialog(data, -1)
                    }
                    // The list reloads from page 1 for any non-null scan result, whether or not it
                    // parsed as a team.
                    page = 1
                    teamsList()

                }
            }
        }
    }

}
