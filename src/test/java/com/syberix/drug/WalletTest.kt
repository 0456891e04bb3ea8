/*
 * Checks the wallet screens of a logged-in Buyer against the backend store: balance and monthly
 * bills, recharge by each channel, withdrawal to a bound account and its status, transfers and
 * binding withdrawal accounts. Each test reaches its screen through wallet() or fromWallet(),
 * fills fields with type and presses buttons. It then waits with until for the asynchronous
 * answers and reads payments, withdrawals, cards and balances from BackendServer.store(), going
 * through locked where the store is read or changed. The assertions rely on a new Buyer having a
 * balance of 2000 and trade password 123456. Tests that change the store's card types put them
 * back in finally blocks.
 */
package com.syberix.drug

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import com.syberix.drug.AppDriver.click
import com.syberix.drug.AppDriver.dialog
import com.syberix.drug.AppDriver.idle
import com.syberix.drug.AppDriver.next
import com.syberix.drug.AppDriver.texts
import com.syberix.drug.AppDriver.toast
import com.syberix.drug.AppDriver.type
import com.syberix.drug.AppDriver.until
import com.syberix.drug.AppDriver.view
import com.syberix.drug.OrderTest.Buyer
import com.syberix.drug.AppDriver.back
import com.syberix.drug.AppDriver.press
import com.syberix.drug.AppDriver.tap
import com.syberix.drug.AppDriver.firstRow
import com.syberix.drug.AppDriver.locked
import com.syberix.drug.aty.PayResultActivity
import com.syberix.drug.aty.user.AccountBindActivity
import com.syberix.drug.aty.user.WalletActivity
import org.jaaksi.pickerview.widget.PickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Jobs 46-50: wallet and bills, recharge, withdraw, transfer, bound withdrawal accounts. WalletActivity has no caller in the app: a logged-in app starts it by an Intent. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * JUnit applies AppDriver.process around every test, as in the other test classes.
     */
    @get:Rule val process = AppDriver.process

    @Test
    fun balanceAndBillsByMonth() {
        // The order spends 199, so the balance becomes 2000 - 199 = 1801.
        val u = Buyer.create(); u.order()
        val wallet = wallet(u)
        until(what = "balance") { view<TextView>(wallet, R.id.amountPrice).text.toString() == "¥1801.00" }
        click(wallet, R.id.lookDetailTitle)
        val bills = next(wallet)!!
        // The month's totals are the 2000 income and the 199 spend; the first row is the purchase.
        until(what = "bills") { view<TextView>(bills, R.id.detailsText).text.toString() == "收入：2000.00    支出：199.00" }
        assertTrue(texts(firstRow(bills, R.id.recyclerView)).containsAll(listOf("购物消费", "-199.00")))
        // The income filter drops the spend from the totals.
        click(bills, R.id.incomeText)
        until(what = "income") { view<TextView>(bills, R.id.detailsText).text.toString() == "收入：2000.00" }
        click(bills, R.id.selectTile)
        val picker = dialog()!!
        // Moves the year column one row back, to the previous year, while the month column stays
        // unchanged.
        AppDriver.pickRow(pickers(picker.window!!.decorView)[0], -1)   // the year before
        tap(picker, "确定")
        val last = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
        // The title shows the chosen year and month with a two-digit month; Calendar months start
        // at 0, hence the +1.
        assertEquals(String.format("%d年%02d月", last[Calendar.YEAR], last[Calendar.MONTH] + 1), view<TextView>(bills, R.id.selectTile).text.toString())
        // That month has no records, so the income total is 0.00.
        until(what = "empty month") { view<TextView>(bills, R.id.detailsText).text.toString() == "收入：0.00" }
    }

    @Test
    fun rechargeByWechatEndsUnpaid() {
        val u = Buyer.create()
        val recharge = fromWallet(u, R.id.toRecharge)
        // Picks the WeChat channel in the pay list, scrolling to it if needed.
        rowWith(recharge, R.id.payRecycle, "微信支付").performClick(); idle()
        type(recharge, R.id.moneyEdit, "50")
        click(recharge, R.id.payNowBtn)
        // Waits until a next activity has been started, without taking it off the queue.
        until(what = "pay result") { shadowOf(recharge).peekNextStartedActivity() != null }
        val result = next(recharge)!!
        assertTrue(result is PayResultActivity)
        idle()
        // The result screen toasts that WeChat is missing or cannot pay.
        assertEquals("未安装微信或当前微信版本不支持支付功能", toast())
        val pay = locked { BackendServer.store().payments.last { it.user_id == u.user.id } }
        // The payment record exists for 50 but stays unpaid, and the balance stays at 2000.
        assertTrue(pay.amount == 50.0 && !pay.paid && u.user.balance == 2000.0)
    }

    @Test
    fun rechargeByBankCardStopsAtSmsCode() {
        // Binds a category 3 account, which the bank-card channel lists in its card dialog.
        val u = Buyer.create(); u.bind(3, "6222020200998877665")
        val recharge = fromWallet(u, R.id.toRecharge)
        rowWith(recharge, R.id.payRecycle, "银行卡快捷支付").performClick(); idle()
        val cards = dialog()!!
        until(what = "cards") { (cards.findViewById<RecyclerView>(R.id.bankRecycle)).childCount > 0 }
        // Picks the first bound card in the dialog.
        cards.findViewById<RecyclerView>(R.id.bankRecycle).getChildAt(0).performClick(); idle()
        type(recharge, R.id.moneyEdit, "100")
        click(recharge, R.id.payNowBtn)
        // Paying leads to a second dialog asking for the SMS code.
        until(what = "sms step") { dialog()?.findViewById<View>(R.id.codeEdit) != null }
        val sms = dialog()!!
        sms.findViewById<TextView>(R.id.codeEdit).text = "123456"
        sms.findViewById<View>(R.id.submitImg).performClick()
        // The bank channel answers with a toast that starts with the unavailable message.
        until(what = "bank answer") { toast()?.startsWith("银行卡快捷支付通道不可用") == true }
        // Cancelling the SMS dialog toasts the cancel, and the balance stays at 2000.
        sms.findViewById<View>(R.id.dialogCancel).performClick(); idle()
        assertEquals("充值取消", toast())
        assertEquals(2000.0, u.user.balance, 0.0)
    }

    @Test
    fun withdrawToAlipayAndFollowIt() {
        // Binds a category 1 account, using the user's phone as the account.
        val u = Buyer.create(); u.bind(1, u.phone)
        val withdraw = fromWallet(u, R.id.toWithDraw)
        until(what = "balance") { view<TextView>(withdraw, R.id.walletMoney).text.toString() == "¥2000.00" }
        rowWith(withdraw, R.id.payLayout, "支付宝支付").performClick(); idle()
        type(withdraw, R.id.moneyEdit, "100")
        click(withdraw, R.id.payNowBtn)
        // Pressing pay lists the bound accounts in a dialog; the first one is chosen.
        until(what = "accounts") { (dialog()?.findViewById<RecyclerView>(R.id.chooseRecycle)?.childCount ?: 0) > 0 }
        val accounts = dialog()!!
        accounts.findViewById<RecyclerView>(R.id.chooseRecycle).getChildAt(0).performClick(); idle()
        // Enters the trade password in the password dialog.
        AppDriver.password("123456", 0)
        until(what = "withdrawn") { toast() == "提现成功，请等待审核" }
        // The 100 is taken from the balance at once: 2000 - 100 = 1900.
        assertEquals(1900.0, u.user.balance, 0.0)
        val w = locked { BackendServer.store().withdrawals.first { it.user_id == u.user.id } }
        locked { w.status = 2 }   // the platform pays it out
        tap(withdraw.window.decorView, "提现明细")
        val records = next(withdraw)!!
        val row = firstRow(records, R.id.withdrawRecycle)
        // With status 2, the first row shows the alipay account with the phone, the amount and
        // 打款中.
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("到支付宝(${u.phone})", "100.00", "打款中")))
        // Status 3 is shown as 已到账, but only after checkStatus reloads the row.
        locked { w.status = 3 }
        row.findViewById<View>(R.id.checkStatus).performClick()
        until(what = "arrived") { texts(firstRow(records, R.id.withdrawRecycle)).contains("已到账") }
    }

    @Test
    fun transferByPhone() {
        val u = Buyer.create(); val other = Buyer.create()
        val choose = fromWallet(u, R.id.toTransfer)
        type(choose, R.id.phoneEdit, other.phone)
        click(choose, R.id.sureBtn)
        until(what = "recipient") { shadowOf(choose).peekNextStartedActivity() != null }
        val amount = next(choose)!!
        assertEquals(other.phone, view<TextView>(amount, R.id.userAvatarName).text.toString())
        // The amount screen shows the sender's balance, 2000.00.
        until(what = "balance") { view<TextView>(amount, R.id.myPriceTv).text.toString() == "当前账户奖励2000.00元" }
        type(amount, R.id.priceEdit, "88")
        click(amount, R.id.transferBtn)
        AppDriver.password("123456", 0)
        until(what = "transferred") { toast() == "转账成功" }
        // The recipient gains 88 and the sender loses 88: 2000 + 88 = 2088 and 2000 - 88 = 1912.
        assertEquals(2088.0, other.user.balance, 0.0)
        assertEquals(1912.0, u.user.balance, 0.0)
        val tip = "${u.phone}向${other.phone}转账了88元"   // the tips message in their P2P chat
        // The backend must also hold the transfer notice sent to the recipient's IM account.
        until(what = "tip") { locked { BackendServer.im().messages.any { it.to == other.user.im_account && it.text == tip } } }
    }

    @Test
    fun bindAndUnbindFromSettings() {
        val u = Buyer.create()
        val main = u.loggedIn()
        val set = AppDriver.settings(main)
        click(set, R.id.toAccountManager)
        val accounts = next(set)!!
        // A new user has no bound accounts, so the empty layout shows.
        until(what = "empty") { view<View>(accounts, R.id.noBindLayout).visibility == View.VISIBLE }
        click(accounts, R.id.addAccountBtn)
        until(what = "types") { dialog()?.findViewById<View>(R.id.aliBindLayout)?.visibility == View.VISIBLE }
        dialog()!!.findViewById<View>(R.id.aliBindLayout).performClick(); idle()
        val ali = next(accounts)!!
        // The fields are used as they stand: oldLoginPwdEdit holds the real name and
        // newLoginPwdEdit the alipay account.
        type(ali, R.id.oldLoginPwdEdit, "张三")
        type(ali, R.id.newLoginPwdEdit, u.phone)
        click(ali, R.id.completeBtn)
        // Binding shows a toast and closes the form.
        until(what = "alipay bound") { toast() == "绑定成功" && ali.isFinishing }
        press(accounts, R.id.addAccountBtn)
        until(what = "types") { dialog()?.findViewById<View>(R.id.bankBindLayout)?.isShown == true }
        dialog()!!.findViewById<View>(R.id.bankBindLayout).performClick(); idle()
        val bank = next(accounts)!!
        type(bank, R.id.oldLoginPwdEdit, "张三")
        click(bank, R.id.cardTypeEdit)
        tap(dialog()!!, "确定")   // the first type: 银行卡
        type(bank, R.id.newLoginPwdEdit, "招商银行")
        type(bank, R.id.newSureLoginPwdEdit, "6225880011223344")
        click(bank, R.id.cardAddressTv)
        // Moves every column of the address picker one row on, then confirms.
        dialog()!!.window!!.decorView.let { d -> pickers(d).forEach { AppDriver.pickRow(it, 1) }; tap(d, "确定") }
        type(bank, R.id.cardNumberEdit, "440305199001011234")
        type(bank, R.id.cardPhoneEdit, u.phone)
        click(bank, R.id.completeBtn)
        until(what = "card bound") { toast() == "绑定成功" && bank.isFinishing }
        val card = locked { BackendServer.store().cards.first { it.user_id == u.user.id && it.category == 3 } }
        // The card's stored open address matches the form's text and has three space-separated
        // parts.
        assertEquals(view<TextView>(bank, R.id.cardAddressTv).text.toString(), card.open_address)
        assertEquals(3, card.open_address.split(" ").size)
        // Back on the accounts list, the first row is unbound.
        back(accounts)
        firstRow(accounts, R.id.bindLayout).findViewById<View>(R.id.itemUnbind).performClick(); idle()
        // The first confirm leads to a second dialog that asks for the trade password.
        tap(dialog()!!, "确定")
        val unbind = dialog()!!
        unbind.findViewById<TextView>(R.id.pwdEdit).text = "123"
        unbind.findViewById<View>(R.id.unbindBtn).performClick(); idle()
        // A three-digit password is refused at once with a toast, before any request.
        assertEquals("请输入正确的交易密码", toast())
        unbind.findViewById<TextView>(R.id.pwdEdit).text = "123456"
        press(unbind.findViewById<View>(R.id.unbindBtn))
        until(what = "unbound") { toast() == "解绑成功" }
        // Of the two bound accounts, one remains after the unbinding.
        assertEquals(1, locked { BackendServer.store().cards.count { it.user_id == u.user.id } })
    }

    /** Checks before a recharge is sent: amount, channel, the channel's range; the web channels open the pay page. */
    @Test
    fun rechargeChecks() {
        val recharge = fromWallet(Buyer.create(), R.id.toRecharge)
        click(recharge, R.id.payNowBtn)
        assertEquals("请输入想要充值的金额", toast())
        type(recharge, R.id.moneyEdit, "0.5")
        press(recharge, R.id.payNowBtn)
        assertEquals("请选择支付方式", toast())
        rowWith(recharge, R.id.payRecycle, "支付宝网页支付").performClick(); idle()
        press(recharge, R.id.payNowBtn)
        // With the web alipay channel chosen, the 0.5 amount is outside that channel's 1.0 to
        // 50000.0 range.
        assertEquals("充值的金额需在1.0和50000.0之间", toast())
        type(recharge, R.id.moneyEdit, "20")
        press(recharge, R.id.payNowBtn)
        // A valid amount starts the pay page, whose params end with the amount and
        // payType=recharge.
        assertTrue(shadowOf(recharge).nextStartedActivity.getStringExtra("params")!!.endsWith("&amount=20.0&payType=recharge"))
    }

    /** Checks before a withdrawal: amount, balance, account type, the type's limits, a bound account. */
    @Test
    fun withdrawChecks() {
        val withdraw = fromWallet(Buyer.create(), R.id.toWithDraw)
        until(what = "balance") { view<TextView>(withdraw, R.id.walletMoney).text.toString() == "¥2000.00" }
        click(withdraw, R.id.payNowBtn)
        assertEquals("请输入提现的金额", toast())
        // Each amount in turn: 0.00 is not above 0, 2000.01 exceeds the balance of 2000, and 100
        // passes both checks but has no account chosen.
        for ((amount, msg) in listOf("0.00" to "提现金额大于0元", "2000.01" to "输入的金额已经超过可提现的金额", "100" to "请选择到账账户")) {
            type(withdraw, R.id.moneyEdit, amount); press(withdraw, R.id.payNowBtn)
            assertEquals(msg, toast())
        }
        rowWith(withdraw, R.id.payLayout, "支付宝支付").performClick(); idle()
        type(withdraw, R.id.moneyEdit, "5"); press(withdraw, R.id.payNowBtn)
        // Alipay withdrawals must be at least 10.0, so 5 is refused with the limit message.
        assertEquals("温馨提示：提现限额 10.0 元至 50000.0 元，超额可选择提现到银行卡。", toast())
        rowWith(withdraw, R.id.payLayout, "银行卡支付").performClick(); idle()
        type(withdraw, R.id.moneyEdit, "150"); press(withdraw, R.id.payNowBtn)
        // The bank type has nothing bound, which the server answers.
        until(what = "none bound") { toast() == "账户暂未绑定" }
    }

    /** The 2000 answer: the platform stops WeChat withdrawals while the user withdraws to WeChat; the dialog leads to unbinding. */
    @Test
    fun withdrawRefusedLeadsToUnbind() {
        // Adds a WeChat withdrawal type with id 2 for this test only.
        val wx = Store.Channel().apply { id = 2; value = "微信"; min_amount = 1.0; max_amount = 5000.0 }
        val types = BackendServer.store().card_types
        locked { types.add(wx) }
        try {
            val u = Buyer.create(); u.bind(2, u.phone)
            val withdraw = fromWallet(u, R.id.toWithDraw)
            until(what = "balance") { view<TextView>(withdraw, R.id.walletMoney).text.toString() == "¥2000.00" }
            rowWith(withdraw, R.id.payLayout, "微信支付").performClick(); idle()
            // Takes the type away again after it is chosen in the UI, so the server refuses the
            // withdrawal.
            locked { types.remove(wx) }
            type(withdraw, R.id.moneyEdit, "100"); click(withdraw, R.id.payNowBtn)
            until(what = "accounts") { dialog()?.findViewById<RecyclerView>(R.id.chooseRecycle)?.childCount == 1 }
            dialog()!!.findViewById<RecyclerView>(R.id.chooseRecycle).getChildAt(0).performClick(); idle()
            AppDriver.password("123456", 0)
            // Waits for the refusal dialog with its unbind button.
            until(what = "refusal") { dialog()?.let { "去解绑" in texts(it.window!!.decorView) } == true }
            assertTrue(texts(dialog()!!.window!!.decorView).contains("微信账户暂不支持提现，请解绑后绑定支付宝或储蓄卡"))
            tap(dialog()!!, "去解绑")
            // The unbind button opens the account-binding screen, and the balance stays at 2000.
            assertTrue(next(withdraw) is AccountBindActivity)
            assertEquals(2000.0, u.user.balance, 0.0)
        } finally {
            locked { types.remove(wx) }
        }
    }

    /** Checks on the recipient and the amount; an unknown user and a wrong trade password are the server's answers. */
    @Test
    fun transferChecks() {
        val u = Buyer.create(); val other = Buyer.create()
        val choose = fromWallet(u, R.id.toTransfer)
        click(choose, R.id.sureBtn)
        assertEquals("请填写手机号或账号", toast())
        // A too-short number is refused locally; an unknown number is refused only by the server.
        type(choose, R.id.phoneEdit, "1380"); press(choose, R.id.sureBtn)
        assertEquals("请填写正确的手机号或账号", toast())
        type(choose, R.id.phoneEdit, "13000000000"); press(choose, R.id.sureBtn)
        until(what = "unknown") { toast() == "该用户不存在" }
        type(choose, R.id.phoneEdit, other.phone); press(choose, R.id.sureBtn)
        until(what = "recipient") { shadowOf(choose).peekNextStartedActivity() != null }
        val amount = next(choose)!!
        until(what = "balance") { view<TextView>(amount, R.id.myPriceTv).text.toString() == "当前账户奖励2000.00元" }
        click(amount, R.id.transferBtn)
        assertEquals("请输入转账的金额", toast())
        for ((value, msg) in listOf("0" to "转账金额大于0元", "2000.5" to "输入的金额已经超过可转账的金额")) {
            type(amount, R.id.priceEdit, value); press(amount, R.id.transferBtn)
            assertEquals(msg, toast())
        }
        type(amount, R.id.priceEdit, "10"); press(amount, R.id.transferBtn)
        // A password other than 123456 is refused by the server, and the recipient's balance stays
        // unchanged.
        AppDriver.password("654321", 0)
        until(what = "refused") { toast() == "交易密码错误" }
        assertEquals(2000.0, other.user.balance, 0.0)
    }

    /** Checks of the bind forms, reached from Withdraw's 绑定账号; with no type allowed there is nothing to bind. */
    @Test
    fun bindFormChecks() {
        val u = Buyer.create()
        val withdraw = fromWallet(u, R.id.toWithDraw)
        click(withdraw, R.id.toBindAccount)
        val accounts = next(withdraw)!!
        val types = BackendServer.store().card_types
        // Copies and clears the card types, so adding an account finds no type; finally puts the
        // copy back.
        val saved = locked { ArrayList(types).also { types.clear() } }
        try {
            click(accounts, R.id.addAccountBtn)
            until(what = "no types") { toast() == "暂未配置提现类型" }
        } finally { locked { types.addAll(saved) } }
        press(accounts, R.id.addAccountBtn)
        until(what = "types") { dialog()?.findViewById<View>(R.id.aliBindLayout)?.isShown == true }
        dialog()!!.findViewById<View>(R.id.aliBindLayout).performClick(); idle()
        val ali = next(accounts)!!
        click(ali, R.id.completeBtn)
        assertEquals("请输入使用支付宝真实姓名", toast())
        // With a name filled in, a phone that is too short is refused next.
        type(ali, R.id.oldLoginPwdEdit, "张三"); type(ali, R.id.newLoginPwdEdit, "1380000"); press(ali, R.id.completeBtn)
        assertEquals("请输入正确的手机号", toast())
        press(accounts, R.id.addAccountBtn)
        until(what = "types") { dialog()?.findViewById<View>(R.id.bankBindLayout)?.isShown == true }
        dialog()!!.findViewById<View>(R.id.bankBindLayout).performClick(); idle()
        val bank = next(accounts)!!
        click(bank, R.id.completeBtn)
        assertEquals("请输入持卡人真实姓名", toast())
        type(bank, R.id.oldLoginPwdEdit, "张三")
        click(bank, R.id.cardTypeEdit)
        // Row 1 of the card-type picker is the credit card, which needs a validity date and a
        // security code.
        dialog()!!.let { d -> AppDriver.pickRow(pickers(d.window!!.decorView)[0], 1); tap(d, "确定") }   // 信用卡
        type(bank, R.id.newLoginPwdEdit, "招商银行"); type(bank, R.id.newSureLoginPwdEdit, "4392260011223355")
        click(bank, R.id.cardAddressTv)
        // Accepts the address picker's starting selection.
        tap(dialog()!!, "确定")
        press(bank, R.id.completeBtn)
        assertEquals("请输入信用卡背面有效期四位数字", toast())
        type(bank, R.id.cardValidityEdit, "1229"); press(bank, R.id.completeBtn)
        assertEquals("请输入信用卡背面校验码三位数字", toast())
        type(bank, R.id.cardValidityCodeEdit, "123"); type(bank, R.id.cardNumberEdit, "440305199001011234")
        type(bank, R.id.cardPhoneEdit, "12345"); press(bank, R.id.completeBtn)
        assertEquals("请输入正确的持卡人银行预留手机号", toast())
        type(bank, R.id.cardPhoneEdit, u.phone); press(bank, R.id.completeBtn)
        until(what = "credit card bound") { toast() == "绑定成功" }
        // The validity date is stored as the card's expired_at.
        assertEquals("1229", locked { BackendServer.store().cards.first { it.user_id == u.user.id }.expired_at })
    }

    /** The screen the wallet's [button] opens. */
    private fun fromWallet(u: Buyer, button: Int): Activity = wallet(u).let { click(it, button); next(it)!! }
    /**
     * Starts WalletActivity by an Intent from the logged-in main activity's context.
     */
    private fun wallet(u: Buyer): Activity = u.loggedIn().let { AppDriver.start(Intent(it, WalletActivity::class.java)) }

    /** The row of list [id] showing [text], scrolled to as a user scrolls. */
    private fun rowWith(a: Activity, id: Int, text: String): View {
        lateinit var row: View
        until(what = text) {
            // Looks for a laid-out child whose texts contain the text. If none has it, the list
            // scrolls half its height and the block returns false, so until tries again. A match
            // is kept in row.
            view<RecyclerView>(a, id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { text in texts(it) }?.also { row = it } != null || false.also { rv.scrollBy(0, rv.height / 2) } }
        }
        return row
    }

    /**
     * Collects every PickerView under root, depth first, in child order; in the pickers dialog,
     * index 0 is the first column.
     */
    private fun pickers(root: View): List<PickerView> =
        if (root is PickerView) listOf(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pickers(g.getChildAt(it)) } } ?: emptyList()
}
