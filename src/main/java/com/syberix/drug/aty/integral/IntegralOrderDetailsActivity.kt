/*
 * Shows one points order in detail and drives its actions through a single screen. orderDetails
 * fetches the order by the id taken from the launching intent and keeps the result in
 * dataOrderDetails. It then rebuilds the status text, address, waybill line, both lists and both
 * buttons from the numeric status. The click handlers set up in initData pick their action from
 * the text the buttons currently show, so they depend on the exact strings orderDetails assigns.
 * Each server action (cancel, delete, confirm receipt, store in warehouse, request shipment) posts
 * an EventOrder on EventBus and then either reloads the details or closes the screen. onResume
 * reloads the order each time the screen returns to the foreground.
 */
package com.syberix.drug.aty.integral

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.IntegralDetailsGoodsAdapter
import com.syberix.drug.adapter.OrderDetailsInfoAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.order.LogisticsActivity
import com.syberix.drug.aty.warehouse.WarehouseActivity
import com.syberix.drug.base.BaseNoTitleActivity
import com.syberix.drug.bean.DataOrderDetails
import com.syberix.drug.bean.DataOrderInfo
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.bean.EventOrder
import com.syberix.drug.databinding.ActivityOrderDetailsBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.dialog.DialogApplyForShipmentIntegral
import com.syberix.drug.dialog.DialogOrderClickMore
import com.syberix.drug.utils.ScreenUtils
import com.syberix.drug.utils.Utils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

/**
 * 我的积分订单详情
 */
