/*
 * Hosts a team chat screen that can switch to a meeting view, both in one container. onCreate
 * installs a global chat UI config before the base activity is created. initData reads the team
 * id, shows the chat fragment and starts watching the current user's team membership. The cached
 * member's role decides whether the video call action opens the meeting screen. That screen's
 * result switches the container to the meeting fragment, passing the selection it returned.
 */
package com.syberix.drug.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.syberix.drug.R
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.databinding.ActivityChatImBinding
import com.syberix.drug.im.chat.FunChatTeamFragment
import com.syberix.drug.im.chat.FunChatView
import com.syberix.drug.im.fragment.MeetingFragment
import com.syberix.drug.im.meet.MeetingMainActivity
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamMemberRole
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig
import com.netease.yunxin.kit.chatkit.ui.IChatInputMenu
import com.netease.yunxin.kit.chatkit.ui.builder.IChatViewCustom
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu
import com.netease.yunxin.kit.common.ui.action.ActionItem
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult
import com.netease.yunxin.kit.corekit.model.PluginAction
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.netease.yunxin.kit.teamkit.ui.viewmodel.TeamSettingViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatImActivity : BaseNoTitleActivity<ActivityChatImBinding>(ActivityChatImBinding::inflate) {

    private var fragmentManager: FragmentManager? = null

    private var chatFragment: FunChatTeamFragment? = null

    private var meetingFragment: MeetingFragment? = null

    /**
     * Current user's membership in this team, filled by the observers in initTeamInfo; stays null
     * until the first successful fetch.
     */
    private var teamMember: V2NIMTeamMember? = null
    private lateinit var settingViewModel: TeamSettingViewModel
    private var teamId: String? = null
    private lateinit var selectList: ArrayList<String>

    /**
     * Captured in customizeChatLayout so EventBus "clear" events can empty the message list.
     */
    private var funChatView: FunChatView? = null
    /**
     * The config is registered before super.onCreate, so anything the base class builds during
     * creation already sees it; the EventBus registration is undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initConfig()
        super.onCreate(savedInstanceState)
        registerEvent(this)

    }

    /**
     * Receives every String posted on EventBus, on the main thread. Only "clear" acts, and only
     * once the chat view has been captured; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearHistoryMessage(str: String) {
        if ("clear" == str) {
            if (funChatView != null) {
                funChatView?.clearMessageList()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEvent(this)
    }

    override fun initData() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarView(binding.statusView)
            .statusBarColor(R.color.color_EAECE9).keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .init()
        // With no extras, teamId stays null and is passed on as null. It must be read before
        // selectFragment and initTeamInfo, which both use it.
        intent.extras?.let {
            teamId = it.getString("chat_account_id")
        }

        selectFragment(0)
        initTeamInfo()

    }


    /**
     * Ties a TeamSettingViewModel to this team and keeps teamMember current for the permission
     * check in onCustomInputClick.
     */
    private fun initTeamInfo() {
        settingViewModel = ViewModelProvider(this)[TeamSettingViewModel::class.java]
        settingViewModel.configTeamId(teamId)
        // This observer is tied to the activity's lifecycle. A failed fetch or missing data closes
        // the screen, and success caches the current user's team member.
        settingViewModel.teamWitheMemberData.observe(this) {
            if (it.data == null || !it.isSuccess) {
                finish()
            } else {
                val data = it.data!!
                val teamMember = data.teamMember
                this.teamMember = teamMember
            }
        }

        // Update results replace the cached member only when the same account in this team shows a
        // different role. Add and Remove results reload the member data instead.
        settingViewModel.teamMemberListWithUserData.observe(this
        ) {
            if (it.data != null && it.isSuccess) {
                if (it.type == FetchResult.FetchType.Update) {
                    for (member in it.data!!) {
                        // Example: cached role normal, update lists the same account with a
                        // manager role, so teamMember becomes the updated one and video calls are
                        // then allowed.
                        if (member != null && teamMember != null && member.teamMember.teamId == teamId
                            && member.accountId == teamMember!!.accountId && member.memberRole != teamMember!!.memberRole
                        ) {
                            teamMember = member.teamMember
                            break
                        }
                    }
                } else if (it.type == FetchResult.FetchType.Add) {
                    settingViewModel.loadTeamMember()
                } else if (it.type == FetchResult.FetchType.Remove) {
                    settingViewModel.loadTeamMember()
                }
            }
        }
        settingViewModel.settingPageData
        settingViewModel.loadTeamMember()

    }


    /**
     * Builds a ChatUIConfig with layout, title bar, input menu and pop menu customizations.
     * ChatKitClient keeps it for chat views created afterwards.
     */
    private fun initConfig() {
        val builder = ChatUIConfig()
        builder.chatViewCustom = object : IChatViewCustom {
            override fun customizeChatLayout(layout: IChatView) {
                if(layout is ChatView){
                    layout.chatBodyBottomLayout
                }
                else if(layout is FunChatView){
                    layout.chatBodyBottomLayout
                    // Only the FunChatView branch keeps a reference; ChatView layouts are left
                    // unchanged.
                    funChatView = layout
                }
            }

        }
        builder.messageProperties = MessageProperties()
        // Opens the team setting page for this team through the router.
        builder.messageProperties.titleBarRightClick = View.OnClickListener {
            XKitRouter.withKey("imkit://team/teamSetting.page")
                .withParam("team_teamId", teamId)
                .withContext(this).navigate()
        }
        builder.chatInputMenu = object : IChatInputMenu {
            // Removes only the first item whose action is "ACTION_TYPE_LOCATION". The break right
            // after removal stops the index loop from reading past the shortened list. Example:
            // [photo, location, file] becomes [photo, file].
            override fun customizeInputMore(actionItemList: MutableList<ActionItem?>?): MutableList<ActionItem?> {
                val actionItems = actionItemList!!
                for (i in actionItems.indices) {
                    val item = actionItems[i]!!
                    if (TextUtils.equals(item.action, "ACTION_TYPE_LOCATION")) {
                        actionItems.removeAt(i)
                        break
                    }
                }
                return actionItems
            }


            // Video calls return true whether or not anything happens. While teamMember is still
            // null, the tap is consumed silently. A normal member gets a toast. Any other role
            // launches MeetingMainActivity with request code 9999, handled in onActivityResult.
            override fun onCustomInputClick(context: Context, view: View, action: String): Boolean {
                if (action == "ACTION_TYPE_VIDEO_CALL_ACTION") {
                    if (teamMember != null) {

                        if (teamMember!!.memberRole == V2NIMTeamMemberRole.V2NIM_TEAM_MEMBER_ROLE_NORMAL) {
                            showToast("暂无权限")
                        } else {
                            val bundle = Bundle()
                            bundle.putSerializable("teamInfo", teamMember!!)
                            bundle.putString("team_id", teamId)
                            val activityContext: Context = this@ChatImActivity
                            val intent = Intent(activityContext, MeetingMainActivity::class.java)
                            intent.putExtras(bundle)
                            if (activityContext is Activity) {
                                activityContext.startActivityForResult(intent, 9999)
                            } else {
                                activityContext.startActivity(intent)
                            }
                        }
                    }

                    return true

                }

                // Every other action keeps the interface's default handling.
                return super.onCustomInputClick(context, view, action)
            }

        }

        // Keeps only reply, copy, recall, delete and stick-to-top in the long-press menu; null
        // entries are dropped too.
        builder.chatPopMenu = object : IChatPopMenu {
            override fun customizePopMenu(
                menuList: MutableList<PluginAction<*>?>?,
                messageBean: ChatMessageBean?
            ): MutableList<PluginAction<*>?> {
                val pluginActions = menuList
                if (pluginActions != null) {
                    // Only these pop menu actions are kept
                    val set = setOf(
                        "POP_ACTION_REPLY",
                        "POP_ACTION_COPY",
                        "POP_ACTION_RECALL",
                        "POP_ACTION_DELETE",
                        "POP_ACTION_TOP_STICK"
                    )
                    pluginActions.removeAll { action -> !set.contains(action?.action) }
                }
                return pluginActions!!
            }

        }

        ChatKitClient.setChatUIConfig(builder)
    }


    /**
     * Hides whichever fragments already exist, so only the one shown next stays visible.
     */
    private fun hideFgt(fragment: FragmentTransaction) {
        chatFragment?.let {
            fragment.hide(it)
        }
        meetingFragment?.let {
            fragment.hide(it)
        }
    }

    /**
     * Index 0 is chat and 1 is meeting. The first selection creates the fragment with team
     * arguments and adds it to R.id.container. Later selections show the existing instance. Any
     * other index just hides both.
     */
    private fun selectFragment(i: Int) {
        fragmentManager = supportFragmentManager
        val ft = fragmentManager!!.beginTransaction()
        hideFgt(ft)
        when (i) {
            0 -> if (chatFragment == null) {
                chatFragment = FunChatTeamFragment()
                val bundle = Bundle()
                bundle.putString("chat_account_id", teamId)
                bundle.putString("team_teamId", teamId)
                chatFragment!!.arguments = bundle
                ft.add(R.id.container, chatFragment as FunChatTeamFragment)
            } else {

                ft.show(chatFragment!!)
            }

            1 -> if (meetingFragment == null) {
                meetingFragment = MeetingFragment()
                val bundle = Bundle()
                bundle.putString("chat_account_id", teamId)
                bundle.putString("team_teamId", teamId)
                // selectList must already be set, as onActivityResult does before calling this.
                // Otherwise reading the lateinit property throws.
                bundle.putStringArrayList("selectInfo", selectList)
                meetingFragment!!.arguments = bundle
                ft.add(R.id.container, meetingFragment as MeetingFragment)
            } else {
                ft.show(meetingFragment!!)
            }

        }
        // Allows the commit even after state was saved, as can happen when called from
        // onActivityResult.
        ft.commitAllowingStateLoss()

    }

    /**
     * Acts only for request 9999 with non-null data. If the meeting fragment already exists, it is
     * only shown and does not receive the new selectList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (requestCode == 9999) {
                selectList = it.getStringArrayListExtra("selectInfo")!!
                selectFragment(1)
            }
        }
    }
}
