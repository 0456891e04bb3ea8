/*
 * Takes payment for a team order. When the screen opens it loads the amount to show and the list
 * of payment methods, and it puts a local reward-pay row at the top of that list. On a pay tap it
 * picks one of three routes: a password dialog for the reward row, a web page for method ids 1 and
 * 2, or a direct paying request for any other method. The order id comes from the intent, and the
 * tapped method id is sent as pay_mode. After a successful request, the response's jump_url
 * decides whether the fused-pay SDK is launched or the team list opens, and the screen finishes
 * either way.
 */
package com.syberix.drug.im

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.style.AbsoluteSizeSpan
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.spannable.addSpan
import com.syberix.drug.adapter.ChoosePayTypeAdapter
import com.syberix.drug.api.ApiUrl
import com.syberix.drug.api.show
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataChoosePay
import com.syberix.drug.databinding.ActivityCreateTeamSubmitOrderBinding
import com.syberix.drug.dialog.PayPwdDialog
import com.syberix.drug.utils.AccountManager
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.Toaster
import com.belnelor.fusedpay.entity.FusedPayRequest
import com.belnelor.fusedpay.sdk.FusedPayApiFactory
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp
import java.util.ArrayList

class CreateTeamSubmitOrderActivity : BaseNoTitleActivity<ActivityCreateTeamSubmitOrderBinding>(
    ActivityCreateTeamSubmitOrderBinding::inflate) {
    /**
     * Order id from the "id" extra, or 0 when the extra or bundle is missing. It passes through
     * orderFormPaying to the paying request or the web page query.
     */
    private var payId = 0
    private val choosePayTypeAdapter: ChoosePayTypeAdapter by lazy { ChoosePayTypeAdapter() }

    /**
     * Id of the last tapped payment row, and -1 until a row is tapped. It is sent as pay_mode and
     * picks the web route for ids 1 and 2.
     */
    private var chooseId = -1

    private fun imUserInfo() {
        RxHttp.postJson("/im/user/info")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                // The amount is read as a string, so it is shown exactly as the server formats it.
                // A response without "amount" makes getString throw inside this success handler.
                val amount = org.json.JSONObject(it).getString("amount")
                // The price text is the currency sign followed by the amount at 16dp.
                // orderFormPaying strips the sign from this text to pass the bare amount to the
                // password dialog.
                binding.price.text = "￥".addSpan(amount, AbsoluteSizeSpan(16, true))
                binding.payBtn.text = "立即支付￥$amount"
            }, {
                hideLoading()
                it.show()
            })
    }

    override fun initData() {
        intent.extras?.let {
            payId = it.getInt("id", 0)
        }
        imUserInfo()
        binding.apply {
            ImmersionBar.with(this@CreateTeamSubmitOrderActivity)
                .statusBarView(statusView)
                .init()
            baseTitle.setLineVisible(false)
            baseTitle.setChildHorizontalPadding(
                ScreenUtils.dp2px(15f),
                0,
                ScreenUtils.dp2px(15f)
            )
            baseTitle.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    super.onLeftClick(titleBar)
                    finish()
                }
            })

            payRecycle.adapter = choosePayTypeAdapter
            choosePayTypeAdapter.setOnItemClickListener { adapter, view, position ->
                choosePayTypeAdapter.setPosition(position)
                // Tapping the first row gives chooseId 4, the id of the locally added reward row.
                chooseId = adapter.getItem(position)!!.id
            }

            payBtn.onSingleClick {
                orderFormPaying(payId)
            }

            cashierCounterList()
        }
    }

    private fun cashierCounterList() {
        RxHttp.postJson("/cashier_counter/list")
            .toObservableResponseList(DataChoosePay::class.java)
            .lifeOnMain(this)
            .subscribe({
                val arrayList = ArrayList<DataChoosePay>()
                // The reward row is always inserted at position 0, ahead of every server method.
                // That is why orderFormPaying treats selected position 0 as reward pay.
                arrayList.add(DataChoosePay(4, "奖励支付", 0.0, 0.0))
                it.forEach { pay -> arrayList.add(pay) }
                choosePayTypeAdapter.submitList(arrayList)
            }, { t ->
                t.show()
            })
    }

    private fun orderFormPaying(id: Int) {
        // Reward pay needs a password. The dialog's code callback receives an empty string on
        // cancel, which stops with a toast instead of posting.
        if (choosePayTypeAdapter.getSelectedPosition() == 0) {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗对象，推荐设置这个
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .asCustom(PayPwdDialog(this,binding.price.text.toString().replace("￥", ""),
                    "奖励支付", codeFinish = {
                        if (it.isEmpty()) {
                            Toaster.show("支付取消")
                            return@PayPwdDialog
                        }
                        orderPay(id, it)
                    }))
                .show()
        } else {
            // Ids 1 and 2 leave this screen for a web page, whose query carries the account token,
            // the order id and payType=team. Other methods post at once with an empty password.
            if (chooseId == 1 || chooseId == 2) {
                aliPayWebView(id.toLong())
            } else {
                orderPay(id, "")
            }
        }
    }

    private fun aliPayWebView(id: Long) {
        val bundle = Bundle()
        bundle.putString("webUrl", ApiUrl.payWebUrl)
        bundle.putString("params", "?token=${AccountManager.getInstance().token}&id=$id&payType=team")
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun orderPay(id: Int, pwd: String) {
        RxHttp.postJson("/im/teams/paying")
            .add("id", id)
            .add("device", 1)
            .add("password", pwd)
            .add("pay_mode",chooseId)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                // The result is parsed and the screen finished 100 ms later on the main looper,
                // not inside the subscribe callback.
                val handle = Handler(mainLooper)
                handle.postDelayed({
                    val payUrl =  org.json.JSONObject(it).getString("jump_url")
                    // A non-empty jump_url is handed to the SDK together with paying_mode as the
                    // platform. An empty one means the order needs no further payment step.
                    if(payUrl.isNotEmpty()){
                        val payingMode = org.json.JSONObject(it).getString("paying_mode")
                        invokeFusedPaySDK(payingMode,payUrl)
                    }else{
                        Toaster.show("支付成功,请等待审核")
                        startActivity(Intent(this,MyTeamActivity::class.java))
                    }
                    // The screen finishes on both branches, so the SDK is launched as this
                    // activity closes.
                    finish()
                },100)
            }, {
                hideLoading()
                val errMsg = it.message
                // A non-empty error message is shown, and one that mentions the password returns
                // early. A null or empty message still shows the throwable, so every failure is
                // shown once.
                if (!errMsg.isNullOrEmpty()) {
                    it.show()
                    if (errMsg.contains("密码")) {
                        return@subscribe
                    }
                }
                if (errMsg.isNullOrEmpty()) {
                    it.show()
                }
            })
    }

    private fun invokeFusedPaySDK(platform: String, mpayInfo: String) {
        val payRequest = FusedPayRequest()
        payRequest.setPlatform(platform)
        payRequest.setMpayInfo(mpayInfo)
        // The request carries the platform and payment info from the paying response, along with
        // this fixed callback scheme id. The call does not wait for a result, because the screen
        // is finished after pay is invoked.
        payRequest.setCallbackSchemeId("com.syberix.drug.aty.PayResultActivity")
        FusedPayApiFactory.createPayApi(this).pay(payRequest)
    }

    override fun onResume() {
        super.onResume()
    }
}
