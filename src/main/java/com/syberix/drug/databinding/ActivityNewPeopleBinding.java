/*
 * Binds the single required button of the activity_new_people layout, under a ConstraintLayout
 * root, into a typed field. The inflate overloads build the tree, optionally add it to a parent,
 * and call bind. bind either finds payNowBtn and builds the binding or throws with that button's
 * resource name.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityNewPeopleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeButton payNowBtn;

    /**
     * Private; bind is the only caller and passes a non-null button.
     */
    private ActivityNewPeopleBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton payNowBtn) {
        this.rootView = rootView;
        this.payNowBtn = payNowBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot false keeps the return value as this layout's root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_new_people, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewPeopleBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        missingId:
        {
            id = R.id.payNowBtn;
            ShapeButton payNowBtn = ViewBindings.findChildViewById(rootView, id);
            if (payNowBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityNewPeopleBinding((ConstraintLayout) rootView, payNowBtn);
        }
        // Only one lookup can fail, so id here is always R.id.payNowBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
