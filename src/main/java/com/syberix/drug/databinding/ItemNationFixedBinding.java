/*
 * Binds the item_nation_fixed row, with a background image, an icon and a name text under a
 * ConstraintLayout. It follows the same path as the other row bindings: inflate creates the layout
 * and passes the root to bind. bind looks up badgeBg, fixedIcon and fixedName in that order. It
 * returns a binding only if all three exist and otherwise throws a NullPointerException naming the
 * missing one.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

/**
 * 固定国家 Item 的 ViewBinding。
 */
public final class ItemNationFixedBinding implements ViewBinding {
    /**
     * Returned by getRoot; the view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView badgeBg;
    @NonNull
    public final ImageView fixedIcon;
    @NonNull
    public final TextView fixedName;

    private ItemNationFixedBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView badgeBg,
                                   @NonNull ImageView fixedIcon,
                                   @NonNull TextView fixedName) {
        this.rootView = rootView;
        this.badgeBg = badgeBg;
        this.fixedIcon = fixedIcon;
        this.fixedName = fixedName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNationFixedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNationFixedBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToParent is not forwarded; the manual addView below handles it and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_nation_fixed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNationFixedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its id so that a break leaves the failing id ready for the
            // message.
            id = R.id.badgeBg;
            ImageView badgeBg = ViewBindings.findChildViewById(rootView, id);
            if (badgeBg == null) {
                break missingId;
            }
            id = R.id.fixedIcon;
            ImageView fixedIcon = ViewBindings.findChildViewById(rootView, id);
            if (fixedIcon == null) {
                break missingId;
            }
            id = R.id.fixedName;
            TextView fixedName = ViewBindings.findChildViewById(rootView, id);
            if (fixedName == null) {
                break missingId;
            }
            // Built only after all three checks pass; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemNationFixedBinding((ConstraintLayout) rootView, badgeBg, fixedIcon, fixedName);
        }
        // For example, a missing fixedName leads here with id equal to R.id.fixedName, and its
        // resource name is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
