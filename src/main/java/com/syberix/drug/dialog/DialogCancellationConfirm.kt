/*
 * Shows a centered account-cancellation confirmation whose title, content and button labels come
 * from the constructor, with default labels for the two buttons. The confirm button proceeds only
 * while the agreement checkbox is ticked; otherwise it shows a toast and stays open. Tapping
 * anywhere on the agreement row toggles the checkbox. The highlighted agreement phrase opens
 * PrivacyActivity. Both buttons dismiss first and then run their callback.
 */
package com.syberix.drug.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import cc.taylorzhang.singleclick.onSingleClick
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.HighlightSpan
import com.syberix.drug.R
import com.syberix.drug.aty.login.PrivacyActivity
import com.syberix.drug.databinding.DialogCancellationConfirmBinding
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.CenterPopupView

class DialogCancellationConfirm(
    context: Context,
    private val dialogTitleTxt: String,
    private val dialogContentTxt: String,
    private val dialogSureTxt: String = "确认注销",
    private val dialogCancelTxt: String = "暂时取消",
    private val onSureClick: () -> Unit = {},
    private val onCancelClick: () -> Unit = {},
): CenterPopupView(context) {

    private var binding: DialogCancellationConfirmBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_cancellation_confirm

    override fun onCreate() {
        super.onCreate()
        binding = DialogCancellationConfirmBinding.bind(popupImplView)
        binding?.apply {
            dialogTitle.text = dialogTitleTxt
            dialogContent.text = dialogContentTxt
            dialogSure.text = dialogSureTxt
            dialogCancel.text = dialogCancelTxt
            // ClickableMovementMethod lets the span inside the text receive taps; a transparent
            // highlight color keeps the tapped phrase from being tinted.
            agreementText.movementMethod = ClickableMovementMethod.getInstance()
            agreementText.highlightColor = Color.TRANSPARENT
            agreementText.text = buildAgreementText()
            // The whole row toggles the box, so tapping the text outside the link also checks or
            // unchecks it.
            agreementLayout.setOnClickListener {
                agreementCheckBox.isChecked = !agreementCheckBox.isChecked
            }
            dialogSure.onSingleClick {
                // The check happens on each tap, so unticking after ticking blocks confirmation
                // again.
                if (!agreementCheckBox.isChecked) {
                    Toaster.show("请阅读并同意《用户注销协议》")
                    return@onSingleClick
                }

                dismissWith {
                    onSureClick()
                }
            }
            dialogCancel.onSingleClick {
                dismissWith {
                    onCancelClick()
                }
            }
        }
    }

    // replaceSpan locates the bracketed phrase within the sentence and wraps only that phrase in a
    // HighlightSpan colored #EB5433; tapping it starts PrivacyActivity with the int extra location
    // = 12.
    private fun buildAgreementText() = "阅读并同意《用户注销协议》".replaceSpan("《用户注销协议》") {
        HighlightSpan(Color.parseColor("#EB5433")) {
            val bundle = Bundle().apply {
                putInt("location", 12)
            }
            context.startActivity(Intent(context, PrivacyActivity::class.java).putExtras(bundle))
        }
    }

    override fun onDismiss() {
        // The binding is cleared before the superclass dismissal handling runs.
        binding = null
        super.onDismiss()
    }
}
