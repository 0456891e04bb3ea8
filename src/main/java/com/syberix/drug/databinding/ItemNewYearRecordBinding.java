/*
 * Binds the item_new_year_record row, whose root is a ShapeConstraintLayout holding a title and
 * two value texts. Both inflate methods hand the root to bind. bind resolves the three texts by id
 * and constructs the binding only after every lookup succeeds. If any text is absent, bind throws
 * a NullPointerException naming that id rather than returning a partial object.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * 新年记录列表 Item（item_new_year_record.xml）的 ViewBinding。
 */
public final class ItemNewYearRecordBinding implements ViewBinding {

    /**
     * Typed ShapeConstraintLayout because bind casts the root to it, so getRoot returns that type
     * rather than a plain ConstraintLayout.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemValue;

    @NonNull
    public final TextView itemValue2;

    private ItemNewYearRecordBinding(@NonNull ShapeConstraintLayout rootView,
                                     @NonNull TextView itemTitle,
                                     @NonNull TextView itemValue,
                                     @NonNull TextView itemValue2) {
        this.rootView = rootView;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
        this.itemValue2 = itemValue2;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewYearRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewYearRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Parent supplies layout params only; attaching happens below on request and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_new_year_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewYearRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The three texts are checked in order itemTitle, itemValue, itemValue2; the first
            // null lookup ends the block.
            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }
            id = R.id.itemValue;
            TextView itemValue = ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }
            // If only this one is missing, itemTitle and itemValue are found but dropped, and id
            // holds R.id.itemValue2 for the message.
            id = R.id.itemValue2;
            TextView itemValue2 = ViewBindings.findChildViewById(rootView, id);
            if (itemValue2 == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout root is not a ShapeConstraintLayout.
            return new ItemNewYearRecordBinding((ShapeConstraintLayout) rootView, itemTitle, itemValue, itemValue2);
        }
        // getResourceName turns the stored numeric id into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
