// Stand-in for pickerview's IGlobalDialogCreator: makes the dialog for every picker.
package org.jaaksi.pickerview.dialog;

import android.content.Context;

public interface IGlobalDialogCreator {
    IPickerDialog create(Context context);
}