class IntegralOrderDetailsActivity : BaseNoTitleActivity<ActivityOrderDetailsBinding>(ActivityOrderDetailsBinding::inflate)  {
    /**
     * Order id read from the "id" extra; Bundle.getLong returns 0 when the extra is absent, and
     * that 0 is then sent to every request.
     */
    private var id: Long = 0
    /**
     * Last details response, or null until the first orderDetails call succeeds; the
     * shipment-request click reads it and does nothing while it is null.
     */
    private var dataOrderDetails:DataOrderDetails? = null
    /**
     * Lists the goods lines of the order; orderDetails fills it with data.details on each refresh.
     */
    private val detailsBottomAdapter: IntegralDetailsGoodsAdapter by lazy { IntegralDetailsGoodsAdapter() }
    /**
     * Holds the label/value rows under the status header; orderDetails always puts the order
     * number first, and the row-0 click and the "查看单号" button rely on that position.
     */
    private val detailsInfoAdapter: OrderDetailsInfoAdapter by lazy { OrderDetailsInfoAdapter() }
    /**
     * Reads the order id and wires every listener once; it does not load data itself, since
     * onResume calls orderDetails using the id stored here.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initData() {
        intent.extras?.let {
            id = it.getLong("id")
        }
        binding.apply {
            // Ties the status bar height to statusView and switches to dark status-bar icons,
            // which suits the light page header.
            ImmersionBar.with(this@IntegralOrderDetailsActivity).statusBarView(statusView).statusBarDarkFont(true).init()
            baseTitle.setLineVisible(false)
            baseTitle.setChildHorizontalPadding(ScreenUtils.dp2px(15f),0,ScreenUtils.dp2px(15f))
            // The title bar back button only closes this screen; no result is returned to the
            // caller.
            baseTitle.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    super.onLeftClick(titleBar)
                    finish()
                }
            })
            // The "more" menu opens as a popup anchored to itemMore; its callback asks for
            // confirmation and then deletes the order with the current id.
            itemMore.onSingleClick {
                XPopup.Builder(this@IntegralOrderDetailsActivity).isDestroyOnDismiss(true) //对于一次性的弹窗，推荐设置isDestroyOnDismiss(true)
                    .atView(itemMore) //各种Popup的show方法都可以传View，会自动根据View的位置显示Popup到合适的位置
                    .hasShadowBg(false)
                    .asCustom(DialogOrderClickMore(this@IntegralOrderDetailsActivity) {
                        CommonDialog.showDialog(
                            this@IntegralOrderDetailsActivity,
                            msg = "确定删除？",
                            btnSureCallBack = {
                                delOrder(id)
                            })
                    })
                    .show()
            }

            goodsRecyclerView.adapter = detailsBottomAdapter
            infoRecyclerView.adapter = detailsInfoAdapter
            // Only row 0, the order number in every status layout, reacts to a tap: it offers to
            // copy the value to the clipboard, while taps on other rows are ignored.
            detailsInfoAdapter.setOnDebouncedItemClick { adapter, _, i ->
                if (i == 0) {
                    CommonDialog.showDialog(
                        this@IntegralOrderDetailsActivity,
                        msg = "订单编号:${(adapter.getItem(i) as DataOrderInfo).value}",
                        btnSureTxt = "复制",
                        btnSureCallBack = {
                            Utils.copyToClipboard(
                                this@IntegralOrderDetailsActivity,
                                (adapter.getItem(i) as DataOrderInfo).value
                            )
                        })
                }
            }
            // Chooses the action by the button label that orderDetails set, for example "取消订单"
            // cancels and "再来一单" orders again, so a label changed there must be changed here too;
            // unknown labels do nothing.
            leftBtn.onSingleClick {
                val leftTxt = binding.leftBtn.text.toString()
                if ("取消订单" == leftTxt) {
                    CommonDialog.showDialog(
                        this@IntegralOrderDetailsActivity,
                        msg = "确定取消该订单？",
                        btnSureCallBack = {
                            cancelOrder(id)
                        })
                } else if ("再来一单" == leftTxt) {
                    // Reorders by opening the submit screen with intentType "orderCreate" and this
                    // order's id; the payment path uses "order" instead.
                    val bundle = Bundle()
                    bundle.putString("intentType", "orderCreate")
                    bundle.putLong("id",id)
                    val intent = Intent(this@IntegralOrderDetailsActivity, IntegralSubmitActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else if("查看单号" == leftTxt) {
                    // Reads the order number from adapter row 0 instead of dataOrderDetails, so it
                    // assumes the info list has been filled by a completed refresh.
                    CommonDialog.showDialog(
                        this@IntegralOrderDetailsActivity,
                        msg = "订单编号:${detailsInfoAdapter.items[0].value}",
                        btnSureTxt = "复制",
                        btnSureCallBack = {
                            Utils.copyToClipboard(
                                this@IntegralOrderDetailsActivity,
                                detailsInfoAdapter.items[0].value
                            )
                        })
                } else if ("寄存仓库" == leftTxt) {
                    // Storing in the warehouse needs confirmation; orderFormSave then reloads the
                    // page and broadcasts the change.
                    CommonDialog.showDialog(
                        this@IntegralOrderDetailsActivity,
                        title = "提示",
                        msg = "确定要寄存仓库吗?",
                        btnSureTxt = "确定",
                        btnCancelTxt = "取消",
                        btnSureCallBack = {
                            orderFormSave(id)
                        })
                } else if ("我的仓库" == leftTxt) {
                    startActivity(Intent(this@IntegralOrderDetailsActivity, WarehouseActivity::class.java))
                }
            }
            // The bundle is built up front but only the "去付款" branch passes it on.
            rightBtn.onSingleClick {
                val bundle = Bundle()
                bundle.putString("intentType", "order")
                bundle.putLong("id", id)
                if ("去付款" == binding.rightBtn.text.toString()) {
                    val intent = Intent(this@IntegralOrderDetailsActivity, IntegralSubmitActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else if ("申请发货" == binding.rightBtn.text.toString()) {
                    // Before the first details response arrives there is nothing to ship, so the
                    // click simply returns.
                    val details = dataOrderDetails?: return@onSingleClick
                    val orderNumber = details.order_number
                    val data = details.details
                    showDialogApplyForShipmentOrder(orderNumber, data, id)
                } else {
                    // Every other label lands here; of the labels orderDetails assigns to this
                    // button, only "确认收货" (status 3) reaches this branch.
                    receivingOrder(id)
                }
            }
            // The waybill line is copied only when it holds a real number; "暂无消息" is the
            // placeholder orderDetails writes when waybill_number is empty.
            binding.wlInfo.setOnClickListener {
                if (binding.wlInfo.text.toString() != "暂无消息") {
                    Utils.copyToClipboard(
                        this@IntegralOrderDetailsActivity,
                        binding.wlInfo.text.toString()
                    )
                }
            }
            // Opens logistics in mode 1 with the waybill text, which is the placeholder when the
            // order has no waybill yet.
            searchBtn.onSingleClick {
                val bundle = Bundle()
                bundle.putInt("mode", 1)
                bundle.putLong("id", id)
                bundle.putString("numberId", binding.wlInfo.text.toString())
                val intent = Intent(this@IntegralOrderDetailsActivity, LogisticsActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Cancels the order on the server; on success it notifies listeners with EventOrder(id) and
     * reloads so the buttons show the cancelled state. lifeOnMain ties the request to this
     * activity's lifecycle and delivers results on the main thread.
     */
    @SuppressLint("CheckResult")
    private fun cancelOrder(id:Long) {
        RxHttp.postJson("/order_form/cancel")
            .add("id",id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({ data->
                EventBus.getDefault().post(EventOrder(id))
                orderDetails(id)
            },{
                it.show()
            })
    }
    /**
     * Deletes the order and, on success, posts EventOrder with the "del" tag before closing, since
     * there is nothing left to show here.
     */
    @SuppressLint("CheckResult")
    private fun delOrder(id:Long) {
        RxHttp.postJson("/order_form/delete")
            .add("id",id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({ data->
                EventBus.getDefault().post(EventOrder(id,"del"))
                finish()
            },{
                it.show()
            })
    }
    /**
     * Confirms receipt, then broadcasts the change and reloads the details so the page moves to
     * its next status.
     */
    @SuppressLint("CheckResult")
    private fun receivingOrder(id:Long) {
        RxHttp.postJson("/order_form/receiving")
            .add("id",id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({ data->
                EventBus.getDefault().post(EventOrder(id))
                orderDetails(id)
            },{
                it.show()
            })
    }
    /**
     * Fetches the order and rebuilds the page. Shared widgets are first reset to defaults (info
     * layout gone, default header image, right and search buttons gone, left button visible as
     * "取消订单"), and then the branch for data.status overrides them. Example: status 3 shows the
     * info layout, sets the left label to "查看单号" and the right label to "确认收货", and builds six
     * rows. A status with no branch, such as 5, keeps those defaults and only gains the search
     * button.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged","CheckResult")
    fun orderDetails(id:Long) {
        RxHttp.postJson("/order_form/details")
            .add("id",id)
            .toObservableResponse<DataOrderDetails>()
            .lifeOnMain(this)
            .subscribe({ data->
                binding.apply {
                    // Stored before any view update so the shipment-request button works with this
                    // response.
                    dataOrderDetails = data
                    infoLayout.visibility = View.GONE
                    shapeView.setImageResource(R.mipmap.icon_goods_details_other_top_bg)
                    // With a waybill number the line shows it plus a copy icon; without one it
                    // shows the placeholder and clears the icon, which the wlInfo click handler
                    // checks for.
                    if (data.waybill_number.isNotEmpty()) {
                        wlInfo.text = data.waybill_number
                        val drawableRight = ContextCompat.getDrawable(
                            this@IntegralOrderDetailsActivity,
                            R.mipmap.icon_invited_copy
                        )
                        wlInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, drawableRight, null
                        )
                    } else {
                        wlInfo.text = "暂无消息"
                        wlInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null, null, null
                        )
                    }
                    addressTitle.text = data.address
                    userInfo.text = "${data.name} ${data.phone}"
                    // These resets must happen before the when block, because each branch only
                    // changes what differs from this baseline.
                    rightBtn.visibility = View.GONE
                    searchBtn.visibility = View.GONE
                    leftBtn.visibility = View.VISIBLE
                    leftBtn.text = "取消订单"
                    when (data.status) {
                        1 -> {
                            //待付款
                            statusText.text = "待付款"
                            rightBtn.visibility = View.VISIBLE
                            rightBtn.text = "去付款"
                            // The deadline is built from created_at by the utility call; the text
                            // tells the user the order is cancelled automatically if not paid by
                            // then.
                            statusRm.text =
                                "订单会在${com.syberix.drug.utils.Utils.add30MinutesToServerTimeLegacy(data.created_at)}" +
                                        "后自动取消订单，请您及时付款"
                            // Each branch builds a fresh list and submits it; the order number
                            // always comes first because row-0 clicks depend on it.
                            val detailsInfoList = arrayListOf<DataOrderInfo>()
                            detailsInfoList.add(DataOrderInfo("订单编号", data.order_number))
                            detailsInfoList.add(DataOrderInfo("下单时间", data.created_at))
                            detailsInfoList.add(DataOrderInfo("付款", "${data.price}积分"))
                            detailsInfoAdapter.submitList(detailsInfoList)
                        }
                        2 -> {
                            //"已付款"
                            statusText.text = "已付款"
                            statusRm.text = "请您选择申请发货"
                            // The left button is hidden for this status, so the shipment request
                            // on the right is the only action shown.
                            leftBtn.visibility = View.GONE
                            rightBtn.visibility = View.VISIBLE
                            leftBtn.text = "寄存仓库"
                            rightBtn.text = "申请发货"
                            val detailsInfoList = arrayListOf<DataOrderInfo>()
                            detailsInfoList.add(DataOrderInfo("订单编号", data.order_number))
                            detailsInfoList.add(DataOrderInfo("下单时间", data.created_at))
                            detailsInfoList.add(DataOrderInfo("付款时间", data.paying_at))
                            detailsInfoList.add(DataOrderInfo("支付方式", "积分"))
                            detailsInfoList.add(DataOrderInfo("付款", "${data.price}积分"))
                            detailsInfoAdapter.submitList(detailsInfoList)
                        }
                        3 -> {
                            //"待收货"
                            statusText.text = "待收货"
                            leftBtn.text = "查看单号"
                            infoLayout.visibility = View.VISIBLE
                            rightBtn.visibility = View.VISIBLE
                            rightBtn.text = "确认收货"
                            statusRm.text = "签收后7天后会自动确认收货"
                            val detailsInfoList = arrayListOf<DataOrderInfo>()
                            detailsInfoList.add(DataOrderInfo("订单编号", data.order_number))
                            detailsInfoList.add(DataOrderInfo("下单时间", data.created_at))
                            detailsInfoList.add(DataOrderInfo("付款时间", data.paying_at))
                            detailsInfoList.add(DataOrderInfo("发货时间", data.mailing_at))
                            detailsInfoList.add(DataOrderInfo("支付方式", "积分"))
                            detailsInfoList.add(DataOrderInfo("付款", "${data.price}积分"))
                            detailsInfoAdapter.submitList(detailsInfoList)
                        }
                        4 -> {
                            //"交易成功"
                            statusText.text = "交易成功"
                            statusText.setTextColor(Color.parseColor("#3D3D3D"))
                            leftBtn.text = "再来一单"
                            statusRm.text = "感谢您的支持，期待您下次再来购买"
                            val detailsInfoList = arrayListOf<DataOrderInfo>()
                            detailsInfoList.add(DataOrderInfo("订单编号", data.order_number))
                            detailsInfoList.add(DataOrderInfo("下单时间", data.created_at))
                            detailsInfoList.add(DataOrderInfo("付款时间", data.paying_at))
                            detailsInfoList.add(DataOrderInfo("发货时间", data.mailing_at))
                            detailsInfoList.add(DataOrderInfo("收货时间", data.receiving_at))
                            detailsInfoList.add(DataOrderInfo("支付方式", "积分"))
                            detailsInfoList.add(DataOrderInfo("付款", "${data.price}积分"))
                            detailsInfoAdapter.submitList(detailsInfoList)
                        }
                        // Cancelled orders swap in a separate header image; the default image is
                        // restored at the top of the next refresh.
                        6 -> {
                            //"已取消"
                            shapeView.setImageResource(R.mipmap.icon_goods_details_cancel_top_bg)
                            statusText.text = "已取消"
                            leftBtn.text = "再来一单"
                            statusRm.text = "您的订单已取消"
                            val detailsInfoList = arrayListOf<DataOrderInfo>()
                            detailsInfoList.add(DataOrderInfo("订单编号", data.order_number))
                            detailsInfoList.add(DataOrderInfo("下单时间", data.created_at))
                            detailsInfoList.add(DataOrderInfo("取消时间", data.cancel_at))
                            detailsInfoAdapter.submitList(detailsInfoList)
                        }
                        7 -> {
                            //"付款中"
                            statusText.text = "付款中"
                            statusRm.text = "您的商品正在付款中"
                            // INVISIBLE rather than GONE keeps the buttons' space in the layout
                            // while no action is offered.
                            leftBtn.visibility = View.INVISIBLE
                            rightBtn.visibility = View.INVISIBLE
                            val detailsInfoList = arrayListOf<DataOrderInfo>()
                            detailsInfoList.add(DataOrderInfo("订单编号", data.order_number))
                            detailsInfoList.add(DataOrderInfo("下单时间", data.created_at))
                            detailsInfoList.add(DataOrderInfo("付款时间", data.paying_at))
                            detailsInfoList.add(DataOrderInfo("支付方式", "积分"))
                            detailsInfoList.add(DataOrderInfo("付款", "${data.price}积分"))
                            detailsInfoAdapter.submitList(detailsInfoList)
                        }
                        8 -> {
                            //"待发货"
                            statusText.text = "待发货"
                            statusRm.text = "商家正在打包请耐心等待"
                            leftBtn.visibility = View.INVISIBLE
                            rightBtn.visibility = View.INVISIBLE
                            infoLayout.visibility = View.VISIBLE
                            val detailsInfoList = arrayListOf<DataOrderInfo>()
                            detailsInfoList.add(DataOrderInfo("订单编号", data.order_number))
                            detailsInfoList.add(DataOrderInfo("下单时间", data.created_at))
                            detailsInfoList.add(DataOrderInfo("付款时间", data.paying_at))
                            detailsInfoList.add(DataOrderInfo("支付方式", "积分"))
                            detailsInfoList.add(DataOrderInfo("付款", "${data.price}积分"))
                            detailsInfoAdapter.submitList(detailsInfoList)
                        }
                        9 -> {
                            //"已寄存"
                            statusText.text = "已寄存"
                            infoLayout.visibility = View.VISIBLE
                            statusRm.text = "您的商品已寄存，可去我的仓库内查看"
                            leftBtn.text = "我的仓库"
                            val detailsInfoList = arrayListOf<DataOrderInfo>()
                            detailsInfoList.add(DataOrderInfo("订单编号", data.order_number))
                            detailsInfoList.add(DataOrderInfo("下单时间", data.created_at))
                            detailsInfoList.add(DataOrderInfo("付款时间", data.paying_at))
                            detailsInfoList.add(DataOrderInfo("支付方式", "积分"))
                            detailsInfoList.add(DataOrderInfo("付款", "${data.price}积分"))
                            detailsInfoAdapter.submitList(detailsInfoList)
                        }
                    }
                    // Logistics can be searched only in statuses 3, 4 and 5; for all others the
                    // button stays hidden from the reset above.
                    if (data.status == 3 || data.status == 4 || data.status == 5) {
                        searchBtn.visibility = View.VISIBLE
                    }
                    // The goods list is refreshed for every status, including ones the when block
                    // does not handle.
                    detailsBottomAdapter.submitList(data.details)
                }
            },{
                it.show()
            })
    }


    @SuppressLint("CheckResult")
    private fun orderFormSave(id:Long) {
        // Stores the order in the warehouse. On success it reloads using the activity's id field
        // and posts an event with the parameter, which are the same value here because the caller
        // passes that field.
        RxHttp.postJson("/order_form/save")
            .add("id",id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({ data->
                //寄存成功
                orderDetails(this@IntegralOrderDetailsActivity.id)
                EventBus.getDefault().post(EventOrder(id))
            },{
                it.show()
            })
    }
    @SuppressLint("CheckResult")
    private fun orderFormTraffic(id:Long,address_id:Long) {
        // Requests shipment of the order to the chosen address_id, then reloads the page and
        // notifies listeners.
        RxHttp.postJson("/order_form/traffic")
            .add("id",id)
            .add("address_id",address_id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({ data->
                //申请成功
                orderDetails(this@IntegralOrderDetailsActivity.id)
                EventBus.getDefault().post(EventOrder(id))
            },{
                it.show()
            })
    }
    /**
     * 申请发货弹窗
     */
    private fun showDialogApplyForShipmentOrder(orderNumber:String,data: ArrayList<DataOrderItem>,id:Long) {
        // The dialog receives the order number and its goods lines, and it returns the chosen
        // address id to its callback, which starts the shipment request; the dialog is destroyed
        // once it is dismissed.
        XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(DialogApplyForShipmentIntegral(this, 1,orderNumber,data)
        { addressId ->
            //申请发货
            orderFormTraffic(id,addressId)
        }).show()
    }
    /**
     * Reloading here refreshes the status after returning from the payment, reorder or warehouse
     * screens, and it performs the first load when the screen opens.
     */
    override fun onResume() {
        super.onResume()
        orderDetails(id)
    }
}
