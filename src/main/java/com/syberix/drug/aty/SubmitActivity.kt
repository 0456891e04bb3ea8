/*
 * Checkout screen that turns either cart entries passed in the intent or an existing order fetched
 * by id into a payment request. On start it requests the user's deduction balance, the payment
 * channel list and the address list in parallel, and the intent's "intentType" picks the
 * order-details path or the cart path. The pay button checks the address, channel, allowed-channel
 * list, amount bounds and deduction balance, then runs order creation, an optional deduction
 * request and the paying request, with a password dialog when the channel needs one. Amounts are
 * parsed back out of the totalPrice, couponPrice and couponEdit views, so their text formats are
 * shared state across methods.
 */
package com.syberix.drug.aty

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.adapter.CarAdapter
import com.syberix.drug.adapter.OrderSubmitAdapter
import com.syberix.drug.adapter.PaymentExpandableListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.order.OrderListActivity
import com.syberix.drug.aty.user.AddressListActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataCreateOrder
import com.syberix.drug.bean.DataOrderDetails
import com.syberix.drug.bean.DataUserAddress
import com.syberix.drug.bean.DialogEvent
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.bean.EventOrder
import com.syberix.drug.bean.NewPaymentData
import com.syberix.drug.bean.Profile
import com.syberix.drug.bean.ShoppingCartDetails
import com.syberix.drug.databinding.ActivitySubmitBinding
import com.syberix.drug.dialog.DialogTaskDayRm
import com.syberix.drug.dialog.PayPwdDialog
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.Utils
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.showLoading
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class SubmitActivity : BaseActivity<ActivitySubmitBinding>(ActivitySubmitBinding::inflate) {
    /**
     * Zero means no address is known; the pay click refuses to continue while it is zero. It is
     * set by addressList (first entry) or by getChooseAddress.
     */
    private var addressId: Long = 0
    /**
     * Only filled on the cart path; each entry's id becomes the third argument of DataCreateOrder.
     */
    private var carInfo: ArrayList<ShoppingCartDetails>? = null
    /**
     * "order" pays the fetched order as is, "orderCreate" builds a new order from the fetched
     * items, and any other value, including empty, is treated as the cart path.
     */
    private var intentType: String = ""
    /**
     * Starts as the id from the extras and is overwritten by the id that orderFormCreate receives,
     * so subsidy and paying calls after creation target the new order.
     */
    private var orderId: Long = 0
    private var cardHolderId: Long = 0
    /**
     * Balance from the profile request; any typed deduction above it is rejected on the pay click.
     */
    private var mySubsidy = 0.0

    //是否需要调用代付接口
    private var isSubsidyFail = false
    /**
     * Assigned only when the channel list response arrives, so touching it earlier throws.
     */
    lateinit var paymentExpandableListAdapter: PaymentExpandableListAdapter
    /**
     * -1 means no channel tapped yet; otherwise it holds the tapped item's id and is sent as
     * paying_mode.
     */
    var chooseId = -1
    /**
     * Copied from the tapped channel; true routes payment through the password dialog in
     * orderFormPaying.
     */
    var isPwd = false
    /**
     * Inclusive bounds from the tapped channel, checked against the total before any deduction.
     */
    var chooseMinAmount = 0.0
    var chooseMaxAmount = 0.0 //金额
    private val orderSubmitAdapter: OrderSubmitAdapter by lazy {
        OrderSubmitAdapter()
    }

    /**
     * Channel ids the server currently accepts; a tapped id outside it triggers a dialog chosen by
     * category.
     */
    private var allowList: ArrayList<Int> = arrayListOf()
    /**
     * Only "A" and "B" produce a dialog; any other server value lets a channel outside allowList
     * go on to payment.
     */
    private var category: String? = "A"
    /**
     * Stores the deduction balance and shows it in the deduction label; errors only go to show().
     */
    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this)
            .subscribe({
                mySubsidy = it.subsidy
                binding.canUseCoupon.text = "可用" + it.subsidy + "购物金抵扣"
            }, { show(it) })
    }

    override fun initData() {
        registerEvent(this)
        baseTitleBar.setTitle("提交订单")
        profile()
        cashierCounterList2()
        val bundle = intent.extras
        // Without extras the method returns after loading addresses, before the pay button,
        // address row and deduction watcher get their listeners.
        if (null == bundle) {
            addressList()
            return
        }
        intentType = bundle.getString("intentType") ?: ""
        orderId = bundle.getLong("id", 0)
        // Both order types load the item list and price from the server instead of from the
        // intent.
        if (intentType == "order" || intentType == "orderCreate") {
            binding.goodsRecycle.adapter = orderSubmitAdapter
            orderDetails(orderId)

        } else {
            // API 33 added the typed overload; older releases only have the untyped one.
            carInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("carInfo", ShoppingCartDetails::class.java)
            } else {
                bundle.getParcelableArrayList("carInfo")
            }
            // A missing list returns early, like the no-extras case, leaving the buttons without
            // listeners.
            if (null == carInfo) {
                return
            }
            // The caller's label text has its "合计" prefix removed and is shown as the total;
            // payBtnPrice then derives the button amount from it.
            val allMoney = bundle.getString("allMoney")
            binding.totalPrice.text = allMoney?.replace("合计", "")
            payBtnPrice()
            // Hiding couponPrice makes getCouponAmount read the typed deduction instead.
            binding.couponPriceTitle.visibility = View.GONE
            binding.couponPrice.visibility = View.GONE
            binding.goodsRecycle.adapter = carAdapter
            carAdapter.submitList(carInfo!!)
            // The deduction input is offered only when at least one cart entry has is_subsidy set
            // to 1.
            val hasSubsidy = carInfo!!.any { it.is_subsidy == 1 }
            if (hasSubsidy) {
                binding.canUseCouponLayout.visibility = View.VISIBLE
            } else {
                binding.canUseCouponLayout.visibility = View.GONE
            }
        }
        binding.couponEdit.addTextChangedListener(couponTextWatcher)
        // Checks run in this order and each failure stops the click: address, channel chosen,
        // channel allowed, amount in bounds, deduction within balance.
        binding.payNowBtn.onSingleClick {
            if (addressId == 0L) {
                Toaster.show("请先添加收货地址")
                return@onSingleClick
            } else if (chooseId == -1) {
                Toaster.show("请选择支付方式")
                return@onSingleClick
            }
            if (!allowList.contains(chooseId)) {
                if (category == "A") {
                    showErrDialog("当前第三方支付通道繁忙，建议使用北辰支付，更加便捷高效")
                    return@onSingleClick
                } else if (category == "B") {
                    showErrDialog("北辰支付通道繁忙，建议选择三方支付付款，体验更顺畅。")
                    return@onSingleClick
                }
            }
            // Both half-width and full-width yen signs are stripped, so "¥128.5" parses to 128.5.
            val moneyStr = binding.totalPrice.text.toString().replace("¥", "")
                .replace("￥", "")
            val totalPayAmount = moneyStr.toDouble()
            // Example: bounds 1 and 5000 accept a total of 128.5 but reject 6000; the total here
            // is before the deduction.
            if (totalPayAmount < chooseMinAmount || totalPayAmount > chooseMaxAmount) {
                showToast("支付金额需在${chooseMinAmount}和${chooseMaxAmount}之间")
                return@onSingleClick
            }
            // The typed deduction must parse and not exceed mySubsidy; with a balance of 20,
            // typing 25 or "abc" stops here.
            if (binding.couponEdit.text.isNotEmpty()) {
                val money = binding.couponEdit.text.toString().toDoubleOrNull()
                if (money == null || money > mySubsidy) {
                    Toaster.show("可用" + mySubsidy + "购物金抵扣")
                    return@onSingleClick
                }
            }
            // An empty field or exactly "0", "0.", "0.0" or "0.00" counts as no deduction and
            // skips the subsidy request; any other text is parsed and sent.
            if (intentType == "order") {
                if (binding.couponEdit.text.isNullOrEmpty() || binding.couponEdit.text.toString() == "0" || binding.couponEdit.text.toString() == "0." || binding.couponEdit.text.toString() == "0.0" || binding.couponEdit.text.toString() == "0.00") {
                    orderFormPaying(orderId)
                } else {
                    subsidy(orderId, binding.couponEdit.text.toString().toDouble())
                }
            } else if (intentType == "orderCreate") {
                // Items come from the fetched order, and the third DataCreateOrder argument is 0
                // here, unlike the cart entry id used on the cart path.
                val arr = ArrayList<DataCreateOrder>()
                if (orderSubmitAdapter.items.isNotEmpty()) {
                    orderSubmitAdapter.items.forEach {
                        val dataCreateOrder = DataCreateOrder(it.goods_sku_id, it.quantity, 0)
                        arr.add(dataCreateOrder)
                    }
                    // After a failed deduction request the order already exists, so the retry
                    // skips creation and reuses orderId instead of creating a second order.
                    if (!isSubsidyFail) {
                        orderFormCreate(arr)
                    } else {
                        if (binding.couponEdit.text.isNullOrEmpty() || binding.couponEdit.text.toString() == "0" || binding.couponEdit.text.toString() == "0." || binding.couponEdit.text.toString() == "0.0" || binding.couponEdit.text.toString() == "0.00") {
                            orderFormPaying(orderId)
                        } else {
                            subsidy(orderId, binding.couponEdit.text.toString().toDouble())
                        }
                    }
                }
            } else {
                // Loading is hidden in the create, subsidy and pay callbacks.
                showLoading()
                val arr = ArrayList<DataCreateOrder>()
                carInfo?.forEach {
                    val dataCreateOrder = DataCreateOrder(it.goods_sku_id, it.quantity, it.id)
                    arr.add(dataCreateOrder)
                }
                if (!isSubsidyFail) {
                    orderFormCreate(arr)
                } else {
                    if (binding.couponEdit.text.isNullOrEmpty() || binding.couponEdit.text.toString() == "0" || binding.couponEdit.text.toString() == "0." || binding.couponEdit.text.toString() == "0.0" || binding.couponEdit.text.toString() == "0.00") {
                        orderFormPaying(orderId)
                    } else {
                        subsidy(orderId, binding.couponEdit.text.toString().toDouble())
                    }
                }
            }
        }
        // The flag asks the address list for a choice; the chosen address comes back as an
        // EventBus event handled by getChooseAddress.
        binding.addressLayout.onSingleClick {
            val bundle = Bundle()
            bundle.putString("chooseAddress", "1")
            val intent = Intent(this@SubmitActivity, AddressListActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // Runs on every path that reaches here, so the first saved address becomes the default
        // until one is picked.
        addressList()
    }

    /**
     * The dialog is destroyed on dismiss, so each call builds a fresh one.
     */
    private fun showErrDialog(errMsgBack: String) {
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(DialogTaskDayRm(this, errMsgBack)).show()

    }

    /**
     * Delivered on the main thread while the activity is registered (from initData until
     * onDestroy); any DataUserAddress posted in that time replaces the current address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseAddress(data: DataUserAddress) {
        binding.addressInfo.text = data.district + " " + data.address
        binding.userInfo.text = data.name + "  " + data.phone
        addressId = data.id
    }

    /**
     * Shows the server price, and shows the deduction input only if some item is eligible and no
     * deduction has been applied yet. An applied deduction is shown as "-¥x" in couponPrice, which
     * getCouponAmount then prefers over the input.
     */
    private fun orderDetails(id: Long) {
        RxHttp.postJson("/order_form/details")
            .add("id", id)
            .toObservableResponse<DataOrderDetails>()
            .lifeOnMain(this)
            .subscribe({
                MoneyUtils.setMoneyWithSymbol(binding.totalPrice, it.price)
                orderSubmitAdapter.submitList(it.details)
                if (it.details.any { it.is_subsidy == 1 } && it.subsidy == 0.0) {
                    binding.canUseCouponLayout.visibility = View.VISIBLE
                } else {
                    binding.canUseCouponLayout.visibility = View.GONE
                }
                if (it.subsidy == 0.0) {
                    binding.couponPriceTitle.visibility = View.GONE
                    binding.couponPrice.visibility = View.GONE
                } else {
                    binding.couponPriceTitle.visibility = View.VISIBLE
                    binding.couponPrice.visibility = View.VISIBLE
                    binding.couponPrice.text = "-¥" + it.subsidy
                }
                payBtnPrice()
            }, { show(it) })
    }

    /**
     * Password channels first show a dialog with the amount after deduction; other channels pay at
     * once with an empty password.
     */
    private fun orderFormPaying(id: Long) {
        if (isPwd) {
            var finalPrice = ""
            // Example: total ¥100 with 30 typed gives "¥70"; with 120 typed the negative
            // difference is shown as "¥0".
            if (binding.couponEdit.text.isNullOrEmpty() || binding.couponEdit.text.toString() == "0" || binding.couponEdit.text.toString() == "0." || binding.couponEdit.text.toString() == "0.0" || binding.couponEdit.text.toString() == "0.00") {
                finalPrice = binding.totalPrice.text.toString()
            } else {
                val moneyStr = binding.totalPrice.text.toString().replace("¥", "")
                    .replace("￥", "")
                val totalPrice = moneyStr.toDouble()
                val couponPrice = binding.couponEdit.text.toString().toDouble()
                val subtractResult = totalPrice - couponPrice
                finalPrice = if (subtractResult >= 0) {
                    "¥" + Utils.subtractDoubleWithPrecision(totalPrice, couponPrice)
                } else {
                    "¥" + 0
                }
            }
            // Outside taps, back and drag cannot close the dialog, so its callback is the only way
            // out: an empty string means cancel, anything else is the password.
            XPopup.Builder(this@SubmitActivity).isDestroyOnDismiss(true).autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .asCustom(PayPwdDialog(this@SubmitActivity, finalPrice, "奖励支付") {
                    // On cancel the order already exists, so the cart flow opens the order list
                    // before closing; every flow finishes here.
                    if (it.isEmpty()) {
                        Toaster.show("支付取消")
                        if ("car" == intentType) {
                            val bundle = Bundle()
                            bundle.putString("intentType", "order")
                            val intent = Intent(this@SubmitActivity, OrderListActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                        finish()
                    } else if (it.isNotEmpty()) {
                        orderPay(id, it)
                    }
                }).show()
        } else {
            orderPay(id, "")
        }
    }


    /**
     * Sends the order id, chosen channel and password; the response is a JSON string that decides
     * where the user goes next.
     */
    private fun orderPay(id: Long, pwd: String) {
        RxHttp.postJson("/order_form/paying")
            .add("id", id)
            .add("device", 1)
            .add("password", pwd)
            .add("paying_mode", chooseId)
            .add("card_holder_id", cardHolderId)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                EventBus.getDefault().post(DialogEvent("pwdSuccess"))
                // The routing runs 100 ms later on the main looper, after the pwdSuccess event has
                // gone out to subscribers.
                Handler(mainLooper).postDelayed({
                    // Only an existing order broadcasts EventOrder with its id.
                    if (intentType == "order") {//已经存在的订单
                        val eventOrder = EventOrder(id)
                        EventBus.getDefault().post(eventOrder)
                    }
                    val json = JSONObject(it)
                    val jumpUrl = json.getString("jump_url")
                    val call = json.getString("call")
                    // "browser" opens the link in WebViewActivity, "out_browser" hands it to an
                    // external viewer, "none" or empty show success and the order list, and any
                    // other value just closes the screen.
                    when (call) {
                        "browser" -> {
                            val bundle = Bundle()
                            bundle.putString("webUrl", jumpUrl)
                            val mainIntent = Intent(this, WebViewActivity::class.java)
                            mainIntent.putExtras(bundle)
                            startActivity(mainIntent)
                            finish()
                        }

                        "out_browser" -> {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl))
                            startActivity(intent)
                            finish()
                        }
                        "none", "" -> {
                            Toaster.show("支付成功")
                            val bundle = Bundle()
                            bundle.putString("intentType", "order")
                            val intent = Intent(this@SubmitActivity, OrderListActivity::class.java)
                            intent.putExtras(bundle)
                            startActivity(intent)
                            finish()
                        }

                        else -> {
                            finish()
                        }
                    }

                }, 100)

            }, {
                hideLoading()
                // A message containing "密码" is shown and the screen stays open for a retry; any
                // other failure opens the order list and finishes. An empty message is shown only
                // after navigation starts.
                if (!it.message.isNullOrEmpty()) {
                    show(it)
                    if (it.message!!.contains("密码")) {
                        return@subscribe
                    }
                }
                val bundle = Bundle()
                bundle.putString("intentType", "order")
                val intent = Intent(this@SubmitActivity, OrderListActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
                if (it.message.isNullOrEmpty()) {
                    show(it)
                }
            })
    }


    /**
     * Builds the expandable channel list. Each child tap marks the selection in the adapter and
     * copies the item's id, bounds and password flag into the fields the pay click reads.
     */
    private fun cashierCounterList2() {
        RxHttp.postJson("/cashier_counter/list_v2")
            .add("device", 1)
            .toObservableResponse<NewPaymentData>()
            .lifeOnMain(this)
            .subscribe({ it ->
                paymentExpandableListAdapter = PaymentExpandableListAdapter(this, it.list)
                category = it.category
                allowList = ArrayList(it.allow)
                binding.payListView.setAdapter(paymentExpandableListAdapter)
                binding.payListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                    paymentExpandableListAdapter.setSelectedPos(
                        groupPosition,
                        childPosition
                    )
                    // Values are read from the response list captured by the lambda, not from the
                    // adapter, so both must keep the same order.
                    chooseId = it.list[groupPosition].items[childPosition].id
                    chooseMaxAmount = it.list[groupPosition].items[childPosition].maxAmount
                    chooseMinAmount = it.list[groupPosition].items[childPosition].minAmount
                    isPwd = it.list[groupPosition].items[childPosition].isPassword
                    // Returning true marks the child click as handled.
                    true
                }
            }, { show(it) })
    }

    /**
     * Creates the order from the items and the current addressId, then stores the returned id and
     * continues with a deduction or payment using the same zero-like check as the click handler.
     */
    private fun orderFormCreate(dataCreateOrder: ArrayList<DataCreateOrder>) {
        RxHttp.postJson("/order_form/create")
            .add("goods_sku", dataCreateOrder)
            .add("user_address_id", addressId)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                val js = JSONObject(it)
                orderId = js.getLong("id")
                if (binding.couponEdit.text.isNullOrEmpty() || binding.couponEdit.text.toString() == "0" || binding.couponEdit.text.toString() == "0." || binding.couponEdit.text.toString() == "0.0" || binding.couponEdit.text.toString() == "0.00") {
                    orderFormPaying(orderId)
                } else {
                    subsidy(orderId, binding.couponEdit.text.toString().toDouble())
                }
                // Posted after payment has been started, so subscribers learn the cart changed
                // whether or not payment completes.
                EventBus.getDefault().post(EventCarChange("change"))
            }, {
                hideLoading()
                show(it)
            })
    }

    /**
     * Uses the first returned address as the default; an empty list shows a prompt and leaves
     * addressId at 0.
     */
    private fun addressList() {
        RxHttp.postJson("/user_address/list")
            .toObservableResponseList<DataUserAddress>()
            .lifeOnMain(this)
            .subscribe({
                if (it.isNotEmpty()) {
                    binding.addressInfo.text = it[0].district + " " + it[0].address
                    binding.userInfo.text = it[0].name + "  " + it[0].phone
                    addressId = it[0].id
                } else {
                    binding.addressInfo.text = "暂未收货地址，去添加"
                }
            }, { show(it) })
    }

    /**
     * Called by the cart adapter whenever its total changes; rewrites the total text and then
     * recomputes the button amount.
     */
    private fun updateTotalPrice(totalPrice: BigDecimal) {
        MoneyUtils.setMoneyWithSymbol(binding.totalPrice, totalPrice.toString())
        payBtnPrice()
    }

    /**
     * Created lazily, so the price callback is attached on first use in the cart path.
     */
    private val carAdapter: CarAdapter by lazy {
        CarAdapter(this, 2).apply {
            setOnTotalPriceChanged { updateTotalPrice(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches registerEvent in initData so no further events reach this activity after it is
        // destroyed.
        unRegisterEvent(this)
    }

    /**
     * On success the flag is cleared and payment starts for orderId. On failure the flag is set,
     * so the next pay click reuses this order instead of creating another.
     */
    private fun subsidy(id: Long, amount: Double) {
        RxHttp.postJson("/order_form/subsidy")
            .add("id", id)
            .add("amount", amount)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                isSubsidyFail = false
                orderFormPaying(orderId)
            }, {
                isSubsidyFail = true
                hideLoading()
                show(it)
            })
    }

    /**
     * Each edit of the deduction field recomputes the amount shown on the button.
     */
    private val couponTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            payBtnPrice()
        }
    }

    /**
     * When a deduction has already been applied, its "-¥x" label wins over the input; "-¥5.5"
     * becomes 5.5. Empty or unparsable text counts as zero.
     */
    private fun getCouponAmount(): BigDecimal {
        val couponStr = if (binding.couponPrice.visibility == View.VISIBLE) {
            binding.couponPrice.text?.toString()?.replace("-¥", "")?.trim()
        } else {
            binding.couponEdit.text?.toString()?.trim()
        }
        if (couponStr.isNullOrEmpty()) return BigDecimal.ZERO
        return try{
            BigDecimal(couponStr)
        }catch (e: NumberFormatException){
            BigDecimal.ZERO
        }
    }

    /**
     * Empty or unparsable total text yields zero, which makes the button show ¥0.
     */
    private fun getTotalPrice(): BigDecimal {
        val totalStr = binding?.totalPrice?.text?.toString()
            ?.replace("¥", "")?.replace("￥", "")?.trim()
        // 空值兜底
        if (totalStr.isNullOrEmpty()) return BigDecimal.ZERO
        return try {
            BigDecimal(totalStr)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO // 非法数字兜底
        }
    }

    /**
     * Only allPrice and the button text change; totalPrice keeps the amount before deduction, and
     * that is what the click handler checks against channel bounds. Example: total 100.00 minus 30
     * gives 70.00, shown as "¥70".
     */
    private fun payBtnPrice(){
        // 1. 获取总价（核心：替换掉货币符号，确保转成的数字是纯数值）
        val totalPriceBD = getTotalPrice()
        // 2. 获取抵扣金额（同样替换货币符号）
        val couponBD = getCouponAmount()
        // 3. 精准减法（合并一次subtract，避免重复操作）
        var finalAmountBD = totalPriceBD.subtract(couponBD)
        // 4. 兜底：防止负数（抵扣超过总价时，显示0）
        if (finalAmountBD < BigDecimal.ZERO) {
            finalAmountBD = BigDecimal.ZERO
        }
        // 5. 格式化：转成字符串并去掉末尾多余的0（如5.00→5，5.10→5.1）
        val finalAmountStr = finalAmountBD.stripTrailingZeros().toPlainString()
        // 6. 更新界面（注意拼接货币符号，保持和原金额格式一致）
        binding.allPrice.text = "¥$finalAmountStr"
        binding.payNowBtn.text = "立即支付(¥$finalAmountStr)"
    }
}
