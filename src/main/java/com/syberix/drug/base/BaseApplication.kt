/*
 * Sets up process-wide services when the app starts and keeps NetEase IM cleanup hooks attached.
 * onCreate initializes storage, the foreground detector, the activity tracker and RxHttp, and
 * defers date, toast and refresh-layout setup by 500 ms. IM starts only if privacy has been
 * agreed; otherwise it waits for an explicit call. IM setup remembers the app key it last used, so
 * a repeat call with the same key only re-attaches the cleanup hooks. Those hooks pass team, sync
 * and message events to TeamMemberCleanupSync and TeamMemberMessageCleaner, and RxHttp adds auth
 * and device headers to every request.
 */
package com.syberix.drug.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.syberix.drug.BuildConfig
import com.syberix.drug.R
import com.syberix.drug.im.TeamMemberCleanupSync
import com.syberix.drug.im.TeamMemberMessageCleaner
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.AppPreference
import com.syberix.drug.utils.DeviceUtils
import com.syberix.drug.utils.NavigationBarUtil
import com.syberix.drug.utils.RandomNumberGenerator
import com.hjq.toast.Toaster
import com.jakewharton.threetenabp.AndroidThreeTen
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncState
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncType
import com.netease.nimlib.sdk.v2.message.V2NIMMessageService
import com.netease.nimlib.sdk.v2.team.V2NIMTeamListener
import com.netease.nimlib.sdk.v2.team.V2NIMTeamService
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeam
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamJoinActionInfo
import com.netease.nimlib.sdk.v2.team.model.V2NIMTeamMember
import com.netease.yunxin.kit.chatkit.ChatService
import com.netease.yunxin.kit.chatkit.IMKitConfigCenter
import com.netease.yunxin.kit.chatkit.impl.LoginDetailListenerImpl
import com.netease.yunxin.kit.chatkit.ui.ChatUIService
import com.netease.yunxin.kit.corekit.XKit
import com.netease.yunxin.kit.corekit.XKitService
import com.netease.yunxin.kit.corekit.im2.IMKitClient
import com.netease.yunxin.kit.teamkit.ui.TeamUIService
import com.netease.yunxin.nertc.ui.CallKitUIService
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.param.Param

class BaseApplication: MultiDexApplication() {

