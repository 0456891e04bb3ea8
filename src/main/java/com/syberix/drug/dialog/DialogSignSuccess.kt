/*
 * Centered popup for a sign-in reward. It shows the price amount inside styled text and closes
 * from its cancel button, and the binding is cleared on dismiss.
 */
package com.syberix.drug.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogSignSuccessBinding
import com.lxj.xpopup.core.CenterPopupView

class DialogSignSuccess(context: Context, private val price: String): CenterPopupView(context) {

    private var binding: DialogSignSuccessBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_success
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogSignSuccessBinding.bind(popupImplView)
        binding?.run {
            dialogCancel.setOnClickListener {
                dismiss()
            }
            // Only the price segment is styled: colored, 36 dip (the true flag makes the size
            // device-independent), and bold. For example, price "5" shows as "恭喜您获得5元购物金" with
            // only "5" highlighted.
            signPrice.text = "恭喜您获得".addSpan(price, listOf<Any>(
                    ColorSpan(Color.parseColor("#FF441F")),
                    AbsoluteSizeSpan(36, true),
                    StyleSpan(Typeface.BOLD)
            ))
                    .addSpan("元购物金")
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        binding = null
    }
}
