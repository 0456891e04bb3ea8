/*
 * View binding for the dialog_pickerview_default layout, with a LinearLayout root, cancel and
 * confirm buttons, a divider and a title. inflate inflates the layout and can attach it to a
 * parent, then hands the root to bind. bind looks up the four children by id in a fixed order and
 * wraps them together with the root. A missing child makes bind throw a NullPointerException that
 * names the first absent id.
 */
package com.tellelio.pickerview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellelio.pickerview.R;

public final class DialogPickerviewDefaultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind, which has already checked all four views for
     * null.
     */
    private DialogPickerviewDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
                                           @NonNull TextView btnConfirm, @NonNull View divider, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.divider = divider;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickerviewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickerviewDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The view is inflated with attach false and then added by hand, so the returned root is
        // always the inflated view and not the parent; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_pickerview_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickerviewDefaultBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break, id holds the first missing
        // one, checked in the order btn_cancel, btn_confirm, divider, tv_title.
        missingId:
        {
            id = R.id.btn_cancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast expects the root to be a LinearLayout; any other view type throws
            // ClassCastException here.
            return new DialogPickerviewDefaultBinding((LinearLayout) rootView, btnCancel, btnConfirm, divider,
                    tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
