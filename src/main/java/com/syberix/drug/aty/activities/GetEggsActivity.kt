/*
 * Shows the monthly benefit activity (event id 2) as a list of month items and lets the user claim
 * the current month's reward. Every resume fetches the profile. Without a first purchase date the
 * list is filled with twelve placeholder items and event info is not requested. Otherwise the list
 * comes from /event/info and the first purchase time is shown. Tapping an item button either shows
 * a toast, opens the claim details screen, or opens an address dialog that posts /event/add and
 * then reloads the list.
 */
package com.syberix.drug.aty.activities

import android.content.Intent
import android.os.Bundle
import cc.taylorzhang.singleclick.onSingleClick
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.syberix.drug.R
import com.syberix.drug.adapter.AtyGetEggsAdapter
import com.syberix.drug.api.getErrorCode
import com.syberix.drug.api.show
import com.syberix.drug.aty.search.SearchResultActivity
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataGetAty
import com.syberix.drug.bean.DataItemGetAty
import com.syberix.drug.bean.Profile
import com.syberix.drug.databinding.ActivityGetEggsBinding
import com.syberix.drug.dialog.DialogEggsActive
import com.syberix.drug.dialog.mainaty.DialogAtyAddress
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import org.jaaksi.pickerview.picker.TimePicker
import rxhttp.wrapper.param.RxHttp
import java.util.Date

/**
 *  每月领福利活动
 */
class GetEggsActivity : BaseActivity<ActivityGetEggsBinding>(ActivityGetEggsBinding::inflate) {

    override fun initData() {
        baseTitleBar.setTitle("每月领福利活动")

        binding.finishBtn.onSingleClick {
            val intent = Intent(this, SearchResultActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("intentType", "vipTask")
                })
            }
            startActivity(intent)

        }

        binding.eggsRecycle.adapter = getEggsAdapter

        // The checks run in a fixed order. Placeholders are rejected first. A participated item
        // opens its details even when it is also expired. Only items that pass all earlier checks
        // reach the current-month test.
        getEggsAdapter.addOnDebouncedChildClick(R.id.itemBtn) { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@addOnDebouncedChildClick
            if (item.datetime == "待购物") {
                showToast("请购买指定商品后在领取")
                return@addOnDebouncedChildClick
            }
            if(item.is_participate){
                val intent = Intent(this, GetDetailsActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putInt("id", item.id)
                        putString("intentType", "eggs")
                    })
                }
                startActivity(intent)
                return@addOnDebouncedChildClick
            }
            if (item.is_expired) {
                showToast("该月已过期")
                return@addOnDebouncedChildClick
            }
            // Only the item whose datetime equals today's date in serviceYearMonthFormat can be
            // claimed. An item for any other month that is not expired gets the "未到领取时间" toast.
            if (item.datetime == TimePicker.serviceYearMonthFormat.format(Date())) {
                showGetDialog(item.datetime)
            } else {
                showToast("未到领取时间")
            }
        }
    }

    /**
     * Reloads on every resume, so the list is fetched again after returning from the details or
     * search screens.
     */
    override fun onResume() {
        super.onResume()
        profile()
    }

    /**
     * Lazily created. The first access is the assignment in initData, which happens before the
     * profile request can submit items to it.
     */
    private val getEggsAdapter by lazy { AtyGetEggsAdapter() }

    /**
     * Claims event 2 for the chosen address and commodity. On success it refetches event info so
     * the claimed item's state updates in the list.
     */
    private fun eventAdd(addressId: Long,goodsType:Int) {
        RxHttp.postJson("/event/add")
            .add("id", 2)
            .add("address_id", addressId)
            .add("commodity", goodsType)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({

                showToast("领取成功")
                eventInfo()
            }) {
                // Error code 2001 opens DialogEggsActive instead of the generic error display.
                if (it.getErrorCode() == 2001){
                    showErrorDialog()
                    return@subscribe
                }
                it.show()
            }
    }

    private fun showErrorDialog(){
        XPopup.Builder(this).apply {
            isDestroyOnDismiss(true)
        }.asCustom(DialogEggsActive(this){
            // Only callback value 2 navigates to the search screen with intentType "vipTask";
            // other values just close the dialog.
            if (it == 2){
                val intent = Intent(this, SearchResultActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("intentType", "vipTask")
                    })
                }
                startActivity(intent)
            }
        }).show()
    }

    private fun showGetDialog(time:String) {
        XPopup.Builder(this).apply {
            isDestroyOnDismiss(true)
        }.asCustom(DialogAtyAddress(this, 1,time) { id, goodsType ->
            eventAdd(id,goodsType)
        }).show()
    }


    private fun finishTime(time: String) {
        binding.finishBtn.setImageResource(R.mipmap.icon_get_eggs_finish_btn)
        binding.finishTimeText.text = "时间:$time"
    }

    private fun eventInfo() {
        RxHttp.postJson("/event/info")
            .add("id", 2)
            .toObservableResponse<DataGetAty>()
            .lifeOnMain(this)
            .subscribe({
                val list = it.list ?: listOf()
                // The state view is enabled only for an empty list, so a later non-empty response
                // switches it back off before submitting.
                getEggsAdapter.isStateViewEnable = list.isEmpty()
                if (list.isEmpty()) {
                    getEggsAdapter.setStateViewLayout(this, R.layout.data_empty_layout)
                }
                getEggsAdapter.submitList(list)
            }) {
                it.show()
            }
    }


    private fun profile() {
        RxHttp.postJson("/user/profile")
            .toObservableResponse<Profile>()
            .lifeOnMain(this)
            .subscribe({
                // An empty first_purchase_at yields twelve items with ids 0 to 11. Each has
                // datetime "待购物" and both flags false, so each tap shows the "buy first" toast.
                if (it.first_purchase_at.isEmpty()) {
                    val list = mutableListOf<DataItemGetAty>()
                    for (item in 0 until 12 step 1) {
                        list.add(DataItemGetAty(item, "待购物", false, false))
                    }
                    getEggsAdapter.submitList(list)
                    return@subscribe
                }
                // Event info and the finish time are loaded only once a first purchase exists.
                eventInfo()
                finishTime(it.first_purchase_at)
            }) {
                it.show()
            }
    }


}