    companion object{
        /**
         * Assigned first thing in onCreate; being lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: BaseApplication
    }

    /**
     * Holds the last resumed activity weakly, so the activity can still be garbage collected after
     * it is gone.
     */
    private var baseActivityWeakRef: WeakReference<Activity>? = null
    /**
     * Makes XKit initialization and service registration happen at most once per process.
     */
    private var hasRegisteredXKitServices = false
    /**
     * The key last passed to IMKitClient.init; a later call with an equal key skips
     * re-initialization.
     */
    private var initializedImAppKey: String? = null
    /**
     * Sent as the App-ID header; the request lambda reads it at send time, so the value assigned
     * later in onCreate is the one used.
     */
    private var UUID:String=""
    /**
     * Either "YES" or "NO", placed inside the User-Agent string.
     */
    private var isEmulator: String = "NO"
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Index 0 means run now, and later entries are delays in ms, so one schedule runs the sync at
     * 0 s, 2.5 s and 7 s.
     */
    private val cleanupRetryDelays = longArrayOf(0L, 2_500L, 7_000L)
    /**
     * One shared instance, so removeCallbacks can cancel every pending post of it from earlier
     * schedules.
     */
    private val cleanupRuleSyncRunnable = Runnable { TeamMemberCleanupSync.syncCleanupRulesForJoinedTeams() }
    /**
     * Lazy, so the service is fetched only when the message filter is first registered, which
     * happens after IMKitClient.init.
     */
    private val messageService: V2NIMMessageService by lazy {
        NIMClient.getService(V2NIMMessageService::class.java)
    }
    private val cleanupSyncLoginDetailListener = object : LoginDetailListenerImpl() {
        override fun onDataSync(type: V2NIMDataSyncType, state: V2NIMDataSyncState, error: V2NIMError?) {
            // Only a completed main data sync triggers a reschedule; other sync types and states,
            // including failures, are ignored.
            if (type == V2NIMDataSyncType.V2NIM_DATA_SYNC_MAIN &&
                state == V2NIMDataSyncState.V2NIM_DATA_SYNC_STATE_COMPLETED
            ) {
                scheduleCleanupRuleSync()
            }
        }
    }

    /**
     * Kept as a single field so registration can remove this exact instance before adding it,
     * which stops listeners from stacking.
     */
    private val removedMemberCleanerTeamListener = object : V2NIMTeamListener {
        override fun onSyncStarted() {
        }

        override fun onSyncFinished() {
            // Once the team list has synced, rules are refreshed for every joined team.
            TeamMemberCleanupSync.syncCleanupRulesForJoinedTeams()
        }

        override fun onSyncFailed(error: V2NIMError?) {
        }

        override fun onTeamCreated(team: V2NIMTeam) {
        }

        override fun onTeamDismissed(team: V2NIMTeam) {
        }

        override fun onTeamJoined(team: V2NIMTeam) {
            // A newly joined team, or one whose info changed (see onTeamInfoUpdated), gets its
            // cleanup rules reapplied individually.
            TeamMemberCleanupSync.applyCleanupRulesForTeam(team)
        }

        override fun onTeamLeft(team: V2NIMTeam, isKicked: Boolean) {
        }

        override fun onTeamInfoUpdated(team: V2NIMTeam) {
            TeamMemberCleanupSync.applyCleanupRulesForTeam(team)
        }

        override fun onReceiveTeamJoinActionInfo(joinActionInfo: V2NIMTeamJoinActionInfo) {
        }

        override fun onTeamMemberJoined(teamMembers: List<V2NIMTeamMember>?) {
            // The member's updateTime serves as the join time; entries with a blank team, a blank
            // account or a time of 0 or less are skipped.
            teamMembers.orEmpty().forEach { member ->
                val teamId = member.teamId
                val accountId = member.accountId
                val joinTime = member.updateTime
                if (teamId.isBlank() || accountId.isBlank() || joinTime <= 0L) {
                    return@forEach
                }
                // Passes this member's join time to TeamMemberCleanupSync; the completion callback
                // discards both of its arguments, so failures are not surfaced.
                TeamMemberCleanupSync.capCleanupCutoffAtMemberJoin(teamId, accountId, joinTime) { _, _ -> }
            }
        }

        override fun onTeamMemberLeft(teamMembers: List<V2NIMTeamMember>?) {
        }

        override fun onTeamMemberKicked(operatorAccountId: String?, teamMembers: List<V2NIMTeamMember>?) {
            // Without a logged-in account, the current user can't be told apart from others, so
            // nothing is deleted.
            val currentAccount = IMKitClient.account()
            if (currentAccount.isNullOrBlank()) {
                return
            }
            val removedMembers = teamMembers.orEmpty()
            removedMembers.forEach { member ->
                val teamId = member.teamId
                val accountId = member.accountId
                // The current user's own account is skipped, so being kicked does not delete the
                // user's own local history.
                if (teamId.isBlank() || accountId.isBlank() || accountId == currentAccount) {
                    return@forEach
                }
                TeamMemberMessageCleaner.deleteMemberHistoryLocal(teamId, accountId) { _, _ -> }
            }
        }

        override fun onTeamMemberInfoUpdated(teamMembers: List<V2NIMTeamMember>?) {
            teamMembers.orEmpty().forEach { member ->
                if (!member.isChatBanned) {
                    return@forEach
                }
                val teamId = member.teamId
                val accountId = member.accountId
                if (teamId.isBlank() || accountId.isBlank()) {
                    return@forEach
                }
                TeamMemberMessageCleaner.deleteMemberHistoryLocal(teamId, accountId) { _, _ -> }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so code run from the later steps can reach the companion
        // instance.
        application=this
        // Registered early so that the first activity's lifecycle callbacks are caught.
        initActivity()

        MMKV.initialize(this)
        AppForegroundDetector.init(this)
        // These steps run on the main looper at least 500 ms after onCreate returns, not during
        // startup.
        mainHandler.postDelayed({
            AndroidThreeTen.init(this)
            Toaster.init(this)
            initRefreshLayout()
        }, 500)

        // Without agreement, IM stays uninitialized until initImAfterPrivacyAgree or
        // initImWithAppKey is called.
        if (isPrivacyAgreed()) {
            initIm()
        }
        // Header values are read inside the assembly lambda on each request, so the fields
        // assigned after this call still apply.
        initOkhttp()

        // 计算UUID
        UUID = RandomNumberGenerator.getOrGenerateNumber(this)

        //初始化 设备Id 账户信息管理
        AccountManager.getInstance().setDeviceId(AppPreference.getDeviceId(this))
        // 判断是否是模拟器
        isEmulator = if (DeviceUtils.isEmulator()) "YES" else "NO"

    }

    private fun isPrivacyAgreed(): Boolean = AppPreference.isPrivacyAgreed(this)

    /**
     * Called after the user accepts privacy; it uses the stored app key, the same path onCreate
     * takes.
     */
    fun initImAfterPrivacyAgree() {
        initIm(AppPreference.getImAppKey(this))
    }

    private fun initIm() {
        initIm(AppPreference.getImAppKey(this))
    }

    /**
     * A key that differs from initializedImAppKey makes IMKitClient.init run again with the new
     * key.
     */
    fun initImWithAppKey(appKey: String) {
        initIm(appKey)
    }

    /**
     * Example: a first call with "k1" initializes, a second "k1" only refreshes hooks, "k2"
     * initializes again, and a blank key does nothing past the next line.
     */
    private fun initIm(appKey: String) {
        // Runs on every call, even when the key is blank.
        IMKitConfigCenter.setTeamManagerMaxCount(4)

        if (appKey.isNotBlank()) {
            ensureYunxinServicesRegistered()

            if (initializedImAppKey == appKey) {
                refreshImCleanupHooks()
                return
            }


            val options = SDKOptions()

            options.appKey = appKey

            options.reducedIM = true
            options.asyncInitSDK = true
            options.disableAwake = true
            options.enableFcs = false
            options.enableTeamMsgAck = false

            IMKitClient.init(this, options, null)
            // Recorded only after init, so that a matching key on a later call short-circuits.
            initializedImAppKey = appKey
            // Hooks attach after init because they fetch NIMClient services.
            refreshImCleanupHooks()
        }

    }

    private fun ensureYunxinServicesRegistered() {
        if (hasRegisteredXKitServices) return
        val xKit = XKit.initialize(this, null)
        registerXKitService(xKit, ChatService())
        registerXKitService(xKit, ChatUIService())
        registerXKitService(xKit, TeamUIService())
        registerXKitService(xKit, CallKitUIService())

        hasRegisteredXKitServices = true

    }

    private fun registerXKitService(xKit: XKit, initializer: XKitService) {
        // create may return null; such a service is skipped and nothing is registered for it.
        val service = initializer.create(this)
        if (service != null) {
            xKit.registerService(service)
        }
    }

    /**
     * Each listener is removed before it is added, so calling this repeatedly does not duplicate
     * callbacks.
     */
    fun refreshImCleanupHooks() {
        registerRemovedMemberCleanerListener()
        registerCleanupSyncLoginListener()
        registerCleanupMessageFilter()
        scheduleCleanupRuleSync()
    }

    private fun registerRemovedMemberCleanerListener() {
        // If the team service is unavailable, it returns without attaching the listener.
        val teamService = NIMClient.getService(V2NIMTeamService::class.java) ?: return
        teamService.removeTeamListener(removedMemberCleanerTeamListener)
        teamService.addTeamListener(removedMemberCleanerTeamListener)
    }


    private fun registerCleanupSyncLoginListener() {
        IMKitClient.removeLoginDetailListener(cleanupSyncLoginDetailListener)
        IMKitClient.addLoginDetailListener(cleanupSyncLoginDetailListener)
    }

    private fun registerCleanupMessageFilter() {
        // Every message passes through shouldIgnoreMessage before the SDK delivers it.
        messageService.setMessageFilter { message ->
            TeamMemberCleanupSync.shouldIgnoreMessage(message)
        }
    }

    private fun scheduleCleanupRuleSync() {
        // Clears retries still pending from an earlier call, such as refresh followed by a
        // data-sync completion, so they don't pile up.
        mainHandler.removeCallbacks(cleanupRuleSyncRunnable)
        // The first entry runs synchronously; the others are posted, which leaves two pending runs
        // per schedule.
        cleanupRetryDelays.forEachIndexed { index, delay ->
            if (index == 0) {
                TeamMemberCleanupSync.syncCleanupRulesForJoinedTeams()
            } else {
                mainHandler.postDelayed(cleanupRuleSyncRunnable, delay)
            }
        }
    }

    private fun initRefreshLayout() {

        // The creator is global, and the header is drawn without shifting the list content.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setEnableHeaderTranslationContent(false) //全局设置（优先级最低）
            MaterialHeader(context).setColorSchemeResources(R.color.white)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer，默认是 BallPulseFooter
            ClassicsFooter(context).setDrawableSize(20F)
        }
    }

    /**
     * Null if no activity has resumed yet, the tracked one was destroyed, or it was collected.
     */
    fun getBaseActivity(): Activity? {
        return baseActivityWeakRef?.get()

    }

    private fun initActivity(){
        registerActivityLifecycleCallbacks(object :
            ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only the picture-selector activities get navigation-bar padding applied.
                if (activity is PictureSelectorSupporterActivity ||
                    activity is PictureSelectorTransparentActivity) {
                    NavigationBarUtil.applyNavigationBarPadding(activity)
                }
            }
            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                baseActivityWeakRef = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Clears the reference only if the destroyed activity is the tracked one; if B
                // resumed before A is destroyed, B stays tracked.
                if (baseActivityWeakRef?.get() == activity) {
                    baseActivityWeakRef = null
                }
            }
        })
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs secondary dex files once the base context is attached.
        MultiDex.install(base)
    }

    private fun initOkhttp() {
        // All four timeouts are 10 s, and callTimeout bounds the whole call, including redirects
        // and retries.
        RxHttpPlugins.init(
                OkHttpClient.Builder()
                    .callTimeout(10, TimeUnit.SECONDS)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                .build()
                )
            .setDebug(false, false)
            .setOnParamAssembly { param: Param<*>? ->
                param?.let {
                    // 添加 token
                    AccountManager.getInstance().getToken()?.let { token ->
                        it.addHeader("Authorization", "Bearer $token")
                    } ?: run {
                        // With no token, the header carries only the Bearer prefix.
                        it.addHeader("Authorization", "Bearer ")
                    }

                    // Built per request from OS release, brand, model, emulator flag, network
                    // type, screen size and version code.
                    it.addHeader(
                        "User-Agent",
                        "android ${android.os.Build.VERSION.RELEASE} (${android.os.Build.BRAND} ${android.os.Build.MODEL} $isEmulator) ${AccountManager.getInstance().getNetworkType()} ${AccountManager.getInstance().getScreenWH()} ${BuildConfig.VERSION_CODE} mall"
                    )
                    // Values read at request time from the UUID field and AccountManager.
                    it.addHeader("App-ID", UUID)
                    it.addHeader("Device-ID", AccountManager.getInstance().getDeviceId())
                    it.addHeader("Network-ID", AccountManager.getInstance().getNetworkId())

                }
            }

    }
}
