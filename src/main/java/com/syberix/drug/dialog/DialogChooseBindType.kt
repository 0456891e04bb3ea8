/*
 * Shows a bottom sheet of account-binding options built from the data list. The Alipay, WeChat and
 * bank rows and both divider views start hidden. Each entry's id then reveals at most one row and
 * sets its click handler: 1 shows the Alipay row with view2, 2 shows the WeChat row with view1, 3
 * shows the bank row, and other ids are skipped. Tapping a row dismisses the sheet and then opens
 * the matching binding screen, passing the entry's id.
 */
package com.syberix.drug.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.syberix.drug.R
import com.syberix.drug.aty.user.BindBankActivity
import com.syberix.drug.aty.user.WxAliBindActivity
import com.syberix.drug.bean.DataNormal
import com.syberix.drug.databinding.DialogChooseBindTypeBinding
import com.lxj.xpopup.core.BottomPopupView

class DialogChooseBindType(
    context: Context,
    private val data: List<DataNormal>
) : BottomPopupView(context) {

    private var binding: DialogChooseBindTypeBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_choose_bind_type

    override fun onCreate() {
        super.onCreate()
        binding = DialogChooseBindTypeBinding.bind(popupImplView)
        binding?.apply {
            // Everything starts hidden so only ids present in data become visible; an empty list
            // leaves just the cancel button.
            wxBindLayout.isVisible = false
            aliBindLayout.isVisible = false
            bankBindLayout.isVisible = false
            view1.isVisible = false
            view2.isVisible = false
            cancelBtn.setOnClickListener {
                dismiss()
            }
            // For example, ids [3, 1] reveal the bank row, the Alipay row and view2, while the
            // WeChat row and view1 stay hidden. A repeated id re-shows the same row and replaces
            // its click listener with the later entry's.
            data.forEachIndexed { index, normal ->
                when(normal.id){
                    1 -> {
                        aliBindLayout.isVisible = true
                        view2.isVisible = true
                        aliBindLayout.setOnClickListener {
                            dismissWith {
                                val bundle = Bundle().apply {
                                    // Ids 1 and 2 both open WxAliBindActivity; the id and title
                                    // extras are what tell the two apart.
                                    putInt("id", normal.id)
                                    putString("title", "支付宝")
                                }
                                context.startActivity(Intent(context, WxAliBindActivity::class.java).putExtras(bundle))
                            }
                        }
                    }
                    2 -> {
                        wxBindLayout.isVisible = true
                        view1.isVisible = true
                        wxBindLayout.setOnClickListener {
                            dismissWith {
                                val bundle = Bundle().apply {
                                    putInt("id", normal.id)
                                    putString("title", "微信")
                                }
                                context.startActivity(Intent(context, WxAliBindActivity::class.java).putExtras(bundle))
                            }
                        }
                    }
                    3 -> {
                        bankBindLayout.isVisible = true
                        bankBindLayout.setOnClickListener {
                            dismissWith {
                                // The bank branch passes only the id, with no title extra.
                                val bundle = Bundle().apply {
                                    putInt("id", normal.id)
                                }
                                // BindBankActivity is started after the sheet finishes dismissing,
                                // since this runs inside dismissWith.
                                context.startActivity(Intent(context, BindBankActivity::class.java).putExtras(bundle))
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Drops the binding reference once the sheet is dismissed.
        binding = null
    }
}
