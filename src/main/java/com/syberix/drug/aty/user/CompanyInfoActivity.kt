/*
 * Shows a company-information list: initData sets the title, attaches a lazily built
 * CompanyInfoAdapter to infoRecycler and registers a combined refresh and load-more listener on
 * infoRefresh.
 */
package com.syberix.drug.aty.user

import com.syberix.drug.adapter.CompanyInfoAdapter
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityCompanyInfoBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CompanyInfoActivity :
    BaseActivity<ActivityCompanyInfoBinding>(ActivityCompanyInfoBinding::inflate) {
    /**
     * Created on first access, which happens when initData assigns it to the recycler.
     */
    private val companyInfoAdapter by lazy {
        CompanyInfoAdapter()
    }

    override fun initData() {
        getBaseTitleBar().setTitle("企业咨询")
        getBinding().run {
            infoRecycler.adapter = companyInfoAdapter
            infoRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }

                override fun onRefresh(refreshLayout: RefreshLayout) {

                }
            })
        }
    }
}
