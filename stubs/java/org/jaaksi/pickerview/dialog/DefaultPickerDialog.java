// Stand-in for pickerview's default dialog (layout dialog_pickerview_default), used when no IGlobalDialogCreator is set.
package org.jaaksi.pickerview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.tellelio.pickerview.R;
import com.tellelio.pickerview.databinding.DialogPickerviewDefaultBinding;

import org.jaaksi.pickerview.picker.BasePicker;

public class DefaultPickerDialog extends Dialog implements IPickerDialog {
    private final DialogPickerviewDefaultBinding binding;

    public DefaultPickerDialog(Context context) {
        super(context, R.style.BottomSheetDialog);
        binding = DialogPickerviewDefaultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(BasePicker picker) {
        binding.getRoot().addView(picker.view());
        binding.btnCancel.setOnClickListener(v -> {
            if (picker.canSelected()) dismiss();
        });
        binding.btnConfirm.setOnClickListener(v -> {
            if (picker.canSelected()) {
                dismiss();
                picker.onConfirm();
            }
        });
    }

    @Override
    public void showDialog() {
        show();
    }
}
