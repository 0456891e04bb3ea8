/*
 * Shows one order's details and runs the actions its current status allows. The order id comes
 * from the launching intent, and onResume fetches the details each time the screen returns to the
 * foreground. orderDetails then rebuilds the header, address, waybill, info rows, goods list and
 * button labels. The button click handlers branch on the label text that orderDetails last set, so
 * those strings are the state shared between rendering and clicks. Each successful change request
 * posts an EventOrder on EventBus; delete then finishes the screen, and the others reload the
 * details.
 */
package com.syberix.drug.aty.order

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.OrderDetailsGoodsAdapter
import com.syberix.drug.adapter.OrderDetailsInfoAdapter
import com.syberix.drug.aty.SubmitActivity
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.aty.warehouse.WarehouseActivity
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataOrderDetails
import com.syberix.drug.bean.DataOrderInfo
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.bean.EventOrder
import com.syberix.drug.databinding.ActivityOrderDetailsBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.dialog.DialogApplyForShipmentOrder
import com.syberix.drug.dialog.DialogOrderClickMore
import com.syberix.drug.utils.MoneyUtils
import com.syberix.drug.utils.ScreenUtils
import com.syberix.drug.utils.Utils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

/**
 * 订单详情
 */
class OrderDetailsActivity :
    BaseNoTitleActivity<ActivityOrderDetailsBinding>(ActivityOrderDetailsBinding::inflate) {

    /**
     * Holds the ordered goods; it is refilled from the response's details list on every load.
     */
    private val detailsBottomAdapter by lazy { OrderDetailsGoodsAdapter() }
    /**
     * Holds the label/value rows built in orderDetails. The order number is always row 0, which
     * the copy handlers rely on.
     */
    private val detailsInfoAdapter by lazy { OrderDetailsInfoAdapter() }
    /**
     * Falls back to 0 when the intent has no extras; a missing "id" key also reads as 0. Every
     * request on this screen sends this value.
     */
    private var id = 0L
    /**
     * Last successful details response; it stays null until the first load completes, so the
     * shipment branch checks it before use.
     */
    private var dataOrderDetails: DataOrderDetails? = null

    /**
     * Only sets up views and listeners. The first details request is made by onResume, which runs
     * after this.
     */
    override fun initData() {
        id = intent.extras?.getLong("id") ?: 0L
        val binding = getBinding()
        ImmersionBar.with(this)
            .statusBarView(binding.statusView)
            .statusBarDarkFont(true).init()
        binding.baseTitle.setLineVisible(false)
        binding.baseTitle.setChildHorizontalPadding(ScreenUtils.dp2px(15f), 0, ScreenUtils.dp2px(15f))
        binding.baseTitle.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                super.onLeftClick(titleBar)
                finish()
            }
        })

        // The more-options popup is anchored to the button and destroyed on dismiss. Its delete
        // callback still asks for confirmation before calling delOrder.
        binding.itemMore.onSingleClick {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .atView(binding.itemMore) // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .hasShadowBg(false)
                .asCustom(DialogOrderClickMore(this, {
                    CommonDialog.showDialog(this,
                        msg = "确定删除？",
                        btnSureCallBack = {
                            delOrder(id)
                        })
                }))
                .show()
        }

        binding.goodsRecyclerView.adapter = detailsBottomAdapter
        binding.infoRecyclerView.adapter = detailsInfoAdapter
        // Only the first row, the order number, reacts to taps; it offers to copy its value to the
        // clipboard.
        detailsInfoAdapter.setOnDebouncedItemClick { adapter, _, position ->
            if (position == 0) {
                CommonDialog.showDialog(this,
                    msg = "订单编号:${(adapter.getItem(position) as DataOrderInfo).value}",
                    btnSureTxt = "复制",
                    btnSureCallBack = {
                        Utils.copyToClipboard(
                            this,
                            (adapter.getItem(position) as DataOrderInfo).value
                        )
                    })
            }
        }

        // The label set by orderDetails decides the action, so these literals must match the
        // strings assigned there exactly. A label with no branch here does nothing.
        binding.leftBtn.onSingleClick {
            val leftBtnTitle = binding.leftBtn.text.toString()
            if ("取消订单" == leftBtnTitle) {
                CommonDialog.showDialog(this,
                    msg = "确定取消该订单？",
                    btnSureCallBack = { cancelOrder(id) })
            } else if ("再来一单" == leftBtnTitle) {
                // Reorder opens the submit screen with intentType "orderCreate". Payment from the
                // right button uses "order" for the same activity.
                val bundle = Bundle()
                bundle.putString("intentType", "orderCreate")
                bundle.putLong("id", id)
                startActivity(Intent(this, SubmitActivity::class.java).apply {
                    this.putExtras(bundle)
                })
            } else if ("查看单号" == leftBtnTitle) {
                // Reads row 0 of the info list, so this only works after a load has filled the
                // adapter.
                CommonDialog.showDialog(this,
                    msg = "订单编号:${detailsInfoAdapter.items[0].value}",
                    btnSureTxt = "复制",
                    btnSureCallBack = {
                        Utils.copyToClipboard(
                            this,
                            detailsInfoAdapter.items[0].value
                        )
                    })
            } else if ("寄存仓库" == leftBtnTitle) {
                // Confirms first, then orderFormSave deposits the order; that reloads the screen,
                // which will show the "已寄存" state.
                CommonDialog.showDialog(this,
                    "提示",
                    "确定要寄存仓库吗?",
                    "确定",
                    "取消",
                    btnSureCallBack = {
                        orderFormSave(id)
                    })
            } else if ("我的仓库" == leftBtnTitle) {
                startActivity(Intent(this, WarehouseActivity::class.java))
            }
        }
        // The bundle is built for every click but is only used by the pay branch; the invoice
        // branch builds its own.
        binding.rightBtn.onSingleClick {
            val bundle = Bundle()
            bundle.putString("intentType", "order")
            bundle.putLong("id", id)
            if ("去付款" == binding.rightBtn.text.toString()) {
                startActivity(Intent(this, SubmitActivity::class.java).apply {
                    this.putExtras(bundle)
                })
            } else if ("申请发货" == binding.rightBtn.text.toString()) {
                // Ignores the tap if no details have loaded yet, so the non-null assertions below
                // cannot hit a null.
                dataOrderDetails ?: return@onSingleClick
                showDialogApplyForShipmentOrder(
                    dataOrderDetails!!.order_number,
                    dataOrderDetails!!.details,
                    id
                )
            } else if ("申请开票" == binding.rightBtn.text.toString()) {
                val extras = Bundle()
                extras.putLong("id", id)
                startActivity(Intent(this, InvoiceActivity::class.java).apply {
                    this.putExtras(extras)
                })
            } else {
                // Any label not matched above falls through to confirm receipt. orderDetails sets
                // "确认收货" for status 3, so that is the case that lands here.
                receivingOrder(id)
            }
        }

        binding.centerBtn.onSingleClick {
            val extras = Bundle()
            extras.putString("webUrl", "https://support.example/")
            extras.putString("title", "在线客服")
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                this.putExtras(extras)
            })
        }

        // The placeholder text is not copied; only a real waybill number is.
        binding.wlInfo.setOnClickListener {
            if (binding.wlInfo.text.toString() != "暂无消息") {
                Utils.copyToClipboard(this, binding.wlInfo.text.toString())
            }
        }

        // Opens logistics in mode 1 with the waybill text shown in wlInfo as numberId.
        binding.searchBtn.onSingleClick {
            val bundle = Bundle()
            bundle.putInt("mode", 1)
            bundle.putLong("id", id)
            bundle.putString("numberId", getBinding().wlInfo.text.toString())
            startActivity(Intent(this, LogisticsActivity::class.java).apply {
                this.putExtras(bundle)
            })
        }
    }

    /**
     * 取消订单
     */
    private fun cancelOrder(id: Long) {
        RxHttp.postJson("/order_form/cancel")
            .add("id", id)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Notifies other listeners before reloading, so list screens can refresh the same
                // order.
                EventBus.getDefault().post(EventOrder(id))
                orderDetails(id)
            }, {
                it.show()
            })
    }

    /**
     * 删除订单
     */
    private fun delOrder(id: Long) {
        RxHttp.postJson("/order_form/delete")
            .add("id", id)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // The "del" tag marks the event as a deletion. The screen then closes because the
                // order no longer exists.
                EventBus.getDefault().post(EventOrder(id, "del"))
                finish()
            }, {
                it.show()
            })
    }

    /**
     * 确认收货
     */
    private fun receivingOrder(id: Long) {
        RxHttp.postJson("/order_form/receiving")
            .add("id", id)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                EventBus.getDefault().post(EventOrder(id))
                orderDetails(id)
            }, {
                it.show()
            })
    }

    /**
     * 订单详情
     */
    fun orderDetails(id: Long) {
        // Public, and called after each state-changing request as well as from onResume.
        RxHttp.postJson("/order_form/details")
            .add("id", id)
            .toObservableResponse(DataOrderDetails::class.java)
            .lifeOnMain(this)
            .subscribe({
                val binding = getBinding()
                // Views are reused across reloads, so shared defaults are reset first and each
                // status branch turns on only what it needs.
                binding.centerBtn.visibility = View.GONE
                dataOrderDetails = it
                binding.infoLayout.visibility = View.GONE
                binding.shapeView.setImageResource(R.mipmap.icon_goods_details_other_top_bg)

                // An empty waybill shows the placeholder and removes the copy icon; otherwise the
                // icon marks the number as copyable.
                if (it.waybill_number.isNotEmpty()) {
                    binding.wlInfo.text = it.waybill_number
                    val drawable: Drawable? = ContextCompat.getDrawable(this, R.mipmap.icon_invited_copy)
                    binding.wlInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                } else {
                    binding.wlInfo.text = "暂无消息"
                    binding.wlInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
                binding.addressTitle.text = it.address
                binding.userInfo.text = "${it.name} ${it.phone}"
                binding.rightBtn.visibility = View.GONE
                binding.searchBtn.visibility = View.GONE
                binding.leftBtn.visibility = View.VISIBLE
                // The default left button is cancel. Status 1 keeps it, and so does any status
                // without a branch below.
                binding.leftBtn.text = "取消订单"

                // Order number, then creation time. The fixed order keeps the order number at
                // index 0 for the copy actions.
                val infoList = arrayListOf<DataOrderInfo>()
                infoList.add(DataOrderInfo("订单编号", it.order_number))
                infoList.add(DataOrderInfo("下单时间", it.created_at))

                // Each branch adds the timestamps that apply to that stage. A status with no
                // branch, such as 5, keeps the defaults set above.
                when (it.status) {
                    1 -> { // 待付款
                        binding.statusText.text = "待付款"
                        binding.rightBtn.visibility = View.VISIBLE
                        binding.rightBtn.text = "去付款"
                        // The auto-cancel deadline is derived by Utils from created_at and shown
                        // in the reminder text.
                        binding.statusRm.text =
                            "订单会在${Utils.add30MinutesToServerTimeLegacy(it.created_at)}后自动取消订单，请您及时付款"
                    }
                    // Paid orders offer two choices: deposit in the warehouse (left) or request
                    // shipment (right).
                    2 -> { // 已付款
                        binding.centerBtn.visibility = View.VISIBLE
                        binding.statusText.text = "已付款"
                        binding.statusRm.text = "请您选择申请发货或者寄存仓库"
                        binding.leftBtn.visibility = View.VISIBLE
                        binding.rightBtn.visibility = View.VISIBLE
                        binding.leftBtn.text = "寄存仓库"
                        binding.rightBtn.text = "申请发货"
                        infoList.add(DataOrderInfo("付款时间", it.paying_at))
                        infoList.add(DataOrderInfo("支付方式", it.paying_mode))
                    }
                    3 -> { // 待收货
                        binding.centerBtn.visibility = View.VISIBLE
                        binding.statusText.text = "待收货"
                        binding.leftBtn.text = "查看单号"
                        binding.infoLayout.visibility = View.VISIBLE
                        binding.rightBtn.visibility = View.VISIBLE
                        binding.rightBtn.text = "确认收货"
                        binding.statusRm.text = "签收后7天后会自动确认收货"
                        infoList.add(DataOrderInfo("付款时间", it.paying_at))
                        infoList.add(DataOrderInfo("发货时间", it.mailing_at))
                        infoList.add(DataOrderInfo("支付方式", it.paying_mode))
                    }
                    // The right button gets the invoice label but stays hidden in this state.
                    4 -> { // 交易成功
                        binding.centerBtn.visibility = View.VISIBLE
                        binding.statusText.text = "交易成功"
                        binding.statusText.setTextColor(Color.parseColor("#3D3D3D"))
                        binding.leftBtn.text = "再来一单"
                        binding.rightBtn.text = "申请开票"
                        binding.rightBtn.visibility = View.GONE
                        binding.statusRm.text = "感谢您的支持，期待您下次再来购买"
                        binding.infoLayout.visibility = View.VISIBLE
                        infoList.add(DataOrderInfo("付款时间", it.paying_at))
                        infoList.add(DataOrderInfo("发货时间", it.mailing_at))
                        infoList.add(DataOrderInfo("收货时间", it.receiving_at))
                        infoList.add(DataOrderInfo("支付方式", it.paying_mode))
                    }
                    6 -> { // 订单已取消
                        binding.shapeView.setImageResource(R.mipmap.icon_goods_details_cancel_top_bg)
                        binding.statusText.text = "已取消"
                        binding.leftBtn.text = "再来一单"
                        binding.statusRm.text = "您的订单已取消"
                        infoList.add(DataOrderInfo("取消时间", it.cancel_at))
                    }
                    // INVISIBLE hides both buttons but keeps their layout space, unlike the GONE
                    // used elsewhere.
                    7 -> { // 正在付款中
                        binding.statusText.text = "付款中"
                        binding.statusRm.text = "您的商品正在付款中"
                        binding.leftBtn.visibility = View.INVISIBLE
                        binding.rightBtn.visibility = View.INVISIBLE
                        infoList.add(DataOrderInfo("付款时间", it.paying_at))
                        infoList.add(DataOrderInfo("支付方式", it.paying_mode))

                    }
                    // While waiting to ship, the left button is hidden and the right button is
                    // removed. That leaves only customer service and any search button.
                    8 -> { // 待发货
                        binding.centerBtn.visibility = View.VISIBLE
                        binding.statusText.text = "待发货"
                        binding.statusRm.text = "商家正在打包请耐心等待"
                        binding.leftBtn.visibility = View.INVISIBLE
                        binding.rightBtn.visibility = View.GONE
                        binding.infoLayout.visibility = View.VISIBLE
                        infoList.add(DataOrderInfo("付款时间", it.paying_at))
                        infoList.add(DataOrderInfo("支付方式", it.paying_mode))
                    }
                    // Deposited orders point to the warehouse; the left label routes the click to
                    // WarehouseActivity.
                    9 -> { // 已寄存
                        binding.statusText.text = "已寄存"
                        binding.infoLayout.visibility = View.VISIBLE
                        binding.statusRm.text = "您的商品已寄存，可去我的仓库内查看"
                        binding.leftBtn.text = "我的仓库"
                        infoList.add(DataOrderInfo("付款时间", it.paying_at))
                        infoList.add(DataOrderInfo("支付方式", it.paying_mode))
                    }
                }

                // The total price row is always added after the status-specific rows.
                infoList.add(DataOrderInfo("商品总价", MoneyUtils.formatMoneyWithSymbol(it.price)))
                // Discount and payment rows appear only when a subsidy is present. The paid amount
                // is price minus subsidy, floored at zero: a subsidy of 60 on a price of 50 shows
                // ￥0.
                if (it.subsidy != 0.00) {
                    infoList.add(DataOrderInfo("购物金抵扣", "-￥${it.subsidy}"))
                    // The subsidy goes through toString so BigDecimal parses its decimal text.
                    val payAmount = BigDecimal(it.price).subtract(BigDecimal(it.subsidy.toString()))
                    infoList.add(
                        DataOrderInfo(
                            "付款",
                            "￥${if (payAmount < BigDecimal.ZERO) BigDecimal.ZERO else payAmount}"
                        )
                    )
                }

                detailsInfoAdapter.submitList(infoList)

                // The logistics search button is shown for statuses 3, 4 and 5, after the default
                // above hid it.
                if (it.status == 3 || it.status == 4 || it.status == 5) {
                    binding.searchBtn.visibility = View.VISIBLE
                }
                detailsBottomAdapter.submitList(it.details)
            }, {
                it.show()
            })
    }

    /**
     * 寄存仓库
     */
    private fun orderFormSave(id: Long) {
        // Deposits the order in the warehouse. On success the screen reloads and other screens are
        // notified.
        RxHttp.postJson("/order_form/save")
            .add("id", id)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Reloads with the activity's id and posts the event with the parameter id;
                // callers pass the same value.
                orderDetails(this.id)
                EventBus.getDefault().post(EventOrder(id))
            }, {
                it.show()
            })
    }

    /**
     * 申请发货
     */
    private fun orderFormTraffic(id: Long, addressId: Long) {
        // Requests shipment to the address the user chose in the shipment dialog.
        RxHttp.postJson("/order_form/traffic")
            .add("id", id)
            .add("address_id", addressId)
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                orderDetails(this.id)
                EventBus.getDefault().post(EventOrder(id))
            }, {
                it.show()
            })
    }

    /**
     * 申请发货
     */
    private fun showDialogApplyForShipmentOrder(
        orderNumber: String,
        details: ArrayList<DataOrderItem>,
        id: Long
    ) {
        // The dialog lists the order's goods and returns the chosen address id to
        // orderFormTraffic.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(DialogApplyForShipmentOrder(this, orderNumber, details, {
                orderFormTraffic(id, it)
            })).show()
    }

    /**
     * Reloading on every resume picks up changes made in screens opened from here, such as payment
     * or invoicing.
     */
    override fun onResume() {
        super.onResume()
        orderDetails(id)
    }
}
