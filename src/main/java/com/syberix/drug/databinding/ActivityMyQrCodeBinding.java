/*
 * Binds the views of the activity_my_qr_code layout into typed final fields whose root is a
 * ScrollView. The inflate overloads create the tree without attaching it through the inflater, add
 * it to a parent only on request, and then call bind. bind checks nine child IDs in a fixed order
 * and either builds the binding or throws, naming the first ID it could not find. Every public
 * field is non-null once an instance exists.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMyQrCodeBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so getRoot gives callers scroll methods without a cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView myReferralCode;

    @NonNull
    public final LinearLayout myReferralLayout;

    @NonNull
    public final ConstraintLayout qrCodeBg;

    @NonNull
    public final ImageView qrCodeImg;

    @NonNull
    public final ConstraintLayout qrCodeLayout;

    @NonNull
    public final TextView rmTxt;

    @NonNull
    public final ShapeButton saveBtn;

    @NonNull
    public final ShapeButton shareBtn;

    /**
     * A GifImageView from the android-gif-drawable library. bind requires it like any other view,
     * so a layout that swaps it for a plain ImageView still binds, but a layout that omits it
     * fails.
     */
    @NonNull
    public final GifImageView topImg;

    /**
     * Reached only from bind, after all nine lookups have returned non-null views.
     */
    private ActivityMyQrCodeBinding(@NonNull ScrollView rootView, @NonNull TextView myReferralCode,
                                    @NonNull LinearLayout myReferralLayout, @NonNull ConstraintLayout qrCodeBg,
                                    @NonNull ImageView qrCodeImg, @NonNull ConstraintLayout qrCodeLayout,
                                    @NonNull TextView rmTxt, @NonNull ShapeButton saveBtn,
                                    @NonNull ShapeButton shareBtn, @NonNull GifImageView topImg) {
        this.rootView = rootView;
        this.myReferralCode = myReferralCode;
        this.myReferralLayout = myReferralLayout;
        this.qrCodeBg = qrCodeBg;
        this.qrCodeImg = qrCodeImg;
        this.qrCodeLayout = qrCodeLayout;
        this.rmTxt = rmTxt;
        this.saveBtn = saveBtn;
        this.shareBtn = shareBtn;
        this.topImg = topImg;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own ScrollView rather than
        // the parent. bind depends on that, because it casts this root.
        View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyQrCodeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // On any break, control leaves this block and reaches the throw, with id set to the lookup
        // that failed.
        missingId:
        {
            // Checked first, so if several views are missing, myReferralCode is the one reported.
            id = R.id.myReferralCode;
            TextView myReferralCode = ViewBindings.findChildViewById(rootView, id);
            if (myReferralCode == null) {
                break missingId;
            }

            id = R.id.myReferralLayout;
            LinearLayout myReferralLayout = ViewBindings.findChildViewById(rootView, id);
            if (myReferralLayout == null) {
                break missingId;
            }

            id = R.id.qrCodeBg;
            ConstraintLayout qrCodeBg = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeBg == null) {
                break missingId;
            }

            id = R.id.qrCodeImg;
            ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImg == null) {
                break missingId;
            }

            id = R.id.qrCodeLayout;
            ConstraintLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeLayout == null) {
                break missingId;
            }

            id = R.id.rmTxt;
            TextView rmTxt = ViewBindings.findChildViewById(rootView, id);
            if (rmTxt == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            ShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            ShapeButton shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.topImg;
            GifImageView topImg = ViewBindings.findChildViewById(rootView, id);
            if (topImg == null) {
                break missingId;
            }

            // The ScrollView cast throws ClassCastException if the layout's root is another type,
            // even when every child was found.
            return new ActivityMyQrCodeBinding((ScrollView) rootView, myReferralCode, myReferralLayout, qrCodeBg,
                    qrCodeImg, qrCodeLayout, rmTxt, saveBtn, shareBtn, topImg);
        }
        // getResourceName turns the numeric ID into its package:id/entry name, so the message
        // identifies the view by its layout name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
