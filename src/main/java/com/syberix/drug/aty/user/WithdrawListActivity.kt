/*
 * Shows a server-side list of withdrawal records page by page, with pull-to-refresh and load-more
 * both driving one shared page counter. initData wires the refresh layout and the adapter, then
 * starts the first load. Each list response either replaces the adapter's items (page 1) or
 * appends to them. Tapping a row's status control posts a check for that row's id. The page field
 * is read by the response handlers after the listeners change it, so a failed load-more steps it
 * back.
 */
package com.syberix.drug.aty.user

import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.syberix.drug.R
import com.syberix.drug.adapter.WithdrawListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataCheckStatus
import com.syberix.drug.bean.DataWithdrawList
import com.syberix.drug.databinding.ActivityWithdrawListBinding
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.rxjava3.functions.Consumer
import rxhttp.wrapper.param.RxHttp

class WithdrawListActivity : BaseActivity<ActivityWithdrawListBinding>(ActivityWithdrawListBinding::inflate) {

    private val withdrawListAdapter by lazy { WithdrawListAdapter() }
    /**
     * 1-based; refresh resets it to 1 and load-more increments it before the request, so the
     * handlers see the page that was actually requested.
     */
    private var page = 1
    /**
     * Sent as the page size and reused to judge whether more pages remain.
     */
    private var limit = 10

    override fun initData() {
        baseTitleBar.setTitle("提现明细")
        // The first load uses page 1 and runs before the refresh listener is attached.
        withdrawalsList()
        val binding = binding
        binding.withdrawRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                withdrawalsList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                withdrawalsList()
            }
        })
        binding.withdrawRecycle.adapter = withdrawListAdapter
        // The position is passed along, but the success handler relocates the row by id instead.
        withdrawListAdapter.addOnDebouncedChildClick(R.id.checkStatus) { adapter, _, position ->
            withdrawalsCheck(adapter.getItem(position)!!.id, position)
        }
    }

    private fun withdrawalsCheck(id: Long, position: Int) {
        RxHttp.postJson("/withdrawals/check")
            .add("id", id)
            .toObservableResponse(DataCheckStatus::class.java)
            .lifeOnMain(this)
            .subscribe(
                Consumer {
                    // Only the status of the row with this id is updated from the response, then
                    // that row alone is redrawn; a row gone after a refresh is skipped.
                    val index = withdrawListAdapter.items.indexOfFirst { it.id == id }
                    if (index == -1) return@Consumer
                    withdrawListAdapter.items[index].status = it.status
                    withdrawListAdapter.notifyItemChanged(index)
                },
                Consumer {
                    it.show()
                }
            )
    }

    private fun withdrawalsList() {
        RxHttp.postJson("/withdrawals/list")
            .add("page", page)
            .add("limit", limit)
            .toObservableResponseList(DataWithdrawList::class.java)
            .lifeOnMain(this)
            .subscribe(
                Consumer {
                    val binding = binding
                    binding.withdrawRefresh.finishRefresh()
                    binding.withdrawRefresh.finishLoadMore()
                    // A full page, such as 10 items with limit 10, keeps load-more enabled. A
                    // short page, such as 7, or an empty one marks no more data. A last page of
                    // exactly 10 therefore costs one extra empty request.
                    if (it.isNotEmpty() && it.size >= limit) {
                        binding.withdrawRefresh.setNoMoreData(false)
                    } else {
                        binding.withdrawRefresh.setNoMoreData(true)
                    }
                    // Only page 1 replaces the list, and the empty-state layout is shown only when
                    // that first page is empty. Later pages append.
                    if (page == 1) {
                        withdrawListAdapter.isStateViewEnable = it.isEmpty()
                        if (it.isEmpty()) {
                            withdrawListAdapter.setStateViewLayout(this@WithdrawListActivity, R.layout.data_empty_layout)
                        }
                        withdrawListAdapter.submitList(it)
                    } else {
                        withdrawListAdapter.addAll(it)
                    }
                },
                Consumer {
                    with(binding) {
                        withdrawRefresh.finishRefresh()
                        withdrawRefresh.finishLoadMore()
                    }
                    // Undoes the onLoadMore increment so that a retry asks for the same page. A
                    // failed page 1 stays at 1.
                    if (page > 1) page--
                    it.show()
                }
            )
    }
}
