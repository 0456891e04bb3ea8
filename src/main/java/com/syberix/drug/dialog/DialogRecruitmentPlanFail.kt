/*
 * Centered popup that shows the recruitment-plan failure layout. Its only wired action is the
 * cancel button, which closes it; the binding is created in onCreate and cleared in onDismiss.
 */
package com.syberix.drug.dialog

import android.content.Context
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogRecruitmentPlanFailBinding
import com.lxj.xpopup.core.CenterPopupView

class DialogRecruitmentPlanFail(context: Context): CenterPopupView(context) {


    private var binding: DialogRecruitmentPlanFailBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recruitment_plan_fail
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogRecruitmentPlanFailBinding.bind(popupImplView)
        binding?.run {
            dialogCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        binding = null
    }
}
