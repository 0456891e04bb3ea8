/*
 * Shows one tab of the order list, paging results from /order_form/list into OrderListAdapter with
 * pull-to-refresh and load-more. The tab position from the arguments is mapped to the status code
 * sent to the server. Button taps choose their action by the button's visible label: they either
 * open another screen or POST an order action. After a successful action, the fragment may drop
 * the row locally and posts an EventOrder on EventBus. Every registered OrderFragment then handles
 * that event in dataChange, either removing the row or refreshing its status. The page counter is
 * shared by the refresh listener and orderList, and orderList rolls it back when a request fails.
 */
package com.syberix.drug.aty.order

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.OrderListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.SubmitActivity
import com.syberix.drug.aty.WebViewActivity
import com.syberix.drug.aty.warehouse.WarehouseActivity
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataOrderDetails
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.bean.DataOrderList
import com.syberix.drug.bean.EventOrder
import com.syberix.drug.databinding.FragmentOrderBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.dialog.DialogApplyForShipmentOrder
import com.syberix.drug.dialog.DialogOrderClickMore
import com.syberix.drug.utils.Utils
import com.hjq.shape.view.ShapeButton
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp

/**
 *订单fragment
 */
class OrderFragment :
    BaseFragment<FragmentOrderBinding>(FragmentOrderBinding::inflate) {
    /**
     * Stores the tab index under "position"; initData reads it back and derives both
     * selectPosition and orderStatus from it.
     */
    companion object {
        @JvmStatic
        fun newInstance(position: Int) = OrderFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
            }
        }
    }

    /**
     * Sent as "status" in every list request; it stays 0 when there are no arguments or the
     * position is outside 0–5.
     */
    private var orderStatus = 0
    /**
     * Raw tab index. Action callbacks and dataChange compare it with fixed tabs to decide whether
     * a changed order still belongs in this list.
     */
    private var selectPosition=0
    private val orderListAdapter by lazy { OrderListAdapter() }

    /**
     * One-based page number for the list request; refresh resets it, load-more increments it, and
     * a failed load decrements it.
     */
    private var page = 1
    override fun initData() {
        // Registered before the first request so EventOrder posts from any tab reach dataChange;
        // onDestroy unregisters.
        registerEvent(this)
        arguments?.let {
            selectPosition=it.getInt("position")
            // Tabs 0–2 pass their index through unchanged, and tabs 3, 4 and 5 map to 8, 3 and 6.
            // For example, tab 4 requests status 3.
            orderStatus = when (selectPosition) {
                0,1,2 -> {
                    selectPosition
                }
                3 -> {
                    8
                }
                4 -> {
                    3
                }
                5 -> {
                    6
                }
                else->{
                    // Keeps the current value, which is the initial 0 because initData is the only
                    // place that sets it.
                    orderStatus
                }
            }
        }
        binding.orderRecycle.adapter = orderListAdapter
        //更多 删除订单
        orderListAdapter.addOnDebouncedChildClick(R.id.itemMore){adapter, view, position ->
            val delId = adapter.getItem(position)?.id ?: return@addOnDebouncedChildClick
            // Shows a popup anchored to the tapped "more" view. Its click opens a confirm dialog,
            // and only confirming calls delOrder with the id captured before the popup opened.
            XPopup.Builder(requireActivity()).isDestroyOnDismiss(true).atView(view).hasShadowBg(false)
                .asCustom(DialogOrderClickMore(context = requireActivity(), viewClick = {
                    CommonDialog.showDialog(
                        context = requireActivity(),
                        msg = "确定删除？",
                        btnSureCallBack = {
                            delOrder(delId)
                        }
                    )
                })).show()

        }
        binding.orderRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Page is advanced before the request; if that page fails, orderList steps it back so
            // the next load-more asks for the same page again.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                orderList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                orderList()
            }
        })
        //右边按钮 发货
        orderListAdapter.addOnDebouncedChildClick(R.id.rightBtn) { adapter, btn, position ->
            val adapterBean = adapter.getItem(position)
                ?: return@addOnDebouncedChildClick
            val id = adapterBean.id
            // Reads the label of the tapped button, so these literals must match the labels the
            // adapter sets exactly. Any other label falls through to receivingOrder.
            val title = (btn.findViewById<ShapeButton>(R.id.rightBtn)).text.toString()
            if ("去付款" == title) {
                val extras = Bundle()
                extras.putString("intentType", "order")
                extras.putLong("id", id)
                val intent = Intent(requireActivity(), SubmitActivity::class.java)
                intent.putExtras(extras)
                requireActivity().startActivity(intent)
            } else if ("申请发货" == title) {
                // The address chosen in the dialog comes back to orderFormTraffic, which finds the
                // row by id; the position is passed along but not used to locate it.
                showDialogApplyForShipmentOrder(
                    adapterBean.order_number,
                    adapterBean.details,
                    id,
                    position
                )
            }else if ("申请开票" == title) {
                val extras = Bundle()
                extras.putLong("id", id)
                val intent = Intent(requireActivity(), InvoiceActivity::class.java)
                intent.putExtras(extras)
                requireActivity().startActivity(intent)
            }
            else {
                // Every right-button label not matched above, including one the adapter might set
                // unexpectedly, confirms receipt.
                receivingOrder(id, position)
            }
        }
        //中间按钮 在线客服
        orderListAdapter.addOnDebouncedChildClick(R.id.centerBtn) { adapter, btn, position ->
            val extras = Bundle()
            // Opens the customer-service web page with a fixed address; the tapped order is not
            // used.
            extras.putString("webUrl", "https://chat.example/")
            extras.putString("title","在线客服")
            val intent = Intent(requireActivity(), WebViewActivity::class.java)
            intent.putExtras(extras)
            requireActivity().startActivity(intent)
        }
        //左边按钮
        orderListAdapter.addOnDebouncedChildClick(R.id.leftBtn) { adapter, btn, position ->
            val adapterBean = adapter.getItem(position)?:return@addOnDebouncedChildClick
            // Same label-based dispatch as the right button; a label matching none of these
            // branches does nothing.
            val title = (btn.findViewById<ShapeButton>(R.id.leftBtn)).text.toString()
            if ("取消订单" == title) {
                CommonDialog.showDialog(
                    context = requireActivity(),
                    msg = "确定取消该订单？",
                    btnSureCallBack = {
                        cancelOrder(adapterBean.id, position)
                    }
                )
            } else if ("再来一单" == title) {
                val extras = Bundle()
                extras.putString("intentType", "orderCreate")
                extras.putLong("id", adapterBean.id)
                val intent = Intent(requireActivity(), SubmitActivity::class.java)
                intent.putExtras(extras)
                requireActivity().startActivity(intent)
            } else if ("查看单号" == title) {
                CommonDialog.showDialog(
                    context = requireActivity(),
                    msg = "订单编号:${adapterBean.order_number}",
                    btnSureTxt = "复制",
                    btnSureCallBack = {
                        Utils.copyToClipboard(requireActivity(), adapterBean.order_number)
                    })

            } else if ("寄存仓库" == title) {
                CommonDialog.showDialog(
                    context = requireContext(),
                    title = "提示",
                    msg = "确定要寄存仓库吗?",
                    btnCancelTxt = "取消",
                    btnSureTxt = "确定",
                    btnSureCallBack = {
                        orderFormSave(adapterBean.id, position)
                    })
            }else if ("我的仓库" == title) {
                requireActivity().startActivity(Intent(requireActivity(), WarehouseActivity::class.java))
            }
        }
         //点击整个item
        orderListAdapter.setOnDebouncedItemClick{adapter, _, position ->
            val extras = Bundle()
            val adapterBean=adapter.getItem(position)
            // The force unwrap throws if the adapter has no item at this position.
            extras.putLong("id", adapterBean!!.id)
            val intent = Intent(requireActivity(), OrderDetailsActivity::class.java)
            intent.putExtras(extras)
            requireActivity().startActivity(intent)
        }
        // First load, with page still 1, so the list is replaced rather than appended.
        orderList()
    }

    //寄存仓库
    private fun orderFormSave(id: Long, position: Int) {
        RxHttp.postJson("/order_form/save")
            .add("id", id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({

                // Tab 2 drops the order once it is stored. The row is found again by id because
                // the list may have changed since the tap.
                if (selectPosition == 2) {
                    val index = orderListAdapter.items.indexOfFirst { it.id == id }
                    if (index != -1) orderListAdapter.removeAt(index)
                }
                // Lets every registered fragment, including this one, update its own copy of the
                // order through dataChange.
                EventBus.getDefault().post(EventOrder(id))
            }, { it.show() })
    }

    //申请发货
    private fun orderFormTraffic(id: Long, addressId: Long, position: Int) {
        RxHttp.postJson("/order_form/traffic")
            .add("id", id)
            .add("address_id", addressId)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                // Same rule as storing: after a shipment request, the order leaves tab 2, and it
                // is looked up by id.
                if (selectPosition == 2) {
                    val index = orderListAdapter.items.indexOfFirst { it.id == id }
                    if (index != -1) orderListAdapter.removeAt(index)
                }
                EventBus.getDefault().post(EventOrder(id))
            }, { it.show() })
    }

    //弹框 申请发货
    private fun showDialogApplyForShipmentOrder(
        orderNumber: String,
        details: ArrayList<DataOrderItem>,
        id: Long,
        position: Int
    ) {
        XPopup.Builder(requireContext()).isDestroyOnDismiss(true).asCustom(
            DialogApplyForShipmentOrder(
                requireContext(),
                orderNumber,
                details
            ) {
                // The callback's argument is the selected address id, sent as address_id.
                orderFormTraffic(id, it, position)
            }
        ).show()
    }

    //订单列表
    private fun orderList() {
        RxHttp.postJson("/order_form/list")
            .add("status", orderStatus)
            .add("page", page)
            .add("limit", 10)
            .add("is_integral", 2)
            .toObservableResponseList<DataOrderList>()
            .lifeOnMain(this)
            .subscribe({
                // The same handler serves refresh and load-more, so both spinners are stopped
                // whichever one started the call.
                binding.orderRefresh.finishRefresh()
                binding.orderRefresh.finishLoadMore()
                // A page shorter than the limit of 10 is the last one. For example, 7 rows turns
                // load-more off. A full page of 10 keeps it on, and an empty next page then turns
                // it off.
                if (it.isEmpty() || it.size < 10) {
                    binding.orderRefresh.setNoMoreData(true)
                } else {
                    binding.orderRefresh.setNoMoreData(false)
                }
                // Page 1 replaces the whole list; the empty-state layout is shown only when that
                // first page is empty.
                if (page == 1) {
                    orderListAdapter.isStateViewEnable = it.isEmpty()
                    if (it.isEmpty())
                        orderListAdapter.setStateViewLayout(requireActivity(), R.layout.data_empty_layout)
                    orderListAdapter.submitList(it)
                } else {
                    // Later pages are appended after the rows already shown.
                    orderListAdapter.addAll(it)
                }
            }) {
                // Undoes the increment from onLoadMore so page matches the last page loaded; page
                // 1 is never lowered.
                if (page > 1) page--
                binding.orderRefresh.finishRefresh()
                binding.orderRefresh.finishLoadMore()
                it.show()
            }
    }

    //事件总线 改变订单状态 删除订单会触发
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dataChange(data: EventOrder) {
        // Events for orders not in this tab's list are ignored.
        val index=orderListAdapter.items.indexOfFirst {  it.id==data.id }
        if(index==-1){
            return
        }
        // A deletion removes the row from every tab that shows it.
        if (data.type == "del"){
            orderListAdapter.removeAt(index)
            return
        }
        // Tab 0 keeps the order and re-fetches its status. Other tabs drop it because its status
        // changed. A fragment that already removed the row itself finds index -1 above and
        // returns.
        if (selectPosition==0){
            orderDetails(data.id)
        }else{
            orderListAdapter.removeAt(index)
        }
    }

    //获取订单详情
    private fun orderDetails( id: Long) {
        RxHttp.postJson("/order_form/details")
            .add("id", id)
            .toObservableResponse<DataOrderDetails>()
            .lifeOnMain(this)
            .subscribe({
                // Looks the row up again because it may have been removed while the request was in
                // flight.
                val index=orderListAdapter.items.indexOfFirst {it.id==id}
                if(index==-1){
                    return@subscribe
                }
                // Only the status field is updated in place; notifyItemChanged rebinds the row so
                // its buttons follow the new status.
                orderListAdapter.items[index].status=it.status
                orderListAdapter.notifyItemChanged(index)

            }, { it.show() })
    }

    //取消订单
    private fun cancelOrder(orderId: Long, position: Int) {
        RxHttp.postJson("/order_form/cancel")
            .add("id", orderId)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                // Tab 1 drops the order after cancelling. The event's second argument is not
                // "del", so other tabs treat the cancellation as a status change.
                if (selectPosition == 1) {
                    val index = orderListAdapter.items.indexOfFirst { it.id == orderId }
                    if (index != -1) orderListAdapter.removeAt(index)
                }
                EventBus.getDefault().post(EventOrder(orderId, ""))
            }, { it.show() })

    }

    //删除订单
    private fun delOrder(id: Long) {
        RxHttp.postJson("/order_form/delete")
            .add("id", id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                // No local removal here: this fragment receives its own "del" event, and
                // dataChange removes the row from this tab too.
                EventBus.getDefault().post(EventOrder(id, "del"))
            }, { it.show() })
    }

    //确认收货
    private fun receivingOrder(id: Long, position: Int) {
        RxHttp.postJson("/order_form/receiving")
            .add("id", id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                // Tab 4 drops the order once receipt is confirmed; other tabs react to the event.
                if(selectPosition==4){
                    val index = orderListAdapter.items.indexOfFirst { it.id == id }
                    if (index != -1) orderListAdapter.removeAt(index)
                }
                EventBus.getDefault().post(EventOrder(id))
            }, { it.show() })
    }

    /**
     * Unregisters from EventBus, pairing with registerEvent in initData, so the destroyed fragment
     * no longer receives events.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEvent(this)
    }
}
