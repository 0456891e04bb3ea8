/*
 * Runs the launch screen. It records screen, device and network details, then checks the stored
 * privacy consent before any IM request or animation starts. After consent it fetches the IM
 * configuration and plays a frame animation at the same time. When the animation ends, the stored
 * token picks the route. Without a token it opens MainActivity at once. With a token it first
 * requests the IM login data and the user profile, then opens MainActivity once the profile
 * request finishes, whether it succeeds or fails. Only the "path" and "intentType" extras are
 * passed on.
 */
package com.syberix.drug.aty

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.syberix.drug.R
import com.syberix.drug.api.ApiUrl
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseApplication
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataIMLogin
import com.syberix.drug.bean.ImInfo
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivitySplashBinding
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.AnimationHelper
import com.syberix.drug.utils.AppPreference
import com.syberix.drug.utils.DeviceAndNetworkUtils
import com.syberix.drug.utils.ImAccountManager
import com.syberix.drug.utils.NetworkIdBuilder
import com.syberix.drug.utils.ProtocolNavigator
import com.syberix.drug.utils.hideLoading
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp
import kotlin.system.exitProcess

class SplashActivity : BaseNoTitleActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    /**
     * 动画控制器
     */
    private var animator: AnimationHelper.AnimationController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the system bars so the splash animation fills the screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
    }

    /**
     * 启动单张图片顺序播放动画
     */
    private fun startSingleAnimation() {
        // Builds 75 frame ids from mipmaps named start_bg_1 to start_bg_75. getIdentifier returns
        // 0 for a missing name, so a missing frame falls back to start_bg_1 instead of passing an
        // invalid id. With frameDuration 40, one pass of 75 frames totals 75 × 40 = 3000.
        val imageIds by lazy {
            (1..75).map { index ->
                val resId = resources.getIdentifier("start_bg_$index", "mipmap", packageName)
                if (resId != 0) resId else R.mipmap.start_bg_1 // 如果没有找到，使用默认图片
            }
        }
        // 启动动画
        animator = AnimationHelper.startSingleAnimation(
            imageView = binding.animLayout,
            config = AnimationHelper.AnimationConfig(
                resources = imageIds,
                frameDuration = 40,
                onAnimationEnd = {
                    // 动画结束后，有令牌则先获取个人信息，否则直接跳转到主页面
                    if (AccountManager.getInstance().getToken().isNullOrEmpty()) {
                        navigateToMain()
                    } else {
                        // Navigation is left to profile(), which opens MainActivity only after the
                        // profile request completes.
                        profile()
                    }
                }
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // animator is still null if the animation never started, for example when the activity is
        // destroyed while the privacy dialog is open.
        AnimationHelper.stopAnimation(animator)
    }

    /**
     * 跳转到主页面
     */
    private fun navigateToMain() {
        startMainActivity()
    }

    /**
     * 启动MainActivity
     */
    private fun startMainActivity() {
        // 安全地处理Bundle传递，避免NullPointerException
        val bundle = Bundle().apply {
            // Only these two string extras are copied; any other extras in the launching intent
            // are dropped, and a missing key just leaves that entry out.
            intent.extras?.let { extras ->
                extras.getString("path")?.let { putString("path", it) }
                extras.getString("intentType")?.let { putString("intentType", it) }
            }
        }
        val mainIntent = Intent(this, MainActivity::class.java)
        // With neither extra present the bundle is empty, and MainActivity starts with no extras
        // at all.
        if (!bundle.isEmpty) {
            mainIntent.putExtras(bundle)
        }
        startActivity(mainIntent)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun initData() {
        AccountManager.getInstance().setScreenWH(DeviceAndNetworkUtils.getScreenSizeInDp())
        // Uses the drug.baseUrl system property when it is set, otherwise the built-in default.
        ApiUrl.BASE_URL = System.getProperty("drug.baseUrl") ?: "https://app-api.example/v1"
        
        // 检查是否已同意隐私协议
        if (!isPrivacyAgreed()) {
            // Until consent is stored, nothing else starts here; the dialog's agree button later
            // runs the same two calls as the else branch.
            showPrivacyDialog()
        } else {
            // 已同意协议，继续初始化流程
            getImInfo()
            startSingleAnimation()
        }
    }

    /**
     * 检查是否已同意隐私协议
     */
    private fun isPrivacyAgreed(): Boolean {
        return AppPreference.isPrivacyAgreed(this)
    }

    /**
     * 显示隐私协议弹窗
     */
    private fun showPrivacyDialog() {
        // The parent is null because the view is handed to the dialog through setView.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_policy, null)
        
        // Not cancelable, so Back or an outside tap cannot close it; only the agree and disagree
        // buttons dismiss it.
        val dialog = AlertDialog.Builder(this, R.style.PrivacyDialogTheme)
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // 设置协议链接点击事件
        dialogView.findViewById<View>(R.id.tvAgree).setOnClickListener {
            // 保存用户同意状态
            AppPreference.setPrivacyAgreed(this, true)
            dialog.dismiss()
            // 用户同意后初始化IM（延后到隐私政策弹窗之后）
            BaseApplication.application.initImAfterPrivacyAgree()
            // Same steps as the already-agreed branch of initData, run only after consent is saved
            // and BaseApplication's IM setup call has been made.
            getImInfo()
            startSingleAnimation()
        }

        dialogView.findViewById<View>(R.id.tvDisagree).setOnClickListener {
            // 点击"不同意并退出应用"后退出应用
            dialog.dismiss()
            finishAffinity()
            // finishAffinity closes every activity in this task before exitProcess(0) ends the
            // process.
            exitProcess(0)
        }

        dialogView.findViewById<View>(R.id.tvPrivacyPolicy).setOnClickListener {
            ProtocolNavigator.openPrivacyPolicy(this)
        }
        
        dialogView.findViewById<View>(R.id.tvUserAgreement).setOnClickListener {
            ProtocolNavigator.openUserAgreement(this)
        }

        // 显示对话框
        dialog.show()
        
        //把 88% 屏幕宽度转换成 真实像素，用于限制弹窗最大宽度
        val maxDialogWidth = (resources.displayMetrics.widthPixels * 0.88f).toInt()

        // Applied after show() so the dialog window exists. For example, a 1080 px wide screen
        // gives (1080 × 0.88).toInt() = 950 px, with the height wrapping the content.
        dialog.window?.setLayout(maxDialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 获取IM配置，appKey变化时重新初始化IM
     */
    private fun getImInfo() {
        // Device and network ids are refreshed before the IM config request is sent.
        getDeviceAndNetworkInfo()
        // Read before the request because the success handler overwrites the stored key before
        // comparing it with the new one.
        val spAppKey = AppPreference.getImAppKey(this)

        RxHttp.postJson("/im/config/info")
            .toObservableResponse(ImInfo::class.java)
            .lifeOnMain(this)
            .subscribe (
                {
                    AppPreference.setImAppKey(this, it.app_key)
                    // 设置文件路径
                    ImAccountManager.getInstance().setBaseImgUrl("${it.endpoint}/")
                    // 初始化 IM
                    if (spAppKey != it.app_key) {
                        // Reinitialises the IM SDK only when the server key differs from the
                        // previously stored one, so an unchanged key skips initSdk.
                        initSdk(it.app_key)
                    }
                },{ it.show() }
            )
    }

    /**
     * 获取设备信息和网络信息
     */
    private fun getDeviceAndNetworkInfo() {
        // 获取网络类型
        AccountManager.getInstance().setNetworkType(DeviceAndNetworkUtils.getNowNetworkType(this))
        
        // 获取旧的设备ID
        val oldDeviceId = AppPreference.getDeviceId(this)
        
        // 生成设备唯一ID
        AccountManager.getInstance().setDeviceId(DeviceAndNetworkUtils.getDeviceUniqueId(this))
        
        // 如果设备ID不一致，更新存储
        if (AccountManager.getInstance().getDeviceId() != oldDeviceId) {
            // The preference is written only when the freshly computed id differs from the stored
            // one.
            AppPreference.setDeviceId(this, AccountManager.getInstance().getDeviceId())
        }
        
        // 生成网络唯一ID
        val networkId = NetworkIdBuilder.buildNetworkId(this)
        AccountManager.getInstance().setNetworkId(networkId)
    }

    /**
     * 初始化sdk
     */
    private fun initSdk(appKeys: String) {
        BaseApplication.application.initImWithAppKey(appKeys)
    }

    /**
     * 个人信息
     */
    private fun profile() {
        // The login and profile requests run at the same time, and only the profile result
        // triggers navigation. The IM user info may therefore still be loading when MainActivity
        // opens.
        RxHttp.postJson("/im/user/login")
            .toObservableResponse(DataIMLogin::class.java)
            .lifeOnMain(this)
            .subscribe ({
                ImAccountManager.getInstance().setUserInfo(it)
            },{
                it.show()
            })
        RxHttp.postJson("/user/profile")
            .toObservableResponse(Profile::class.java)
            .lifeOnMain(this)
            .subscribe({
                AccountManager.getInstance().isUserVip = AccountManager.getInstance().getVipLevel(it.level.id)
                AccountManager.getInstance().userName = it.account
                AccountManager.getInstance().imNickName = it.nickname
                AccountHistoryManager.updateCurrentProfile(it)
                navigateToMain()
            }, {
                // On failure MainActivity still opens, so a failed profile request never leaves
                // the user stuck on the splash screen.
                navigateToMain()
                hideLoading()
                it.show()
            })
    }
}
