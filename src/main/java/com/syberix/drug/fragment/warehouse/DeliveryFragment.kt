/*
 * Shows a paged list of warehouse mailing orders, filtered by a status taken from an
 * activity-scoped shared view model, and lets the user open an order's details or confirm its
 * receipt. Pull-to-refresh and load-more both go through warehouseMailingList, which replaces the
 * list on page 1 and appends on later pages. Confirming receipt posts to the server and then
 * broadcasts an EventOrder. dataChange receives that event and updates, removes or reloads rows
 * depending on the current status. Event registration in initData is paired with unregistering in
 * onDestroyView.
 */
package com.syberix.drug.fragment.warehouse

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.WarehouseDeliveryListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.warehouse.WarehouseDeliveryDetailsActivity
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataWarehouseMailingDetails
import com.syberix.drug.bean.DataWarehouseMailingList
import com.syberix.drug.bean.EventOrder
import com.syberix.drug.databinding.FragmentDeliveryBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.model.SharedViewModel
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.param.RxHttp
import androidx.lifecycle.ViewModelProvider

class DeliveryFragment: BaseFragment<FragmentDeliveryBinding>(FragmentDeliveryBinding::inflate) {

    /**
     * Status filter sent in the list request's search map. It also decides how dataChange reacts,
     * and it is set only from the shared view model's deliveryStatus.
     */
    private var status: Long = 0
    private lateinit var viewModel: SharedViewModel
    private val warehouseDeliveryListAdapter by lazy { WarehouseDeliveryListAdapter() }
    /**
     * One-based page number: reset to 1 for a fresh load, incremented for load more, and rolled
     * back when a load fails.
     */
    private var page = 1
    companion object {

        @JvmStatic
        fun newInstance() = DeliveryFragment()
    }

    override fun initData() {

        registerEvent(this)
        // Scoped to the activity, so other screens of the same activity share this deliveryStatus.
        viewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        binding.orderRefresh
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    warehouseMailingList()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                    warehouseMailingList()
                }

            })
        binding.orderRecycle.adapter = warehouseDeliveryListAdapter
        // Opens the details screen with the order id and an intentType of "delivery". A position
        // with no item is ignored.
        warehouseDeliveryListAdapter.setOnDebouncedItemClick { _, _, position ->
            val item = warehouseDeliveryListAdapter.getItem(position) ?: return@setOnDebouncedItemClick
            val bundle = Bundle().apply {
                putLong("orderId",item.id)
                putString("intentType","delivery")
            }
            requireActivity().startActivity(Intent(requireActivity(),WarehouseDeliveryDetailsActivity::class.java).apply {
                putExtras(bundle)
            })
        }
        // The row's leftBtn asks for confirmation first, and only the positive choice sends the
        // receipt request.
        warehouseDeliveryListAdapter.addOnDebouncedChildClick(R.id.leftBtn){ _, _, position ->
            val item = warehouseDeliveryListAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            CommonDialog.showDialog(requireActivity(),"提示","是否确认收货?","是","否",false,{
                warehouseMailingReceiving(item.id)
            })

        }
        // Each new status restarts from page 1, so rows from different filters are never mixed. If
        // a value is already set, LiveData delivers it when observation starts, which triggers the
        // first load.
        viewModel.deliveryStatus.observe(viewLifecycleOwner){
            page = 1
            status = it
            warehouseMailingList()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterEvent(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun dataChange(data: EventOrder) {

        // Events for orders that are not in the current list are dropped.
        val position = warehouseDeliveryListAdapter.items.indexOfFirst { it.id == data.id }
        if (position == -1)return
        // Status 0 refreshes that single row from the server, 1 removes it, and 2 or 3 reload from
        // the first page. Any other status does nothing.
        when(status.toInt()){
            0 ->{
                warehouseMailingDetails(data.id,position)
            }
            1 ->{
                warehouseDeliveryListAdapter.removeAt(position)
            }

            2,3 ->{
                page = 1
                warehouseMailingList()
            }
        }


    }

    private fun warehouseMailingReceiving(orderId: Long) {
        // On success it broadcasts EventOrder rather than editing the list directly, so this
        // fragment and any other subscriber update through dataChange.
        RxHttp.postJson("/warehouse_mailing/receiving")
            .add("id",orderId)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({s->
                EventBus.getDefault().post(EventOrder(orderId))
            },{
                show(it)
            })
    }

    private fun warehouseMailingDetails(orderId: Long,position: Int){
        RxHttp.postJson("/warehouse_mailing/details")
            .add("id",orderId)
            .toObservableResponse<DataWarehouseMailingDetails>()
            .lifeOnMain(this)
            .subscribe({data->
                // The row is looked up again by id, since the list may have changed meanwhile.
                val index = warehouseDeliveryListAdapter.items.indexOfFirst { it.id == orderId }
                if (index == -1) return@subscribe
                // Only the status field is copied into the existing item, and then just that row
                // is redrawn.
                warehouseDeliveryListAdapter.items[index].status = data.status
                warehouseDeliveryListAdapter.notifyItemChanged(index)
            },{
                show(it)
            })


    }

    private fun warehouseMailingList() {
        val map = mapOf(
            "status" to status
        )
        RxHttp.postJson("/warehouse_mailing/list")
            .add("page",page)
            .add("limit",10)
            .add("search",map)
            .toObservableResponseList<DataWarehouseMailingList>()
            .lifeOnMain(this)
            .subscribe({ list->
                binding.apply {
                    orderRefresh.finishRefresh()
                    orderRefresh.finishLoadMore()
                    // A page shorter than the limit of 10 means there are no further pages. For
                    // example, 7 items stops load more, while exactly 10 leaves it enabled even if
                    // the next page turns out empty.
                    if (list.isEmpty() || list.size < 10) {
                        orderRefresh.setNoMoreData(true)
                    }else{
                        orderRefresh.setNoMoreData(false)
                    }
                }
                // Page 1 replaces the whole list and shows the empty layout when there are no
                // results. Later pages append.
                if (page == 1) {
                    warehouseDeliveryListAdapter.isStateViewEnable = list.isEmpty()
                    if (list.isEmpty())warehouseDeliveryListAdapter.setStateViewLayout(requireActivity(),R.layout.data_empty_layout)
                    warehouseDeliveryListAdapter.submitList(list)
                } else {
                    warehouseDeliveryListAdapter.addAll(list)
                }
            },{
                // Undoes the increment from onLoadMore so a retry asks for the same page. Page 1
                // stays at 1.
                if (page > 1) page--
                binding.apply {
                    orderRefresh.finishRefresh()
                    orderRefresh.finishLoadMore()
                }
                show(it)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
