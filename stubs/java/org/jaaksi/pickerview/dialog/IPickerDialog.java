// Stand-in for pickerview's IPickerDialog: the dialog a picker shows itself in.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {
    /** Called once, when the picker first shows: the dialog takes the picker's view. */
    void onCreate(BasePicker picker);

    void showDialog();
}
