/*
 * Shows the invoice details screen; initData only sets the title bar text, and the layout comes
 * from the view binding.
 */
package com.syberix.drug.aty.order

import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityInvoiceDetailsBinding

/**
* 开票详情
 */
class InvoiceDetailsActivity : BaseActivity<ActivityInvoiceDetailsBinding>(ActivityInvoiceDetailsBinding::inflate) {

    override fun initData() {
        baseTitleBar.setTitle("发票详情")
    }

}
