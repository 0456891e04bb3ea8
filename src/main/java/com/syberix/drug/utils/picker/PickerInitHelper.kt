/*
 * Writes process-wide static defaults for the picker library: wheel item count and size, text
 * sizes, picker padding, and the margins of the centre highlight. It also installs a dialog
 * factory so that each default picker dialog is a PickerDialog. The method returns nothing; its
 * effect lives only in static fields shared by all pickers, so call it before building pickers
 * that should use these values.
 */
package com.syberix.drug.utils.picker

import android.content.Context
import android.graphics.Rect
import org.jaaksi.pickerview.dialog.IGlobalDialogCreator
import org.jaaksi.pickerview.dialog.IPickerDialog
import org.jaaksi.pickerview.picker.BasePicker
import org.jaaksi.pickerview.util.Util
import org.jaaksi.pickerview.widget.BasePickerView
import org.jaaksi.pickerview.widget.DefaultCenterDecoration
import org.jaaksi.pickerview.widget.PickerView

object PickerInitHelper {
    fun initDefaultPicker(context: Context) {
        BasePickerView.sDefaultVisibleItemCount = 5
        BasePickerView.sDefaultItemSize = 50
        BasePickerView.sDefaultIsCirculation = false
        BasePickerView.sDefaultDrawIndicator = false
        PickerView.sOutTextSize = 14 // 文字大小为14sp
        PickerView.sCenterTextSize = 16 // 选中文字大小为16sp

        // 默认的padding设置为20dp
        val dp20 = Util.dip2px(context, 20f)
        BasePicker.sDefaultPaddingRect = Rect(dp20, dp20, dp20, dp20)
        BasePicker.sDefaultCanceledOnTouchOutside = false
        BasePicker.sDefaultDialogCreator = object : IGlobalDialogCreator {
            override fun create(context: Context): IPickerDialog {
                // 返回想要使用的Dialog,需实现IPickerDialog接口;
                return PickerDialog(context)
            }
        }

        // 建议离屏幕两边10dp,可以继续调节;
        val marginX = Util.dip2px(context, 10f)
        // 上下不留边距
        val marginY = -Util.dip2px(context, 0f)
        DefaultCenterDecoration.sDefaultMarginRect = Rect(
            marginX,
            marginY,
            marginX,
            marginY
        )
    }
}
