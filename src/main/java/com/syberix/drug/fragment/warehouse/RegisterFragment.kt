/*
 * Lists warehouse entries from /warehouse/list, paged by page and limit inside a refresh layout.
 * initData binds the adapter, turns off item animation, wires pull-down to reload page 1 and
 * pull-up to fetch the next page, then loads page 1. In warehouseList, the request callbacks end
 * the refresh indicators, decide whether load-more stays enabled, and either replace the list for
 * page 1 or append for later pages.
 */
package com.syberix.drug.fragment.warehouse

import com.syberix.drug.R
import com.syberix.drug.adapter.WarehouseRegisterAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataWarehouseRegister
import com.syberix.drug.databinding.FragmentRegisterBinding
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import rxhttp.wrapper.param.RxHttp

/**
 * 药品
 */
class RegisterFragment :
    BaseFragment<FragmentRegisterBinding>(FragmentRegisterBinding::inflate) {

    private val warehouseRegisterAdapter: WarehouseRegisterAdapter by lazy { WarehouseRegisterAdapter() }

    private var page = 1
    /**
     * Serves both as the request size and as the threshold for deciding whether another page may
     * exist.
     */
    private var limit = 10

    companion object {
        @JvmStatic
        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

    override fun initData() {
        binding.goodsRecycle.adapter = warehouseRegisterAdapter
        // With no item animator, submitList and addAll update rows without RecyclerView change
        // animations.
        binding.goodsRecycle.itemAnimator = null

        binding.bagsRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                warehouseList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                warehouseList()
            }
        })
        warehouseList()
    }

    /**
     * 入库登记列表
     */
    private fun warehouseList() {
        RxHttp.postJson("/warehouse/list")
            .add("page", page)
            .add("limit", limit)
            .toObservableResponseList(DataWarehouseRegister::class.java)
            .lifeOnMain(this)
            .subscribe({
                binding.bagsRefresh.finishRefresh()
                binding.bagsRefresh.finishLoadMore()

                // Exactly 10 returned items keep load-more on; fewer mean the last page was
                // reached.
                if (it.isNotEmpty() && it.size >= limit) {
                    binding.bagsRefresh.setNoMoreData(false)
                } else {
                    binding.bagsRefresh.setNoMoreData(true)
                }

                // Only the first page shows data_empty_layout when empty, and it replaces the
                // existing list rather than appending.
                if (page == 1) {
                    warehouseRegisterAdapter.isStateViewEnable = it.isEmpty()
                    if (it.isEmpty()) warehouseRegisterAdapter.setStateViewLayout(
                        requireActivity(),
                        R.layout.data_empty_layout
                    )
                    warehouseRegisterAdapter.submitList(it)
                } else {
                    warehouseRegisterAdapter.addAll(it)
                }
            }, {
                binding.bagsRefresh.finishRefresh()
                binding.bagsRefresh.finishLoadMore()
                // Undoes the increment from onLoadMore so a failed page 4 leaves page at 3 and the
                // next pull-up retries 4.
                if (page > 1) page--

                show(it)
            })
    }
}
