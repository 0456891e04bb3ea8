/*
 * Gives typed access to the views of the activity_transfer_amount layout: a LinearLayout root
 * holding text views, an EditText, an ImageView, a ShapeButton and a plain View. inflate creates
 * the tree and passes it to bind. bind casts the root, then looks up each child by id in a fixed
 * order and builds the binding only when all are found. The first id that finds nothing ends the
 * search and is named in a NullPointerException. The fields are final, so a binding always refers
 * to the same views.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

/**
 * @see R.layout#activity_transfer_amount
 */
public final class ActivityTransferAmountBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView, giving the root a named field alongside
     * getRoot.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView myPriceTv;

    @NonNull
    public final EditText priceEdit;

    @NonNull
    public final TextView priceRm;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeButton transferBtn;

    @NonNull
    public final ImageView userAvatarImg;

    @NonNull
    public final TextView userAvatarName;

    @NonNull
    public final View viewRm;

    private ActivityTransferAmountBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout main, @NonNull TextView myPriceTv, @NonNull EditText priceEdit,
            @NonNull TextView priceRm, @NonNull TextView titleText,
            @NonNull ShapeButton transferBtn, @NonNull ImageView userAvatarImg,
            @NonNull TextView userAvatarName, @NonNull View viewRm) {
        this.rootView = rootView;
        this.main = main;
        this.myPriceTv = myPriceTv;
        this.priceEdit = priceEdit;
        this.priceRm = priceRm;
        this.titleText = titleText;
        this.transferBtn = transferBtn;
        this.userAvatarImg = userAvatarImg;
        this.userAvatarName = userAvatarName;
        this.viewRm = viewRm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true, parent must be
        // non-null because addView is called on it, and the view is attached before bind checks
        // its children.
        View root = inflater.inflate(R.layout.activity_transfer_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferAmountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // main is taken from the root by a cast instead of findChildViewById, which looks only
            // below the root. Because this is the first step, a root that is not a LinearLayout
            // throws ClassCastException before any id is checked.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.myPriceTv;
            TextView myPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (myPriceTv == null) {
                break missingId;
            }

            id = R.id.priceEdit;
            EditText priceEdit = ViewBindings.findChildViewById(rootView, id);
            if (priceEdit == null) {
                break missingId;
            }

            id = R.id.priceRm;
            TextView priceRm = ViewBindings.findChildViewById(rootView, id);
            if (priceRm == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.transferBtn;
            ShapeButton transferBtn = ViewBindings.findChildViewById(rootView, id);
            if (transferBtn == null) {
                break missingId;
            }

            id = R.id.userAvatarImg;
            ImageView userAvatarImg = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarImg == null) {
                break missingId;
            }

            id = R.id.userAvatarName;
            TextView userAvatarName = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarName == null) {
                break missingId;
            }

            id = R.id.viewRm;
            // viewRm is declared as plain View, so any view class with this id is accepted.
            View viewRm = ViewBindings.findChildViewById(rootView, id);
            if (viewRm == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as main, so getRoot() and main return the
            // same object.
            return new ActivityTransferAmountBinding((LinearLayout) rootView, main, myPriceTv,
                    priceEdit, priceRm, titleText, transferBtn, userAvatarImg, userAvatarName,
                    viewRm);
        }
        // Runs only after a break. id then holds the first null lookup, for example R.id.priceRm
        // when myPriceTv and priceEdit were found but priceRm was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
