/*
 * Shows a centered notice popup with fixed rules text and two buttons. The buttons report 1 for
 * cancel and 2 for confirm through the callback, after the popup has dismissed. onCreate binds the
 * layout, wires the buttons and builds the rules text. onDismiss clears the binding.
 */
package com.syberix.drug.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.spannable.addSpan
import com.syberix.drug.R
import com.syberix.drug.databinding.DialogEggsActiveRmBinding
import com.lxj.xpopup.core.CenterPopupView

class DialogEggsActive(
    context: Context,
    private val btnClick: (Int) -> Unit = {}
) : CenterPopupView(context) {

    // Set in onCreate and cleared in onDismiss, so it is only non-null while the popup is shown.
    private var binding: DialogEggsActiveRmBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_eggs_active_rm
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogEggsActiveRmBinding.bind(popupImplView)
        binding?.apply {

            // Both buttons use onSingleClick with dismissWith, so a tap is counted once and the
            // code reaches the caller only after closing.
            dialogCancel.onSingleClick {
                dismissWith {
                    btnClick(1)
                }
            }

            dialogSure.onSingleClick {
                dismissWith {
                    btnClick(2)
                }
            }

            // Each addSpan call appends the next piece of text, and only pieces given
            // StyleSpan(Typeface.BOLD) become bold. The trailing line breaks split the text into
            // four numbered rules, so a rule added later needs its own line break.
            tvRm.text = "1、用户需要保持账户拥有"
                .addSpan("“有效购买记录的商品”（已邮寄或选择平台存储均可）", StyleSpan(Typeface.BOLD))
                .addSpan("，才可以持续领取相关礼品权益。\n")
                .addSpan("2、如果商品 ")
                .addSpan("转赠给他人", StyleSpan(Typeface.BOLD))
                .addSpan(" 或 ")
                .addSpan("被平台回购", StyleSpan(Typeface.BOLD))
                .addSpan("，导致账户内已经没有任何商品，则系统会判定为 “活跃度不足”，该账户将暂时无法继续领取。\n")
                .addSpan("3、若想恢复领取资格，需重新购买商品，并选择 ")
                .addSpan("邮寄", StyleSpan(Typeface.BOLD))
                .addSpan(" 或 ")
                .addSpan("存储在平台", StyleSpan(Typeface.BOLD))
                .addSpan(" 即可恢复领取。\n")
                .addSpan("4、")
                .addSpan("注意：", StyleSpan(Typeface.BOLD))
                .addSpan("转赠获得的商品不计入有效资格。")

        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Releases the views so they are not kept after the popup closes.
        binding = null
    }

}
