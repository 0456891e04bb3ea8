/*
 * Bottom sheet that only inflates and binds its layout. It sets no listeners and takes no data, so
 * it shows only what the layout itself defines, and onDestroy drops the binding.
 */
package com.syberix.drug.im.dialog

import android.annotation.SuppressLint
import android.content.Context

import com.syberix.drug.R
import com.syberix.drug.databinding.DialogMeetingInfoBinding
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class DialogMeetingInfo(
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
