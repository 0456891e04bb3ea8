/*
 * Shows a paged list from the /warehouse/handsel_list endpoint inside a pull-to-refresh layout.
 * initData binds the adapter, loads page 1, and routes three triggers into warehouseHandselList:
 * pull-down resets page to 1, pull-up increments it, and each givenStatus change in the
 * activity-scoped SharedViewModel resets it to 1. The page field is read when the request is built
 * and again in the result callback, where it decides between replacing and appending the list. A
 * failed load-more steps page back.
 */
package com.syberix.drug.fragment.warehouse

import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.GivenListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseFragment
import com.syberix.drug.bean.DataGivenList
import com.syberix.drug.databinding.FragmentGivenBinding
import com.syberix.drug.model.SharedViewModel
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import rxhttp.wrapper.param.RxHttp

/**
 * 赠送报销
 */
class GivenFragment : BaseFragment<FragmentGivenBinding>(FragmentGivenBinding::inflate) {

    /**
     * Obtained from the host activity in initData, so any other screen of that activity holding
     * the same SharedViewModel can trigger a reload here.
     */
    private lateinit var viewModel: SharedViewModel
    private val givenListAdapter: GivenListAdapter by lazy { GivenListAdapter() }

    /**
     * 1-based page sent with each request, changed before the request is made and restored on a
     * failed load-more.
     */
    private var page = 1
    private val limit = 10

    companion object {
        @JvmStatic
        fun newInstance(): GivenFragment {
            return GivenFragment()
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]
        binding.givenRecycle.adapter = givenListAdapter

        givenListAdapter.setOnDebouncedItemClick { adapter, view, position ->
        }
        warehouseHandselList()

        binding.givenRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                warehouseHandselList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                warehouseHandselList()
            }
        })
        // Each givenStatus emission reloads from page 1, replacing whatever pages are already
        // shown.
        viewModel.givenStatus.observe(viewLifecycleOwner){
            page = 1
            warehouseHandselList()
        }
    }

    /**
     * 我的赠送报销列表
     */
    private fun warehouseHandselList() {
        RxHttp.postJson("/warehouse/handsel_list")
            .add("page",page)
            .add("limit",limit)
            .toObservableResponseList(DataGivenList::class.java)
            .lifeOnMain(this)
            .subscribe({
                binding.givenRefresh.finishRefresh()
                binding.givenRefresh.finishLoadMore()

                // A full page (10 of 10) keeps load-more enabled; a short page such as 7 items, or
                // an empty one, marks the end of the data.
                if (it.isNotEmpty() && it.size >= limit){
                    binding.givenRefresh.setNoMoreData(false)
                }else{
                    binding.givenRefresh.setNoMoreData(true)
                }

                if (page == 1){
                    givenListAdapter.isStateViewEnable = it.isEmpty()
                    if (it.isEmpty()) givenListAdapter.setStateViewLayout(requireActivity(),R.layout.data_empty_layout)
                    givenListAdapter.submitList(it)
                }else{
                    givenListAdapter.addAll(it)
                }
            },{
                binding.givenRefresh.finishRefresh()
                binding.givenRefresh.finishLoadMore()

                // Load-more already raised page, so after a failed request for page 3 it drops
                // back to 2 and the next pull-up asks for 3 again.
                if (page > 1) page--
                show(it)
            })
    }
}
