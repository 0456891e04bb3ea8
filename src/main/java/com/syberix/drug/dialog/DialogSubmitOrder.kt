/*
 * A bottom popup where the user picks one SKU of a product and a quantity, and then either adds it
 * to the shopping cart or creates and pays for an order. onCreate binds the layout and starts
 * three requests: payment channels, the default address and the profile's subsidy balance. It also
 * wires the SKU list, the quantity buttons and the quantity field; every quantity change goes
 * through buyNumber into calculateTotalPrice and payBtnPrice. Paying runs createOrder, then
 * orderFormCreate, then an optional subsidy deduction, then choosePay and finally orderFormPaying.
 * orderId, isSubsidyFail, orderSkuId and orderQuantity carry state between these steps, so a
 * failed deduction can be retried on the same order. EventBus registration lasts from onCreate to
 * onDismiss and delivers address picks to getChooseAddress.
 */
package com.syberix.drug.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.activity.ComponentActivity

import cc.taylorzhang.singleclick.onSingleClick

import com.drake.spannable.addSpan
import com.syberix.drug.R
import com.syberix.drug.adapter.GoodsSpecificationAdapter
import com.syberix.drug.adapter.PaymentExpandableListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.aty.order.OrderListActivity
import com.syberix.drug.aty.user.AddressListActivity
import com.syberix.drug.bean.DataCreateOrder
import com.syberix.drug.bean.DataGoodsSku
import com.syberix.drug.bean.DataUserAddress
import com.syberix.drug.bean.DialogEvent
import com.syberix.drug.bean.EventCarChange
import com.syberix.drug.bean.NewPaymentData
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.DialogSubmitOrderLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.LoadingDialogManager
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.validateAllowedPurchaseQuantity
import com.syberix.drug.utils.ScreenUtils
import com.syberix.drug.utils.Utils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.math.BigDecimal

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rxhttp.wrapper.param.RxHttp

/**
 * type 1 sets the popup up as add-to-cart and type 2 as buy-now. goodsSku must hold at least one
 * entry, because onCreate reads goodsSku[0]. isSubsidy equal to 1 shows the deduction row, isVip
 * makes calculateTotalPrice prefer vip_price, and skuClickCallBack receives each in-stock SKU the
 * user taps.
 */
class DialogSubmitOrder( context: Context,private val type :Int,private val goodsSku: ArrayList<DataGoodsSku>, private val isSubsidy: Int, private val goodsTitle:String ,private val isVip:Boolean,private val skuClickCallBack: (data: DataGoodsSku) -> Unit) :
    BottomPopupView(context) {
    /**
     * Set from the create response and reused by the retry branch of the pay button, so a failed
     * deduction does not create a second order.
     */
    private var orderId: Long = 0L //订单ID
    /**
     * Copied from the tapped payment item; choosePay asks for a password only when this is true.
     */
    var isPwd = false
    /**
     * Bounds of the tapped payment item; the pay button rejects a goods total outside
     * [chooseMinAmount, chooseMaxAmount].
     */
    var chooseMinAmount = 0.00
    var chooseMaxAmount = 0.00
    /**
     * -1 means no payment item has been tapped yet, which blocks paying; otherwise it is sent as
     * paying_mode.
     */
    var chooseId = -1
    /**
     * 0 means no address is known yet, and the pay button refuses to continue in that state.
     */
    private var addressId: Long = 0
    private var cardHolderId: Long = 0
    /**
     * Subsidy balance from the profile request; a deduction typed above this value is refused at
     * pay time.
     */
    private var mySubsidy :Double = 0.0
    /**
     * Set only when the deduction request fails. Together with the SKU id and quantity snapshot
     * taken in createOrder, it tells the pay button whether the existing order can be reused.
     */
    private var isSubsidyFail = false
    private var orderSkuId: Long = 0L
    private var orderQuantity: Int = 0
    private var keyboardUnregistrar: Unregistrar? = null
    /**
     * Channel category from the server. When the chosen item is not in allowList, it selects which
     * busy-channel message is shown.
     */
    private var category = "A"
    private var allowList = ArrayList<Int>()
    /**
     * Current quantity. The buttons and the keyboard handler keep it at 1 or more, and every price
     * shown is derived from it.
     */
    private var buyNumber: Int = 1
    /**
     * Selected SKU; starts as goodsSku[0] and changes only when an in-stock SKU is tapped.
     */
    private var goodsData: DataGoodsSku? = null
    /**
     * Null before onCreate and after onDismiss, so late network callbacks that use ?. do nothing
     * once the popup is gone.
     */
    private var binding: DialogSubmitOrderLayoutBinding? = null
    private val goodsSpecificationAdapter by lazy { GoodsSpecificationAdapter() }


    /**
     * Loads the profile and stores its subsidy balance, which is used both for the hint text and
     * for the upper bound of the deduction check.
     */
    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>(Profile::class.java)
            .observeOn(AndroidSchedulers.mainThread()) //请求回到主线程
            .subscribe({ data ->
                mySubsidy = data.subsidy
                binding?.canUseCoupon?.text = "可用${data.subsidy}购物金抵扣"
            }, { throwable ->
                throwable.show()
            })
    }

