/*
 * Centered reminder popup that shows a caller-supplied message and title, with the title
 * defaulting to "温馨提示". Its cancel button closes it, and the binding is released on dismiss.
 */
package com.syberix.drug.dialog

import android.content.Context
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogTaskDayRmBinding
import com.lxj.xpopup.core.CenterPopupView

class DialogTaskDayRm(context: Context, private val rmStr: String,private val rmTitle: String = "温馨提示"): CenterPopupView(context) {

    private var binding: DialogTaskDayRmBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_task_day_rm
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogTaskDayRmBinding.bind(popupImplView)
        binding?.run {
            dialogCancel.setOnClickListener {
                dismiss()
            }
            // Both texts are set once in onCreate, so later changes to the constructor values are
            // not reflected.
            contentText.text = rmStr
            dialogTitle.text = rmTitle
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        binding = null
    }
}
