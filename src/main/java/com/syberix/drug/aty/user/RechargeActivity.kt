/*
 * Lets the user top up a balance. It loads the pay types, remembers the tapped one and its amount
 * bounds, and checks the typed amount when the pay button is pressed. Pay types 1 and 2 open a web
 * page. Every other type posts a recharge, and the reply leads to the bank SMS dialog, the payment
 * SDK, or an immediate success. The shown balance is reloaded on each resume and after a success
 * reported here.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.os.Bundle
import com.syberix.drug.R
import com.syberix.drug.adapter.ChoosePayTypeAdapter
import com.syberix.drug.api.ApiUrl
import com.syberix.drug.api.show
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataChoosePay
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityRechargeBinding
import com.syberix.drug.dialog.DialogBankPayChoose
import com.syberix.drug.dialog.DialogBankPaySmsCode
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.Utils
import com.hjq.toast.Toaster
import com.belnelor.fusedpay.entity.FusedPayRequest
import com.belnelor.fusedpay.sdk.FusedPayApiFactory
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import cc.taylorzhang.singleclick.onSingleClick
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class RechargeActivity : BaseActivity<ActivityRechargeBinding>(ActivityRechargeBinding::inflate) {

    //选择的银行卡
    private var cardHolderId = 0L
    /**
     * Amount bounds of the chosen pay type, copied on each row tap. They keep the last tapped
     * type's values even after the bank dialog clears the selection.
     */
    private var chooseMaxAmount = 0.0
    private var chooseMinAmount = 0.0
    private val choosePayTypeAdapter: ChoosePayTypeAdapter by lazy { ChoosePayTypeAdapter() }

    //选择的支付方式
    private var chooseId = -1

    override fun initData() {
        cashierCounterList()
        baseTitleBar.setTitle("奖励充值")
        Utils.setEdTwoDecimal(binding.moneyEdit)
        binding.payNowBtn.onSingleClick {
            if (binding.moneyEdit.text.isNullOrEmpty()) {
                showToast("请输入想要充值的金额")
                return@onSingleClick
            }
            if (chooseId == -1) {
                showToast("请选择支付方式")
                return@onSingleClick
            }
            // The bounds come from the selected pay type. Both ends are inclusive, and before any
            // selection both are 0.0. Text that is not a number, such as ".", is refused too.
            val money = binding.moneyEdit.text.toString().toDoubleOrNull()
            if (money == null || money < chooseMinAmount || money > chooseMaxAmount) {
                showToast("充值的金额需在${chooseMinAmount}和${chooseMaxAmount}之间")
                return@onSingleClick
            }
            // Types 1 and 2 never reach recharge(). The web page gets the token and amount as a
            // query string instead.
            if (chooseId == 1 || chooseId == 2) {
                aliPayWebView()
            } else {
                recharge()
            }
        }
        binding.payRecycle.adapter = choosePayTypeAdapter
        // Tapping a row highlights it and copies its id and bounds. The bank type (3) also opens
        // the card picker. Any other type resets the card to 0, so recharge() sends 0 for
        // card_holder_id.
        choosePayTypeAdapter.setOnItemClickListener { adapter, view, position ->
            choosePayTypeAdapter.setPosition(position)
            (adapter.getItem(position) as DataChoosePay).apply {
                chooseId = id
                chooseMaxAmount = max_amount
                chooseMinAmount = min_amount
                if (id == 3) {
                    showBankChoosePay()
                } else {
                    cardHolderId = 0L
                }
            }
        }
    }

    private fun cashierCounterList() {
        RxHttp.postJson("/cashier_counter/list")
            .toObservableResponseList(DataChoosePay::class.java)
            .lifeOnMain(this)
            .subscribe({
                // The empty-state view is enabled only for an empty list, so a later non-empty
                // reply turns it off again.
                choosePayTypeAdapter.isStateViewEnable = it.isEmpty()
                if (it.isEmpty()) {
                    choosePayTypeAdapter.setStateViewLayout(this, R.layout.data_empty_layout)
                }
                choosePayTypeAdapter.submitList(it)
            }, {
                it.show()
            })
    }

    //选择银行卡
    private fun showBankChoosePay() =
        XPopup.Builder(this@RechargeActivity).isDestroyOnDismiss(true).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asCustom(
                DialogBankPayChoose(this@RechargeActivity, cardHolderId) {
                    // A card id of 0 from the picker undoes the pay type choice. With chooseId
                    // back at -1, the pay button asks for a pay type again.
                    if (it == 0L) {
                        chooseId = -1
                        choosePayTypeAdapter.setPosition(-1)
                    }
                    cardHolderId = it
                }
            ).show()

    //发送短信弹窗
    private fun showSmsDialog(jumpUrl: Long) {
        XPopup.Builder(this).isDestroyOnDismiss(true).enableDrag(false).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asCustom(DialogBankPaySmsCode(this, jumpUrl) {
                // Only a result of 2 counts as success and reloads the balance. Any other value is
                // reported as cancelled.
                if (it == 2) {
                    Toaster.show("充值成功")
                    profile()
                } else {
                    Toaster.show("充值取消")
                }
            }).show()
    }

    /**
     * Reloading here keeps the balance current whenever the screen returns to the front, such as
     * after the web page closes.
     */
    override fun onResume() {
        super.onResume()
        profile()
    }

    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse(Profile::class.java)
            .lifeOnMain(this)
            .subscribe({
                MoneyUtils.setMoneyWithSymbol(binding.walletMoney, it.balance)
            }, {
                it.show()
            })
    }

    /**
     * The amount is parsed again here. The click handler has already refused text that is not a
     * number.
     */
    private fun recharge() {
        RxHttp.postJson("/user/recharge")
            .add("card_holder_id", cardHolderId)
            .add("amount", binding.moneyEdit.text.toString().toDouble())
            .add("pay_mode", chooseId)
            .add("device", 1)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // A non-empty jump_url means the payment needs more steps. For the bank type it is
                // read as a number and handed to the SMS dialog; otherwise it goes with
                // paying_mode to the payment SDK. An empty jump_url means the recharge is already
                // done.
                val jumpUrl = JSONObject(it).getString("jump_url")
                if (jumpUrl.isNotEmpty()) {
                    if (chooseId == 3) {
                        showSmsDialog(jumpUrl.toLong())
                    } else {
                        val payingMode = JSONObject(it).getString("paying_mode")
                        invokeFusedPaySDK(payingMode, jumpUrl)
                    }
                } else {
                    showToast("充值成功")
                    profile()
                }
            }, {
                it.show()
            })
    }

    //聚合支付
    private fun invokeFusedPaySDK(platform: String, mpayInfo: String) {
        val payRequest = FusedPayRequest()
        payRequest.platform = platform
        payRequest.mpayInfo = mpayInfo
        // The request names this activity class as its callback target. Nothing in this method
        // waits for the pay result, so the balance is only reloaded by onResume.
        payRequest.callbackSchemeId = "com.syberix.drug.aty.PayResultActivity"
        FusedPayApiFactory.createPayApi(this).pay(payRequest)
    }

    /**
     * For example, an entry of 12 is parsed to 12.0, so params ends in
     * amount=12.0&payType=recharge, and the WebView screen gets it together with payWebUrl.
     */
    private fun aliPayWebView() {
        startActivity(Intent(this, WebViewActivity::class.java).putExtras(Bundle().apply {
            putString("webUrl", ApiUrl.payWebUrl)
            putString(
                "params",
                "?token=${AccountManager.instance.token}&amount=${binding.moneyEdit.text.toString().toDouble()}&payType=recharge"
            )
        }))
    }
}
