/*
 * Runs the IM home screen: a three-entry activity banner, buttons for creating, finding and
 * reviewing teams, a list of square teams, and an embedded conversation list shown once IM login
 * succeeds. Each time the fragment resumes or is shown again, teamsList reloads the official
 * teams, stores the joined ones in the shared companion list, drops teams that already have a
 * local conversation, and then calls imLogin. imLogin retries every 800 ms until the SDK is logged
 * in, then attaches LocalConversationFragment. In parallel, profile feeds the user's level and
 * medal into teamsLevelAddList, which auto-joins matching teams; autoJoinTeamIds keeps repeated
 * calls from sending duplicate join requests.
 */
package com.syberix.drug.im

import android.content.Intent
import android.os.Bundle
import android.util.Log
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.ImAtyBannerAdapter
import com.syberix.drug.aty.activities.GetEggsActivity
import com.syberix.drug.aty.activities.NewPeopleActivity
import com.syberix.drug.aty.user.TaskCenterActivity
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataImAty
import com.syberix.drug.bean.DataTeamLevelAddList
import com.syberix.drug.bean.DataTeamsList
import com.syberix.drug.bean.JoinMode
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.FragmentImMainBinding
import com.syberix.drug.im.adapter.SquareTeamAdapter
import com.syberix.drug.im.base.LocalConversationKitClient
import com.syberix.drug.im.base.LocalConversationUIConfig
import com.syberix.drug.im.blacklist.BlackListActivity
import com.syberix.drug.im.dialog.DialogCreateTeamNoPartner
import com.syberix.drug.im.dialog.DialogFindTeam
import com.syberix.drug.im.dialog.DialogImMore
import com.syberix.drug.im.fragment.LocalConversationFragment
import com.syberix.drug.utils.ImAccountManager
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.showLoading
import com.hjq.toast.Toaster
import com.luck.picture.lib.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus
import com.netease.nimlib.sdk.v2.conversation.V2NIMLocalConversationService
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.conversation.model.V2NIMLocalConversation
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamType
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.rxjava.rxlife.lifeOnMain
import com.zhpan.bannerview.BannerViewPager
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class ImMainFragment : BaseFragment<FragmentImMainBinding>(FragmentImMainBinding::inflate) {

    companion object {

        private const val TAG = "ImMainFragment"

        // 已加入的官方团队
        var joinOfficeList = ArrayList<DataTeamsList>()


        @JvmStatic
        fun newInstance(): ImMainFragment = ImMainFragment()
    }

    /**
     * Set only in initBanner; the lifecycle callbacks check it for null before pausing or resuming
     * the banner.
     */
    private var mViewPager: BannerViewPager<DataImAty>? = null

    private val imAtyBannerAdapter: ImAtyBannerAdapter by lazy {
        ImAtyBannerAdapter()
    }

    internal val squareTeamAdapter: SquareTeamAdapter by lazy {
        SquareTeamAdapter()
    }

    /**
     * Holds team ids with an auto-join already started. Set.add returns false for an id that is
     * already present, so onResume and onVisible both calling profile cannot join the same team
     * twice. A failed join removes the id so a later pass can try again.
     */
    internal val autoJoinTeamIds = mutableSetOf<String>()
    /**
     * True only while IMKitClient.login is in flight. imLogin reschedules instead of starting a
     * second login while it is set; every login outcome and onDestroyView clear it.
     */
    private var isImLoginRequesting = false
    /**
     * A single shared instance, so removeCallbacks followed by postDelayed always leaves at most
     * one pending retry on the root view.
     */
    private val retryImLoginRunnable = Runnable { imLogin() }

    override fun initData() {
        binding.createTeamText.onSingleClick {
            // The loading indicator shown here is hidden in both the success and error branches of
            // imUserInfo.
            requireContext().showLoading()
            imUserInfo()
        }

        binding.myTeamText.onSingleClick {
            requireActivity().startActivity(Intent(requireActivity(), MyTeamActivity::class.java))
        }

        binding.findTeamText.onSingleClick {
            requireActivity().startActivity(Intent(requireActivity(), FindTeamActivity::class.java))
        }

        binding.myTeamApply.onSingleClick {
            startActivity(Intent(requireActivity(), TeamVerifyActivity::class.java))
        }

        binding.imgMoreImg.onSingleClick {
            val xPopup = XPopup.Builder(requireActivity())
                .isDestroyOnDismiss(true)
                .atView(binding.imgMoreImg)
                .asCustom(DialogImMore(requireContext()) {
                    // DialogImMore reports 1 for friend search and 2 for the blacklist; any other
                    // value does nothing.
                    if (it == 1) {
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                SearchFriendResultActivity::class.java
                            )
                        )
                    } else if (it == 2) {
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                BlackListActivity::class.java
                            )
                        )
                    }
                })
            xPopup.show()
        }


        initBanner()

        // A join_state id of 2 means already joined, so the team id is passed as both the team and
        // chat account parameters to open the chat; any other state goes through the apply dialog.
        squareTeamAdapter.setOnDebouncedItemClick { a, _, position ->
            val item = a.getItem(position) ?: return@setOnDebouncedItemClick

            //入群之后跳转到群聊
            if (item.join_state?.id == 2) {
                XKitRouter.withKey("imkit://chat/teamChat.page")
                    .withParam("team_teamId", item.team_id)
                    .withParam("chat_account_id", item.team_id)
                    .withContext(requireActivity())
                    .navigate()
            } else {
                // 加入群聊校验
                showApplyDialog(item, position)
            }

        }
    }

    /**
     * 获取用户资料
     */
    private fun profile() {
        // Needs both level.id and medals.id from the profile response to drive auto-join; request
        // errors are shown through show().
        RxHttp.postJson("/user/profile")
            .toObservableResponse(Profile::class.java)
            .lifeOnMain(this)
            .subscribe({
                teamsLevelAddList(it.level.id, it.medals.id)
            }, { it.show() })
    }

    /**
     * Auto-joins every listed team whose level_id and medals both equal the user's and whose
     * is_join is false. Example: with levelId 3 and medalsId 5, entries (3,5,false) join,
     * (3,5,true) and (3,6,false) are skipped. A failed list request shows nothing.
     */
    private fun teamsLevelAddList(levelId: Int, medalsId: Int) {
        RxHttp.postJson("/im/teams_level/add_list")
            .toObservableResponseList(DataTeamLevelAddList::class.java)
            .lifeOnMain(this)
            .subscribe({
                // 自动入群
                for (item in it) {
                    if (levelId == item.level_id && medalsId == item.medals && !item.is_join) {
                        if (autoJoinTeamIds.add(item.team_id)) {
                            joinTeam(item.team_id)
                        }
                    }
                }
            }, {
            })
    }

    /**
     * Auto-join variant: on success it reports the join to the server with position -1, so
     * teamsJoin skips the adapter update. On failure it removes the id from autoJoinTeamIds;
     * cancelled operations are only logged, other errors are toasted.
     */
    private fun joinTeam(teamId: String) {
        NIMClient.getService(V2NIMTeamService::class.java)
            .applyJoinTeam(teamId, V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL, null, { _ ->
                teamsJoin(teamId, position = -1)
            }) { error ->
                autoJoinTeamIds.remove(teamId)
                if (isOperationCancelled(error?.desc)) {
                    Log.w(TAG, "ignore auto join cancel, teamId=$teamId, error=${error?.desc}")
                    return@applyJoinTeam
                }
                ToastUtils.showToast(requireActivity(), error?.desc.toString())
            }
    }

    override fun onDestroyView() {
        // A pending retry would run imLogin against a destroyed view, so it is removed here, and
        // the flag is reset so the next view can start a fresh login.
        binding.root.removeCallbacks(retryImLoginRunnable)
        isImLoginRequesting = false
        super.onDestroyView()
    }

    /**
     * 申请弹框
     */
    private fun showApplyDialog(data: DataTeamsList, position: Int) {
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .asCustom(DialogFindTeam(requireActivity(), data) {
                if (data.join_state == null) {

                    joinTeam(data.team_id, data.join_mode, position)

                } else if (data.join_state?.id == 1) {
                    Toaster.show("请等待审核")
                }

            }).show()
    }

    /**
     * join_mode id 0 is treated as immediate entry: toast and open the team chat. Any other mode
     * is treated as an application awaiting review. Both paths then record the join on the server
     * with the row position so the list item updates.
     */
    private fun joinTeam(teamId: String, join_mode: JoinMode, position: Int) {
        NIMClient.getService(V2NIMTeamService::class.java)
            .applyJoinTeam(teamId, V2NIMTeamType.V2NIM_TEAM_TYPE_NORMAL, null, { _ ->
                if (join_mode.id == 0) {
                    Toaster.show("加入群组成功")

                    //加入群组成功后跳转到群聊界面，参数一是跳转界面的路由，参数 2 和参数 3是群聊需要设置的参数
                    XKitRouter.withKey("imkit://chat/teamChat.page")
                        .withParam("team_teamId", teamId)
                        .withParam("chat_account_id", teamId)
                        .withContext(requireActivity())
                        .navigate()
                } else {
                    Toaster.show("申请成功，请等待审核")
                }
                teamsJoin(teamId, position)

            }) { error ->
                if (isOperationCancelled(error?.desc)) {
                    Log.w(TAG, "ignore join team cancel, teamId=$teamId, error=${error?.desc}")
                    return@applyJoinTeam
                }
                ToastUtils.showToast(requireActivity(), error?.desc.toString())
            }
    }

    /**
     * 加入群聊
     */
    private fun teamsJoin(teamId: String, position: Int) {
        // The team id is sent as a Long, so it must be a numeric string or toLong throws.
        RxHttp.postJson("/im/teams/join")
            .add("team_id", teamId.toLong())
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Position -1 comes from the auto-join path, which has no list row to update.
                if (position == -1) return@subscribe
                val item = squareTeamAdapter.getItem(position) ?: return@subscribe
                // Advances the row one step per success: null becomes state 1, state 1 becomes 2,
                // and any other state is left as is before the row is redrawn.
                if (item.join_state == null) {
                    item.join_state = JoinMode(1, "")
                } else if (item.join_state?.id == 1) {
                    item.join_state!!.id = 2
                }
                squareTeamAdapter.notifyItemChanged(position)

            }, { it.show() })
    }

    /**
     * Builds three fixed banner pages whose ids 0, 1 and 2 are matched in the click listener to
     * the new-user, eggs and task-center screens. registerLifecycleObserver ties the banner's
     * auto-scroll to this fragment's lifecycle. The square team recycler gets its adapter here as
     * well.
     */
    private fun initBanner() {
        mViewPager = binding.atyBanner as BannerViewPager<DataImAty>
        mViewPager!!.setAdapter(imAtyBannerAdapter)
        mViewPager!!.registerLifecycleObserver(lifecycle)
        mViewPager!!.setIndicatorView(binding.bannerIndicatorView)
        mViewPager!!.setOnPageClickListener { _, i ->
            when (mViewPager!!.data[i].id) {
                0 -> {
                    requireActivity().startActivity(Intent(requireActivity(), NewPeopleActivity::class.java))
                }

                1 -> {
                    requireActivity().startActivity(Intent(requireActivity(), GetEggsActivity::class.java))

                }

                2 -> {
                    requireActivity().startActivity(Intent(requireActivity(), TaskCenterActivity::class.java))

                }

            }
        }


        mViewPager!!.create(
            listOf(
                DataImAty(0, R.mipmap.icon_banner_new_img),
                DataImAty(1, R.mipmap.icon_banner_eggs_img),
                DataImAty(2, R.mipmap.icon_banner_task_center_img)
            )
        )

        binding.bottomRecycle.setAdapter(squareTeamAdapter)

    }

    /**
     * 加入团队列表 加入官方团队判断
     */
    private fun teamsList() {
        val search = mapOf(
            "join_state" to 0,
            "name" to "",
            "is_preferred" to 2,
            "is_official" to 1
        )
        RxHttp.postJson("/im/teams/list")
            .add("page", 1)
            .add("limit", 20)
            .add("search", search)
            .toObservableResponseList(DataTeamsList::class.java)
            .lifeOnMain(this)
            .subscribe({
                joinOfficeList.clear()
                joinOfficeList.addAll(it.filter { item -> item.join_state?.id == 2 })

                // Builds team-type conversation ids from each team_id so they can be matched
                // against the local conversation store; an empty response gives an empty id list.
                val teamIdList: ArrayList<String> = ArrayList()
                if (it.isNotEmpty()) {
                    it.forEach { team ->
                        teamIdList.add(
                            V2NIMConversationIdUtil.conversationId(
                                team.team_id, V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM
                            )
                        )

                    }
                }
                getLocalMessage(teamIdList, it)
                imLogin()

            }, {
                imLogin()
            })

    }

    private fun updateSquareTeamList(data: List<DataTeamsList>) {
        // Turns off the adapter's empty-state view before handing it the new list.
        squareTeamAdapter.isStateViewEnable = false
        squareTeamAdapter.submitList(data)
    }

    /**
     * 获取用户信息
     */
    private fun imUserInfo() {
        // Parses the raw response string as JSON. Any level id other than 4 opens the no-partner
        // dialog; level 4 opens CreateTeamActivity with the amount string as an extra.
        RxHttp.postJson("/im/user/info")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                val response = JSONObject(it)
                val amount = response.getString("amount")
                // 获取等级id
                if (response.getJSONObject("level").getInt("id") != 4) {
                    // 未成为合伙人
                    showNoPartner()
                } else {
                    val extras = Bundle()
                    extras.putString("amount", amount)
                    requireActivity().startActivity(
                        Intent(requireActivity(), CreateTeamActivity::class.java)
                            .putExtras(extras)
                    )
                }
            }, {
                hideLoading()
                it.show()
            })
    }

    /**
     * im登录
     */
    private fun imLogin() {
        // 已挂载 LocalConversationFragment 时不重复初始化会话界面
        if (childFragmentManager.findFragmentById(R.id.container) is LocalConversationFragment) {
            return
        }

        if (ImAccountManager.getInstance().accountId == null || ImAccountManager.getInstance().token == null) {
            Toaster.show("IM登录失败")
            return
        }

        val loginStatus = NIMClient.getService(V2NIMLoginService::class.java).loginStatus
        if (loginStatus == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED) {
            isImLoginRequesting = false
            showChatList()
            return
        }
        // Both the SDK's own logging-in state and this fragment's flag defer to a retry, so
        // overlapping calls from onResume and onHiddenChanged collapse into one pending attempt.
        if (loginStatus == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINING || isImLoginRequesting) {
            binding.root.removeCallbacks(retryImLoginRunnable)
            binding.root.postDelayed(retryImLoginRunnable, 800)
            return
        }

        if (!IMKitClient.hasLogin()) {
            isImLoginRequesting = true
            IMKitClient.login(
                ImAccountManager.getInstance().accountId!!,
                ImAccountManager.getInstance().token!!,
                null,
                object : FetchCallback<Void> {
                    // Cancelled logins retry without touching count. Other errors toast at count 3
                    // and schedule a retry while count is below 5. Trace: errors seen at count 0
                    // through 4 each post a retry, and the one at 3 also toasts. An error seen at
                    // count 5 or above posts no retry.
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        isImLoginRequesting = false
                        if (isOperationCancelled(errorMsg)) {
                            Log.w(
                                TAG,
                                "ignore IM login cancel, errorCode=$errorCode, errorMsg=$errorMsg"
                            )
                            binding.root.removeCallbacks(retryImLoginRunnable)
                            binding.root.postDelayed(retryImLoginRunnable, 800)
                            return
                        }
                        if (count == 3) {
                            Toaster.show("错误码 = $errorCode errorMsg = $errorMsg")
                        }

                        if (count < 5) {
                            binding.root.removeCallbacks(retryImLoginRunnable)
                            binding.root.postDelayed(retryImLoginRunnable, 800)
                        }
                        count++
                    }

                    override fun onSuccess(data: Void?) {
                        isImLoginRequesting = false
                        showChatList()
                    }
                })
            return
        }
        isImLoginRequesting = false
        showChatList()
    }

    /**
     * Case-insensitive substring match on the message; a null message gives false.
     */
    private fun isOperationCancelled(errorMsg: String?): Boolean {
        return errorMsg?.contains("operation cancelled", ignoreCase = true) == true
    }

    /**
     * Failed non-cancelled login attempts for this fragment instance; read and incremented only in
     * the login error callback.
     */
    private var count = 0

    private fun showChatList() {
        // 通过嵌入会话列表界面来展示会话列表

        val conversationFragment = LocalConversationFragment()

        // commit is asynchronous, so the fragment is attached on a later main-thread pass, after
        // the UI config below has been set.
        childFragmentManager.beginTransaction()
            .add(R.id.container, conversationFragment)
            .commit()

        val config = LocalConversationUIConfig()
        config.showTitleBar = false
        LocalConversationKitClient.setConversationUIConfig(config)


    }

    /**
     * 去开通
     */
    private fun showNoPartner() {
        XPopup.Builder(requireActivity())
            .isDestroyOnDismiss(true)
            .asCustom(DialogCreateTeamNoPartner(requireActivity()))
            .show()
    }

    /**
     * Runs when a FragmentTransaction shows or hides this fragment. Showing it again reloads the
     * team list, which also re-runs imLogin, and restarts the banner. The null check skips
     * everything before initBanner has run.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (mViewPager == null) return
        if (hidden) {
            mViewPager?.onPause()
            imAtyBannerAdapter.pauseAnim()
        } else {
            teamsList()
            imAtyBannerAdapter.resumeAnim()
            mViewPager?.onResume()
        }
    }

    /**
     * Each resume reloads the team list and the profile; the profile reload may trigger
     * auto-joins.
     */
    override fun onResume() {
        super.onResume()
        if (mViewPager != null) {
            mViewPager?.onResume()
            imAtyBannerAdapter.resumeAnim()
        }
        teamsList()
        profile()
    }

    override fun onVisible() {
        super.onVisible()
        // profile also runs from onResume, so both can run close together; autoJoinTeamIds stops a
        // team from being joined twice.
        profile()
    }

    override fun onPause() {
        super.onPause()
        if (mViewPager != null) {
            mViewPager?.onPause()
            imAtyBannerAdapter.pauseAnim()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    // 根据会话id获取会话列表
    private fun getLocalMessage(
        teamIdList: ArrayList<String>,
        it: List<DataTeamsList>
    ) {
        // Drops teams that already have a local conversation, because those chats already appear
        // in the embedded conversation list. Example: teams A, B and C with a conversation only
        // for B leave A and C. A null result, an empty result or a failure all show the unfiltered
        // list.
        NIMClient.getService(V2NIMLocalConversationService::class.java)
            .getConversationListByIds(
                teamIdList,
                object : V2NIMSuccessCallback<List<V2NIMLocalConversation?>?> {
                    override fun onSuccess(conversationList: List<V2NIMLocalConversation?>?) {
                        // 处理获取到的会话列表数据
                        if (conversationList == null) {
                            updateSquareTeamList(it)
                            return
                        }
                        // conversationTargetId turns each conversation id back into its target id
                        // so it can be compared with team_id.
                        val conversationTeamIds = conversationList.map { item ->
                            V2NIMConversationIdUtil.conversationTargetId(
                                item?.conversationId
                            )
                        }.toSet()
                        if (conversationList.isEmpty()) {
                            updateSquareTeamList(it)
                            return
                        }
                        // 过滤掉已有会话的群
                        val newList = it.filter { item ->
                            item.team_id !in conversationTeamIds
                        }
                        updateSquareTeamList(newList)
                    }
                },
                object : V2NIMFailureCallback {
                    override fun onFailure(error: V2NIMError?) {
                        // 处理获取会话列表失败的情况
                        updateSquareTeamList(it)
                    }
                })
    }


}
