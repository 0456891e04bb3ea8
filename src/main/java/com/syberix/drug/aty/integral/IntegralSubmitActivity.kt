/*
 * Drives a checkout screen paid in points: it loads the user's point balance, an order's line
 * items and total, and the first saved address, and its pay button then either pays an existing
 * order or first creates one from the listed items. Paying opens a password popup, and its input
 * is sent to the paying endpoint. The reply either passes a jump URL to the fused pay SDK or leads
 * to the order list. The fields integral, addressId and createdOrderId are filled by asynchronous
 * callbacks and read at click time, so their zero defaults work as "not loaded yet" guards.
 */
package com.syberix.drug.aty.integral

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.adapter.CarAdapter
import com.syberix.drug.adapter.IntegralSubmitAdapter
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
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityIntegralSubmitBinding
import com.syberix.drug.dialog.PayPwdDialog
import com.syberix.drug.utils.hideLoading
import com.hjq.toast.Toaster
import com.belnelor.fusedpay.entity.FusedPayRequest
import com.belnelor.fusedpay.sdk.FusedPayApiFactory
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp
import java.math.BigDecimal

class IntegralSubmitActivity : BaseActivity<ActivityIntegralSubmitBinding>(ActivityIntegralSubmitBinding::inflate) {

    /**
     * Shows the order's detail lines, and its items are also the source of the SKU list when an
     * order is created.
     */
    private val orderSubmitAdapter by lazy { IntegralSubmitAdapter() }

    private val carAdapter: CarAdapter by lazy {
        CarAdapter(this, 2).apply {
            setOnTotalPriceChanged { totalPrice ->
                updateTotalPrice(totalPrice)
            }
        }
    }
    /**
     * Comes from the "intentType" extra: "order" pays the order given by id, "orderCreate" creates
     * a new order first, and any other value makes the pay button do nothing once its checks pass.
     */
    private var intentType = ""

    /**
     * 0 means no address yet; set by addressList or getChooseAddress and checked before paying.
     */
    private var addressId = 0L

    /**
     * Point balance from profile; it stays 0.0 until that request succeeds, so before then any
     * positive total is refused as insufficient.
     */
    private var integral = 0.0

