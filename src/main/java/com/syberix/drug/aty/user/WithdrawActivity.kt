/*
 * Runs the reward-withdrawal screen. It loads the user's balance and the allowed payout
 * categories, then checks a typed amount against that balance and the chosen category's limits. It
 * then fetches the bound accounts of that category and lets the user pick one in a popup. A second
 * popup collects a payment password, which is stored in a field just before the withdrawal is
 * posted. The balance must arrive from profile() before the checks can pass, and tapping a
 * category is what sets the limits and the account category.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.graphics.Color
import com.syberix.drug.adapter.WithdrawAccountGetAdapter
import com.syberix.drug.api.getErrorCode
import com.syberix.drug.api.getErrorMsg
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataBindInfo
import com.syberix.drug.bean.DataChoosePay
import com.syberix.drug.bean.DataConfigList
import com.syberix.drug.bean.DialogEvent
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityWithdrawBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.dialog.DialogWithdrawChooseNumber
import com.syberix.drug.dialog.PayPwdDialog
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.Utils
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.showLoading
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import cc.taylorzhang.singleclick.onSingleClick
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp
import java.math.BigDecimal

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding>(ActivityWithdrawBinding::inflate) {
    /**
     * Balance parsed from the profile reply. It stays 0.0 until that reply arrives, so until then
     * every positive entry fails the balance check.
     */
    private var amount: Double = 0.0
    private var maxAmount: Double = 0.0
    private var minAmount: Double = 0.0


    private val withdrawAccountGetAdapter by lazy {
        WithdrawAccountGetAdapter()
    }

    /**
     * -1 means no category is chosen yet. Otherwise it is the tapped item's id, which is also sent
     * as "category" when listing accounts. Only the ids 1 and 3 pick a limit message.
     */
    private var cardHolderId: Int = -1
    /**
     * Set by the password dialog's callback immediately before withdrawalsAdd reads it.
     */
    private var password: String = ""
    override fun initData() {
        baseTitleBar.title = "奖励提现"
        baseTitleBar.setRightTitle("提现明细")
        baseTitleBar.setRightTitleSize(14f)
        baseTitleBar.setRightTitleColor(Color.parseColor("#EB5433"))
        baseTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                startActivity(
                    Intent(
                        this@WithdrawActivity,
                        WithdrawListActivity::class.java
                    )
                )
            }
        })

        binding.apply {
            Utils.setEdTwoDecimal(moneyEdit)
            payLayout.adapter = withdrawAccountGetAdapter
            payNowBtn.onSingleClick {
                if (moneyEdit.text.isNullOrEmpty()) {
                    showToast("请输入提现的金额")
                    return@onSingleClick
                }
                // This compares text, not value, so only these exact spellings count as zero. A lone
                // "." counts too, as it holds no digit.
                if (moneyEdit.text.toString() == "." || moneyEdit.text.toString() == "0" || moneyEdit.text.toString() == "0." || moneyEdit.text.toString() == "0.0" || moneyEdit.text.toString() == "0.00") {
                    showToast("提现金额大于0元")
                    return@onSingleClick
                }
                // Parses the text as a Double, so "50.5" against a balance of 100.0 passes.
                if (moneyEdit.text.toString().toDouble() > amount) {
                    showToast("输入的金额已经超过可提现的金额")
                    return@onSingleClick
                }
                if (cardHolderId == -1) {
                    showToast("请选择到账账户")
                } else if (moneyEdit.text.toString().toDouble() < minAmount || moneyEdit.text.toString().toDouble() > maxAmount) {
                    if (cardHolderId == 1) {
                        showToast("温馨提示：提现限额 $minAmount 元至 $maxAmount 元，超额可选择提现到银行卡。")
                    }
                    if (cardHolderId == 3) {
                        showToast("温馨提示：银行卡提现限额为 $minAmount 元至 $maxAmount 元，请根据实际情况选择提现金额。")
                    }
                } else {
                    // Both outcomes of cardHolderList hide this loader again.
                    showLoading(this@WithdrawActivity)
                    cardHolderList()
                }
            }
            allWithdrawBtn.setOnClickListener {
                // Uses Double.toString, so a balance of 100.0 is written as "100.0".
                moneyEdit.setText(amount.toString())
            }
            toBindAccount.onSingleClick {
                startActivity(Intent(this@WithdrawActivity, AccountBindActivity::class.java))
            }
            // Storing the tapped item's id and limits here is the only way cardHolderId and the
            // min/max bounds change.
            withdrawAccountGetAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
                withdrawAccountGetAdapter.setPosition(i)
                withdrawAccountGetAdapter.getItem(i)?.let { payData ->
                    cardHolderId = payData.id
                    maxAmount = payData.max_amount
                    minAmount = payData.min_amount
                }
            }
        }
        // Balance is fetched once at setup and fetched again after each successful withdrawal.
        profile()
    }

    /**
     * An empty reply shows a message and leaves the adapter's current list as it is.
     */
    private fun cardHolderAllow() {
        RxHttp.postJson("/card_holder/allow")
            .toObservableResponseList(DataChoosePay::class.java)
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                if (it.isEmpty()) {
                    showToast("暂未配置提现类型")
                    return@subscribe
                }
                withdrawAccountGetAdapter.submitList(it)
            }, {
                hideLoading()
                it.show()
            })
    }

    private fun cardHolderList() {
        RxHttp.postJson("/card_holder/list")
            .add("category", cardHolderId)
            .toObservableResponseList(DataBindInfo::class.java)
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                if (it.isEmpty()) {
                    showToast("账户暂未绑定")
                    return@subscribe
                }
                // The account chooser's callback captures the picked account's id before opening
                // the password dialog. That dialog shows the amount as text with a "¥" prefix,
                // plus the account's name and number.
                XPopup.Builder(this@WithdrawActivity)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                        DialogWithdrawChooseNumber(
                            this@WithdrawActivity,
                            it
                        ) {
                            // Kept in a local because the password callback's own `it` shadows the
                            // account.
                            val id = it.id
                            XPopup.Builder(this@WithdrawActivity)
                                .isDestroyOnDismiss(true)
                                .autoOpenSoftInput(true)
                                .autoFocusEditText(true)
                                .asCustom(PayPwdDialog(
                                    this@WithdrawActivity,
                                    "¥" + binding.moneyEdit.text,
                                    "向${it.full_name}${it.card_number}提现"
                                ) {
                                    // This must run before withdrawalsAdd, which sends the field
                                    // rather than a parameter.
                                    password = it
                                    withdrawalsAdd(id)
                                })
                                .show()
                        })
                    .show()
            }, {
                hideLoading()
                it.show()
            })
    }

    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse(Profile::class.java)
            .lifeOnMain(this)
            .subscribe({
                this.amount = it.balance.toDouble()
                MoneyUtils.setMoneyWithSymbol(binding.walletMoney, it.balance)
            }, {
                it.show()
            })
    }

    /**
     * The amount is parsed again from the edit field when the request is built, so it reflects the
     * text at that moment.
     */
    private fun withdrawalsAdd(selectId: Long) {
        RxHttp.postJson("/withdrawals/add")
            .add("amount", binding.moneyEdit.text.toString().toDouble())
            .add("card_holder_id", selectId)
            .add("password", password)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                showToast("提现成功，请等待审核")
                // The same event is also posted for error code 2000, so any subscriber receives it
                // on both outcomes.
                EventBus.getDefault().post(DialogEvent("pwdSuccess"))
                // Refreshes the balance so the next attempt is checked against the new amount.
                profile()
            }, {
                // Code 2000 shows the server's message with a button that opens
                // AccountBindActivity. Every other error goes to the generic show().
                if (it.getErrorCode() == 2000) {
                    EventBus.getDefault().post(DialogEvent("pwdSuccess"))

                    CommonDialog.showDialog(
                        this,
                        "提示",
                        it.getErrorMsg(),
                        "去解绑",
                        "取消",
                        false,
                        {
                            startActivity(Intent(this@WithdrawActivity, AccountBindActivity::class.java))

                        })
                    return@subscribe
                }
                it.show()
            })
    }

    /**
     * Requests config entry 9. Each returned entry rewrites the whole notice, so only the last one
     * shows.
     */
    private fun configList() {
        RxHttp.postJson("/config/list")
            .add("id", arrayListOf(9))
            .toObservableResponseList(DataConfigList::class.java)
            .lifeOnMain(this)
            .subscribe({
                it.forEach { data ->
                    var bfb = BigDecimal(data.value.toDouble().toString()).movePointRight(2).toPlainString()
                    // The minimum amount and processing time in this notice are fixed text. Only
                    // the fee percentage comes from the server.
                    binding.bottomRmText.setText(" 最低提现金额：\u00A0单次提现金额需满 ¥120方可申请提现。\n 提现方式：\u00A0提现支持绑定的微信、支付宝或银行卡账户，提现前请确保账户信息准确无误。\n 到账时间：\u00A0提现申请将在1-3个工作日内处理完成，节假日顺延。\n 提现收取手续费为${stripTrailingZeros(bfb)}%")
                }
            }, {
                it.show()
            })
    }

    // 去掉小数部分末尾的0，小数部分全为0时只返回整数部分
    fun stripTrailingZeros(number: String): String {
        // For example, "1.50" becomes "1.5", "2.00" becomes "2", and "3" is returned unchanged.
        return if (number.contains(".")) {
            val parts = number.split(".")
            // Only the first two pieces are read, so any text after a second "." is dropped.
            val integerPart = parts[0] // 整数部分
            var fractionPart = parts[1] // 小数部分

            // 去掉小数部分末尾的所有'0'字符
            fractionPart = fractionPart.trimEnd('0')

            when {
                fractionPart.isEmpty() -> integerPart // 无小数部分返回整数部分
                else -> "$integerPart.$fractionPart" // 保留所有有效小数位
            }
        } else {
            number // 无小数点时返回原字符串
        }
    }

    /**
     * Categories reload only while none is selected, so coming back from AccountBindActivity keeps
     * the current choice. The fee notice reloads on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (cardHolderId == -1) {
            cardHolderAllow()
        }
        configList()
    }

}
