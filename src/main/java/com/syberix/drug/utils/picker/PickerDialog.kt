/*
 * Hosts a picker-library picker inside a full-height bottom sheet. The layout is inflated and set
 * as content when the dialog is constructed. The library hands over the picker through
 * onCreate(picker), which adds the picker's view to the container, and it opens the sheet through
 * showDialog. The cancel and confirm handlers read picker, so onCreate(picker) must have run
 * before either button is tapped.
 */
package com.syberix.drug.utils.picker

import android.content.Context
import android.os.Bundle
import com.syberix.drug.databinding.DialogPickerviewCustomBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tellelio.pickerview.R
import org.jaaksi.pickerview.dialog.IPickerDialog
import org.jaaksi.pickerview.dialog.OnPickerChooseListener
import org.jaaksi.pickerview.picker.BasePicker

class PickerDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog),
    IPickerDialog {

    val binding = DialogPickerviewCustomBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    }

    override fun onStart() {
        super.onStart();
        // Starting fully expanded with dragging off keeps the sheet from resting half open or
        // being dragged closed.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED;
        behavior.isDraggable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        val dialog = this;
        with(binding){
            btnCancel.setOnClickListener {
                if (picker.canSelected()) {
                    dialog.dismiss();
                    onPickerChooseListener?.onCancel();
                }
            }
            btnConfirm.setOnClickListener {
                if (picker.canSelected()) {
                    // A null listener gives null, which is not false, so the dialog still closes;
                    // only an explicit false from onConfirm keeps it open. The sheet is dismissed
                    // before picker.onConfirm runs.
                    if (onPickerChooseListener?.onConfirm() != false) {
                        dialog.dismiss();
                        picker.onConfirm();
                    }
                }
            }
        }

    }

    lateinit var picker: BasePicker
        private set
    override fun onCreate(picker: BasePicker) {
        this.picker = picker;
        binding.pickerContainer.addView(picker.view())
    }

    var onPickerChooseListener: OnPickerChooseListener? = null;
    override fun showDialog() {
        show();
    }
}
