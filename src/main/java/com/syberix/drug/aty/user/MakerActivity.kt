/*
 * Shows four tappable images. Two of them open the app with the fixed package name when it is
 * installed. When it is not installed, they request config entry 14 from the server and open its
 * value as a URI with ACTION_VIEW. The other two open PrivacyActivity with different "location"
 * extras. The package name is the only state the methods share.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.aty.login.PrivacyActivity
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataConfigList
import com.syberix.drug.databinding.ActivityMakerBinding
import com.syberix.drug.utils.AppJumpUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

/**
 * 打开商家端应用；未安装时通过配置的链接跳转下载
 */
class MakerActivity : BaseNoTitleActivity<ActivityMakerBinding>(ActivityMakerBinding::inflate) {
    override fun initData() {
        binding.baseTitle.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }
        })
        binding.mark1Img.onSingleClick {
            jumpDrug()
        }
        binding.mark2Img.onSingleClick {
            val bundle = Bundle()
            // PrivacyActivity receives the int under "location"; this image passes 5 and mark3Img
            // passes 4, so the two handlers differ only in that value.
            bundle.putInt("location", 5)
            startActivity(
                Intent(this, PrivacyActivity::class.java).putExtras(bundle)
            )
        }
        binding.mark3Img.onSingleClick {
            val bundle = Bundle()
            bundle.putInt("location", 4)
            startActivity(
                Intent(this, PrivacyActivity::class.java).putExtras(bundle)
            )
        }
        binding.mark4Img.onSingleClick {
            jumpDrug()
        }

    }

    private val drugPackageName = "com.syberix.merchants"

    private fun configList() {
        // Only config id 14 is requested, but the response is a list, so it is still filtered by
        // id below.
        RxHttp.postJson("/config/list")
            .add("id", arrayListOf(14))
            .toObservableResponseList<DataConfigList>()
            .lifeOnMain(this)
            .subscribe({ it ->
                it.forEach {
                    // If no entry has id 14, the tap does nothing; if several do, each one
                    // launches its own ACTION_VIEW intent.
                    if (it.id == 14) {
                        val uri = Uri.parse(it.value)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
            }, { e -> show(e) })
    }

    private fun jumpDrug() {
        // The installed check runs on every tap, so an app installed while this screen is open is
        // picked up on the next tap.
        if (!AppJumpUtils.isAppInstalled(this, drugPackageName)) {
            configList()
        } else {
            AppJumpUtils.jumpToApp(this, drugPackageName)
        }


    }
}
