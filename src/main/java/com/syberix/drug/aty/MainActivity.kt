/*
 * Hosts the app's four bottom tabs and keeps them, the stored account and the NetEase IM session
 * in step. initData either routes by a "path" extra, sends a user without a token to
 * LoginActivity, or builds the tabs and logs into IM. Account changes arrive as EventBus events
 * (changeCarData) or through GlobalLoginManager (onTokenExpired). Both tear down the cached
 * fragments, log IM out through backToLogin, rebuild a tab and then log back in after a 200 ms
 * delay. The shared state is the cached fragment fields, currentFragment, lastSelectedTabId and
 * imLoginListener. initRadioGroup must run before any switchFragment call, because it assigns the
 * lateinit fragmentManager.
 */
package com.syberix.drug.aty

import android.content.Intent
import android.os.Handler
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.azhon.appupdate.util.ApkUtil
import com.syberix.drug.BuildConfig
import com.syberix.drug.R
import com.syberix.drug.api.CANCEL_ACCOUNT_CLICK
import com.syberix.drug.api.GlobalLoginManager
import com.syberix.drug.api.LOGOUT_CLICK
import com.syberix.drug.api.LoginHandler
import com.syberix.drug.api.TOKEN_EXPIRED
import com.syberix.drug.api.show
import com.syberix.drug.aty.activities.GetEggsActivity
import com.syberix.drug.aty.activities.NewPeopleActivity
import com.syberix.drug.aty.login.LoginActivity
import com.syberix.drug.aty.user.MyInfoActivity
import com.syberix.drug.base.AppForegroundDetector
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataAppVersion
import com.syberix.drug.bean.DataIMLogin
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.databinding.ActivityMainBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.dialog.mainaty.DialogMainAty
import com.syberix.drug.fragment.CarFragment
import com.syberix.drug.fragment.HomeFragment
import com.syberix.drug.fragment.MyFragment
import com.syberix.drug.im.ChatImActivity
import com.syberix.drug.im.ImMainFragment
import com.syberix.drug.im.TeamSettingActivity
import com.syberix.drug.im.p2p.ChatP2PSettingActivity
import com.syberix.drug.im.p2p.MyChatP2PActivity
import com.syberix.drug.im.p2p.userinfo.UserInfoActivity
import com.syberix.drug.im.rtc.CustomCallOrderProvider
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.ActivityManager
import com.syberix.drug.utils.AppJumpUtils
import com.syberix.drug.utils.AppPreference
import com.syberix.drug.utils.AppUpdate
import com.syberix.drug.utils.CancellationApplyManager
import com.syberix.drug.utils.ImAccountManager
import com.lxj.xpopup.XPopup
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginClientChange
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail
import com.netease.nimlib.sdk.v2.auth.model.V2NIMLoginClient
import com.netease.nimlib.sdk.v2.conversation.enums.V2NIMConversationType
import com.netease.nimlib.sdk.v2.friend.V2NIMFriendService
import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendAddMode
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendAddParams
import com.netease.nimlib.sdk.v2.message.V2NIMMessageCreator
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService
import com.netease.nimlib.sdk.v2.utils.V2NIMConversationIdUtil
import com.netease.yunxin.kit.call.p2p.NECallEngine
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.netease.yunxin.nertc.ui.CallKitNotificationConfig
import com.netease.yunxin.nertc.ui.CallKitUI
import com.netease.yunxin.nertc.ui.CallKitUIOptions
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

/**
 * Implements LoginHandler so GlobalLoginManager can reach onTokenExpired, and acts as the
 * checked-change listener of mainBottomRgp, which gates every tab switch.
 */
class MainActivity : BaseNoTitleActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    LoginHandler, RadioGroup.OnCheckedChangeListener {

    /** 全局统一 Fragment 切换管理器 */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Each tab fragment is created lazily by getFragment and kept for hide/show. destroyFragment
     * removes it and sets the field back to null, so the next getFragment builds a fresh instance
     * that shows the current account's data.
     */
    private var homeFragment: HomeFragment? = null
    private var carFragment: CarFragment? = null
    private var myFragment: MyFragment? = null
    private var imFragment: ImMainFragment? = null
    /** 当前显示的 Fragment，用于切换时 hide */
    private var currentFragment: Fragment? = null

