/*
 * Opens another app's login activity with the current account token, then closes itself.
 */
package com.syberix.drug.aty.user

import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityAuthorizedBinding
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.AppJumpUtils

class AuthorizedActivity : BaseActivity<ActivityAuthorizedBinding>(ActivityAuthorizedBinding::inflate) {
    override fun initData() {
        baseTitleBar.setTitle("示例商城授权")
        binding.sureBtn.onSingleClick {
            val token = AccountManager.getInstance().getToken()
            // The token is passed under the Authorization extra. A null token is sent as empty
            // text rather than left out.
            AppJumpUtils.jumpToAppSpecificPage(this, "com.syberix.merchants", "com.syberix.merchants.ui.login.LoginActivity", mapOf("Authorization" to (token ?: "")))
            finish()
        }
    }
}
