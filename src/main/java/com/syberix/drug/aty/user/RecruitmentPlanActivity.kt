/*
 * Shows whether the user has joined the recruitment plan and lets them join. Both not-submitted
 * buttons send the same join request. On success the status is asked for again, and its ok flag
 * decides which pair of buttons, top and bottom, is visible. The status is also loaded once when
 * the data is set up.
 */
package com.syberix.drug.aty.user

import android.view.View
import com.syberix.drug.api.show
import com.syberix.drug.base.BaseActivity
import com.syberix.drug.databinding.ActivityRecruitmentPlanBinding
import com.syberix.drug.dialog.DialogRecruitmentPlanFail
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import cc.taylorzhang.singleclick.onSingleClick
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

class RecruitmentPlanActivity :
    BaseActivity<ActivityRecruitmentPlanBinding>(ActivityRecruitmentPlanBinding::inflate) {

    override fun initData() {
        baseTitleBar.setTitle("招募计划")
        binding.noSubmitTopBtn.onSingleClick {
            userEnlistAdd()
        }
        binding.noSubmitBottomBtn.onSingleClick {
            userEnlistAdd()
        }
        userEnlistIsAdd()
    }

    /**
     * A failed join shows the fail dialog instead of the error message and leaves the buttons as
     * they were.
     */
    private fun userEnlistAdd() {
        RxHttp.postJson("/user_enlist/add")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                userEnlistIsAdd()
            }, {
                showFailDialog()
            })
    }

    private fun showFailDialog() {
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(DialogRecruitmentPlanFail(this)).show()
    }

    private fun userEnlistIsAdd() {
        RxHttp.postJson("/user_enlist/is_add")
            .toObservableResponse(String::class.java)
            .lifeOnMain(this)
            .subscribe({
                // The two pairs are always switched together, so either both join buttons or both
                // already-submitted buttons are visible, never a mix.
                if (JSONObject(it).getBoolean("ok")) {
                    binding.noSubmitTopBtn.visibility = View.GONE
                    binding.noSubmitBottomBtn.visibility = View.GONE
                    binding.alreadySubmitTopBtn.visibility = View.VISIBLE
                    binding.alreadySubmitBottomBtn.visibility = View.VISIBLE
                } else {
                    binding.noSubmitTopBtn.visibility = View.VISIBLE
                    binding.noSubmitBottomBtn.visibility = View.VISIBLE
                    binding.alreadySubmitTopBtn.visibility = View.GONE
                    binding.alreadySubmitBottomBtn.visibility = View.GONE
                }
            }, {
                it.show()
            })
    }
}
