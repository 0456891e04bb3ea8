/*
 * Shows a centered two-button confirmation popup whose title, body text and button labels come
 * from the constructor, with invoice-request notice text as the defaults. The popup inflates the
 * layout from getImplLayoutId, onCreate binds that view, fills in the texts and wires both
 * buttons, and onDismiss releases the binding. One callback reports the choice: 1 for cancel, 2
 * for confirm.
 */
package com.syberix.drug.dialog

import android.content.Context
import cc.taylorzhang.singleclick.onSingleClick
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogDoubleBtnRmBinding
import com.lxj.xpopup.core.CenterPopupView

class DialogDoubleBtnRm(
    context: Context,
    private val dialogTitleTxt: String = "开票提示",
    private val dialogSubTitleTxt: String = """1、请填写常用收货地址（非常用地址将导致丢失）；
2、提交后5-10个工作日开出发票并开始 邮寄 ；
3、邮费为到付。""",
    private val dialogCancelTxt: String = "取消",
    private val dialogSureTxt: String = "确认申请",
    private val btnClick: (Int) -> Unit = {}
) : CenterPopupView(context) {

    // Nullable because it only exists between onCreate and onDismiss.
    private var binding: DialogDoubleBtnRmBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_double_btn_rm
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the view inflated from getImplLayoutId.
        binding = DialogDoubleBtnRmBinding.bind(popupImplView)
        binding?.apply {
            //标题
            dialogTitle.text = dialogTitleTxt
            //副标题
            dialogSubTitle.text = dialogSubTitleTxt

            dialogCancel.text = dialogCancelTxt
            dialogSure.text = dialogSureTxt

            // onSingleClick ignores rapid repeat taps, so one press gives one callback.
            dialogCancel.onSingleClick {
                // dismissWith runs the callback after the popup has closed, so the caller acts
                // with the dialog already gone.
                dismissWith {
                    btnClick(1)
                }
            }

            dialogSure.onSingleClick {
                dismissWith {
                    btnClick(2)
                }
            }

        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Dropping the binding stops the closed popup from holding its views.
        binding = null
    }

}
