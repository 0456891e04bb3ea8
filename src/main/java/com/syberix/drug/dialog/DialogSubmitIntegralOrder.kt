/*
 * Shows a bottom-sheet popup where the user picks a SKU, sets a quantity, picks a delivery address
 * and pays for the order with points. onCreate registers on EventBus, loads the points balance and
 * the first address, and wires the spec list, the +/- buttons, the quantity text watcher and a
 * keyboard-hide listener. Each of these paths writes buyNumber and rewrites the goodsPrice text,
 * and payBtnPrice copies that text into the pay button. Paying runs createOrder, then
 * orderFormCreate, then a PayPwdDialog, then orderFormPaying, and ends by opening
 * OrderListActivity. onDismiss undoes the registrations and sets binding to null, so late network
 * callbacks reach the views only through safe calls.
 */
package com.syberix.drug.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import androidx.activity.ComponentActivity

import cc.taylorzhang.singleclick.onSingleClick

import com.drake.spannable.addSpan
import com.syberix.drug.R
import com.syberix.drug.adapter.GoodsSpecificationAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.order.OrderListActivity
import com.syberix.drug.aty.user.AddressListActivity
import com.syberix.drug.bean.DataCreateOrder
import com.syberix.drug.bean.DataGoodsSku
import com.syberix.drug.bean.DataUserAddress
import com.syberix.drug.bean.DialogEvent
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.DialogSubmitIntegralOrderLayoutBinding
import com.syberix.drug.utils.ImageLoader
import com.syberix.drug.utils.LoadingDialogManager
import com.syberix.drug.utils.ScreenUtils
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.validateAllowedPurchaseQuantity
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
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rxhttp.wrapper.param.RxHttp

/**
 * The SKU at index 0 becomes the initial selection, so an empty goodsSku list makes onCreate
 * throw. skuClickCallBack is called only when the user taps an in-stock SKU, not for the initial
 * one.
 */
