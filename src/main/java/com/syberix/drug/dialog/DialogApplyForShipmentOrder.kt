/*
 * Bottom popup for shipping one order: it lists the items, shows the order number and a delivery
 * address, and passes the address id to btnClick after it closes. onCreate registers with the
 * default EventBus, binds the views, wires the clicks and then requests the addresses. The first
 * returned address is preselected, and any DataUserAddress posted later replaces it. Confirm is
 * blocked while addressId is still 0. onDismiss drops the binding and unregisters, so late
 * responses or events do not touch the views.
 */
package com.syberix.drug.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.adapter.DialogApplyForShipmentOrderAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.user.AddressListActivity
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.bean.DataUserAddress
import com.syberix.drug.databinding.DialogApplyForShipmentLayoutBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

// 订单申请发货
class DialogApplyForShipmentOrder(
    context: Context,
    val orderNumber: String,
    val details: ArrayList<DataOrderItem>,
    val btnClick: (Long) -> Unit = {}
) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apply_for_shipment_layout
    }

    // Height limit is 85% of the screen, for example 1700 px on a 2000 px screen.
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }

    // Nullable because it only lives between onCreate and onDismiss.
    private var binding: DialogApplyForShipmentLayoutBinding? = null
    private var addressId: Long = 0
    private val dialogApplyForShipmentOrderAdapter by lazy { DialogApplyForShipmentOrderAdapter() }
    override fun onCreate() {
        super.onCreate()
        // Skips registration when already registered, because a second register call throws.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        binding = DialogApplyForShipmentLayoutBinding.bind(popupImplView)
        binding?.apply {
            payNowBtn.onSingleClick {
                // 0 is the "no address yet" marker. It stays 0 if the list request fails or
                // returns nothing.
                if (addressId == 0L) {
                    Toaster.show("请先添加收货地址")
                    return@onSingleClick
                } else {
                    // Waits for the popup to close before reporting the id.
                    dismissWith {
                        btnClick.invoke(addressId)
                    }
                }
            }
            cancelBtn.setOnClickListener {
                dismiss()
            }
            // The name line and the address line both open AddressListActivity with
            // "chooseAddress" = "1". Any selection has to come back through the EventBus.
            userInfo.onSingleClick {
                val bundle = Bundle()
                bundle.putString("chooseAddress", "1")
                context.startActivity(Intent(context, AddressListActivity::class.java).apply {
                    putExtras(bundle)
                })
            }
            addressInfo.onSingleClick {
                val bundle = Bundle()
                bundle.putString("chooseAddress", "1")
                context.startActivity(Intent(context, AddressListActivity::class.java).apply {
                    putExtras(bundle)
                })
            }

            goodsRecycle.adapter = dialogApplyForShipmentOrderAdapter
            dialogApplyForShipmentOrderAdapter.submitList(details)
            // Always shows the order number, since this popup has no type switch.
            orderTitle.text = "订单号：$orderNumber"
        }
        // Called last so that binding is ready when the response arrives.
        addressList()
    }

    private fun addressList() {
        RxHttp.postJson("/user_address/list")
            .toObservableResponseList(DataUserAddress::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Only the first address in the list is used; the rest are ignored.
                if (it.isNotEmpty()) {
                    binding?.apply {
                        it[0].apply {
                            addressInfo.text = "$district $address"
                            userInfo.text = "$name  ${phone}"
                            addressId = id
                        }
                    }
                } else {
                    binding?.addressInfo?.text = "暂未收货地址，去添加"
                }
            }, {
                // Failures go to show, and addressId keeps its previous value.
                show(it)
            })
    }

    // Delivered on the main thread because it updates views. It overrides the address picked from
    // the list.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseAddress(data: DataUserAddress) {
        binding?.apply {
            addressInfo.text = "${data.district} ${data.address}"
            userInfo.text = "${data.name}  ${data.phone}"
            addressId = data.id
        }
    }

    // Unregistering here stops events once the popup has closed, even before it is destroyed.
    override fun onDismiss() {
        super.onDismiss()
        binding = null
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    // Only calls the superclass; cleanup happens in onDismiss.
    override fun onDestroy() {
        super.onDestroy()
    }

}
