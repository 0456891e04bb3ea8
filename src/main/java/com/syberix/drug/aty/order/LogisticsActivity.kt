/*
 * Shows courier tracking records for one order. initData reads mode, id and numberId from the
 * launching intent, attaches the adapter, then posts mode and id to /order_form/courier. The
 * returned DataLogistics list fills LogisticsAdapter, and numberId is displayed and can be copied
 * to the clipboard.
 */
package com.syberix.drug.aty.order

import com.syberix.drug.adapter.LogisticsAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataLogistics
import com.syberix.drug.databinding.ActivityLogisticsBinding
import com.syberix.drug.utils.Utils
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

class LogisticsActivity :
    BaseActivity<ActivityLogisticsBinding>(ActivityLogisticsBinding::inflate) {

    private var mode = 0
    private var id: Long = 0
    private var numberId: String? = null

    private val logisticsAdapter: LogisticsAdapter by lazy { LogisticsAdapter() }

    override fun initData() {
        baseTitleBar.setTitle("物流信息")
        // With no extras, mode and id stay 0 and numberId stays null, so the copy click below does
        // nothing.
        intent.extras?.run {
            mode = getInt("mode", 0)
            id = getLong("id", 0)
            numberId = getString("numberId", "")
        }
        binding.logisticsRecycle.adapter = logisticsAdapter
        binding.itemValue.text = numberId
        binding.copyLayout.setOnClickListener {
            Utils.copyToClipboard(this, numberId?:return@setOnClickListener)
        }

        orderFormCourier()
    }

    /**
     * Loads the courier tracking records for the given mode and id.
     */
    private fun orderFormCourier() {
        RxHttp.postJson("/order_form/courier")
            .add("mode",mode)
            .add("id",id)
            .toObservableResponseList(DataLogistics::class.java)
            .lifeOnMain(this)
            .subscribe({list->
                if (list.isNotEmpty()){
                    logisticsAdapter.submitList(list)
                }
            },{it.show()})
    }

}
