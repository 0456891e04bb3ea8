/*
 * Sets up the exchange-record screen: the record list gets its adapter, and the refresh layout's
 * listener keeps a page counter.
 */
package com.syberix.drug.aty.integral

import com.syberix.drug.adapter.IntegralRecordAdapter
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityRecordBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RecordActivity : BaseActivity<ActivityRecordBinding>(ActivityRecordBinding::inflate) {
    private val integralRecordAdapter by lazy { IntegralRecordAdapter() }

    /**
     * Reset to 1 on pull-to-refresh and increased by one on each load-more.
     */
    private var page = 1

    override fun initData() {
        baseTitleBar.setTitle("兑换记录")
        binding.apply {
            recordRecycle.adapter = integralRecordAdapter

            recordRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                }

            })
        }
    }
}