class DialogSubmitIntegralOrder(
    context: Context, private val goodsSku: ArrayList<DataGoodsSku>, private val goodsTitle: String,
    private val skuClickCallBack: (DataGoodsSku) -> Unit
) : BottomPopupView(context) {


    /**
     * Set to null in onDismiss, so async callbacks must use binding?.
     */
    private var binding: DialogSubmitIntegralOrderLayoutBinding? = null
    /**
     * 0 means no address is chosen yet, and the pay button refuses to order at 0. It is set by
     * addressList (first entry) or by getChooseAddress.
     */
    private var addressId: Long = 0 //地址ID
    /**
     * Current quantity; it starts at 1 and goes back to 1 whenever another SKU is picked.
     */
    private var buyNumber: Int = 1
    private var goodsData: DataGoodsSku? = null
    /**
     * While true, textWatch.afterTextChanged returns at once, so text set by the code itself is
     * not validated again.
     */
    private var isGoodsLimit: Boolean = false
    /**
     * Points balance from profile(); it stays 0.0 until that response arrives, so an early pay tap
     * on any positive price gets the insufficient-points toast.
     */
    private var integral: Double = 0.0  //积分
    private var keyboardUnregistrar: Unregistrar? = null
    private val goodsSpecificationAdapter: GoodsSpecificationAdapter by lazy { GoodsSpecificationAdapter() }

    override fun onCreate() {
        super.onCreate()
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The response is delivered on the main thread after onCreate returns, and its callback
        // reaches the views through binding?.
        profile()
        binding = DialogSubmitIntegralOrderLayoutBinding.bind(popupImplView)
        goodsData = goodsSku[0]
        binding?.apply {
            // Row direction with wrap lets the spec chips flow onto as many lines as they need.
            val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            goodsSpecificationLayout.layoutManager = layoutManager
            val dividerItemDecoration = FlexboxItemDecoration(context)
            dividerItemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL)
            dividerItemDecoration.setDrawable(context.getDrawable(R.drawable.divider_specification))
            goodsSpecificationLayout.addItemDecoration(dividerItemDecoration)
            goodsSpecificationLayout.adapter = goodsSpecificationAdapter
            goodsSpecificationAdapter.setOnItemClickListener { adapter, view, position ->
                if (adapter.getItem(position)!!.stock > 0) {
                    buyNumber = 1
                    // The flag is raised only around setText("1"), so the watcher does not
                    // validate the reset.
                    isGoodsLimit = true
                    itemNumberEdit.setText("1")
                    isGoodsLimit = false
                    goodsData = adapter.getItem(position)
                    // setPrice shows the unit price, which is right because buyNumber was just set
                    // back to 1.
                    setPrice()
                    ImageLoader.loadCenterCropRoundedImage(
                        context,
                        goodsData!!.picture[0],
                        goodsImg,
                        ScreenUtils.dpToPx(12)
                    )
                    goodsSpecificationAdapter.setSelectIndex(position)
                    skuClickCallBack(goodsData!!)
                }
            }
            itemAdd.setOnClickListener {
                if (goodsData == null) return@setOnClickListener
                // The shared validator checks the quantity one step ahead and shows its own toast
                // on failure.
                if (!validatePurchaseQuantity(buyNumber + 1)) {
                    return@setOnClickListener
                }
                //商品限购
                if (goodsData!!.limit_quantity != 0) {

                    // A limit_quantity of 0 means no limit. For example, with a limit of 3 and
                    // buyNumber 3, the toast appears and the count stays at 3.
                    if (buyNumber >= goodsData!!.limit_quantity) {
                        Toaster.show("当前商品限购${goodsData!!.limit_quantity}件")
                        return@setOnClickListener
                    }
                }
                clearFocus()
                // After the increment the count is capped at stock, e.g. stock 5 with buyNumber 5
                // goes to 6 and back to 5.
                buyNumber++
                if (buyNumber > goodsData!!.stock) {
                    buyNumber = goodsData!!.stock
                }
                // This setText also goes through textWatch, which validates the same value and
                // writes it to buyNumber again.
                itemNumberEdit.setText(buyNumber.toString())
                // Total plus the "积分" suffix in a smaller, normal-weight span: a price of "10.50"
                // with buyNumber 3 shows "31.50积分".
                goodsPrice.text = calculateTotalPrice().toString().addSpan(
                    "积分",
                    listOf(AbsoluteSizeSpan(12, true), StyleSpan(Typeface.NORMAL)),
                )
                payBtnPrice()
            }
            itemSub.setOnClickListener {
                if (goodsData == null) return@setOnClickListener
                clearFocus()
                // Decreasing only needs a floor of 1; stock and limit cannot be exceeded this way.
                buyNumber--
                if (buyNumber <= 1) {
                    buyNumber = 1
                }
                itemNumberEdit.setText(buyNumber.toString())
                goodsPrice.text = calculateTotalPrice().toString().addSpan(
                    "积分",
                    listOf(AbsoluteSizeSpan(12, true), StyleSpan(Typeface.NORMAL)),
                )
                payBtnPrice()
            }
            // onSingleClick drops rapid repeat taps.
            payNowBtn.onSingleClick {

                if (goodsData == null) return@onSingleClick
                if (!validatePurchaseQuantity(buyNumber)) {
                    return@onSingleClick
                }
                if (addressId == 0L) {
                    Toaster.show("请先添加收货地址")
                    return@onSingleClick
                }
                // The displayed total, with its suffix removed, is compared with the balance:
                // "300积分" gives 300.0, and with integral 250 the order is refused.
                if (binding?.goodsPrice!!.text.toString().replace("积分", "")
                        .toDouble() > integral
                ) {
                    Toaster.show("积分不足")
                    return@onSingleClick
                }
                createOrder()
            }
            // All SKUs are shown as spec chips.
            initList()
            cancelBtn.setOnClickListener {
                dismiss()
            }

            if (goodsData != null) {
                setPrice()
                ImageLoader.loadCenterCropRoundedImage(
                    context,
                    goodsData!!.picture[0],
                    goodsImg,
                    ScreenUtils.dpToPx(12)
                )
                itemTitle.text = goodsTitle
            }
            // Typed quantities are validated live from here on.
            itemNumberEdit.addTextChangedListener(textWatch)


            // Opens the address list in choose mode. A DataUserAddress posted on EventBus
            // afterwards is handled by getChooseAddress.
            userInfo.onSingleClick {
                val bundle = Bundle()
                bundle.putString("chooseAddress", "1")
                val intent = Intent(context, AddressListActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
            addressInfo.onSingleClick {
                val bundle = Bundle()
                bundle.putString("chooseAddress", "1")
                val intent = Intent(context, AddressListActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
        // Fills in the first saved address as the default.
        addressList() // 获取地址列表
        //监听键盘隐藏和缩小键盘按钮事件
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity()) { isOpen ->
            if (!isOpen) {
                // The popup's views may already be released by onDismiss.
                if (binding == null) return@registerEventListener

                clearFocus()
                if (binding!!.itemNumberEdit.text.toString().isNotEmpty()) {
                    if ((binding!!.itemNumberEdit.text.toString()
                            .toIntOrNull() ?: Int.MAX_VALUE) > 0
                    ) {
                        buyNumber = binding!!.itemNumberEdit.text.toString().toIntOrNull() ?: Int.MAX_VALUE
                    } else {
                        buyNumber = 1
                    }
                } else {
                    buyNumber = 1
                }

                binding!!.itemNumberEdit.setText(buyNumber.toString())
                binding!!.goodsPrice.text = calculateTotalPrice().toString().addSpan(
                    "积分",
                    listOf(AbsoluteSizeSpan(12, true), StyleSpan(Typeface.NORMAL)),
                )
                payBtnPrice()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_submit_integral_order_layout

    //返回自定义弹窗的最大高度
    override fun getMaxHeight(): Int {
        // Caps the popup at 85% of the screen height.
        return (XPopupUtils.getScreenHeight(context) * (.85f)).toInt()
    }

    /**
     * Checked again because the order is built straight from buyNumber.
     */
    private fun createOrder() {//创建订单
        if (!validatePurchaseQuantity(buyNumber)) {
            return
        }
        // The loading dialog cannot be cancelled; both branches of orderFormCreate hide it.
        LoadingDialogManager.show(context, "加载中...", cancel = false)
        val goodsSku = ArrayList<DataCreateOrder>()
        // The order holds one line: the selected SKU id and the quantity.
        goodsSku.add(DataCreateOrder(goodsData!!.id, buyNumber))
        orderFormCreate(goodsSku)
    }


    private fun payBtnPrice() {
        // Must run after goodsPrice changes, e.g. "立即支付(300积分)".
        binding!!.payNowBtn.text = "立即支付(${binding!!.goodsPrice.text})"
    }

    //设置价格
    private fun setPrice() {
        if (goodsData == null) return
        if (binding != null) {
            // Writes the raw unit price without multiplying, so callers need buyNumber to be 1 at
            // this point.
            binding?.goodsPrice!!.text = goodsData!!.price.addSpan(
                "积分",
                listOf(AbsoluteSizeSpan(12, true), StyleSpan(Typeface.NORMAL)),
            )
        }
        payBtnPrice()

    }

    //计算总价
    private fun calculateTotalPrice(): BigDecimal {
        // Yields 0 when no SKU is selected or when the price does not parse as a number.
        var total = BigDecimal.ZERO
        goodsData?.let { data ->
            val price = data.price.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
            total = total.add(price.multiply(BigDecimal(buyNumber)))
        }
        return total
    }

    /**
     * Validates typed quantities against the shared validator and the per-item limit. A rejected
     * value is put back to the last accepted buyNumber.
     */
    private val textWatch = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text leaves buyNumber unchanged; the keyboard-hide handler turns empty text
            // into 1 later.
            if (s.isNullOrEmpty()) {//为空
                return
            }
            if (isGoodsLimit) return  //限购
            // Text that is not a valid Int is treated as Int.MAX_VALUE, an oversized quantity.
            val inputNumber = s.toString().toIntOrNull() ?: Int.MAX_VALUE
            val validationResult = validateAllowedPurchaseQuantity(goodsData!!, inputNumber)
            // The text is restored after 200 ms, and the flag stays raised until then so the
            // restore is not validated. buyNumber keeps its old value.
            if (validationResult != null) {
                isGoodsLimit = true
                Handler(context.mainLooper).postDelayed({
                    binding?.itemNumberEdit?.setText(buyNumber.toString())
                    isGoodsLimit = false
                }, 200)
                Toaster.show(validationResult.message)
                return
            }
            //商品限购
            if (goodsData!!.limit_quantity != 0) {

                // For example, with a limit of 2 and an input of 5, the field goes back to the
                // previous count.
                if (inputNumber > goodsData!!.limit_quantity) {
                    isGoodsLimit = true
                    Handler(context.mainLooper).postDelayed({
                        binding?.itemNumberEdit?.setText(buyNumber.toString())
                        isGoodsLimit = false
                    }, 200)

                    Toaster.show("当前商品限购${goodsData!!.limit_quantity}件")
                    return
                }
            }

            // Only input that passed both checks reaches this point.
            buyNumber = inputNumber
            binding!!.goodsPrice.text = calculateTotalPrice().toString().addSpan(
                "积分",
                listOf(AbsoluteSizeSpan(12, true), StyleSpan(Typeface.NORMAL)),
            )
            payBtnPrice()
        }
    }

    //提交订单
    private fun orderFormCreate(dataCreateOrder: ArrayList<DataCreateOrder>) {
        // Sends the order lines and the address id. The response is a JSON string whose "id" is
        // the new order.
        RxHttp.postJson("/order_form/create")
            .add("goods_sku", dataCreateOrder)
            .add("user_address_id", addressId)
            .toObservableResponse<String>(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseJson ->
                hideLoading()
                val id = JSONObject(responseJson).getLong("id")
                // The password popup cannot be closed by an outside tap, the back key or a drag,
                // and it opens the keyboard.
                XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true)
                    .autoFocusEditText(true)
                    .asCustom(
                        PayPwdDialog(
                            context as ComponentActivity,
                            binding!!.goodsPrice.text.toString(),
                            "积分支付",
                            codeFinish = { payPwd ->
                                if (payPwd.isNotEmpty()) {
                                    // A non-empty password pays. An empty one cancels: this popup
                                    // closes and the integral order list opens.
                                    orderFormPaying(id, payPwd)
                                } else {
                                    dismissWith {
                                        Toaster.show("支付取消")
                                        val bundle = Bundle()
                                        bundle.putString("intentType", "integral") // 设置数据
                                        val intent = Intent(context, OrderListActivity::class.java)
                                        intent.putExtras(bundle)
                                        context.startActivity(intent)
                                    }
                                }
                            }
                        )
                    )
                    .show()
            }, {
                hideLoading()
                // Server or network errors are shown through the api show extension.
                it.show()

            })
    }

    //支付接口
    private fun orderFormPaying(id: Long, payPassword: String) {
        // Pays the order created above, using the entered password.
        RxHttp.postJson("/order_form/paying")
            .add("device", 1)
            .add("id", id)
            .add("password", payPassword)
            .add("paying_mode", 4)
            .toObservableResponse<String>(String::class.java)
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({
                //成功
                hideLoading()
                // Posts "pwdSuccess" for other EventBus subscribers. Closing and navigating wait
                // 100 ms after that.
                EventBus.getDefault().post(DialogEvent("pwdSuccess")) // 关闭
                Handler(context.mainLooper).postDelayed({
                    dismissWith {
                        Toaster.show("支付成功")
                        val bundle = Bundle()
                        bundle.putString("intentType", "integral") // 设置数据
                        val intent = Intent(context, OrderListActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }, 100)

            }, { it ->
                //失败
                hideLoading()
                // An empty error message, or one without "密码", closes the popup and opens the
                // order list. A message with "密码" is only shown, and this popup stays open.
                if (it.message.isNullOrEmpty()) {

                    dismissWith {
                        it.show()
                        val bundle = Bundle()
                        bundle.putString("intentType", "integral") // 设置数据
                        val intent = Intent(context, OrderListActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                } else {
                    if (!it.message!!.contains("密码")) {
                        dismissWith {
                            it.show()
                            val bundle = Bundle()
                            bundle.putString("intentType", "integral") // 设置数据
                            val intent = Intent(context, OrderListActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    } else {
                        it.show()
                    }
                }
            })
    }

    // 校验购买数量 - 统一处理库存和限购校验
    private fun validatePurchaseQuantity(quantity: Int): Boolean {
        // With no SKU selected the check fails without any toast.
        val data = goodsData ?: return false
        // A null result means the quantity is allowed.
        val validationResult = validateAllowedPurchaseQuantity(data, quantity) ?: return true
        Toaster.show(validationResult.message)
        return false
    }

    private fun initList() {
        goodsSpecificationAdapter.submitList(goodsSku)
    }

    override fun onDismiss() {
        super.onDismiss()
        // The watcher is removed before binding is cleared, since removing it needs the view.
        binding?.itemNumberEdit?.removeTextChangedListener(textWatch)
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        binding = null
        if (EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault().unregister(this)
        }

    }

    //地址列表
    private fun addressList() {
        // Takes the first address in the list. An empty list shows an add-address prompt and
        // leaves addressId at 0.
        RxHttp.postJson("/user_address/list")
            .toObservableResponseList<DataUserAddress>(DataUserAddress::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isNotEmpty()) {
                    val dataUserAddress: DataUserAddress = it[0]
                    binding?.apply {
                        addressInfo.text = "${dataUserAddress.district} ${dataUserAddress.address}"
                        userInfo.text = "${dataUserAddress.name}  ${dataUserAddress.phone}"
                        // addressId is set inside binding?.apply, so a response that arrives after
                        // dismiss leaves it unchanged.
                        addressId = dataUserAddress.id
                    }

                } else {
                    binding?.apply {
                        addressInfo.text = "暂未收货地址，去添加"
                    }
                }
            }, {
                it.show()
            })
    }

    /**
     * Receives any DataUserAddress posted while registered, which is from onCreate until
     * onDismiss, and handles it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseAddress(data: DataUserAddress) {
        binding?.apply {
            addressInfo.text = "${data.district} ${data.address}"
            userInfo.text = "${data.name}  ${data.phone}"
            addressId = data.id
        }
    }

    // 个人信息
    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>(Profile::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Stores the balance as a Double for the pay-time comparison and shows it.
                integral = it.integral.toDouble()
                binding?.myIntegralTxt?.text = "当前积分${it.integral}"
            }, {
                it.show()
            })
    }
}
