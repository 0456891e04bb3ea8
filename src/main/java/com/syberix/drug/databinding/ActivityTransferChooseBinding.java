/*
 * Gives typed access to the views of the activity_transfer_choose layout, whose root is a
 * LinearLayout. inflate builds the tree and forwards the root to bind. bind finds the ImageView,
 * the EditText and the ShapeButton among the root's children and uses the root itself as main. If
 * any of the three lookups returns null, bind throws a NullPointerException naming that id instead
 * of returning a binding.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

/**
 * @see R.layout#activity_transfer_choose
 */
public final class ActivityTransferChooseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chooseFriendImg;

    /**
     * Same object as rootView, because bind assigns the root to both.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final ShapeButton sureBtn;

    private ActivityTransferChooseBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView chooseFriendImg, @NonNull LinearLayout main,
            @NonNull EditText phoneEdit, @NonNull ShapeButton sureBtn) {
        this.rootView = rootView;
        this.chooseFriendImg = chooseFriendImg;
        this.main = main;
        this.phoneEdit = phoneEdit;
        this.sureBtn = sureBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. Attaching is done afterwards by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_transfer_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferChooseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.chooseFriendImg;
            ImageView chooseFriendImg = ViewBindings.findChildViewById(rootView, id);
            if (chooseFriendImg == null) {
                break missingId;
            }

            // main is the root cast directly, not searched for. The cast comes after the
            // chooseFriendImg check, so a missing chooseFriendImg is reported before a wrong root
            // type can raise ClassCastException.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.phoneEdit;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.sureBtn;
            ShapeButton sureBtn = ViewBindings.findChildViewById(rootView, id);
            if (sureBtn == null) {
                break missingId;
            }

            return new ActivityTransferChooseBinding((LinearLayout) rootView, chooseFriendImg, main,
                    phoneEdit, sureBtn);
        }
        // id holds the failed lookup, for example R.id.sureBtn when chooseFriendImg and phoneEdit
        // were found. getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
