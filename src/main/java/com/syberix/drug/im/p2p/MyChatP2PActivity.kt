/*
 * Hosts a one-to-one chat screen. It reads a non-empty "chat_account_id" extra, styles the status
 * bar, and adds a FunChatP2PFragment to the container once, passing on the account id and any
 * optional message extras. Before the base onCreate runs, it gives ChatKitClient a ChatUIConfig
 * that does four things: it captures the FunChatView, sends the title bar's right click to a
 * settings route, trims the input "more" menu and adds a transfer entry, and limits the long-press
 * menu. An event-bus subscription lets a "clear" string empty the captured view's message list,
 * and onDestroy undoes the registration made in initData.
 */
package com.syberix.drug.im.p2p

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.syberix.drug.R
import com.syberix.drug.aty.user.TransferAmountActivity
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.databinding.ActivityMyChatP2PactivityBinding
import com.syberix.drug.im.chat.FunChatP2PFragment
import com.syberix.drug.im.chat.FunChatView
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient
import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig
import com.netease.yunxin.kit.chatkit.ui.IChatInputMenu
import com.netease.yunxin.kit.chatkit.ui.builder.IChatViewCustom
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean
import com.netease.yunxin.kit.chatkit.ui.normal.view.ChatView
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu
import com.netease.yunxin.kit.common.ui.action.ActionItem
import com.netease.yunxin.kit.corekit.model.PluginAction
import com.netease.yunxin.kit.corekit.route.XKitRouter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyChatP2PActivity : BaseNoTitleActivity<ActivityMyChatP2PactivityBinding>(ActivityMyChatP2PactivityBinding::inflate) {
    /**
     * The closures built in initConfig read this when they are clicked, not when they are created,
     * so they see the value that initData sets later.
     */
    private var conversationId: String? = null
    /**
     * This is set only by the chatViewCustom callback, so it stays null until the kit builds a
     * FunChatView, and a "clear" event before then does nothing.
     */
    private var funChatView: FunChatView? = null

    private companion object {
        const val ACTION_TRANSFER_AMOUNT = "TransferAmount"
    }

    override fun initData() {
        // Registration comes before the empty-id check, so even an activity that finishes at once
        // is registered, and onDestroy unregisters it.
        registerEvent(this)
        val extras = intent.extras
        conversationId = extras?.getString("chat_account_id")
        // A missing or empty id ends the screen before any fragment or status-bar setup.
        if (TextUtils.isEmpty(conversationId)) {
            finish()
            return
        }
        binding.run {
            ImmersionBar.with(this@MyChatP2PActivity)
                .fitsSystemWindows(true)
                .statusBarView(statusView)
                .statusBarColor(R.color.color_EAECE9)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init()
        }
        // If a fragment already sits in the container, for example one restored after recreation,
        // returning here keeps a second chat fragment from being stacked on top of it.
        if (supportFragmentManager.findFragmentById(R.id.container) != null) return
        val fragment = FunChatP2PFragment()
        val arguments = Bundle()
        arguments.putSerializable("chat_account_id", conversationId)
        // These extras are optional: the nullable casts turn absent extras into null, and those
        // are left out of the fragment's arguments.
        val messageInfo = intent.getSerializableExtra("chat_message") as IMMessage?
        if (messageInfo != null) {
            arguments.putSerializable("chat_message", messageInfo)
        }
        val iMessageInfo = intent.getSerializableExtra("chat_message_info") as IMMessageInfo?
        if (iMessageInfo != null) {
            arguments.putSerializable("chat_message_info", iMessageInfo)
        }
        fragment.arguments = arguments
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved.
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss()
    }

    /**
     * This runs on the main thread because it touches the chat view. Any string other than "clear"
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearHistoryMessage(msg: String) {
        if (msg == "clear") {
            funChatView?.clearMessageList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The config is built before super.onCreate, so it is in place before the base class's
        // setup runs.
        initConfig()
        super.onCreate(savedInstanceState)
    }

    private fun initConfig() {
        val config = ChatUIConfig()
        // Only the FunChatView branch keeps anything: it stores the view so clearHistoryMessage
        // can reach it.
        config.chatViewCustom = IChatViewCustom { chatView ->
            when (chatView) {
                is ChatView -> chatView.chatBodyBottomLayout
                is FunChatView -> {
                    chatView.chatBodyBottomLayout
                    funChatView = chatView
                }
            }
        }
        config.messageProperties = MessageProperties()
        // Opens the fun chat settings route for the same account id.
        config.messageProperties.titleBarRightClick = View.OnClickListener {
            XKitRouter.withKey("imkit://chat/setting.fun.page")
                .withParam("chat_account_id", conversationId)
                .withContext(this)
                .navigate()
        }
        config.chatInputMenu = object : IChatInputMenu {
            override fun customizeInputMore(actionItemList: MutableList<ActionItem>?): MutableList<ActionItem>? {
                // The location and AI helper entries are removed from the kit's list in place. If
                // the kit passes null, null is returned and no transfer entry is added.
                actionItemList?.removeAll {
                    val action = it?.action
                    action == "ACTION_TYPE_LOCATION" || action == "ACTION_TYPE_AI_HELPER"
                }
                actionItemList?.add(
                    ActionItem(
                        ACTION_TRANSFER_AMOUNT, R.mipmap.icon_chat_transfer,
                        R.string.send_transfer
                    )
                )
                return actionItemList
            }

            override fun onCustomInputClick(context: Context?, view: View?, action: String?): Boolean {
                // Only the transfer entry is handled here, and returning true marks it consumed.
                // Other actions fall back to the interface's default handling.
                if (action == ACTION_TRANSFER_AMOUNT) {
                    val bundle = Bundle()
                    // The account id is passed under the key "conversationId", not under
                    // "chat_account_id".
                    bundle.putString("conversationId", conversationId)
                    val intent = Intent(this@MyChatP2PActivity, TransferAmountActivity::class.java)
                    intent.putExtras(bundle)
                    this@MyChatP2PActivity.startActivity(intent)
                    return true
                }
                return super.onCustomInputClick(context, view, action)
            }
        }
        config.chatPopMenu = object : IChatPopMenu {
            override fun customizePopMenu(
                menuList: MutableList<PluginAction<*>>?,
                messageBean: ChatMessageBean?
            ): MutableList<PluginAction<*>> {
                val supportActions = setOf(
                    "POP_ACTION_REPLY",
                    "POP_ACTION_COPY",
                    "POP_ACTION_RECALL",
                    "POP_ACTION_DELETE",
                    "POP_ACTION_TOP_STICK"
                )
                // Only these five actions survive, and an entry with a null action is removed too,
                // since null is not in the set. For example, reply, forward, copy becomes reply,
                // copy.
                menuList?.removeAll { it?.action !in supportActions }
                return menuList!!
            }
        }
        // The settings above take effect only through this call.
        ChatKitClient.setChatUIConfig(config)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the subscriber that initData registered, so no "clear" events reach a
        // destroyed screen.
        unRegisterEvent(this)
    }
}
