/*
 * Shows the buyback list from /warehouse/buyback_yes in pages of limit items inside a
 * pull-to-refresh layout. initData registers the refresh listener, binds the adapter and loads
 * page 1. Every request reads the shared page field, which onRefresh resets and onLoadMore
 * increments before calling warehouseBuybackYes. The success callback replaces the list on page 1
 * and appends otherwise; the failure callback ends the indicators and rolls page back.
 */
package com.syberix.drug.fragment.warehouse

import com.syberix.drug.R
import com.syberix.drug.adapter.RepurchaseAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataRepurchaseBack
import com.syberix.drug.databinding.FragmentRepurchaseBinding
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import rxhttp.wrapper.param.RxHttp

/**
 * 回购
 */
class RepurchaseFragment :
    BaseFragment<FragmentRepurchaseBinding>(FragmentRepurchaseBinding::inflate) {

    private val repurchaseAdapter: RepurchaseAdapter by lazy { RepurchaseAdapter() }

    private var page = 1
    private val limit = 10

    companion object {
        @JvmStatic
        fun newInstance(): RepurchaseFragment {
            return RepurchaseFragment()
        }
    }

    override fun initData() {
        binding.repurchaseRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                warehouseBuybackYes()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances page before the request, so the callback below sees the new page and
                // appends.
                page++
                warehouseBuybackYes()
            }
        })

        binding.repurchaseRecycle.adapter = repurchaseAdapter
        warehouseBuybackYes()
    }

    /**
     * 回购列表
     */
    private fun warehouseBuybackYes() {
        RxHttp.postJson("/warehouse/buyback_yes")
            .add("page",page)
            .add("limit",limit)
            .toObservableResponseList(DataRepurchaseBack::class.java)
            .lifeOnMain(this)
            .subscribe({
                binding.repurchaseRefresh.finishRefresh()
                binding.repurchaseRefresh.finishLoadMore()

                // A page of 10 leaves load-more enabled; 0 to 9 items disable it.
                if (it.isNotEmpty() && it.size >= limit) {
                    binding.repurchaseRefresh.setNoMoreData(false)
                } else {
                    binding.repurchaseRefresh.setNoMoreData(true)
                }

                if (page == 1) {
                    // The empty state is only turned on for an empty first page, which shows
                    // data_empty_layout.
                    repurchaseAdapter.isStateViewEnable = it.isEmpty()
                    if (it.isEmpty()) repurchaseAdapter.setStateViewLayout(
                        requireActivity(),
                        R.layout.data_empty_layout
                    )
                    repurchaseAdapter.submitList(it)
                } else {
                    repurchaseAdapter.addAll(it)
                }
            },{
                binding.repurchaseRefresh.finishRefresh()
                binding.repurchaseRefresh.finishLoadMore()

                // Page 1 is never decremented, so a failed refresh stays on page 1 while a failed
                // load-more returns to the last loaded page.
                if (page > 1) page--
                show(it)
            })
    }
}
