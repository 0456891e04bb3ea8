/*
 * Bottom sheet that reuses the dialog_meeting_info layout and DialogMeetingInfoBinding, so it
 * shows the same content as DialogMeetingInfo. It sets no listeners and clears the binding in
 * onDestroy.
 */
package com.syberix.drug.im.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.syberix.drug.R
import com.syberix.drug.databinding.DialogMeetingInfoBinding
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class DialogMeetingMemberManager(
    context: Context
) : BottomPopupView(context) {
    private var binding: DialogMeetingInfoBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_meeting_info
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogMeetingInfoBinding.bind(popupImplView)

    }
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
