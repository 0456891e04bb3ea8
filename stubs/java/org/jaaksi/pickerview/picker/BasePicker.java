// Stand-in for pickerview's BasePicker: a row of PickerView columns shown in a dialog, with the defaults every picker takes.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.DefaultPickerDialog;
import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePicker {
    public static Rect sDefaultPaddingRect;
    public static boolean sDefaultCanceledOnTouchOutside = true;
    public static IGlobalDialogCreator sDefaultDialogCreator;

    protected final Context mContext;
    protected final List<PickerView> mPickerViews = new ArrayList<>();
    private final LinearLayout mContainer;
    private IPickerDialog mDialog;

    protected BasePicker(Context context) {
        mContext = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Rect p = sDefaultPaddingRect;
        if (p != null) mContainer.setPadding(p.left, p.top, p.right, p.bottom);
    }

    protected PickerView addPicker() {
        PickerView view = new PickerView(mContext);
        mContainer.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mPickerViews.add(view);
        return view;
    }

    public View view() {
        return mContainer;
    }

    /** False while a column still scrolls, so its row is not settled yet. */
    public boolean canSelected() {
        for (PickerView view : mPickerViews) if (view.isScrolling()) return false;
        return true;
    }

    /** Hands the picked values to the listener. */
    public abstract void onConfirm();

    public void show() {
        if (mDialog == null) {
            mDialog = sDefaultDialogCreator != null ? sDefaultDialogCreator.create(mContext) : new DefaultPickerDialog(mContext);
            if (mDialog instanceof Dialog) ((Dialog) mDialog).setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
            mDialog.onCreate(this);
        }
        mDialog.showDialog();
    }
}
