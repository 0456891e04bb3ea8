/*
 * Shows the user's saved addresses and lets each row be deleted, made the default, edited or
 * picked. The list is fetched from the server in onResume and on pull-to-refresh, so coming back
 * from the add/edit screen reloads it. Deleting a row or changing the default updates the
 * adapter's rows in place instead of fetching again. The chooseAddress extra, read once in
 * initData, decides what tapping a row does. With no value it opens the editor; with "1" it posts
 * the address on EventBus; with any other value it returns the address as the activity result. In
 * the last two cases the screen then closes.
 */
package com.syberix.drug.aty.user

import android.content.Intent
import android.os.Bundle
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.syberix.drug.R
import com.syberix.drug.adapter.AddressListAdapter
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataUserAddress
import com.syberix.drug.databinding.ActivityAddressListBinding
import com.syberix.drug.dialog.CommonDialog
import com.syberix.drug.utils.hideLoading
import com.syberix.drug.utils.showLoading
import com.rxjava.rxlife.lifeOnMain
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.param.RxHttp

class AddressListActivity : BaseActivity<ActivityAddressListBinding>(ActivityAddressListBinding::inflate) {
    private val addressAdapter by lazy {
        AddressListAdapter()
    }

    /**
     * Stays empty when the screen is opened without the chooseAddress extra, which makes row taps
     * open the editor.
     */
    private var chooseAddress = ""

    override fun initData() {
        baseTitleBar.setTitle("地址列表")
        intent.extras?.let {
            chooseAddress = it.getString("chooseAddress", "")
        }
        binding.addAddressLayout.onSingleClick {
            startActivity(Intent(this@AddressListActivity, AddressAddActivity::class.java))
        }
        binding.addressRecyclerView.adapter = addressAdapter

        binding.addressRefresh.setOnRefreshListener {
            userAddressList()
        }

        // Deleting asks for confirmation first. The loading indicator shown on confirm is hidden
        // by deleteAddress whether the request succeeds or fails.
        addressAdapter.addOnDebouncedChildClick(R.id.itemDel) { _, _, i ->
            val item = addressAdapter.getItem(i)
            CommonDialog.showDialog(this, msg = "确定删除？", btnSureCallBack = {
                item?.let {
                    showLoading()
                    deleteAddress(position = i, addressId = it.id)
                }
            })
        }

        addressAdapter.addOnDebouncedChildClick(R.id.itemDefault) { _, _, i ->
            val item = addressAdapter.getItem(i)
            if (item != null) {
                // Rows that are already the default are ignored, so no request is sent for them.
                if (item.is_default != 1) {
                    setDefaultAddress(position = i, data = item)
                }
            }
        }
        addressAdapter.addOnDebouncedChildClick(R.id.itemEdit) { _, _, i ->
            val item = addressAdapter.getItem(i)
            if (item != null) {
                val bundle = Bundle()
                bundle.putParcelable("address", item)
                val intent = Intent(this@AddressListActivity, AddressAddActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        // 单击列表
        addressAdapter.setOnDebouncedItemClick { _, _, i ->
            val item = addressAdapter.getItem(i)
            if (item != null) {
                // A chooseAddress of "1" posts the DataUserAddress object itself on the default
                // EventBus, for any subscriber of that type.
                if (chooseAddress.isNotEmpty()) {
                    if (chooseAddress == "1") {
                        EventBus.getDefault().post(item)
                    } else {
                        val intent = Intent()
                        intent.putExtra("addressInfo", item)
                        setResult(RESULT_OK, intent)
                    }
                    finish()
                } else {
                    val bundle = Bundle()
                    bundle.putParcelable("address", item)
                    val intent = Intent(this@AddressListActivity, AddressAddActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and again after returning from AddressAddActivity, so new or edited
        // addresses appear without a manual refresh.
        userAddressList()
    }

    private fun userAddressList() {
        RxHttp.postJson("/user_address/list")
            .toObservableResponseList(DataUserAddress::class.java)
            .lifeOnMain(this)
            .subscribe({
                // Both finish calls run on success and on failure, so the refresh header stops
                // spinning either way.
                binding.addressRefresh.finishLoadMore()
                binding.addressRefresh.finishRefresh()
                // The state view is enabled only for an empty result, and the empty-data layout is
                // set only in that case.
                addressAdapter.isStateViewEnable = it.isEmpty()
                if (it.isEmpty()) {
                    addressAdapter.setStateViewLayout(this@AddressListActivity, R.layout.data_empty_layout)
                }
                addressAdapter.submitList(it)
            }, {
                binding.addressRefresh.finishLoadMore()
                binding.addressRefresh.finishRefresh()
                show(it)
            })
    }

    /**删除地址*/
    private fun deleteAddress(position: Int, addressId: Long) {
        RxHttp.postJson("/user_address/delete")
            .add("id", addressId)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                hideLoading()
                // The row with the deleted id is dropped locally, without reloading the list; a
                // row already gone after a reload is skipped.
                val index = addressAdapter.items.indexOfFirst { it.id == addressId }
                if (index != -1) addressAdapter.removeAt(index)
            }, {
                hideLoading()
                show(it)
            })
    }

    private fun setDefaultAddress(position: Int, data: DataUserAddress) {
        // The edit endpoint receives the whole address with is_default 1, reusing the row's
        // current name, phone, address and district.
        RxHttp.postJson("/user_address/edit")
            .add("id", data.id)
            .add("name", data.name)
            .add("phone", data.phone)
            .add("address", data.address)
            .add("district", data.district)
            .add("is_default", 1)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                // After success the chosen id is set to 1 and every other row to 2, matching a
                // single default without fetching again. For example, with rows of ids 5 and 7
                // where 7 is chosen, they end as 2 and 1.
                addressAdapter.items.forEachIndexed { index, dataUserAddress ->
                    if (dataUserAddress.id == data.id) {
                        dataUserAddress.is_default = 1
                    } else {
                        dataUserAddress.is_default = 2
                    }
                    addressAdapter.notifyDataSetChanged()
                }
            }, {
                // On failure only the error is shown, and the rows keep their previous flags.
                show(it)
            })
    }
}