    /** 当前注册的 IM 登录监听 */
    private var imLoginListener: V2NIMLoginListener? = null

    /**
     * 前后台状态监听器
     */
    private val foregroundListener = object : AppForegroundDetector.OnForegroundChangeListener {
        // Registered in initData and removed in onDestroy; every return to the foreground repeats
        // the version check.
        override fun onForegroundChange(isForeground: Boolean) {
            if (isForeground) {
                // 进入前台时检查版本
                resourceVersion()
            }
        }
    }

    /**
     * Looked up on first use, which is the greeting sent by sendMsg after a friend is added.
     */
    private val v2MessageService: V2NIMMessageService by lazy {
        NIMClient.getService(V2NIMMessageService::class.java)
    }

    /** 记录上一次选中的有效Tab（非IM），用于未设置昵称进入IM时恢复 */
    private var lastSelectedTabId = R.id.mainHome


    override fun initData() {
        // The path is built by string concatenation, so it is formed even when externalCacheDir is
        // null.
        ApkUtil.deleteOldApk(this, externalCacheDir?.path + "/drug.apk");
        // 注册前后台状态监听器
        AppForegroundDetector.instance?.addListener(foregroundListener)

        registerEvent(this)

        // 注册全局登录事件处理器
        GlobalLoginManager.loginHandler = this

        // A "path" extra is routed first and then skips the token check, so the tabs are still
        // built. Without a path and without a token, the method returns before initViews, leaving
        // the tabs and listener unset until a "loginSuccess" event arrives.
        val pathData = intent.extras?.getString("path")
        val intentTypeData = intent.extras?.getString("intentType")
        if (!pathData.isNullOrEmpty()){
            AppJumpUtils.routeByPath(this,pathData,intentTypeData)
        }else {
            if (AccountManager.getInstance().token.isNullOrEmpty()){
                startActivity(Intent(this,LoginActivity::class.java))
                return
            }
        }
        // 区分来源
        if (intentTypeData == "addAccountLoginSuccess") {
            // 添加账号登录成功：只初始化页面，IM登录由 handleAddAccountLoginSuccess 完成
            initViews(false)
            handleAddAccountLoginSuccess()
        } else {
            // 普通启动：立即进行IM登录
            initViews(true)
        }
    }

    /**
     * isLogin true logs in with the IM credentials already held by ImAccountManager rather than
     * fetching new ones. The activity popups are requested only when an app token exists.
     */
    private fun initViews(isLogin: Boolean){
        initRadioGroup()
        switchFragment(getFragment(R.id.mainHome))
        resourceVersion()
        // 只在需要时进行IM登录
        if (isLogin) {
            imLogins("login")
            val token =  AccountManager.getInstance().token
            if (!token.isNullOrEmpty()){
                //活动弹框
                eventPopUp()
            }
        }

    }

