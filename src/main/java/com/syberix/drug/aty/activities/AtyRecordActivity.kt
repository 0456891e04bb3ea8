/*
 * Shows a pull-to-refresh list of records fetched from the server, with the intent extra
 * "intentType" choosing both the endpoint and the adapter. The value "gift" loads
 * "/redeem_gifts/list" into GiftRecordAdapter; any other value, including a missing extra, loads
 * "/event/ginseng_wine_list" into NewYearRecordAdapter. The same check appears in initData and
 * initRequest, so the two must stay in step or a list would go to an adapter that isn't shown.
 * Each request ends the refresh spinner on success or failure.
 */
package com.syberix.drug.aty.activities

import com.syberix.drug.adapter.NewYearRecordAdapter
import com.syberix.drug.api.show
import com.syberix.drug.aty.gift.GiftRecordAdapter
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataGiftExchangeList
import com.syberix.drug.bean.DataGinsengWineList
import com.syberix.drug.databinding.ActivityAtyBuyRecordBinding
import com.rxjava.rxlife.lifeOnMain

import rxhttp.wrapper.param.RxHttp

class AtyRecordActivity : BaseActivity<ActivityAtyBuyRecordBinding>(ActivityAtyBuyRecordBinding::inflate) {

    private val newYearRecordAdapter by lazy { NewYearRecordAdapter() }
    private val giftRecordAdapter by lazy { GiftRecordAdapter() }
    /**
     * The empty default sends a launch without extras into the non-gift branch.
     */
    private var intentType = ""
    override fun initData() {
        intent.extras?.let {
            intentType = it.getString("intentType", "")
        }
        // The adapter is bound once here, and later refreshes only replace its contents.
        if (intentType == "gift") {
            baseTitleBar.setTitle("兑换记录")
            binding.detailsRecycle.adapter = giftRecordAdapter
        } else {
            baseTitleBar.setTitle("购买记录")
            binding.detailsRecycle.adapter = newYearRecordAdapter
        }

        initRequest()
        // A pull reruns the same request, and submitList replaces the previous rows.
        binding.detailsRefresh.setOnRefreshListener {
            initRequest()
        }
    }

    private fun initRequest() {
        if (intentType == "gift") {
            redeemGiftsList()
        } else {
            ginsengWineList()
        }
    }

    private fun ginsengWineList() {
        // Results are delivered on the main thread and tied to this activity's lifecycle, so the
        // binding is touched only from the UI thread.
        RxHttp.postJson("/event/ginseng_wine_list")
            .toObservableResponseList(DataGinsengWineList::class.java)
            .lifeOnMain(this)
            .subscribe({
                binding.detailsRefresh.finishRefresh()
                // The state view is turned on only for an empty result, so a later non-empty
                // refresh hides the empty layout again.
                newYearRecordAdapter.isStateViewEnable = it.isEmpty()
                if (it.isEmpty()) {
                    newYearRecordAdapter.setStateViewLayout(
                        this,
                        com.syberix.drug.R.layout.data_empty_layout
                    )
                }
                newYearRecordAdapter.submitList(it)
            }, {
                // Without this call the spinner would keep running after a failed request.
                binding.detailsRefresh.finishRefresh()
                it.show()
            })
    }

    private fun redeemGiftsList() {
        RxHttp.postJson("/redeem_gifts/list")
            .toObservableResponseList(DataGiftExchangeList::class.java)
            .lifeOnMain(this)
            .subscribe({
                binding.detailsRefresh.finishRefresh()
                // Same empty-state handling as the other list, applied to the gift adapter.
                giftRecordAdapter.isStateViewEnable = it.isEmpty()
                if (it.isEmpty()) {
                    giftRecordAdapter.setStateViewLayout(
                        this,
                        com.syberix.drug.R.layout.data_empty_layout
                    )
                }
                giftRecordAdapter.submitList(it)
            }, {
                // The spinner is stopped before the error is shown.
                binding.detailsRefresh.finishRefresh()
                it.show()
            })
    }
}
