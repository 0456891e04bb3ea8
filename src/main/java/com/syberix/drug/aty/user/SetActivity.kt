/*
 * Settings screen: it wires each row of the layout to another screen or action, and reloads the
 * signed-in user's profile each time the screen returns to the foreground. The profile and version
 * requests go through RxHttp and are bound to the activity with lifeOnMain, so results are handled
 * on the main thread. Failures from either request go to show.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.net.Uri
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.BuildConfig
import com.syberix.drug.api.GlobalLoginManager
import com.syberix.drug.api.LOGOUT_CLICK
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataAppVersion
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivitySetBinding
import com.syberix.drug.utils.AccountHistoryManager
import com.syberix.drug.utils.AppUpdate
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.ProtocolNavigator
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class SetActivity : BaseActivity<ActivitySetBinding>(ActivitySetBinding::inflate) {
    /**
     * Only listeners and the version label are set here. Profile data is left to onResume, so it
     * refreshes after returning from screens like MyInfoActivity.
     */
    override fun initData() {
        baseTitleBar.setTitle("设置")
        binding.userAvatar.onSingleClick {
            startActivity(Intent(this, MyInfoActivity::class.java))
        }
        binding.changeAccountBtn.onSingleClick {
            startActivity(Intent(this, AccountManagerActivity::class.java))
        }
        binding.toMyQrCode.onSingleClick {
            startActivity(Intent(this, MyQrCodeActivity::class.java))
        }
        binding.changeLoginPassword.onSingleClick {
            startActivity(Intent(this,ChangeLoginPwdActivity::class.java))
        }
        binding.changeLoginPhone.onSingleClick {
            startActivity(Intent(this,ChangeLoginPhoneActivity::class.java))
        }
        binding.changeWithdrawPassword.onSingleClick {
            startActivity(Intent(this,ChangeWithdrawPwdActivity::class.java))
        }
        binding.toMyAddress.onSingleClick {
            startActivity(Intent(this,AddressListActivity::class.java))
        }
        binding.logOut.onSingleClick {
            // Logout runs in a fixed order: the expired-state flag is reset, then a "vip_change"
            // EventCarChange is posted, then notifyTokenExpired is called with LOGOUT_CLICK.
            GlobalLoginManager.resetTokenExpiredState()
            EventBus.getDefault().post(EventCarChange("vip_change"))
            GlobalLoginManager.notifyTokenExpired(LOGOUT_CLICK)
        }
        // The label shows VERSION_NAME with a "v" prefix, so 1.2.0 appears as v1.2.0. The update
        // check compares VERSION_CODE instead.
        binding.versionName.text = "v${BuildConfig.VERSION_NAME}"
        binding.versionTitle.onSingleClick {
            resourceVersion()
        }
        binding.toAccountManager.onSingleClick {
            startActivity(
                Intent(
                    this,
                    AccountBindActivity::class.java,
                )
            )
        }
        binding.toAgreement.onSingleClick {
            ProtocolNavigator.openUserAgreement(this)
        }
        binding.toPrivacy.onSingleClick {
            ProtocolNavigator.openPrivacyPolicy(this)
        }
        binding.toContentProvider.onSingleClick {
            val uri = Uri.parse("https://beian.miit.gov.cn")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    //刷新数据
    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return here sends a new /user/profile request.
        profile()
    }

    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this)
            .subscribe({
                binding.phoneNumber.text = it.account
                // 同步更新当前账号信息到缓存
                AccountHistoryManager.updateCurrentProfile(it)
                // An empty avatar skips loading, and the image view keeps whatever it already
                // showed.
                if (it.avatar.isNotEmpty()){
                    ImageLoader.loadCircleImage(this,it.avatar,binding.userAvatarImg)
                }
            }, {
                show(it)
            })
    }

    private fun resourceVersion() {
        RxHttp.postJson("/resource/version")
            .add("device",1)
            .toObservableResponse<DataAppVersion>()
            .lifeOnMain(this)
            .subscribe({
                // Only a server version above BuildConfig.VERSION_CODE offers an update.
                if (it.version > BuildConfig.VERSION_CODE){
                    // With server version 12 and VERSION_CODE 11, this passes the url, version,
                    // content and is_forcibly flag to AppUpdate. With 11 against 11, the toast is
                    // shown instead.
                    AppUpdate.updateApp(this,it.url,it.version,it.content,it.is_forcibly)
                }else{
                    showToast("当前已经是最新版本了")
                }
            }, {
                show(it)
            })
    }

}
