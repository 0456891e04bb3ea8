// Stand-in for pickerview's OnPickerChooseListener: told of the picker dialog's buttons; onConfirm returning false keeps it open.
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    boolean onConfirm();

    void onCancel();
}