/**
 * Loads the payment channel groups and builds the expandable list. The response also stores
 * category and allowList, and a child click records the chosen item's id, amount bounds and
 * password flag for the pay button.
 */
private fun cashierCounterList2(){
        RxHttp.postJson("/cashier_counter/list_v2")
            .add("device",1)
            .toObservableResponse<NewPaymentData>(NewPaymentData::class.java)
            .observeOn(AndroidSchedulers.mainThread()) //请求回到主线程
            .subscribe({ data ->
                paymentExpandableListAdapter = PaymentExpandableListAdapter(context,data.list)
                category = data.category
                allowList = ArrayList(data.allow)
                binding?.payListView.apply {
                    // paymentExpandableListAdapter is assigned just above, so this is the first
                    // point where the lateinit field is safe to read.
                    this?.setAdapter(paymentExpandableListAdapter)

                    // Runs layout again on the next frame, after the adapter has been attached.
                    this?.post {
                        this?.requestLayout()
                    }
                    this?.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
                        paymentExpandableListAdapter.setSelectedPos(groupPosition, childPosition)
                        val child = data.list[groupPosition].items[childPosition]
                        chooseId = child.id
                        chooseMaxAmount = child.maxAmount // 获取支付金额上限
                        chooseMinAmount = child.minAmount // 获取支付金额下限
                        isPwd = child.isPassword // 获取是否需要密码
                        // Returning true marks the child click as handled.
                        return@setOnChildClickListener true
                    }
                }
            }, { throwable ->
                throwable.show()
            })
    }

    /**
     * Assigned only when the channel request succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentExpandableListAdapter: PaymentExpandableListAdapter

    override fun getImplLayoutId() = R.layout.dialog_submit_order_layout

    override fun getMaxHeight(): Int {
        // Caps the popup at 85% of the screen; a 2000 px tall screen gives 1700 px.
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding = DialogSubmitOrderLayoutBinding.bind(popupImplView)

        // The three requests run concurrently, and their results reach the main thread in any
        // order.
        cashierCounterList2()
        addressList()
        profile()
        // Throws IndexOutOfBoundsException if goodsSku is empty.
        goodsData = goodsSku[0]
        binding?.let { b ->
            if(isSubsidy ==1){
                b.couponLayout.visibility = View.VISIBLE
            }else{
                b.couponLayout.visibility = View.GONE
            }
            // 设置FlexboxLayoutManager
            val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            b.goodsSpecificationLayout.layoutManager = flexboxLayoutManager
            // 添加分隔线
            val dividerDecoration = FlexboxItemDecoration(context).apply {
                setOrientation(FlexboxItemDecoration.HORIZONTAL) // 横向分隔线
                setDrawable(context.getDrawable(R.drawable.divider_specification))
            }
            b.goodsSpecificationLayout.addItemDecoration(dividerDecoration)
            b.goodsSpecificationLayout.adapter = goodsSpecificationAdapter

            // Taps on SKUs with zero stock are ignored. The quantity resets to 1 before setPrice,
            // so the new SKU's total is computed for one unit.
            goodsSpecificationAdapter.setOnItemClickListener { adapter, _, position ->
                if (adapter.getItem(position)!!.stock > 0) {
                    buyNumber = 1
                    // The flag makes textWatch skip the programmatic "1", so it is not validated
                    // against the previous SKU.
                    isGoodsLimit = true
                    b.itemNumberEdit.setText("1")
                    isGoodsLimit = false
                    goodsData = adapter.getItem(position)!!
                    setPrice()
                    // Expects each SKU to have at least one picture.
                    ImageLoader.loadCenterCropRoundedImage(context, goodsData!!.picture[0], b.goodsImg,
                        ScreenUtils.dpToPx(12)
                    )
                    goodsSpecificationAdapter.setSelectIndex(position)
                    skuClickCallBack.invoke(goodsData!!)
                }
            }

            // 增加数量
            b.itemAdd.setOnClickListener {
                if(goodsData ==null){
                    return@setOnClickListener
                }

                // 先校验数量
                if (!validatePurchaseQuantity(buyNumber + 1)) {
                    return@setOnClickListener
                }

                // A limit_quantity of 0 means no per-item limit. With a limit of 3, pressing + at
                // 3 shows the limit toast and keeps 3.
                if (goodsData!!.limit_quantity != 0) {
                    if (buyNumber >= goodsData!!.limit_quantity) {
                        Toaster.show("当前商品限购${goodsData!!.limit_quantity}件")
                        return@setOnClickListener
                    }
                }

                clearFocus()
                buyNumber++
                if (buyNumber > goodsData!!.stock) {
                    buyNumber = goodsData!!.stock
                }

                // The flag is not set here, so textWatch also handles this text: it validates the
                // number again, assigns buyNumber and redraws the price.
                b.itemNumberEdit.setText("$buyNumber")

                val text = "¥"
                b.goodsPrice.setText(text.addSpan(calculateTotalPrice().toString(), AbsoluteSizeSpan(18, true)))
                payBtnPrice()
            }

            // 减少数量
            b.itemSub.setOnClickListener {
                if(goodsData ==null){
                    return@setOnClickListener
                }

                clearFocus()
                buyNumber--
                if (buyNumber <= 1) {
                    buyNumber = 1
                }

                b.itemNumberEdit.setText("$buyNumber")
                val text = "¥"
                b.goodsPrice.setText(text.addSpan(calculateTotalPrice().toString(), AbsoluteSizeSpan(18, true)))
                payBtnPrice()
            }

            // 提交订单
            b.payNowBtn.onSingleClick {

                // The mode comes from the button label: payBtnPrice writes the pay-now label only
                // for type 2, and type 1 writes the add-to-cart label.
                if(b.payNowBtn.text.toString().contains("立即支付")){
                    if(goodsData ==null){
                        return@onSingleClick
                    }

                    if (!validatePurchaseQuantity(buyNumber)) {
                        return@onSingleClick
                    }

                    if (addressId == 0L) {
                        Toaster.show("请先添加收货地址")
                        return@onSingleClick
                    }
                    if(chooseId ==-1){
                        Toaster.show("请选择支付方式")
                        return@onSingleClick
                    }

                    // If the chosen item is not allowed, category "A" or "B" shows a busy message
                    // that suggests the other kind of channel and stops. Any other category falls
                    // through, and payment continues.
                    if(!allowList.contains(chooseId)){
                        when(category){
                            "A"  ->{
                                showErrDialog("当前第三方支付通道繁忙，建议使用北辰支付，更加便捷高效")
                                return@onSingleClick
                            }
                            "B"  ->{
                                showErrDialog(
                                    "北辰支付通道繁忙，建议选择三方支付付款，体验更顺畅。"
                                )
                                return@onSingleClick
                            }

                        }
                    }

                    // Uses the goods total before the deduction, with either yen sign stripped;
                    // "¥25.00" becomes 25.0.
                    val payNumber: Double = b.goodsPrice.text.toString().replace("¥","").replace("￥","").toDouble()

                    if(payNumber<chooseMinAmount || payNumber>chooseMaxAmount){
                        Toaster.show("支付金额需在${chooseMinAmount}和${chooseMaxAmount}之间")
                        return@onSingleClick
                    }

                    // A deduction that does not parse or that exceeds the balance blocks payment;
                    // with a balance of 10, an entry of 12 shows the balance toast.
                    if(b.couponEdit.text.isNotEmpty()){
                        // 检查引流抵扣金额
                        val couponValue = b.couponEdit.text.toString().toDoubleOrNull()
                        if(couponValue == null || couponValue >mySubsidy){
                            Toaster.show("可用${mySubsidy}购物金抵扣")
                            return@onSingleClick
                        }
                    }

                    // An order already exists once a deduction call has failed, so a retry with the
                    // same SKU and quantity reuses orderId instead of creating a second order. A
                    // non-zero deduction is re-sent; otherwise payment starts directly.
                    if(!isSubsidyFail || goodsData!!.id != orderSkuId || buyNumber != orderQuantity){
                        createOrder()
                    }else{
                        // Exactly "0", "0.", "0.0" and "0.00" count as no deduction and go
                        // straight to payment; any other non-empty text is sent as a deduction.
                        if(b.couponEdit.text != null && b.couponEdit.text.isNotEmpty() && "0"!= b.couponEdit.text.toString()
                            && "0." != b.couponEdit.text.toString()
                            && "0.0" != b.couponEdit.text.toString()
                            && "0.00" != b.couponEdit.text.toString()){
                            subsidy(orderId,b.couponEdit.text.toString().toDouble())
                        }else{
                            choosePay(orderId)
                        }
                    }

                }else{
                    // Add-to-cart path; shoppingCartAdd repeats this same check before posting.
                    if (!validatePurchaseQuantity(buyNumber)) {
                        return@onSingleClick
                    }
                    shoppingCartAdd(goodsData!!.id)
                }


            }

            initList()

            // Type 1 hides the payment section and the deduction row and relabels the popup for
            // the cart. Type 2 shows the payment section, and its button label comes from
            // payBtnPrice.
            if (type == 1) {
                //添加到购物车 ->隐藏支付方式布局
                b.payTypeLayout.visibility = View.GONE
                b.payNowBtn.text = "添加到购物车"
                b.dialogTitle.text = "添加到购物车"
                b.couponLayout.visibility = View.GONE

            }else if(type==2){
                b.payTypeLayout.visibility = View.VISIBLE
            }

            b.cancelBtn.setOnClickListener {
                dismiss()
            }

            // Draws the first SKU's price, picture and title before the watchers are attached, so
            // this first render is not run through them.
            if (goodsData != null) {
                setPrice()
                ImageLoader.loadCenterCropRoundedImage(context, goodsData!!.picture[0], b.goodsImg, ScreenUtils.dpToPx(12))
                b.itemTitle.text = goodsTitle
            }

            b.itemNumberEdit.addTextChangedListener(textWatch)
            b.couponEdit.addTextChangedListener(couponTextWatcher)


            // Both address rows open the address list in choose mode; the picked address comes
            // back through EventBus to getChooseAddress.
            b.userInfo.onSingleClick {
                val bundle = Bundle()
                bundle.putString("chooseAddress","1")
                context.startActivity(Intent(context,AddressListActivity::class.java).putExtras(bundle))
            }
            b.addressInfo.onSingleClick {
                val bundle = Bundle()
                bundle.putString("chooseAddress","1")
                context.startActivity(Intent(context,AddressListActivity::class.java).putExtras(bundle))
            }
        }

        // When the keyboard closes, the quantity field is settled: a blank, zero or negative entry
        // becomes 1. For example, "0" is rewritten as "1" and the price and pay label are
        // recomputed.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
            activity, // getActivity() here
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(visible: Boolean) {
                    if(!visible && binding!=null){
                        clearFocus()
                        binding!!.apply {
                            buyNumber=if(itemNumberEdit.text.toString().isNotEmpty() && (itemNumberEdit.text.toString().toIntOrNull() ?: Int.MAX_VALUE)>0){
                            itemNumberEdit.text.toString()
                                .toIntOrNull() ?: Int.MAX_VALUE
                        }else{
                            1
                        }
                       // This setText also passes through textWatch, which validates the value
                       // against the SKU's limits.
                       itemNumberEdit.setText(buyNumber.toString())

                            val text = "¥"
                            binding!!.goodsPrice.text = text.addSpan(calculateTotalPrice().toString(), AbsoluteSizeSpan(18, true))

                            payBtnPrice()
                        }
                    }
                }
            })
    }

    /**
     * Checks the quantity, clears the failure flag and records which SKU and quantity this order
     * is for, so the pay button can later tell whether a retry may reuse it. It then shows the
     * loading dialog and submits a single-item order.
     */
    private fun createOrder(){
        if (!validatePurchaseQuantity(buyNumber)) {
            return
        }
        isSubsidyFail = false
        orderSkuId = goodsData!!.id
        orderQuantity = buyNumber
        LoadingDialogManager.show(context,"加载中...",null,false)
        val createOrder = ArrayList<DataCreateOrder>()
        createOrder.add(DataCreateOrder(goodsData!!.id,buyNumber))
        orderFormCreate(createOrder)
    }

    /**
     * Computes the pay-now label as the total minus the deduction, floored at 0. For a price of
     * 12.50 × 2 and a deduction of 5, 25.00 − 5 = 20.00, which stripTrailingZeros and
     * toPlainString turn into "20". A deduction of 30 gives ¥0.
     */
    private fun payBtnPrice(){
        // 仅立即购买模式下更新付款金额
        if(type != 2){
            return
        }
        val realAmount = calculateTotalPrice()
            .subtract(getCouponAmount())
            .let { if (it < BigDecimal.ZERO) BigDecimal.ZERO else it }
            .stripTrailingZeros()  // 去掉尾部的零
            .toPlainString()
        binding!!.payNowBtn.text = "立即支付(¥$realAmount)"
    }

    /**
     * Redraws the goods total with an 18sp span and then updates the pay label; both come from the
     * same calculateTotalPrice.
     */
    private fun setPrice() {
        binding?.goodsPrice?.let { view ->
            val text = "¥"
            view.text = text.addSpan(
                calculateTotalPrice().toString(),
                AbsoluteSizeSpan(18, true)
            )
        }

        payBtnPrice()
    }

    /**
     * Multiplies the unit price by buyNumber in BigDecimal. VIP users get vip_price unless it is
     * the text "0". A price that cannot be parsed counts as zero. For example, vip_price "9.9" × 3
     * gives 29.7.
     */
    private fun calculateTotalPrice(): BigDecimal {
        return goodsData?.let { goods ->
            val price = if(isVip){
                if(goods.vip_price != "0"){
                    goods.vip_price
                }else{
                    goods.price
                }
            }else{
                goods.price
            }
            (price.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO)
                .multiply(BigDecimal(buyNumber))
        } ?: BigDecimal.ZERO
    }

    /**
     * The deduction as a BigDecimal. Blank input gives 0, and text that does not parse as a
     * number, such as ".", also gives 0 instead of throwing.
     */
    private fun getCouponAmount(): BigDecimal {
        val input = binding?.couponEdit?.text
            ?.toString()
            ?.trim()

        if (input.isNullOrBlank()) {
            return BigDecimal.ZERO
        }
        return try {
            BigDecimal(input)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
    }

    // 创建订单
    private fun orderFormCreate(dataCreateOrder: ArrayList<DataCreateOrder>) {
        // Reads the new order id from the JSON response, then either sends the deduction or goes
        // straight to payment, using the same zero-text rule as the pay button. On failure,
        // orderId and isSubsidyFail stay as they were, so the next tap creates a new order.
        RxHttp.postJson("/order_form/create")
            .add("goods_sku",dataCreateOrder)
            .add("user_address_id",addressId)
            .toObservableResponse<String>(String::class.java)
            .observeOn(AndroidSchedulers.mainThread()) //请求回到主线程
            .subscribe({ data1 ->
               hideLoading()
                orderId = JSONObject(data1).getLong("id")
                binding?.let {b ->
                    if(b.couponEdit.text != null && b.couponEdit.text.isNotEmpty() && "0"!= b.couponEdit.text.toString()
                        && "0." != b.couponEdit.text.toString()
                        && "0.0" != b.couponEdit.text.toString()
                        && "0.00" != b.couponEdit.text.toString()){
                        subsidy(orderId,b.couponEdit.text.toString().toDouble())
                    }else{
                        choosePay(orderId)
                    }
                }
            }, { exception ->
                hideLoading()
                exception.show()
            })
    }

    /**
     * With a password-protected channel, it shows the amount due and opens the password dialog;
     * the amount is the goods total minus the deduction, or "¥0" when the deduction exceeds the
     * total. Without a password, it pays directly with an empty password.
     */
    private fun choosePay(id:Long){
        if(isPwd){


            var price = "0"

            binding?.let {b ->
                if (b.couponEdit.text != null && b.couponEdit.text.isNotEmpty() && "0"!= b.couponEdit.text.toString()
                    && "0." != b.couponEdit.text.toString()
                    && "0.0" != b.couponEdit.text.toString()
                    && "0.00" != b.couponEdit.text.toString()) {
                    val totalAmount = b.goodsPrice.text.toString().replace("¥", "").toDouble()
                    val couponAmount = b.couponEdit.text.toString().toDouble()
                    price =  if(totalAmount - couponAmount >= 0.0){
                        "¥${Utils.subtractDoubleWithPrecision(totalAmount, couponAmount)}"
                    }else{
                        "¥0"
                    }
                } else {
                    price = b.goodsPrice.text.toString()
                }
            }


            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .asCustom(PayPwdDialog(context as ComponentActivity,price , "奖励支付"
                ) {
                    // An empty result from the password dialog counts as cancellation; the popup
                    // closes and the order list opens.
                    if(it.isNotEmpty()){
                        orderFormPaying(id,it)
                    }else{
                        dismissWith {
                            Toaster.show("支付取消")
                            val bundle = Bundle()
                            bundle.putString("intentType","order")
                            context.startActivity(Intent(context, OrderListActivity::class.java).putExtras(bundle))
                        }
                    }
                }).show()
        }else{
            orderFormPaying(id,"")
        }
    }

    private fun showErrDialog(errorMsg:String){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(DialogTaskDayRm(context, errorMsg)).show()
    }

    // 支付
    private fun orderFormPaying(id:Long,pwd:String) {
        // On success, it posts DialogEvent("pwdSuccess") and closes the popup 100 ms later. The
        // response field call then picks the next step: "" or "none" opens the order list,
        // "out_browser" opens jump_url in an external app, and "browser" loads it in
        // WebViewActivity. Any other value only closes the popup.
        RxHttp.postJson("/order_form/paying")
            .add("device", 1)
            .add("id",id)
            .add("card_holder_id",cardHolderId)
            .add("password", pwd)
            .add("paying_mode", chooseId)
            .toObservableResponse<String>(String::class.java)
            .observeOn(AndroidSchedulers.mainThread()) //请求回到主线程
            .subscribe({ data ->
                hideLoading()
                EventBus.getDefault().post(DialogEvent("pwdSuccess"))
                // 延迟100ms后关闭弹窗并处理支付结果
                Handler(context.mainLooper).postDelayed({
                    dismissWith {
                        val json = JSONObject(data)
                        val jumpUrl = json.getString("jump_url")
                        val call = json.getString("call")
                        when (call) {
                            "" ,"none"-> {
                                Toaster.show("支付成功")
                                val bundle = Bundle()
                                bundle.putString("intentType","order")
                                context.startActivity(Intent(context, OrderListActivity::class.java).putExtras(bundle))
                            }

                            "out_browser" -> {
                                val uri = Uri.parse(jumpUrl)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                context.startActivity(intent)
                            }

                            "browser" -> {
                                val bundle = Bundle()
                                bundle.putString("webUrl",jumpUrl)
                                context.startActivity(Intent(context, WebViewActivity::class.java).putExtras(bundle))
                            }
                        }
                    }
                }, 100)
            }, { it ->
                hideLoading()
                // Errors whose message mentions the password (密码) keep the popup open so the user
                // can try again. Every other error closes it and opens the order list.
                if(it.message != null && it.message!!.isNotEmpty()){
                    if(it.message!!.contains("密码")){
                        it.show()
                        return@subscribe
                    }
                }

                dismissWith {
                    it.show()
                    val bundle = Bundle()
                    bundle.putString("intentType","order")
                    context.startActivity(Intent(context, OrderListActivity::class.java).putExtras(bundle))
                }
            })
    }

    // 添加到购物车
    private fun shoppingCartAdd(id:Long) {
        if (!validatePurchaseQuantity(buyNumber)) {
            return
        }
        RxHttp.postJson("/shopping_cart/add")
            .add("goods_sku_id", id)
            .add("quantity", buyNumber)
            .toObservableResponse<String>(String::class.java)
            .observeOn(AndroidSchedulers.mainThread()) //请求回到主线程
            .subscribe({ data1 ->
                dismiss()
                Toaster.show("添加成功")
                EventBus.getDefault().post(
                    EventCarChange("change")
                )
            }, { exception ->
                exception.show()
            })
    }

    /**
     * Returns false with no toast when no SKU is selected. Otherwise the shared helper returns
     * null for an allowed quantity, or an object whose message is shown before returning false.
     */
    private fun validatePurchaseQuantity(quantity: Int): Boolean {
        val currentGoods = goodsData ?: return false
        val result = validateAllowedPurchaseQuantity(currentGoods, quantity) ?: return true
        Toaster.show(result.message)
        return false
    }

    /**
     * True while the code itself rewrites the quantity field, so that textWatch skips the rewrite.
     */
    private var isGoodsLimit = false

    /**
     * Validates typed quantities. Empty text is ignored and text that does not parse becomes
     * Int.MAX_VALUE, so it fails the checks. On a refusal, the field goes back to the last
     * accepted buyNumber after 200 ms, with the flag set so the restore is not checked again. For
     * example, with a limit of 3, typing 5 shows the toast and the field later shows 3.
     */
    private val textWatch = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            if (!p0.isNullOrEmpty() && !isGoodsLimit) {
                val currentQuantity = p0.toString().toIntOrNull() ?: Int.MAX_VALUE
                val limit = validateAllowedPurchaseQuantity(goodsData!!, currentQuantity)
                if (limit != null) {
                    isGoodsLimit = true
                    Handler(context.mainLooper).postDelayed({
                        binding?.itemNumberEdit?.setText(buyNumber.toString())
                        isGoodsLimit = false
                    }, 200)
                    Toaster.show(limit.message)
                    return
                }

                if (goodsData!!.limit_quantity != 0) {
                    if (currentQuantity > goodsData!!.limit_quantity) {
                        isGoodsLimit = true
                        Handler(context.mainLooper).postDelayed({
                            binding?.itemNumberEdit?.setText(buyNumber.toString())
                            isGoodsLimit = false
                        }, 200)

                        Toaster.show("当前商品限购${goodsData!!.limit_quantity}件")
                        return
                    }
                }

                // buyNumber changes only after both checks pass, so it always holds the last
                // accepted value.
                buyNumber = currentQuantity

                val text = "¥"
                binding!!.goodsPrice.text = text.addSpan(
                    calculateTotalPrice().toString(),
                    AbsoluteSizeSpan(18, true)
                )
                payBtnPrice()
            }
        }
    }

    private val couponTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Every edit to the deduction redraws the pay-now label.
        override fun afterTextChanged(p0: Editable?) {
            payBtnPrice()
        }
    }

    /**
     * Detaches the quantity watcher and the keyboard listener, drops the binding and unregisters
     * from EventBus, so address events stop arriving after the popup closes.
     */
    override fun onDismiss() {
        super.onDismiss()
        binding?.itemNumberEdit?.removeTextChangedListener(textWatch)
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        binding = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    //加载商品规格列表
    private fun initList() {
        // Fills the SKU chips from the constructor list.
        goodsSpecificationAdapter.submitList(goodsSku)
    }


    /**
     * Uses the first address returned as the default. With none, a prompt is shown and addressId
     * stays 0, which keeps the pay button blocked.
     */
    private fun addressList() {
        RxHttp.postJson("/user_address/list")
            .toObservableResponseList<DataUserAddress>(DataUserAddress::class.java)
            .observeOn(AndroidSchedulers.mainThread()) //请求回到主线程
            .subscribe({ data ->
                if(data.isNotEmpty()){
                    val obj = data[0]
                    binding?.let {
                        it.addressInfo.text = "${obj.district} ${obj.address}"
                        it.userInfo.text = "${obj.name}  ${obj.phone}"
                        addressId = obj.id
                    }
                }else{
                    binding?.addressInfo?.text = "暂未收货地址，去添加"
                }
            }, {
                it.show()
            })
    }

    /**
     * Receives the address chosen in AddressListActivity on the main thread; it is applied only
     * while the popup is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseAddress(data : DataUserAddress) {
        binding?.let {
            it.addressInfo.text = "${data.district} ${data.address}"
            it.userInfo.text = "${data.name}  ${data.phone}"
            addressId = data.id
        }
    }

    /**
     * 引流金抵扣
     */
    private fun subsidy(id:Long, amount: Double) {
        RxHttp.postJson("/order_form/subsidy")
            .add("id", id)
            .add("amount", amount)
            .toObservableResponse<String>(String::class.java)
            .observeOn(AndroidSchedulers.mainThread()) //请求回到主线程
            .subscribe({ data2 ->
                isSubsidyFail = false
                choosePay(orderId)
            }, { exception ->
                isSubsidyFail = true
                exception.show()

            })
    }

}
