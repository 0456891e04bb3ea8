/*
 * Wraps the XPopup confirm dialog in one static call, with default texts taken from string
 * resources. It returns without showing anything when the context is a destroyed Activity. Both
 * button presses go to optional Kotlin lambdas, and one cancelable flag controls both back-press
 * and outside-touch dismissal.
 */
package com.syberix.drug.dialog

import android.app.Activity
import android.content.Context
import com.syberix.drug.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

object CommonDialog {

    /**
     * 显示通用确认弹窗
     * @param context 上下文
     * @param title 弹窗标题，默认值从资源中获取
     * @param msg 弹窗内容
     * @param btnSureTxt 确认按钮文本，默认值从资源中获取
     * @param btnCancelTxt 取消按钮文本，默认值从资源中获取
     * @param isShowCancel 是否显示取消按钮，默认不显示
     * @param btnSureCallBack 确认按钮点击回调
     * @param btnCancelCallBack 取消按钮点击回调
     * @param cancelable 返回键或点击外部能否关闭弹窗
     */
    @JvmStatic
    fun showDialog(
        context: Context,
        title: String = context.getString(R.string.dialog_title_txt),
        msg: String,
        btnSureTxt: String = context.getString(R.string.sure),
        btnCancelTxt: String = context.getString(R.string.cancel),
        isShowCancel: Boolean = false,
        btnSureCallBack: (() -> Unit)? = null,
        btnCancelCallBack: (() -> Unit)? = null,
        cancelable: Boolean = true
    ) {
        // Showing a popup for a destroyed Activity can fail, so the call returns silently;
        // contexts that are not an Activity skip this check.
        if (context is Activity && context.isDestroyed) {
            return
        }
        // asConfirm takes the cancel text before the confirm text, so btnCancelTxt is passed ahead
        // of btnSureTxt.
        XPopup.Builder(context).dismissOnBackPressed(cancelable).dismissOnTouchOutside(cancelable).asConfirm(
            title,
            msg,
            btnCancelTxt,
            btnSureTxt,
            object : OnConfirmListener {
                override fun onConfirm() {
                    btnSureCallBack?.invoke()
                }
            },
            object : OnCancelListener {
                override fun onCancel() {
                    btnCancelCallBack?.invoke()
                }
            },
            isShowCancel
        ).show()
    }
}
