/*
 * Shows one tab of a paged list of points orders (the request always sends is_integral 1) and runs
 * order actions from each row's buttons. initData turns the tab position into a server status,
 * wires the row clicks and pull-to-refresh, then loads page 1 through orderList. Each action posts
 * to the server. On success it may drop the row here when this tab is the one the order leaves,
 * then posts an EventOrder on the default EventBus, which dataChange handles. page is shared by
 * the refresh listener, orderList and its error path. registerEvent in initData is paired with
 * unRegisterEvent in onDestroy.
 */
package com.syberix.drug.aty.order

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.OrderIntegralListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.integral.IntegralOrderDetailsActivity
import com.syberix.drug.aty.integral.IntegralSubmitActivity
import com.syberix.drug.aty.warehouse.WarehouseActivity
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataOrderDetails
import com.syberix.drug.bean.DataOrderItem
import com.syberix.drug.bean.DataOrderList
import com.syberix.drug.bean.EventOrder
import com.syberix.drug.databinding.FragmentOrderBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.dialog.DialogApplyForShipmentIntegral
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

class OrderIntegralFragment : BaseFragment<FragmentOrderBinding>(FragmentOrderBinding::inflate) {
    /**
     * Status value sent as "status" in the list request; it stays 0 when the position has no
     * mapping.
     */
    private var orderStatus = 0
    /**
     * Tab index from the arguments, checked after each action to decide whether the changed order
     * must leave this tab's list.
     */
    private var selectPosition = 0
    private val orderListAdapter: OrderIntegralListAdapter by lazy { OrderIntegralListAdapter() }
    /**
     * One-based page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private var page = 1

    override fun initData() {
        registerEvent(this)
        arguments?.let {
            // getInt returns 0 when "position" is absent, so a fragment built without newInstance
            // acts as tab 0 with status 0.
            selectPosition = it.getInt("position")
            // Map the tab position to the order status sent to the server
            orderStatus = when (selectPosition) {
                // For example, tab 3 requests status 8 and tab 4 requests status 3, while a
                // position above 5 or below 0 keeps status 0.
                2 -> 2
                3 -> 8
                4 -> 3
                5 -> 6
                0, 1 -> selectPosition
                else -> orderStatus
            }
        }
        binding.orderRecycle.adapter = orderListAdapter
        orderListAdapter.addOnDebouncedChildClick(R.id.itemMore) { adapter, view, position ->
            val delId = adapter.getItem(position)?.id ?: return@addOnDebouncedChildClick
            XPopup.Builder(requireActivity())
                .isDestroyOnDismiss(true)
                .atView(view)
                .hasShadowBg(false)
                .asCustom(DialogOrderClickMore(requireActivity()) {
                    // The delete runs only after confirmation, and the row is not removed here;
                    // removal comes from the "del" event in dataChange.
                    CommonDialog.showDialog(requireActivity(),
                        msg = "确定删除？",
                        btnSureCallBack = {
                            delOrder(delId)
                        })
                })
                .show()
        }
        // Refresh resets page to 1 so orderList replaces the list, while load-more asks for the
        // next page and appends it.
        binding.orderRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                orderList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                orderList()
            }

        })

        // The action is chosen by the button's shown text, so these labels must match exactly what
        // the adapter sets.
        orderListAdapter.addOnDebouncedChildClick(R.id.rightBtn) { adapter, view, position ->
            val string = view.findViewById<ShapeButton>(R.id.rightBtn).text.toString()
            val item = orderListAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            val id = item.id
            when (string) {
                "去付款" -> {
                    val bundle = Bundle()
                    bundle.putString("intentType", "order")
                    bundle.putLong("id", id)
                    requireActivity().startActivity(Intent(requireActivity(), IntegralSubmitActivity::class.java).apply {
                        putExtras(bundle)
                    })
                }

                "申请发货" -> {
                    showDialogApplyForShipmentOrder(item.order_number, item.details, id, position)
                }

                else -> {
                    // Any label other than the two above is treated as confirming receipt.
                    receivingOrder(id, position)
                }
            }
        }
        // Left-button labels that match no branch do nothing.
        orderListAdapter.addOnDebouncedChildClick(R.id.leftBtn) { adapter, view, position ->
            val item: DataOrderList = orderListAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            val string = view.findViewById<ShapeButton>(R.id.leftBtn).text.toString()
            when (string) {
                "取消订单" -> {
                    CommonDialog.showDialog(requireActivity(),
                        msg = "确定取消该订单？",
                        btnSureCallBack = {
                            cancelOrder(item.id, position)

                        })
                }

                "再来一单" -> {
                    val bundle = Bundle()
                    bundle.putString("intentType", "orderCreate")
                    bundle.putLong("id", item.id)
                    requireActivity().startActivity(Intent(requireActivity(), IntegralSubmitActivity::class.java).apply {
                        putExtras(bundle)
                    })
                }

                "查看单号" -> {
                    CommonDialog.showDialog(requireActivity(),
                        msg = "订单编号:${item.order_number}",
                        btnSureTxt = "复制",
                        btnSureCallBack = {
                            Utils.copyToClipboard(requireActivity(), item.order_number)
                        })
                }
                "寄存仓库" -> {
                    CommonDialog.showDialog(requireContext(),
                        "提示",
                        "确定要寄存仓库吗?",
                        "确定",
                        "取消",
                        btnSureCallBack = {
                            orderFormSave(item.id, position)
                        })
                }
                "我的仓库" -> {
                    requireActivity().startActivity(Intent(requireActivity(), WarehouseActivity::class.java))
                }
            }
        }
        orderListAdapter.setOnDebouncedItemClick { adapter, _, position ->
            val bundle = Bundle()
            // The details screen receives only the order id under the key "id".
            bundle.putLong("id", adapter.getItem(position)!!.id)
            requireActivity().startActivity(Intent(requireActivity(), IntegralOrderDetailsActivity::class.java).apply {
                putExtras(bundle)
            })
        }
        orderList()
    }

    //寄存仓库
    private fun orderFormSave(id: Long, position: Int) {
        // On success the row is removed only on tab 2, then an EventOrder with the default type
        // lets dataChange update the order in other lists.
        RxHttp.postJson("/order_form/save")
            .add("id", id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                if (selectPosition == 2) {
                    // The row is found by id rather than by position because the list may have
                    // changed while the request ran.
                    val index = orderListAdapter.items.indexOfFirst { it.id == id }
                    if (index != -1) orderListAdapter.removeAt(index)
                }
                EventBus.getDefault().post(EventOrder(id))
            }, {
                it.show()
            })
    }

    //改为申请发货
    private fun orderFormTraffic(id: Long, addressId: Long, position: Int) {
        // Sends the address chosen in the shipment dialog; on success the row leaves tab 2, and
        // the event updates the other lists.
        RxHttp.postJson("/order_form/traffic")
            .add("id", id)
            .add("address_id", addressId)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                if (selectPosition == 2) {
                    val index = orderListAdapter.items.indexOfFirst { it.id == id }
                    if (index != -1) orderListAdapter.removeAt(index)
                }
                EventBus.getDefault().post(EventOrder(id))
            }, {
                it.show()
            })
    }

    private fun showDialogApplyForShipmentOrder(
        orderNumber: String,
        details: ArrayList<DataOrderItem>,
        id: Long,
        position: Int
    ) {
        // The dialog's callback returns the chosen address id, which goes straight to
        // orderFormTraffic together with the order id.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(DialogApplyForShipmentIntegral(
                requireContext(),
                1,
                orderNumber,
                details
            ) {
                orderFormTraffic(id, it, position)
            })
            .show()
    }

    /**
     * Requests pages of 10 orders for this tab's status, and the same success callback serves both
     * a refresh and a load-more.
     */
    private fun orderList() {
        RxHttp.postJson("/order_form/list")
            .add("status", orderStatus)
            .add("page", page)
            .add("limit", 10)
            .add("is_integral", 1)
            .toObservableResponseList<DataOrderList>()
            .lifeOnMain(this)
            .subscribe({
                // Both finish calls run because the callback does not know which gesture started
                // the request.
                binding.orderRefresh.finishRefresh()
                binding.orderRefresh.finishLoadMore()
                // A short page ends paging; for example, 7 rows on page 3 turn load-more off,
                // while a full 10 keeps it on.
                if (it.isEmpty() || it.size < 10)
                    binding.orderRefresh.setNoMoreData(true)
                else
                    binding.orderRefresh.setNoMoreData(false)
                if (page == 1) {
                    // The empty-state view is used only when the first page is empty; later pages
                    // never change it.
                    orderListAdapter.isStateViewEnable = it.isEmpty()
                    if (it.isEmpty()) orderListAdapter.setStateViewLayout(
                        requireActivity(),
                        R.layout.data_empty_layout
                    )
                    orderListAdapter.submitList(it)
                } else {
                    orderListAdapter.addAll(it)
                }
            }, {
                // A failed load-more rolls page back, so page 3 failing returns to 2 and the next
                // pull asks for 3 again.
                if (page > 1) page--
                binding.orderRefresh.finishRefresh()
                binding.orderRefresh.finishLoadMore()
                it.show()
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun dataChange(data: EventOrder) {
        // Events for orders not shown in this list are ignored, so a row removed here before the
        // event was posted is skipped.
        val index = orderListAdapter.items.indexOfFirst { it.id == data.id }
        if (index == -1) return
        // A "del" event removes the row on every tab; other types count as a status change.
        if (data.type == "del") {
            orderListAdapter.removeAt(index)
        } else {
            // Tab 0 holds orders of all statuses, so the row stays and only its status is fetched
            // again; on other tabs the order no longer fits and is removed.
            if (selectPosition == 0) {
                //查询状态
                orderDetails(data.id)
            } else {
                orderListAdapter.removeAt(index)
            }
        }

    }

    /**
     * Fetches one order's details and writes only its status back into the matching row.
     */
    private fun orderDetails(id: Long) {
        RxHttp.postJson("/order_form/details")
            .add("id", id)
            .toObservableResponse<DataOrderDetails>()
            .lifeOnMain(this)
            .subscribe({ result ->
                val index = orderListAdapter.items.indexOfFirst { it.id == id }
                // The index is looked up again after the response, because the row may have been
                // removed while the request ran.
                if (index == -1) return@subscribe
                orderListAdapter.items[index].status = result.status
                orderListAdapter.notifyItemChanged(index)
            }, {
                it.show()
            })
    }

    //取消订单
    private fun cancelOrder(id: Long, position: Int) {
        // On success the row is removed only on tab 1; the event type is "", so dataChange treats
        // it as a status change rather than a delete.
        RxHttp.postJson("/order_form/cancel")
            .add("id", id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                if (selectPosition == 1) {
                    val index = orderListAdapter.items.indexOfFirst { it.id == id }
                    if (index != -1) orderListAdapter.removeAt(index)
                }
                EventBus.getDefault().post(EventOrder(id, ""))
            }, {
                it.show()
            })
    }

    //删除订单
    private fun delOrder(id: Long) {
        // Nothing is removed locally; the "del" event removes the row from this list and from any
        // other list that shows it.
        RxHttp.postJson("/order_form/delete")
            .add("id", id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                EventBus.getDefault().post(EventOrder(id, "del"))
            }, {
                it.show()
            })
    }

    //收货
    private fun receivingOrder(id: Long, position: Int) {
        // On success the row is removed only on tab 4, then the default event updates the other
        // lists.
        RxHttp.postJson("/order_form/receiving")
            .add("id", id)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                if (selectPosition == 4) {
                    val index = orderListAdapter.items.indexOfFirst { it.id == id }
                    if (index != -1) orderListAdapter.removeAt(index)
                }
                EventBus.getDefault().post(EventOrder(id))
            }, {
                it.show()
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int): OrderIntegralFragment {
            return OrderIntegralFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registerEvent call made in initData.
        unRegisterEvent(this)
    }

}