    /**
     * Remembers the order created on this screen, so a second press reopens payment for it instead
     * of creating another order.
     */
    private var createdOrderId = 0L


    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse(Profile::class.java)
            .lifeOnMain(this)
            .subscribe({
                integral = it.integral.toDouble()
                binding.myIntegralTxt.text = "当前积分${it.integral}"
            }, {
                show(it)
            })
    }

    override fun initData() {
        // Registers with EventBus so getChooseAddress receives address events; onDestroy undoes
        // this.
        registerEvent(this)
        baseTitleBar.setTitle("提交订单")

        profile()

        val bundle = intent.extras
        if (bundle != null) {
            intentType = bundle.getString("intentType") ?: ""
            // The same id is the order whose details are loaded and, for "order", the order that
            // is paid.
            val id = bundle.getLong("id", 0L)
            binding.apply {

                goodsRecycle.adapter = orderSubmitAdapter

                orderDetails(id)

                payNowBtn.onSingleClick {
                    if (addressId == 0L) {
                        Toaster.show("请先添加收货地址")
                        return@onSingleClick
                    }
                    // The total is read back from its label, e.g. "120积分" becomes 120.0, so the
                    // check uses whatever orderDetails or updateTotalPrice last wrote.
                    val pay = binding.totalPrice.text.toString().replace("积分", "").toDouble()
                    if (pay > integral) {
                        showToast("积分不足")
                        return@onSingleClick
                    }
                    when (intentType) {
                        "order" -> {
                            orderFormPaying(id)
                        }

                        "orderCreate" -> {
                            if (createdOrderId != 0L) {
                                orderFormPaying(createdOrderId)
                                return@onSingleClick
                            }
                            // Creation is tried only once details have loaded; with no items the
                            // press does nothing. Each SKU takes its quantity from the item and
                            // always sends 0 as the third field.
                            val list = arrayListOf<DataCreateOrder>()
                            if (orderSubmitAdapter.items.isNotEmpty()) {
                                orderSubmitAdapter.items.forEach {
                                    list.add(
                                        DataCreateOrder(
                                            it.goods_sku_id,
                                            it.quantity,
                                            0
                                        )
                                    )
                                }
                                orderFormCreate(list)
                            }
                        }
                    }
                }

                addressLayout.onSingleClick {
                    // The "chooseAddress" flag goes to the address list; a selection is handled
                    // here through getChooseAddress, which listens for DataUserAddress events, not
                    // through an activity result.
                    Bundle().apply {
                        putString("chooseAddress", "1")
                    }.apply {
                        this@IntegralSubmitActivity.startActivity(Intent(this@IntegralSubmitActivity, AddressListActivity::class.java).apply {
                            putExtras(this@apply)
                        })
                    }
                }
            }
        }
        // Runs even without extras, so the default address loads on every launch.
        addressList()

    }

    private fun orderDetails(orderId: Long) {
        RxHttp.postJson("/order_form/details")
            .add("id", orderId)
            .toObservableResponse(DataOrderDetails::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Fills the total label that the pay button later parses, so the balance check
                // depends on this reply.
                binding.totalPrice.text = "${it.price}积分"
                orderSubmitAdapter.submitList(it.details)
            }, {
                show(it)
            })
    }

    /**
     * Touch outside, back and drag cannot dismiss the popup, and an empty password sends no
     * request.
     */
    private fun orderFormPaying(id: Long) {
        // 弹出对话框
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .dismissOnBackPressed(false)
            .asCustom(
                PayPwdDialog(this, binding.totalPrice.text.toString(), "积分支付") {
                    // 用户输入的密码
                    if (it.isNotEmpty()) {
                        orderPay(id, it)
                    }
                }).show()
    }

    private fun orderPay(id: Long, pwd: String) {
        // Fixed device and paying_mode values are sent along with the order id and password.
        RxHttp.postJson("/order_form/paying")
            .add("id", id)
            .add("device", 1)
            .add("password", pwd)
            .add("paying_mode", 4)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                EventBus.getDefault().post(DialogEvent("pwdSuccess"))
                // After 100 ms: post EventOrder for "order" launches, then either start the SDK or
                // open the order list, then finish in both cases.
                Handler(mainLooper).postDelayed({
                    if (intentType == "order") {
                        EventBus.getDefault().post(EventOrder(id))
                    }
                    // A non-empty jump_url goes with its paying_mode to the fused pay SDK; an
                    // empty one shows success and opens the order list instead.
                    val payUrl = JSONObject(it).getString("jump_url")
                    if (payUrl.isNotEmpty()) {
                        val payMode = JSONObject(it).getString("paying_mode")
                        invokeFusedPaySDK(payMode, payUrl)
                    } else {
                        Toaster.show("支付成功")
                        Bundle().apply {
                            putString("intentType", "integral")
                        }.apply {
                            this@IntegralSubmitActivity.startActivity(Intent(this@IntegralSubmitActivity, OrderListActivity::class.java).apply {
                                putExtras(this@apply)
                            })
                        }
                    }
                    finish()
                }, 100)
            }, {
                // A message containing "密码" keeps the user on this screen to retry; any other
                // failure opens the order list and finishes.
                hideLoading()
                it.message?.let { message ->
                    if (message.isNotEmpty()) {
                        show(it)
                        // 密码错误时停留在当前页面
                        if (message.contains("密码")) {
                            return@subscribe
                        }
                    }
                }
                Bundle().apply {
                    putString("intentType", "integral")
                }.apply {
                    this@IntegralSubmitActivity.startActivity(
                        Intent(
                            this@IntegralSubmitActivity,
                            OrderListActivity::class.java
                        ).apply {
                            putExtras(this@apply)
                        })
                }

                finish()
                // Errors with no message are shown only here, because the earlier show(it) ran
                // only for non-empty messages.
                if (it.message.isNullOrEmpty()) {
                    show(it)
                }
            })
    }


    /*
     * 调用融合收银台sdk
     * @param platform
     * @param mpayInfo
     */
    private fun invokeFusedPaySDK(platform: String, mpayInfo: String) {

        // The SDK gets paying_mode as platform, the jump URL as mpayInfo and a fixed callback
        // scheme id.
        val fusedPayRequest = FusedPayRequest()
        fusedPayRequest.platform = platform
        fusedPayRequest.mpayInfo = mpayInfo
        fusedPayRequest.callbackSchemeId = "com.syberix.drug.aty.PayResultActivity"
        // 调用融合收银台sdk界面
        FusedPayApiFactory.createPayApi(this).pay(fusedPayRequest)
    }

    /*
    * 创建订单
     * */
    private fun orderFormCreate(dataCreateOrder: ArrayList<DataCreateOrder>) {
        // goods_sku is the list built from the adapter items, sent with the current addressId.
        RxHttp.postJson("/order_form/create")
            .add("goods_sku", dataCreateOrder)
            .add("user_address_id", addressId)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                // The id is stored before payment opens, so a dismissed popup can be retried
                // without creating another order.
                val orderId = JSONObject(it).getLong("id")
                createdOrderId = orderId
                orderFormPaying(orderId)
                EventBus.getDefault().post(EventCarChange("change"))
            }, {
                hideLoading()
                show(it)
            })
    }

    /**
     * Called by carAdapter's total listener; it writes the same "<n>积分" format that the pay button
     * parses.
     */
    private fun updateTotalPrice(totalPrice: BigDecimal) {
        binding.totalPrice.text = "${totalPrice}积分"
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEvent(this)
    }

    /**
     * Runs on the main thread for each DataUserAddress posted, replacing the address that
     * addressList preselected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseAddress(data: DataUserAddress) {
        binding.apply {
            addressInfo.text = "${data.district} ${data.address}"
            userInfo.text = "${data.name}  ${data.phone}"
        }
        addressId = data.id
    }

    private fun addressList() {
        RxHttp.postJson("/user_address/list")
            .toObservableResponseList(DataUserAddress::class.java)
            .lifeOnMain(this)
            .subscribe({
                if (it.isEmpty()) {
                    binding.addressInfo.text = "暂未收货地址，去添加"
                } else {
                    // When addresses exist, the first in the list is preselected.
                    val addressInfo = it[0]
                    binding.addressInfo.text =
                        "${addressInfo.district} ${addressInfo.address}"
                    binding.userInfo.text =
                        "${addressInfo.name}  ${addressInfo.phone}"
                    addressId = addressInfo.id
                }

            }, {
                show(it)
            })
    }

}
