/*
 * Collects an invoice request (head type, title, tax number and receiving address), checks it, and
 * then shows a confirm dialog. initData registers for EventBus, sets the address to its empty
 * state, wires the clicks, paints the head type and loads the user's addresses, whose first entry
 * fills the card. addressId is the shared state: renderAddress sets it, renderEmptyAddress resets
 * it to 0, and checkSubmitCondition refuses to continue while it is 0 or below. An address picked
 * in AddressListActivity arrives through getChooseAddress on the main thread.
 */
package com.syberix.drug.aty.order

import android.content.Intent
import android.os.Bundle
import android.view.View

import cc.taylorzhang.singleclick.onSingleClick

import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.aty.user.AddressListActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataUserAddress
import com.syberix.drug.databinding.ActivityInvoiceBinding
import com.syberix.drug.dialog.DialogDoubleBtnRm
import com.syberix.drug.dialog.DialogTaskDayRm
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.wrapper.param.RxHttp

/**
* 申请开票
 */
class InvoiceActivity : BaseActivity<ActivityInvoiceBinding>(ActivityInvoiceBinding::inflate) {

    /**
     * COMPANY additionally shows the tax row and requires a tax number before submitting.
     */
    private enum class HeadType {
        PERSONAL,
        COMPANY
    }

    private var currentHeadType = HeadType.PERSONAL
    /**
     * 0 means no usable address; only renderAddress sets a real id.
     */
    private var addressId: Long = 0L

    override fun initData() {
        // Registered here and unregistered in onDestroy, so getChooseAddress receives events only
        // while this activity is alive.
        registerEvent(this)
        baseTitleBar.setTitle("申请开票")
        // The placeholder shows until the address request returns, keeping addressId at 0 so
        // submitting is blocked meanwhile.
        renderEmptyAddress()
        initClick()
        renderHeadType()
        getUserAddressList()
    }

    private fun initClick() {
        binding.invoiceAmountValue.onSingleClick {
            showRmDialog()
        }

        binding.personalTypeLayout.setOnClickListener {
            // Re-selecting the current type returns early and skips a redundant repaint.
            if (currentHeadType == HeadType.PERSONAL) return@setOnClickListener
            currentHeadType = HeadType.PERSONAL
            renderHeadType()
        }

        binding.companyTypeLayout.setOnClickListener {
            if (currentHeadType == HeadType.COMPANY) return@setOnClickListener
            currentHeadType = HeadType.COMPANY
            renderHeadType()
        }

        binding.addressCard.onSingleClick {
            val bundle = Bundle().apply {
                putString("chooseAddress", "1")
            }
            val intent = Intent(this@InvoiceActivity, AddressListActivity::class.java).apply {
                putExtras(bundle)
            }
            // chooseAddress "1": the list posts the picked address on EventBus (getChooseAddress).
            startActivity(intent)
        }

        binding.submitInvoiceBtn.onSingleClick {
            if (checkSubmitCondition()) {
                showSureDialog()
            }
        }

    }

    /**
     * The first list entry is taken as the default; an empty list and a failed request both fall
     * back to the empty state, and a failure also reports the error.
     */
    private fun getUserAddressList() {
        RxHttp.postJson("/user_address/list")
            .toObservableResponseList(DataUserAddress::class.java)
            .lifeOnMain(this)
            .subscribe({
                val defaultAddress = it.firstOrNull()
                if (defaultAddress != null) {
                    renderAddress(defaultAddress)
                } else {
                    renderEmptyAddress()
                }
            }, {
                renderEmptyAddress()
                show(it)
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getChooseAddress(data: DataUserAddress) {
        renderAddress(data)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEvent(this)
    }

    /**
     * Joins the trimmed district and address with a space and drops blank parts, so district "A"
     * with address "" gives "A". If both are blank, the address counts as missing and addressId is
     * reset instead of taking data.id.
     */
    private fun renderAddress(data: DataUserAddress) {
        val addressText = listOf(data.district.trim(), data.address.trim())
            .filter { it.isNotEmpty() }
            .joinToString(" ")

        if (addressText.isEmpty()) {
            renderEmptyAddress()
            return
        }

        addressId = data.id
        binding.addressValue.text = addressText
        // Name and phone are trimmed and joined with two spaces, and a blank part is dropped.
        binding.addressUserInfo.text = listOf(data.name.trim(), data.phone.trim())
            .filter { it.isNotEmpty() }
            .joinToString("  ")
    }

    private fun renderEmptyAddress() {
        addressId = 0L
        binding.addressValue.text = "暂无收票地址，请先添加"
        binding.addressUserInfo.text = ""
    }

    /**
     * Checks run in order (title, tax number for COMPANY only, then address) and stop at the first
     * failure, so only one message is shown at a time.
     */
    private fun checkSubmitCondition(): Boolean {
        val title = binding.invoiceTitleEdit.text?.toString()?.trim()
        if (title.isNullOrEmpty()) {
            show("请输入发票抬头")
            return false
        }

        if (currentHeadType == HeadType.COMPANY) {
            val taxNumber = binding.taxNumberEdit.text?.toString()?.trim()
            if (taxNumber.isNullOrEmpty()) {
                show("请输入税号")
                return false
            }
        }

        if (addressId <= 0L) {
            show("请先添加收票地址")
            return false
        }

        return true
    }

    /**
     * Each call builds a fresh DialogDoubleBtnRm, which XPopup destroys when it is dismissed.
     */
    private fun showSureDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(DialogDoubleBtnRm(this))
            .show()
    }

    private fun showRmDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(DialogTaskDayRm(this, "您好!现展示的为订单预计开票金额，最终金额以发票实际开具为准"))
            .show()
    }

    private fun renderHeadType() {
        val selectedPersonal = currentHeadType == HeadType.PERSONAL
        binding.personalTypeIcon.setImageResource(
            if (selectedPersonal) R.mipmap.icon_mall_select else R.mipmap.icon_mall_no_select
        )
        binding.companyTypeIcon.setImageResource(
            if (selectedPersonal) R.mipmap.icon_mall_no_select else R.mipmap.icon_mall_select
        )
        // Hiding the tax row keeps any typed text, but checkSubmitCondition reads that field only
        // for COMPANY.
        binding.taxRow.visibility = if (selectedPersonal) View.GONE else View.VISIBLE
    }

}
