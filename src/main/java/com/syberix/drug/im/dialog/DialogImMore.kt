/*
 * Bubble popup attached to an anchor view. It offers two items, and a tap on either closes the
 * bubble and reports the choice to the caller as an integer code.
 */
package com.syberix.drug.im.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color

import com.syberix.drug.R
import com.syberix.drug.databinding.DialogImClickMoreBinding
import com.lxj.xpopup.core.BubbleAttachPopupView

@SuppressLint("ViewConstructor")
class DialogImMore(
    context: Context,
    private val viewClick: (type: Int) -> Unit
) : BubbleAttachPopupView(context) {

    private var binding: DialogImClickMoreBinding? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_im_click_more
    }

    override fun onCreate() {
        super.onCreate()
        bubbleBgColor = Color.parseColor("#4C4C4C")
        binding = DialogImClickMoreBinding.bind(popupImplView)
        binding?.apply {
            // dismiss() only starts the close, so viewClick runs while the bubble may still be
            // animating out. This differs from dismissWith in the other dialogs. The codes are 1
            // for addFriend and 2 for itemBlackedOut.
            addFriend.setOnClickListener {
                dismiss()
                viewClick(1)
            }
            itemBlackedOut.setOnClickListener {
                dismiss()
                viewClick(2)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
