/*
 * Bottom sheet with pay, delete and cancel actions. Pay and delete report the choice to the caller
 * through btnClick as "pay" or "del", while cancel only closes the sheet without calling back.
 */
package com.syberix.drug.im.dialog

import android.annotation.SuppressLint
import android.content.Context

import cc.taylorzhang.singleclick.onSingleClick

import com.syberix.drug.R
import com.syberix.drug.databinding.DialogCreateTeamPayBinding
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class DialogCreateTeamPay(
    context: Context,
    private val btnClick: (String) -> Unit
) : BottomPopupView(context) {

    private var binding: DialogCreateTeamPayBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_create_team_pay
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogCreateTeamPayBinding.bind(popupImplView)
        binding?.apply {
            // onSingleClick filters repeated taps, and dismissWith runs btnClick after the dismiss
            // completes, so the caller acts once the sheet is gone.
            payBtn.onSingleClick {
                dismissWith {
                    btnClick("pay")
                }
            }
            delBtn.onSingleClick {
                dismissWith {
                    btnClick("del")
                }
            }
            cancelBtn.setOnClickListener {
                dismiss()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
