/*
 * Hosts the login fragment and handles what surrounds a login: an update check on start, routing
 * after the screen closes, the add-account return path and press-back-twice to exit. Launch extras
 * set intentPath and intentType, while a later intent replaces only intentPath. intentPath is
 * consumed in onDestroy when the activity is finishing, and the double-back exit clears it first
 * so that exit routes nowhere. In the addAccount case the back key behaves normally, and
 * handleAddAccountLoginSuccess returns the user to MainActivity.
 */
package com.syberix.drug.aty.login

import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.syberix.drug.BuildConfig
import com.syberix.drug.R
import com.syberix.drug.aty.MainActivity
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataAppVersion
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.databinding.ActivityLoginBinding
import com.syberix.drug.utils.ActivityManager
import com.syberix.drug.utils.AppJumpUtils
import com.syberix.drug.utils.AppUpdate
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class LoginActivity : BaseNoTitleActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    /**
     * Route handed to AppJumpUtils when this activity finishes; null means no routing.
     */
    private var intentPath: String? = null
    private lateinit var fragmentManager: FragmentManager
    private val loginFragment by lazy { LoginFragment() }
    private var currentFragment: Fragment? = null
    /**
     * Only the value "addAccount" changes behaviour here, and it is read once, in initData.
     */
    private var intentType: String? = null


    override fun initData() {


        intent.extras?.apply {
            intentPath = getString("path")
            intentType = getString("intentType")
        }
        fragmentManager = supportFragmentManager
        switchFragment(loginFragment)


        resourceVersion()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.apply {
            intentPath = getString("path")
        }
    }


    /**
     * 版本信息
     */
    private fun resourceVersion() {
        // Posts device 1 and offers an update only when the server's version number is strictly
        // greater than this build's version code. For example, 42 against 41 prompts and 41
        // against 41 does not. The forced flag is passed to AppUpdate unchanged.
        RxHttp.postJson("/resource/version")
            .add("device", 1)
            .toObservableResponse(DataAppVersion::class.java)
            .lifeOnMain(this)
            .subscribe({ data ->
                if (data.version > BuildConfig.VERSION_CODE) {
                    AppUpdate.updateApp(
                        this,
                        data.url,
                        data.version,
                        data.content,
                        data.is_forcibly
                    )
                }
            }, {
                it.show()
            })


    }

    /**
     * 切换展示的Fragment
     */
    private fun switchFragment(targetFragment: Fragment?) {
        // Null or already-shown targets are ignored, so repeated calls do not stack transactions.
        if (targetFragment == null || targetFragment == currentFragment) {
            return
        }
        val fragmentTransaction = fragmentManager.beginTransaction()
        currentFragment?.let {
            fragmentTransaction.hide(it)
        }
        // A fragment that is already added is only shown again, keeping its state; a new one is
        // added to the container, tagged with its class's simple name.
        if (targetFragment.isAdded) {
            fragmentTransaction.show(targetFragment)
        } else {
            fragmentTransaction
                .add(R.id.container, targetFragment, targetFragment::class.java.simpleName)
        }
        // Commits synchronously and tolerates an already-saved state, so currentFragment matches
        // what is on screen as soon as the call returns.
        fragmentTransaction.commitNowAllowingStateLoss()

        currentFragment = targetFragment
    }

    /**
     * 处理添加账号登录成功后的跳转
     * @return true 如果处理了该场景，false 否则继续正常流程
     */
    fun handleAddAccountLoginSuccess(): Boolean {
        // Every addAccount call returns true, whichever branch runs; any other intentType returns
        // false and leaves the caller's normal flow alone.
        if (intentType == "addAccount") {
            // 检查 MainActivity 是否已经在栈中
            if (ActivityManager.isActivityInStack(MainActivity::class.java)) {
                // 如果在，使用 EventBus 更新并关闭自己
                EventBus.getDefault().post(EventCarChange("addAccountLoginSuccess"))
                EventBus.getDefault().post(EventCarChange("vip_change")) // 也发送其他事件以刷新
                // 关闭所有不是 MainActivity 的页面
                ActivityManager.finishAllExcept(MainActivity::class.java)
                return true
            }
            // 启动 MainActivity 并清空任务栈
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("intentType", "addAccountLoginSuccess")
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            finish() // 关闭当前登录页
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Routing runs only when the activity is really finishing, and it passes this activity as
        // the context together with the stored path.
        if (isFinishing) intentPath?.apply {
            AppJumpUtils.routeByPath(
                this@LoginActivity, this, null, false
            )
        }
    }

    /**
     * 监听返回按钮点击事件，拦截返回键改为双击退出
     *
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 如果是添加账号场景，允许正常返回
        if (intentType == "addAccount") {
            return super.onKeyDown(keyCode, event)
        }

        // 否则拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key so the system does not close the activity.
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

// 双击返回
    private var backPressedTime: Long = 0
    private val backPressInterval = 2000L // 2秒

    /**
     * 处理返回按钮点击
     */
    fun handleBackPress() {
        val currentTime = System.currentTimeMillis()
        // backPressedTime starts at 0, so the first press always falls far outside the window and
        // only shows the hint. For example, presses at 10000 and 11500 ms differ by 1500 < 2000
        // and exit, while presses at 10000 and 12500 ms differ by 2500 and restart the window.
        if (currentTime - backPressedTime < backPressInterval) {
            // 双击退出应用
            intentPath = null
            finishAffinity()
        } else {
            // 记录第一次点击时间
            backPressedTime = currentTime
            // 显示提示
            showToast("再按一次退出应用")

        }
    }
}
