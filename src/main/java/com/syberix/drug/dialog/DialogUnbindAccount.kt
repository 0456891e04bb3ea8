/*
 * Bottom sheet that asks for a password and passes it to the caller's callback only when it has at
 * least six characters, then closes. Cancel just closes. The view binding is created in onCreate
 * and released in onDismiss.
 */
package com.syberix.drug.dialog

import android.content.Context
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogUnbindBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView

class DialogUnbindAccount(context: Context, private val btnClick: (String) -> Unit) :
    BottomPopupView(context) {


    private var binding: DialogUnbindBinding? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_unbind
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogUnbindBinding.bind(popupImplView)
        binding.run {
            this?.unbindBtn?.onSingleClick {
                // Shorter input shows a toast and leaves the sheet open without calling btnClick.
                // For example, "12345" is rejected and "123456" is passed on.
                if (this.pwdEdit.text.toString().length < 6) {
                    Toaster.show("请输入正确的交易密码")
                    return@onSingleClick
                }
                btnClick(this.pwdEdit.text.toString())
                dismiss()
            }
            this?.cancelBtn?.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        binding = null

    }
}