    /**
     * Checking mainIm fires onCheckedChanged, so a message jump goes through the same token and
     * nickname gating as a tap.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val intentData = intent.extras
        if (intentData != null){
            val intentTypeData = intentData.getString("intentType")
            if (intentTypeData == "task_center_team"){ //消息跳转
                binding.mainBottomRgp.check(R.id.mainIm)
            }
        }
    }

    /**
     * The response is read as raw JSON. getBoolean throws when a key is missing or not boolean,
     * and that exception is caught, so no dialog appears. Request errors are shown through show().
     */
    private  fun eventPopUp(){
        RxHttp.postJson("/event/pop_up").toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe(
                {
                    try {
                        val jsonObject = JSONObject(it)
                        val isGinseng = jsonObject.getBoolean("is_ginseng") //是否弹出新人弹框
                        val isEgg = jsonObject.getBoolean("is_egg") //弹出扭蛋
                        showAtyDialog(isGinseng, isEgg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            ) {
                it.show()
            }

    }


    /**
     * 检查版本更新
     */
    private fun resourceVersion() {
        // Sends device 1 and compares the server version with BuildConfig.VERSION_CODE. For
        // example, server 12 against app 11 opens the update flow with the url, content and force
        // flag, while an equal or lower version does nothing.
        RxHttp.postJson("/resource/version")
            .add("device", 1)
            .toObservableResponse(DataAppVersion::class.java).lifeOnMain(this).subscribe(
                { t: DataAppVersion ->
                    if (t.version > BuildConfig.VERSION_CODE) {
                        AppUpdate.updateApp(this, t.url, t.version, t.content,t.is_forcibly)
                    }
                },
                { it.show() })
    }


    /**
     * 初始化 RadioGroup
     */
    private fun initRadioGroup() {
        fragmentManager = this.supportFragmentManager
        binding.mainBottomRgp.setOnCheckedChangeListener(this)
    }

    /**
     * 获取Fragment
     */
    private fun getFragment(checkedId: Int): Fragment? {
        // An id outside the four tabs returns null, and switchFragment ignores null.
        if (checkedId == R.id.mainHome) {
            if (homeFragment == null) {
                homeFragment = HomeFragment.newInstance()
            }
            return homeFragment
        } else if (checkedId == R.id.mainCar) {
            if (carFragment == null) {
                carFragment = CarFragment.newInstance()
            }
            return carFragment
        } else if (checkedId == R.id.mainMy) {
            if (myFragment == null) {
                myFragment = MyFragment.newInstance()
            }
            return myFragment
        } else if (checkedId == R.id.mainIm) {
            if (imFragment == null) {
                imFragment = ImMainFragment.newInstance()
            }
            return imFragment
        }
        return null
    }

    /**
     * show 指定的 Fragment（同时将上一个 hide）
     */
    private fun switchFragment(targetFragment: Fragment?) {
        // Returning early when the target is already current makes repeated checks of the same tab
        // free.
        if (targetFragment == null || targetFragment == currentFragment) return
        val ft = fragmentManager.beginTransaction()
        currentFragment?.let { ft.hide(it) }
        // A fragment is added once, tagged with its class simple name, into mainFragmentView;
        // later switches only show it.
        if (targetFragment.isAdded) {
            ft.show(targetFragment)
        } else {
            ft.add(R.id.mainFragmentView, targetFragment, targetFragment.javaClass.simpleName)
        }
        // The synchronous commit keeps isAdded accurate for the very next call. Allowing state
        // loss lets switches run from event and network callbacks that can arrive after state is
        // saved.
        ft.commitNowAllowingStateLoss()
        currentFragment = targetFragment
    }

    /**
     * 清理所有缓存 Fragment
     */
    private fun destroyFragment() {
        // Each cached fragment is removed in its own synchronous transaction. currentFragment is
        // not touched here, so every caller sets it to null itself; otherwise switchFragment would
        // try to hide a removed fragment.
        if (homeFragment != null) {
            fragmentManager.beginTransaction().remove(homeFragment!!).commitNowAllowingStateLoss()
            homeFragment = null
        }
        if (carFragment != null) {
            fragmentManager.beginTransaction().remove(carFragment!!).commitNowAllowingStateLoss()
            carFragment = null
        }
        if (myFragment != null) {
            fragmentManager.beginTransaction().remove(myFragment!!).commitNowAllowingStateLoss()
            myFragment = null
        }
        if (imFragment != null) {
            fragmentManager.beginTransaction().remove(imFragment!!).commitNowAllowingStateLoss()
            imFragment = null
        }
    }

    /**
     * Logs IM out without a callback, stops EventBus delivery and drops the global handler and
     * foreground listener, so no late callback reaches this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        backToLogin()
        unRegisterEvent(this)
        destroyFragment()

        // 取消注册登录事件处理器
        GlobalLoginManager.loginHandler = null

        // 取消注册前后台监听器
        AppForegroundDetector.instance?.removeListener(foregroundListener)

        // CallKit goes with the listener, so the next MainActivity configures both again.
        imLoginListener?.let { IMKitClient.removeLoginListener(it); CallKitUI.destroy() }
        imLoginListener = null
    }

    /**
     * 实现 LoginHandler 接口，处理 token 过期
     */
    override fun onTokenExpired(type: Int) {
        // Posted to the UI thread because GlobalLoginManager may call it from a network thread,
        // and everything inside touches views and fragments.
        runOnUiThread {
            // Only for TOKEN_EXPIRED and CANCEL_ACCOUNT_CLICK is the account dropped from history
            // and its cancellation apply time cleared. The history's current account is preferred,
            // with userName as the fallback; a blank id skips both steps.
            if (type == TOKEN_EXPIRED || type == CANCEL_ACCOUNT_CLICK){ //账号注销
                val currentAccountId = AccountHistoryManager.getCurrentAccount()?.account
                    ?: AccountManager.getInstance().userName.orEmpty()
                if (currentAccountId.isNotBlank()) {
                    CancellationApplyManager.clearApplyTime(currentAccountId)
                    AccountHistoryManager.removeAccount(currentAccountId)
                }
            }
            // Clearing currentFragment together with the fragments forces switchFragment below to
            // build a new HomeFragment.
            destroyFragment()
            currentFragment = null
            // 关闭其他页面，只保留MainActivity
            ActivityManager.finishAllExcept(this::class.java)
            binding.mainBottomRgp.setOnCheckedChangeListener(null)   // 先取消监听，防止 check 时触发 onCheckedChanged
            AccountManager.getInstance().setUserInfo(null)
            ImAccountManager.getInstance().setUserInfo(null)
            // type 为 1002、9001、9003 时跳转登录页
            if (type == TOKEN_EXPIRED || type == LOGOUT_CLICK || type == CANCEL_ACCOUNT_CLICK) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            // 切回首页
            binding.mainBottomRgp.check(R.id.mainHome)
            // The listener is detached at this point, so check() above does not switch tabs, and
            // the explicit switchFragment call is what shows Home.
            switchFragment(getFragment(R.id.mainHome))
            // 重置全局登录状态
            GlobalLoginManager.resetTokenExpiredState()
            binding.mainBottomRgp.setOnCheckedChangeListener(this)   // 恢复监听，供后续正常点击 Tab 使用
            //注销im登录
            backToLogin()
            // 重置 lastSelectedTabId，防止 Tab 切换时恢复到已失效的 Fragment
            lastSelectedTabId = R.id.mainHome
        }
    }

    /**
     * EventBus 事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeCarData(data: EventCarChange) {
        // Each type check is independent, and the EventBus subscription delivers these events on
        // the main thread.
        if (data.type == "chooseCar") {
            binding.mainBottomRgp.check(R.id.mainCar)
            switchFragment(getFragment(R.id.mainCar))
        }
        // The UI is built first without IM. After 200 ms, imLogin fetches IM credentials from the
        // server and logs in with an empty friend account, so no friend is added, and then the
        // popups are requested.
        if ("loginSuccess" == data.type) {
            initViews(false)
            Handler(mainLooper).postDelayed({
                imLogin("login")
                eventPopUp()
            }, 200L)
        }
        if ("addAccountLoginSuccess" == data.type) {
            handleAddAccountLoginSuccess()
        }
        // Same as loginSuccess, but the "register" type makes imLogin add the returned
        // p_account_id as a friend once IM login succeeds.
        if ("registerSuccess" == data.type) {
            initViews(false)
            Handler(mainLooper).postDelayed({
                imLogin("register")
                eventPopUp()
            }, 200L)
        }
        if (data.type == "account_switch") {
            // 当前选中IM或无选中时回到首页
            var targetTabId = binding.mainBottomRgp.checkedRadioButtonId
            // checkedRadioButtonId is -1 when nothing is checked. For example, a switch made while
            // on Car keeps Car, while one made on IM or with nothing checked lands on Home.
            if (targetTabId == R.id.mainIm || targetTabId == -1) {
                targetTabId = R.id.mainHome
            }
            lastSelectedTabId = if (targetTabId == R.id.mainIm) R.id.mainHome else targetTabId
            // The re-login reuses the stored IM credentials without a server call and runs only
            // when both the account id and the token are non-empty.
            refreshAfterAccountChanged(targetTabId) {
                // 已有IM账号和token时重新登录IM
                if (!ImAccountManager.getInstance().accountId.isNullOrEmpty() &&
                    !ImAccountManager.getInstance().token.isNullOrEmpty()) {
                    imLogins("")
                }
            }
        }
    }

    /**
     * Unlike account_switch, this path always returns to Home and fetches new IM credentials
     * through imLogin.
     */
    private fun handleAddAccountLoginSuccess() {
        // 添加账号后回到首页
        lastSelectedTabId = R.id.mainHome
        refreshAfterAccountChanged(R.id.mainHome) {
            imLogin("login")
            eventPopUp()
        }
    }

    /**
     * The fragments are cleared before logout, and the rebuild runs only inside the logout
     * callback, which fires on success and on error. This keeps the new IM login from racing the
     * old session's logout.
     */
    private fun refreshAfterAccountChanged(targetTabId: Int, afterRefresh: () -> Unit) {
        // 1. 清理Fragment
        destroyFragment()
        currentFragment = null
        // 2. 退出IM，退出后由调用方在回调中完成 重新IM登录 + 跳转，闭环 SDK 异步时序
        backToLogin {
            // 3. 跳转到目标Tab，并强制重建Fragment，保证展示新账号数据
            if (binding.mainBottomRgp.checkedRadioButtonId != targetTabId) {
                // When the tab changes, check() fires onCheckedChanged, which already switches,
                // and the following switchFragment then returns early. When the tab was already
                // checked, that call is what creates the new fragment.
                binding.mainBottomRgp.check(targetTabId)
            }
            switchFragment(getFragment(targetTabId))
            // 4. 延迟等页面数据再刷新后，执行重新登录等操作
            Handler(mainLooper).postDelayed({ afterRefresh() }, 200L)
        }
    }

    /**
     * Stores the server's DataIMLogin in ImAccountManager before imLogins reads it, so the IM
     * login always uses these fresh values.
     */
    private fun imLogin(type: String) {
        RxHttp.postJson("/im/user/login")
            .toObservableResponse(DataIMLogin::class.java)
            .lifeOnMain(this)
            .subscribe({ data: DataIMLogin ->
                ImAccountManager.getInstance().setUserInfo(data)
                imLogins(if ("register" == type) data.p_account_id else "")
            }, {
                it.show()
            })
    }



    /**
     * The XKit routes are registered on every call; the conversation page maps back to this
     * activity.
     */
    private fun imLogins(pAccount: String) {
        XKitRouter.registerRouter("imkit://team/teamSetting.page", TeamSettingActivity::class.java)
        XKitRouter.registerRouter("imkit://conversation/conversation.page", MainActivity::class.java)
        XKitRouter.registerRouter("imkit://chat/teamChat.page", ChatImActivity::class.java)
        XKitRouter.registerRouter("imkit://contact/userInfo.page", UserInfoActivity::class.java)
        XKitRouter.registerRouter("imkit://chat/p2pChat.page", MyChatP2PActivity::class.java)
        XKitRouter.registerRouter(
            "imkit://chat/setting.fun.page",
            ChatP2PSettingActivity::class.java
        )
        // 已有IM账号和token时登录IM
        if (ImAccountManager.getInstance().accountId != null && ImAccountManager.getInstance().token != null) {
            val accountId = ImAccountManager.getInstance().accountId
            val token = ImAccountManager.getInstance().token
            IMKitClient.login(accountId!!, token!!, null, object : FetchCallback<Void?> {
                override fun onSuccess(data: Void?) {
                    if (pAccount.isNotEmpty()) {
                        addFriend(pAccount)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {}
            })
        }
    }

    /**
     * Uses the direct ADD mode with a fixed postscript. Only success continues, to the greeting
     * message, and a failure is silently dropped.
     */
    fun addFriend(accountId: String){
        val params = V2NIMFriendAddParams.V2NIMFriendAddParamsBuilder.builder(V2NIMFriendAddMode.V2NIM_FRIEND_MODE_TYPE_ADD)
            .withPostscript("添加好友")
            .build()
        NIMClient.getService(V2NIMFriendService::class.java).addFriend(accountId,params,object : V2NIMSuccessCallback<Void> {
            override fun onSuccess(unused: Void?) {
                sendMsg(accountId)
            }
        },object :V2NIMFailureCallback{
            override fun onFailure(error: V2NIMError) {

            }
        })
    }

    /**
     * The parameter is an account id, turned into a P2P conversation id before sending. The result
     * callbacks are empty.
     */
    private  fun sendMsg(conversationId: String){
        val message = V2NIMMessageCreator.createTextMessage("我们已经是好友啦，开始聊天把")
        val s = V2NIMConversationIdUtil.conversationId(conversationId,
            V2NIMConversationType.V2NIM_CONVERSATION_TYPE_P2P)
        v2MessageService.sendMessage(message, s, null,
            { }, { },
            null)

    }



    /**
     * 处理按钮切换
     *
     * @param group     组件
     * @param checkedId id
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Home is always allowed and records itself as the last tab. Car and My need an app token;
        // without one, LoginActivity opens and Home is re-checked, which re-enters this method and
        // shows Home.
        if (checkedId == R.id.mainHome) {
            lastSelectedTabId = checkedId
            switchFragment(getFragment(checkedId))
        } else if (checkedId == R.id.mainIm) {
            // IM needs both a token and an IM nickname. lastSelectedTabId is never set to mainIm,
            // so it always holds the last non-IM tab.
            val token = AccountManager.getInstance().token
            if (token.isNullOrEmpty()) {
                startActivity(Intent(this, LoginActivity::class.java))
                binding.mainHome.isChecked = true
                return
            }
            if (AccountManager.getInstance().imNickName.isNullOrEmpty()) {
                CommonDialog.showDialog(this, "提示", "请先设置昵称", "去设置", "暂不设置", false, {
                    startActivity(
                        Intent(
                            this,
                            MyInfoActivity::class.java
                        )
                    )
                })
                // 恢复到上一个有效的tab，而不是home
                binding.mainBottomRgp.check(lastSelectedTabId)
                return
            }
            switchFragment(getFragment(checkedId))
        } else if (checkedId == R.id.mainMy || checkedId == R.id.mainCar) {
            val token = AccountManager.getInstance().token
            if (!token.isNullOrEmpty()) {
                lastSelectedTabId = checkedId
                switchFragment(getFragment(checkedId))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
                binding.mainHome.isChecked = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * on post resume
     *
     */
    override fun onPostResume() {
        // Runs on every resume, but the CallKitUI.init guard limits it to one setup. When no IM
        // app key is stored yet, nothing is configured and the next resume tries again.
        super.onPostResume()
        if (!CallKitUI.init) {
            configCallKit()
        }
    }

    /**
     * 配置CallKit组件
     */
    private fun configCallKit() {
        val appKey = AppPreference.getImAppKey(this)
        if (!appKey.isNullOrEmpty()) {
            // Calls ring for up to 30000 ms. The notification text is a name followed by the audio
            // or video string, chosen by comparing callType with ChannelType.AUDIO.value. The name
            // comes from IMKitClient.currentUser() when one exists, otherwise from callerAccId.
            val option = CallKitUIOptions.Builder()
                .rtcAppKey(appKey)
                .timeOutMillisecond(30000)
                .notificationConfigFetcher { callParam ->
                    val user = IMKitClient.currentUser()
                    val name = if (user != null)
                        user.name
                    else
                        callParam!!.callerAccId
                    val content = name + if (callParam!!.callType == ChannelType.AUDIO.value)
                        getString(R.string.incoming_call_notify_audio)
                    else getString(R.string.incoming_call_notify_video)
                    CallKitNotificationConfig(R.mipmap.icon, null, null, content)
                }
                .resumeBGInvitation(true)
                .rtcSdkOption(NERtcOption())
                .initRtcMode(1)
                .build()

            // The call record provider is installed before CallKitUI.init.
            NECallEngine.sharedInstance().setCallRecordProvider(CustomCallOrderProvider())

            //1:初始化UI
            CallKitUI.init(applicationContext, option)

            //2:注册IM登录监听
            imLoginListener?.let { IMKitClient.removeLoginListener(it) }
            imLoginListener = object : V2NIMLoginListener {
                override fun onLoginStatus(status: V2NIMLoginStatus?) {
                    // An IM logout status tears CallKit down together with the session and repeats
                    // the IM logout.
                    if (status == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT) {
                        CallKitUI.destroy()
                        backToLogin()
                    }
                }

                override fun onLoginFailed(error: V2NIMError) {
                    // Failures whose description contains "operation cancelled" are ignored in any
                    // letter case. Other failures log IM out only for the codes listed in
                    // shouldBackToLoginOnImLoginFailed.
                    if (!isOperationCancelled(error.desc) &&
                        shouldBackToLoginOnImLoginFailed(error.code)
                    ) {
                        backToLogin()
                    }
                }

                // Being kicked shows a long toast and then ends the local IM session.
                override fun onKickedOffline(detail: V2NIMKickedOfflineDetail) {
                    Toast.makeText(this@MainActivity, R.string.uikit_kickoff_tips, Toast.LENGTH_LONG)
                        .show();
                    backToLogin();
                }

                override fun onLoginClientChanged(
                    change: V2NIMLoginClientChange?,
                    clients: MutableList<V2NIMLoginClient?>?
                ) {
                }
            }
            IMKitClient.addLoginListener(imLoginListener!!)
        }
    }

    /**
     * A null description counts as not cancelled.
     */
    private fun isOperationCancelled(errorMsg: String?): Boolean {
        return errorMsg != null && errorMsg.contains("operation cancelled", ignoreCase = true)
    }

    /**
     * Only calls IMKitClient.logout and never opens a screen. afterLogout runs on both success and
     * error, so a caller's rebuild continues even when logout fails.
     */
    private fun backToLogin(afterLogout: (() -> Unit)? = null) {
        IMKitClient.logout(object : FetchCallback<Void> {
            override fun onError(errorCode: Int, errorMsg: String?) {
                afterLogout?.invoke()
            }

            override fun onSuccess(data: Void?) {
                afterLogout?.invoke()
            }
        })
    }

    /**
     * Back is always consumed here, so the default back handling never runs for this activity.
     */
    override fun onKeyDown(keyCode: Int, event: android.view.KeyEvent?): Boolean {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }




    /**
     * 处理返回键双次退出逻辑
     */
    fun handleBackPress() {
        // For example, a press at 10000 ms stores that time and shows the toast. A second press at
        // 11500 ms is 1500 < 2000 and finishes the task's activities, while one at 12500 ms shows
        // the toast again and restarts the window. The starting value of 0 makes the first press
        // always show the toast.
        val currentTime = System.currentTimeMillis()
        if (currentTime - backPressedTime < backPressInterval) {
            // 指定时间内再次按下 退出程序
            finishAffinity()
        } else {
            backPressedTime = currentTime
            showToast("再按一次退出应用")
        }
    }

    private var backPressedTime: Long = 0L
    private val backPressInterval: Long = 2000L // 双次按返回间隔

    /**
     * 判断是否需要跳转登录页的错误码
     */
    private fun shouldBackToLoginOnImLoginFailed(errorCode: Int): Boolean = when (errorCode) {
        // Only these codes return true; any other code keeps the IM session.
        191009,
        102302,
        102404,
        102422,
        417
        -> true // 这些错误码需要跳转到登录页


        else -> false
    }

    /**
     * A one-shot popup destroyed on dismiss. Its action opens GetEggsActivity.
     */
    private fun getEggsDialog(){
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asCustom(
                DialogMainAty(this,R.mipmap.dialog_eggs_1,1,{
                    startActivity(Intent(this,GetEggsActivity::class.java))
                })
            )
            .show()
    }

    /**
     * With both flags set, the new-people popup comes first and the egg popup follows it. With
     * only the egg flag, the egg popup shows directly, and with neither, nothing shows.
     */
    private fun showAtyDialog(isGinseng:Boolean,isEgg: Boolean){
        if (isGinseng){
            getNewPeople(isEgg)
        }else {
            if (isEgg) getEggsDialog()
        }
    }

    /**
     * The popup cannot be closed by an outside touch or the back key. The first callback opens
     * NewPeopleActivity and shows the egg popup 500 ms later, while the second callback shows it
     * at once; either way the egg popup appears only when isEgg is true.
     */
    private fun getNewPeople(isEgg:Boolean){
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                DialogMainAty(this,R.mipmap.icon_dialog_new_people_img,2,{
                    startActivity(Intent(this,NewPeopleActivity::class.java))
                    Handler(mainLooper).postDelayed({
                        if (isEgg) getEggsDialog()
                    }, 500)
                }){
                    if (isEgg) getEggsDialog()
                }
            )
            .show()
    }

}
