/*
 * Runs the group chat settings screen by reading a team id from the launching intent, handing it
 * to TeamSettingViewModel and reacting to that ViewModel's LiveData streams. Those streams fill in
 * the name, avatar, announcement, member count, member avatar row and the switches. The current
 * user's member role arrives with the team data or later through a member-list update, and it
 * picks the owner, manager or plain-member controls. refreshUI rebinds click handlers on every
 * refresh with the newest team and role. Leaving or dismissing passes a confirm dialog, then the
 * app's HTTP endpoints, then returns to MainActivity; history clearing calls the IM SDK directly.
 */
package com.syberix.drug.im

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.api.show
import com.syberix.drug.aty.MainActivity
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityTeamSettingBinding
import com.syberix.drug.databinding.ItemTeamSettingMemberBinding
import com.syberix.drug.im.adapter.TeamSettingMemberAdapter
import com.syberix.drug.im.viewmodel.TeamSettingViewModel
import com.syberix.drug.utils.ImAccountManager
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.showLoading
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService
import com.netease.nimlib.sdk.v2.message.enums.V2NIMClearHistoryMode
import com.netease.nimlib.sdk.v2.message.option.V2NIMClearHistoryMessageOption
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamChatBannedMode
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.chatkit.model.TeamMemberWithUserInfo
import com.netease.yunxin.kit.common.ui.dialog.ChoiceListener
import com.netease.yunxin.kit.common.ui.dialog.CommonChoiceDialog
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus
import com.netease.yunxin.kit.common.utils.SizeUtils
import com.netease.yunxin.kit.teamkit.ui.adapter.TeamCommonAdapter
import com.netease.yunxin.kit.teamkit.ui.utils.NetworkUtilsWrapper
import com.netease.yunxin.kit.teamkit.ui.utils.TeamUtils
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class TeamSettingActivity:  BaseActivity<ActivityTeamSettingBinding>(ActivityTeamSettingBinding::inflate){

    /**
     * Read from the "team_teamId" extra. Later code unwraps it with !! for HTTP calls and
     * conversation ids, so those calls depend on initData having found a value.
     */
    var teamId: String? = null
    /**
     * Latest team snapshot from either teamWitheMemberData or teamUpdateData; passed on to other
     * screens as a Serializable extra.
     */
    private var teamInfo: V2NIMTeam? = null
    /**
     * Membership record of the tracked account, replaced when a member-list update shows a
     * different role for the same account; its role chooses which controls refreshUI shows.
     */
    private var teamMember: V2NIMTeamMember? = null
    /**
     * Created once in initUI and kept across calls, so member-list results can be pushed into it
     * without rebuilding the RecyclerView.
     */
    private var adapter: TeamCommonAdapter<TeamMemberWithUserInfo, *>? = null
    lateinit var settingViewModel: TeamSettingViewModel
    /**
     * Held so initUI adds the spacing decoration only once; adding it again would stack offsets on
     * every item.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun initData() {
        // A missing extra leaves teamId null, and the screen closes below before any ViewModel or
        // network work starts.
        val extras=intent.extras
        teamId=extras?.getString("team_teamId")
        baseTitleBar.setTitle("聊天设置")
        if (teamId==null) {
            finish()
            return
        }
        binding.conventionText.onSingleClick {
        }

        binding.reportText.onSingleClick {

            // Opens the in-app web page with a fixed URL and title rather than any team-specific
            // data.
            val bundle = Bundle().apply {
                putString("webUrl", "https://support.example/")
                putString("title", "在线客服")
            }
            startActivity(Intent(this, WebViewActivity::class.java).apply { putExtras(bundle) })
        }
        binding.qrCodeLayout.onSingleClick {
            val b=Bundle()
            b.putString("team_teamId",teamId)
            startActivity(Intent(this,TeamQrCodeActivity::class.java).apply { putExtras(b) })
        }
        // The loading indicator shown here is hidden by whichever clearHistory callback fires,
        // success or failure.
        binding.historyTitle.onSingleClick {
            showLoading(this)
            clearHistory()
        }
        binding.managerText.onSingleClick {
            val b=Bundle()
            // The whole cached team object is passed; if team data has not arrived yet this puts
            // null.
            b.putSerializable("teamInfo", teamInfo)
            startActivity(Intent(this,TeamManagerActivity::class.java).apply { putExtras(b) })
        }

        // initUI runs before the observers are registered so the adapter exists when the first
        // member list arrives.
        initUI()
        settingViewModel = ViewModelProvider(this)[TeamSettingViewModel::class.java]
        // The team id must be configured before initTeamInfo triggers the ViewModel loads that use
        // it.
        settingViewModel.configTeamId(teamId)
        initTeamInfo()
    }

    override fun onResume() {
        super.onResume()
        // Re-queried on every resume, so QR-code visibility reflects server state after returning
        // from other screens.
        teamsInfo()
    }
    private fun teamsInfo(){
        // The server wants the team id as a number, so a non-numeric id throws in toLong().
        RxHttp.postJson("/im/teams/info")
            .add("team_id",teamId!!.toLong())
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe ({
                val json=JSONObject(it)
                // Only the "id" field of the nested "is_verify" object is read; a missing key
                // makes the JSON parsing throw.
                val verify=json.getJSONObject("is_verify")
                // When that id equals 2 both the QR entry and its separator view are shown; any
                // other value hides both.
                if (verify.getInt("id")==2){
                    binding.codeView.visibility=View.VISIBLE
                    binding.qrCodeLayout.visibility=View.VISIBLE
                }else{
                    binding.codeView.visibility=View.GONE
                    binding.qrCodeLayout.visibility=View.GONE
                }
            },{
                // Errors are surfaced through the app's show() extension and leave visibility
                // unchanged.
                it.show()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    private fun clearHistory(){
        // Builds the team conversation id from teamId and asks the SDK to clear its history in ALL
        // mode.
        NIMClient.getService(V2NIMMessageService::class.java).clearHistoryMessage(
            V2NIMClearHistoryMessageOption.V2NIMClearHistoryMessageOptionBuilder
            .builder(
                V2NIMConversationIdUtil.conversationId(teamId, V2NIMConversationType.V2NIM_CONVERSATION_TYPE_TEAM)!!
            )
            .withClearMode(V2NIMClearHistoryMode.V2NIM_CLEAR_HISTORY_MODE_ALL)
            .build(),object : V2NIMSuccessCallback<Void>{
                override fun onSuccess(result: Void?) {

                    showToast("清除成功")
                    hideLoading()
                    // Broadcasts the plain string "clear" on the default EventBus after a
                    // successful clear, for any subscriber listening for it.
                    EventBus.getDefault().post("clear")
            }},object : V2NIMFailureCallback{
                override fun onFailure(error: V2NIMError?) {
                    hideLoading()
                    showToast("清除失败")
                }
            }
        )
    }

    private fun initTeamInfo() {
        // A failed or empty load closes the screen, since every control here needs a team.
        settingViewModel.teamWitheMemberData.observe(this) { result ->
            if (result.data != null && result.isSuccess) {
                teamInfo = result.data!!.team
                teamMember = result.data!!.teamMember
                refreshUI(teamInfo!!, teamMember)
            } else {
                finish()
            }
        }
        // On failure the network helper handles the result, and toggle() flips the checkbox back
        // to the state before the click that asked for the change.
        settingViewModel.stickData.observe(this) { result ->
            if (!result.isSuccess) {
                NetworkUtilsWrapper.handleNetworkBrokenResult(
                    this,
                    result
                )
                binding.tvStickTopTip.toggle()
                return@observe
            }
            // Only Update results set the checked state; other fetch types leave the checkbox
            // alone.
            if (result.type == FetchResult.FetchType.Update) {
                binding.tvStickTopTip.isChecked = result.data == true
            }
        }
        // Updated team data keeps the cached member role and reruns refreshUI, so name, avatar,
        // announcement and mute switch follow the change.
        settingViewModel.teamUpdateData.observe(this) { result ->
            if (result.data != null && result.isSuccess) {
                teamInfo = result.data
                refreshUI(teamInfo!!, teamMember)
            } else {
                finish()
            }
        }
        settingViewModel.teamMemberListWithUserData.observe(
            this
        ) { result ->
            if (result.data == null || !result.isSuccess) {
                return@observe
            }
            if (result.type == FetchResult.FetchType.Update) {
                for (member in result.data!!) {
                    // Looks for the tracked account in this team whose role differs from the
                    // cached one, for example after promotion to manager, so refreshUI can swap to
                    // the matching controls; only the first match is applied.
                    if (member != null && teamMember != null && member.teamMember.teamId == teamId && member.accountId == teamMember!!.accountId && member.memberRole != teamMember!!.memberRole) {
                        teamMember = member.teamMember
                        refreshUI(teamInfo!!, teamMember)
                        break
                    }
                }
                if (adapter != null) {
                    adapter!!.updateData(result.data)
                }
            } else if (result.type == FetchResult.FetchType.Init) {
                // Init replaces the adapter's whole list, while Add and Remove results trigger a
                // fresh loadTeamMember instead of patching the list.
                refreshTeamMemberList(result.data!!)
            } else if (result.type == FetchResult.FetchType.Add || result.type == FetchResult.FetchType.Remove) {
                settingViewModel.loadTeamMember()
            }
        }
        settingViewModel.quitTeamData.observe(
            this
        ) { result ->
            if (result.isSuccess) {
                // After the ViewModel's quit succeeds, the app server is told through teamsQuit,
                // which then leaves the screen.
                teamsQuit()
            } else {
                NetworkUtilsWrapper.handleNetworkBrokenResult(
                    this,
                    result
                )
            }
        }
        settingViewModel.dismissTeamData.observe(
            this
        ) { result ->
            if (result.isSuccess) {
                finish()
            } else {
                NetworkUtilsWrapper.handleNetworkBrokenResult(
                    this,
                    result
                )
            }
        }
        // Removal results use loadStatus rather than isSuccess and drop the returned members from
        // the adapter.
        settingViewModel.removeMembersData.observe(this) { result ->
            if (result.loadStatus == LoadStatus.Success && adapter != null) {
                adapter!!.removeData(result.data)
            }
        }
        settingViewModel.muteTeamAllMemberData.observe(this) { result ->
            if (!result.isSuccess) {
                NetworkUtilsWrapper.handleNetworkBrokenResult(
                    this,
                    result
                )
                // A failed mute request flips the switch back, because the click already changed
                // isChecked before it was sent.
                binding.swTeamMute.toggle()
            }
        }
        // Both loads start only after every observer above is registered.
        settingViewModel.getSettingPageData()
        settingViewModel.loadTeamMember()
    }

    /**
     * Does nothing if the adapter has not been created yet.
     */
    fun refreshTeamMemberList(memberList: List<TeamMemberWithUserInfo>) {
        if (adapter != null) {
            adapter!!.setDataList(memberList)
        }
    }
    fun getTeamMemberAdapter(): TeamCommonAdapter<TeamMemberWithUserInfo, *> {
        return TeamSettingMemberAdapter(this,ItemTeamSettingMemberBinding::class.java)
    }
    private fun initUI() {
        // Horizontal, non-scrolling manager, so the avatar row stays fixed.
        binding.rvMemberList.layoutManager = NoScrollLayoutManager(this)
        if (adapter == null) {
            adapter = getTeamMemberAdapter()
        }
        if (itemDecoration == null) {
            // Converted from 6dp; on a 3x density screen this is about 18 px of right margin after
            // every avatar, including the last.
            val space = SizeUtils.dp2px(6f)
            // Spacing between member avatars in the horizontal list
            itemDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.right = space
                }
            }
            binding.rvMemberList.addItemDecoration(itemDecoration!!)
        }
        binding.rvMemberList.adapter = adapter
    }
    private fun refreshUI(team: V2NIMTeam, teamMember: V2NIMTeamMember?) {
        // memberCount comes from the team snapshot, not from the size of the loaded member list.
        binding.tvCount.text = team.memberCount.toString()+""
        var httpPrefix="http"
        var httpsPrefix="https"
        val headPic=team.avatar
        if (headPic!=null){
            var  headPicPath: String? =null
            // Any avatar path not starting with "http" is treated as relative and prefixed with
            // baseImgUrl; for example "img/a.png" becomes baseImgUrl + "img/a.png", while full
            // http or https URLs pass through unchanged.
            headPicPath = if (!headPic.startsWith(httpPrefix)){
                if (!headPic.startsWith(httpsPrefix)){
                    ImAccountManager.instance.baseImgUrl+headPic
                }else{
                    headPic
                }
            }else{
                headPic
            }
            ImageLoader.loadCircleImage(this,headPicPath!!,binding.ivIcon)
        }
        binding.tvName.text = team.name
        binding.tvSubscribe.text = team.intro
        // A null or empty announcement shows a fixed placeholder text instead.
        if (team.announcement == null || team.announcement.isEmpty()) {
            binding.announcementText.text="未设置"
        } else {
            binding.announcementText.text=team.announcement
        }
        // The switch is on for every banned mode other than UNBAN, and it reads the cached
        // teamInfo rather than the team parameter.
        binding.swTeamMute.isChecked =
            teamInfo!!.chatBannedMode != V2NIMTeamChatBannedMode.V2NIM_TEAM_CHAT_BANNED_MODE_UNBAN
        // Without a member record only the display fields are filled; no click handlers or role
        // controls are set up.
        if (teamMember == null) {
            return
        }
        // Computed once per refresh and captured by the two handlers below, so they pass on the
        // permission from the latest refresh.
        val hasUpdateTeamInfoPermission: Boolean =
            TeamUtils.hasUpdateTeamInfoPermission(team, teamMember)

        binding.announcementText.onSingleClick {
            val b=Bundle()
            b.putBoolean("hasPrivilegeToUpdateInfo",hasUpdateTeamInfoPermission)
            b.putSerializable("teamInfo",teamInfo)
            startActivity(Intent(this, TeamProductActivity::class.java).apply { putExtras(b) })
        }
        binding.llName.onSingleClick {
            val b=Bundle()
            b.putBoolean("hasPrivilegeToUpdateInfo",hasUpdateTeamInfoPermission)
            b.putSerializable("teamInfo",teamInfo)
            startActivity(Intent(this, TeamInfoActivity::class.java).apply { putExtras(b) })
        }

        // Roles are compared by identity against the enum constants; any role other than owner or
        // manager gets the plain-member layout.
        if (teamMember.memberRole === V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_OWNER) {
            initForOwner()
        } else if (teamMember.memberRole === V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_MANAGER) {
            initForManager()
        } else {
            initForAllUser()
        }

        // The check state has already changed when this runs, so on no network toggle() restores
        // it and nothing is sent.
        binding.tvStickTopTip.setOnClickListener {
            if (NetworkUtilsWrapper.checkNetworkAndToast(this)) {
                settingViewModel.stickTop(teamId, binding.tvStickTopTip.isChecked)
            } else {
                binding.tvStickTopTip.toggle()
            }
        }
        binding.tvCount.onSingleClick {
            val b=Bundle()
            b.putString("teamId",teamId)
            // Passes the member record from this refresh, so the member list screen gets the
            // current role.
            b.putSerializable("teamMember",teamMember)
            startActivity(Intent(this, TeamMemberListActivity::class.java).apply { putExtras(b) })
        }
    }

    /**
     * Owners see mute and manager entries, and the bottom button dismisses the group after
     * confirmation.
     */
    private fun initForOwner() {
        binding.tvTeamMute.visibility = View.VISIBLE
        binding.swTeamMute.visibility = View.VISIBLE
        binding.managerText.visibility = View.VISIBLE
        binding.managerTitle.visibility = View.VISIBLE
        binding.view2.visibility = View.VISIBLE
        binding.view5.visibility = View.VISIBLE
        binding.tvQuit.text = "解散群聊"
        binding.tvQuit.onSingleClick {
            val confirmDialog = CommonChoiceDialog().setTitleStr("解散群聊")
                .setContentStr("是否解散群聊？")
                .setNegativeStr("取消")
                .setPositiveStr("确定")
                .setConfirmListener(object : ChoiceListener {
                    override fun onPositive() {
                        teamsDelete()
                    }

                    override fun onNegative() {
                    }
                })
            confirmDialog.show(supportFragmentManager)
        }
        // Sends the switch's new state; a failure is reverted by the muteTeamAllMemberData
        // observer.
        binding.swTeamMute.setOnClickListener {
            settingViewModel.muteTeamAllMember(
                teamId,
                binding.swTeamMute.isChecked
            )
        }
    }

    /**
     * Dismissal goes only through the app server endpoint; on success it opens MainActivity and
     * closes this screen.
     */
    fun teamsDelete(){
        RxHttp.postJson("/im/teams/delete")
            .add("team_id",teamId!!.toLong())
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                showToast("解散成功")
                startActivity(Intent(this,MainActivity::class.java))
                finish()
            },{
                it.show()
            })
    }
    /**
     * Unlike teamsDelete, the error path also opens MainActivity and finishes, so the user leaves
     * the screen even when the server call fails.
     */
    private fun teamsQuit(){
        RxHttp.postJson("/im/teams/quit")
            .add("team_id",teamId!!.toLong())
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                showToast("退出成功")
                startActivity(Intent(this,MainActivity::class.java))
                finish()
            },{
                it.show()
                startActivity(Intent(this,MainActivity::class.java))
                finish()
            })
    }

    /**
     * Managers get the manager entry but not the mute controls, and the bottom button quits
     * through the ViewModel.
     */
    private fun initForManager() {
        binding.tvTeamMute.visibility = View.GONE
        binding.swTeamMute.visibility = View.GONE
        binding.view5.visibility = View.GONE
        binding.managerText.visibility = View.VISIBLE
        binding.managerTitle.visibility = View.VISIBLE
        binding.view2.visibility = View.VISIBLE
        binding.tvQuit.text = "退出群聊"
        binding.tvQuit.onSingleClick {
            val confirmDialog = CommonChoiceDialog().setTitleStr("退出群聊")
                .setContentStr("是否退出群聊？")
                .setNegativeStr("取消")
                .setPositiveStr("确定")
                .setConfirmListener(object : ChoiceListener {
                    override fun onPositive() {
                        // Quitting starts with the ViewModel; the server call follows only from
                        // the quitTeamData observer on success.
                        settingViewModel.quitTeam(teamId)
                    }

                    override fun onNegative() {
                    }
                })
            confirmDialog.show(supportFragmentManager)
        }
    }

    /**
     * Plain members see neither manager nor mute controls; the quit flow is the same as for
     * managers.
     */
    private fun initForAllUser() {
        binding.managerText.visibility = View.GONE
        binding.managerTitle.visibility = View.GONE
        binding.view2.visibility = View.GONE
        binding.tvTeamMute.visibility = View.GONE
        binding.swTeamMute.visibility = View.GONE
        binding.view5.visibility = View.GONE
        binding.tvQuit.text = "退出群聊"
        binding.tvQuit.onSingleClick {
            val confirmDialog = CommonChoiceDialog().setTitleStr("退出群聊")
                .setContentStr("是否退出群聊？")
                .setNegativeStr("取消")
                .setPositiveStr("确定")
                .setConfirmListener(object : ChoiceListener {
                    override fun onPositive() {
                        settingViewModel.quitTeam(teamId)
                    }

                    override fun onNegative() {
                    }
                })
            confirmDialog.show(supportFragmentManager)
        }
    }

    /**
     * Keeps LinearLayoutManager's horizontal layout but reports no scrolling on either axis, so
     * the member row cannot be dragged.
     */
    class NoScrollLayoutManager(context: Context) :
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
        override fun canScrollHorizontally(): Boolean {
            return false
        }

        override fun canScrollVertically(): Boolean {
            return false
        }
    }

}
