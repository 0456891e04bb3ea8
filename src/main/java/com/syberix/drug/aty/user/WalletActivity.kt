/*
 * Shows the user's wallet: the balance, plus entry points to bills, withdraw, recharge, withdrawal
 * history, customer service, transfer and account binding. initData sets up the immersive status
 * bar, the title bar's back action and the click handlers that open the other screens. Each
 * onResume calls profile(), which posts to the profile endpoint and then updates the stored VIP
 * level, the account name and the balance text.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.os.Bundle

import cc.taylorzhang.singleclick.onSingleClick

import com.syberix.drug.aty.BillListActivity
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityWalletBinding
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.rxjava.rxlife.lifeOnMain

import rxhttp.wrapper.param.RxHttp

class WalletActivity : BaseNoTitleActivity<ActivityWalletBinding>(ActivityWalletBinding::inflate) {

    override fun initData() {
        binding.run {
            ImmersionBar.with(this@WalletActivity)
                .statusBarView(binding.statusView)
                .init()
            baseTitle.setLineVisible(false)
            // Pads the title bar's children by 15dp on the left and right, converted to pixels for
            // the current screen density.
            baseTitle.setChildHorizontalPadding(ScreenUtils.dp2px(15f),0,ScreenUtils.dp2px(15f))
            baseTitle.setOnTitleBarListener(object :OnTitleBarListener{
                override fun onLeftClick(titleBar: TitleBar) {
                    super.onLeftClick(titleBar)
                    finish()
                }
            })

            // onSingleClick ignores rapid repeated taps, so a double tap does not open the target
            // screen twice.
            lookDetailTitle.onSingleClick {
                startActivity(Intent(this@WalletActivity,BillListActivity::class.java))
            }

            toWithDraw.onSingleClick {
                startActivity(Intent(this@WalletActivity,WithdrawActivity::class.java))
            }

            toRecharge.onSingleClick {
                startActivity(Intent(this@WalletActivity,RechargeActivity::class.java))
            }

            toWithdrawList.onSingleClick {
                startActivity(Intent(this@WalletActivity,WithdrawListActivity::class.java))
            }

            toService.onSingleClick {
                // The web view gets its page address and title as extras keyed "webUrl" and
                // "title".
                val bundle = Bundle()
                bundle.putString("webUrl", "https://support.example/")
                bundle.putString("title", "在线客服")
                startActivity(Intent(this@WalletActivity, WebViewActivity::class.java).putExtras(bundle))
            }

            toTransfer.onSingleClick {
                startActivity(Intent(this@WalletActivity,TransferChooseActivity::class.java))
            }

            toAccountManager.onSingleClick {
                startActivity(Intent(this@WalletActivity,AccountBindActivity::class.java))
            }

        }
    }

    /**
     * lifeOnMain delivers results on the main thread and ties the subscription to this activity's
     * lifecycle, so callbacks do not touch binding after it ends.
     */
    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this)
            .subscribe({
                binding.run {
                    // The raw level id is mapped to a VIP level before it is stored.
                    AccountManager.getInstance().setUserVip(AccountManager.getInstance().getVipLevel(it.level.id))
                    AccountManager.getInstance().setUserName(it.account)
                    MoneyUtils.setMoneyWithSymbol(amountPrice,it.balance)
                }
            }, {
                // On failure the error is shown and the balance keeps its previous text.
                it.show()
            })

    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning from withdraw, recharge or transfer shows the
        // current balance.
        profile()
    }
}
