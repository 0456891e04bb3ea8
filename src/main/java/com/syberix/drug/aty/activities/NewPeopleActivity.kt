/*
 * Runs the new-user benefit activity (event id 1). initData asks /event/info once. If the user has
 * already participated, the button is turned into a "claimed" link to the details screen and a
 * success dialog pops up. Otherwise the button opens an address dialog whose callback posts
 * /event/add. That request then refetches event info, which moves the screen into the claimed
 * state.
 */
package com.syberix.drug.aty.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.bean.DataGetAty
import com.syberix.drug.databinding.ActivityNewPeopleBinding
import com.syberix.drug.dialog.mainaty.DialogAtyAddress
import com.syberix.drug.dialog.mainaty.DialogMainAty
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import rxhttp.wrapper.param.RxHttp

/**
 *  新手福利活动
 */
class NewPeopleActivity : BaseActivity<ActivityNewPeopleBinding>(ActivityNewPeopleBinding::inflate) {

    override fun initData() {
        baseTitleBar.setTitle("新手福利活动")
        binding.payNowBtn.onSingleClick {
            //领取...
            showAddressDialog()
        }
        // Event info is requested only here and after a successful claim, not on resume.
        eventInfo()

    }

    private fun showAddressDialog() {
        XPopup.Builder(this).apply {
            isDestroyOnDismiss(true)
        }.asCustom(DialogAtyAddress(this, 2) { addressId, goodsType ->
            eventAdd(addressId, goodsType)
        }).show()
    }

    private fun getPeopleSuccessDialog() {
        XPopup.Builder(this).apply {
            isDestroyOnDismiss(true)
        }.asCustom(DialogMainAty(this, R.mipmap.icon_get_new_people_details_success, 3, {
            //跳转到领取记录...
            val intent = Intent(this, GetDetailsActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("intentType", "newPeople")
                })
            }
            startActivity(intent)
        }, {

        })).show()
    }

    private fun setFinishBtn() {
        binding.payNowBtn.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FD7355"))
            .intoBackground()
        binding.payNowBtn.text = "已领取   查看领取详情"
        // Replaces the handler set in initData, so the button stops opening the address dialog.
        binding.payNowBtn.onSingleClick {
            //跳转到领取记录...
            val intent = Intent(this, GetDetailsActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("intentType", "newPeople")
                })
            }
            startActivity(intent)
        }
    }


    private fun eventInfo() {
        RxHttp.postJson("/event/info")
            .add("id", 1)
            .toObservableResponse<DataGetAty>()
            .lifeOnMain(this)
            .subscribe({
                // When the user has not participated, the default button and its address-dialog
                // handler stay in place.
                if (!it.is_participate) return@subscribe
                setFinishBtn()
                // Shown each time event info reports participation, both on the first load and
                // after a claim.
                getPeopleSuccessDialog()
            }) {
                it.show()
            }
    }

    private fun eventAdd(addressId: Long, goodsType: Int) {
        RxHttp.postJson("/event/add")
            .add("id", 1)
            .add("address_id", addressId)
            .add("commodity", goodsType)
            .toObservableResponse<String>()
            .lifeOnMain(this)
            .subscribe({
                showToast("领取成功")
                // The refetch is what switches the button to its claimed state and shows the
                // success dialog.
                eventInfo()
            }) {
                it.show()
            }
    }
}
