/*
 * Shows one warehouse mailing record and lets the user confirm its receipt. When the screen is
 * opened with intentType "delivery", warehouseMailingDetails posts the order id and fills in the
 * status, courier number, address, time rows and item list. It also stores the returned id as
 * logsId for the logistics screen. Confirming receipt posts to the receiving endpoint, broadcasts
 * an EventOrder through EventBus and reloads the details, so the status-driven buttons refresh.
 */
package com.syberix.drug.aty.warehouse

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.adapter.WarehouseDeliveryDetailsInfoAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.order.LogisticsActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataWarehouseMailingDetails
import com.syberix.drug.bean.EventOrder
import com.syberix.drug.databinding.ActivityWarehouseDeliveryDetailsBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.utils.Utils
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class WarehouseDeliveryDetailsActivity : BaseActivity<ActivityWarehouseDeliveryDetailsBinding>(ActivityWarehouseDeliveryDetailsBinding::inflate) {

    private var orderId = 0L
    private var intentType: String? = null
    private var logsId: Long = 0L

    private val warehouseDeliveryDetailsInfoAdapter by lazy { WarehouseDeliveryDetailsInfoAdapter() }

    override fun initData() {
        baseTitleBar.setTitle("发货详情")

        intent.extras?.apply {
            orderId = getLong("orderId", 0L)
            intentType = getString("intentType", "")
        }
        binding.infoRecyclerView.adapter = warehouseDeliveryDetailsInfoAdapter

        // Any other intentType, including the empty default, loads nothing and leaves the views in
        // their layout state.
        if ("delivery" == intentType) {
            //详情
            warehouseMailingDetails()
        }

        // Receipt is sent only after the user accepts the confirmation dialog.
        binding.sendGoodsBtn.onSingleClick {
            //收货
            CommonDialog.showDialog(context = this, title = "提示", msg = "是否确认收货?", "是", "否", btnSureCallBack = {
                warehouseMailingReceiving()
            })
        }
        binding.wlInfo.setOnClickListener {
            //复制物流单号
            if (binding.wlInfo.text.toString() != "暂无消息") {
                Utils.copyToClipboard(this, binding.wlInfo.text.toString())
            }
        }
        // logsId stays 0 until the details have loaded. numberId may be the placeholder text when
        // no courier number exists.
        binding.searchBtn.onSingleClick {
            val bundle = Bundle().apply {
                putInt("mode", 3)
                putLong("id", logsId)
                putString("numberId", binding.wlInfo.text.toString())
            }
            Intent(this, LogisticsActivity::class.java).apply {
                putExtras(bundle)
                startActivity(this)
            }
        }
    }

    private fun warehouseMailingDetails() {
        RxHttp.postJson("/warehouse_mailing/details").apply {
            add("id", orderId)
        }.toObservableResponse<DataWarehouseMailingDetails>().lifeOnMain(this)
            .subscribe({
                // The callback runs on the main thread and is bound to this activity's lifecycle,
                // so views can be updated here.
                binding.apply {
                    statusTitle.text = it.status.value
                    statusRm.text = "发货号：${it.order_number}"

                    // The copy icon appears only with a real courier number, matching the copy
                    // rule in the wlInfo click handler.
                    if (it.courier_number.isNotEmpty()) {
                        wlInfo.text = it.courier_number
                        val drawableRight = ContextCompat.getDrawable(this@WarehouseDeliveryDetailsActivity, R.mipmap.icon_invited_copy)
                        wlInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableRight, null)
                    } else {
                        wlInfo.text = "暂无消息"
                        wlInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }

                    addressTitle.text = it.address
                    userInfo.text = it.name + " " + it.phone

                    warehouseDeliveryDetailsInfoAdapter.submitList(it.details)
                    logsId = it.id
                    // Status id 2 shows both the logistics button and the receive bar. Id 3 shows
                    // only the logistics button, and any other id hides both.
                    if (it.status.id == 2 || it.status.id == 3) {
                        searchBtn.visibility = View.VISIBLE
                    } else {
                        searchBtn.visibility = View.GONE
                    }
                    if (it.status.id == 2) {
                        bottomLayout.visibility = View.VISIBLE
                    } else {
                        bottomLayout.visibility = View.GONE
                    }

                    // An empty timestamp hides its row. For example, an empty mailing_at hides
                    // both the send time title and its value.
                    showTimeRow(it.created_at, applyTimeTitle, applyTime)
                    showTimeRow(it.mailing_at, sendTimeTitle, sendTime)
                    showTimeRow(it.receiving_at, receiveTimeTitle, receiveTime)
                }
            }, {
                show(it)
            })
    }

    /**
     * Hides both views when [time] is empty; otherwise shows them with [time] as the value.
     */
    private fun showTimeRow(time: String, titleView: TextView, valueView: TextView) {
        if (time.isEmpty()) {
            titleView.visibility = View.GONE
            valueView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            valueView.visibility = View.VISIBLE
            valueView.text = time
        }
    }

    private fun warehouseMailingReceiving() {
        RxHttp.postJson("/warehouse_mailing/receiving").apply {
            add("id", orderId)
        }.toObservableResponse<String>().lifeOnMain(this)
            .subscribe({
                // The event is posted before the reload, so subscribers learn of the receipt even
                // if the reload then fails.
                EventBus.getDefault().post(EventOrder(orderId))
                warehouseMailingDetails()
            }, {
                show(it)
            })
    }

}
