/*
 * Shows a white bubble popup attached to an anchor view. It has one item, and tapping that item
 * closes the popup and then calls viewClick. onCreate sets the bubble styling before it binds the
 * layout, and onDismiss clears the binding.
 */
package com.syberix.drug.dialog

import android.content.Context
import android.graphics.Color
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogOrderClickMoreBinding
import com.lxj.xpopup.core.BubbleAttachPopupView

class DialogOrderClickMore(
    context: Context,
    private val viewClick: () -> Unit,
) : BubbleAttachPopupView(context) {

    private var binding: DialogOrderClickMoreBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_click_more
    }

    override fun onCreate() {
        super.onCreate()
        // Shadow is black with alpha 0x1A, about 10% opacity.
        setBubbleShadowColor(Color.parseColor("#1A000000"))
        setBubbleShadowSize(2)
        setBubbleBgColor(Color.parseColor("#FFFFFF"))
        binding = DialogOrderClickMoreBinding.bind(popupImplView)
        binding?.apply {
            itemDel.setOnClickListener {
                // Unlike the dismissWith dialogs, viewClick runs right after dismiss() is called
                // and does not wait for the popup to finish closing.
                dismiss()
                viewClick()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Frees the views once the bubble has closed.
        binding = null
    }

}
