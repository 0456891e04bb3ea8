/*
 * Binds the views of the activity_my_info layout into typed final fields, so callers reach them
 * without repeated findViewById calls. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up each required child by ID, stops at the first one it cannot find and
 * throws, and otherwise passes every view to the private constructor. The root ConstraintLayout is
 * held twice: as the private root returned by getRoot and as the public main field.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class ActivityMyInfoBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object that bind stores in
     * main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeConstraintLayout label2Layout;

    /**
     * Not found by ID: bind casts the root view itself into this field, so main and getRoot()
     * refer to one view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView phoneNumberTitle;

    @NonNull
    public final ShapeButton saveBtn;

    @NonNull
    public final TextView txtRm;

    @NonNull
    public final TextView userAvatar;

    @NonNull
    public final ImageView userAvatarImg;

    @NonNull
    public final EditText userNickName;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityMyInfoBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ShapeConstraintLayout label2Layout, @NonNull ConstraintLayout main,
                                  @NonNull TextView phoneNumberTitle, @NonNull ShapeButton saveBtn,
                                  @NonNull TextView txtRm, @NonNull TextView userAvatar, @NonNull ImageView userAvatarImg,
                                  @NonNull EditText userNickName) {
        this.rootView = rootView;
        this.label2Layout = label2Layout;
        this.main = main;
        this.phoneNumberTitle = phoneNumberTitle;
        this.saveBtn = saveBtn;
        this.txtRm = txtRm;
        this.userAvatar = userAvatar;
        this.userAvatarImg = userAvatarImg;
        this.userNickName = userNickName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated without parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given, so the parent only
        // supplies layout parameters. If inflate attached the view, it would return the parent
        // instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_my_info, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException, so
        // attaching needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyInfoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // Each break skips the constructor call and falls through to the throw below, with id
        // still holding the ID that failed.
        missingId:
        {
            id = R.id.label_2_layout;
            ShapeConstraintLayout label2Layout = ViewBindings.findChildViewById(rootView, id);
            if (label2Layout == null) {
                break missingId;
            }

            // A cast rather than a lookup, because findChildViewById searches only below the root.
            // A root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.phoneNumberTitle;
            TextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTitle == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            ShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.txtRm;
            TextView txtRm = ViewBindings.findChildViewById(rootView, id);
            if (txtRm == null) {
                break missingId;
            }

            id = R.id.userAvatar;
            TextView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.userAvatarImg;
            ImageView userAvatarImg = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarImg == null) {
                break missingId;
            }

            id = R.id.userNickName;
            EditText userNickName = ViewBindings.findChildViewById(rootView, id);
            if (userNickName == null) {
                break missingId;
            }

            return new ActivityMyInfoBinding((ConstraintLayout) rootView, label2Layout, main, phoneNumberTitle,
                    saveBtn, txtRm, userAvatar, userAvatarImg, userNickName);
        }
        // Example: if both saveBtn and txtRm are absent, the lookups stop at saveBtn, so id holds
        // R.id.saveBtn. The message then names saveBtn in the package:id/entry form that
        // getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers are not forced to catch it; a layout missing a
        // required view fails on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
