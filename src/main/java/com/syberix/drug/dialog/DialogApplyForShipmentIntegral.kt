/*
 * Bottom popup that lists an order's items, shows a delivery address and, on confirm, closes and
 * then hands the chosen address id to btnClick. onCreate registers with the default EventBus,
 * binds the layout, wires the clicks, fills the item list and titles, and then requests the user's
 * addresses, preselecting the first one. Any DataUserAddress later posted on the EventBus replaces
 * the shown address. addressId stays 0 until one of these sets it, and confirm is refused while it
 * is 0. onDismiss clears the binding and unregisters.
 */
package com.syberix.drug.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.adapter.DialogApplyForShipmentIntegralAdapter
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

// 发货弹窗：type 为 1 时申请发货，否则仓库发货
class DialogApplyForShipmentIntegral(
    context: Context,
    private val type: Int = 1,
    val orderNumber: String,
    val details: ArrayList<DataOrderItem>,
    val btnClick: (Long) -> Unit = {}
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_apply_for_shipment_layout
    }

    // Caps the popup at 85% of the screen height: a 2000 px screen gives 2000 * 0.85 = 1700 px,
    // with any fraction truncated by toInt.
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
    }

    // Set in onCreate and nulled in onDismiss, so the network and event callbacks, which go
    // through `?.`, do nothing once the popup is closed.
    private var binding: DialogApplyForShipmentLayoutBinding? = null
    // 0 means no address has been chosen yet.
    private var addressId: Long = 0
    private val dialogApplyForShipmentOrderAdapter by lazy { DialogApplyForShipmentIntegralAdapter() }
    override fun onCreate() {
        super.onCreate()
        // EventBus throws if the same subscriber registers twice, so this check lets onCreate run
        // again safely.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        binding = DialogApplyForShipmentLayoutBinding.bind(popupImplView)
        binding?.apply {
            payNowBtn.onSingleClick {
                if (addressId == 0L) {
                    Toaster.show("请先添加收货地址")
                    return@onSingleClick
                } else {
                    // btnClick runs only after the dismissal finishes, so the caller acts once the
                    // popup is gone.
                    dismissWith {
                        btnClick.invoke(addressId)
                    }
                }
            }
            cancelBtn.setOnClickListener {
                dismiss()
            }
            // Opens AddressListActivity with the extra "chooseAddress" set to "1". No result is
            // read here; a choice comes back only if a DataUserAddress is posted to
            // getChooseAddress.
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
            // Type 1 shows the order number, and any other value shows the item count, for example
            // "共计3件" for three items.
            dialogTitle.text = if (type == 1) "申请发货" else "仓库发货"
            orderTitle.text =
                if (type == 1) "订单号：${orderNumber}" else "共计${details.size}件"
        }
        // Runs after binding is set, so the response can fill the views.
        addressList()
    }

    private fun addressList() {
        RxHttp.postJson("/user_address/list").toObservableResponseList(DataUserAddress::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // With an empty list, only the prompt text changes, and addressId stays 0.
                if (it.isNotEmpty()) {
                    binding?.apply {
                        it[0].apply {
                            addressInfo.text = "${district} ${address}"
                            userInfo.text = "${name}  ${phone}"
                            addressId = id
                        }
                    }
                } else {
                    binding?.addressInfo?.text = "暂未收货地址，去添加"
                }
            }, {
                show(it)
            })
    }

    // Uses MAIN mode because it writes to views. Whichever arrives later, this or the list
    // response, decides the shown address.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseAddress(data: DataUserAddress) {
        binding?.apply {
            addressInfo.text = "${data.district} ${data.address}"
            userInfo.text = "${data.name}  ${data.phone}"
            addressId = data.id
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        binding = null
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
