/*
 * Gives typed access to the views of the gift exchange screen: a code input, a button image, a
 * record link, a centre layout and an animated top image inside a ScrollView. The inflate
 * overloads build R.layout.activity_gift_exchange and pass its root to bind. bind resolves five
 * ids in order and either builds the binding with the root cast to ScrollView or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeEditText;

import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings("ALL")
public final class ActivityGiftExchangeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; no public field refers to the root.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView btnImg;

    @NonNull
    public final LinearLayout centerLayout;

    @NonNull
    public final ShapeEditText codeEdit;

    @NonNull
    public final TextView toRecord;

    /**
     * Declared with the android-gif-drawable GifImageView type, so the view with this id in the
     * layout must be that class for the lookup's result to be used as one.
     */
    @NonNull
    public final GifImageView topLayout;

    private ActivityGiftExchangeBinding(@NonNull ScrollView rootView, @NonNull ImageView btnImg,
            @NonNull LinearLayout centerLayout, @NonNull ShapeEditText codeEdit,
            @NonNull TextView toRecord, @NonNull GifImageView topLayout) {
        this.rootView = rootView;
        this.btnImg = btnImg;
        this.centerLayout = centerLayout;
        this.codeEdit = codeEdit;
        this.toRecord = toRecord;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for LayoutParams during inflation; attaching is a separate addView
     * call, so bind always receives the inflated root, and a null parent with attachToParent true
     * fails at addView.
     */
    @NonNull
    public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gift_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order: btnImg, centerLayout, codeEdit, toRecord, topLayout. If codeEdit
     * and topLayout are both missing, only codeEdit is named.
     */
    @NonNull
    public static ActivityGiftExchangeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.btnImg;
            ImageView btnImg = ViewBindings.findChildViewById(rootView, id);
            if (btnImg == null) {
                break missingId;
            }

            id = R.id.centerLayout;
            LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.codeEdit;
            ShapeEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.toRecord;
            TextView toRecord = ViewBindings.findChildViewById(rootView, id);
            if (toRecord == null) {
                break missingId;
            }

            id = R.id.topLayout;
            GifImageView topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only when all five views were found; the ScrollView cast happens here, after
            // every lookup has passed.
            return new ActivityGiftExchangeBinding((ScrollView) rootView, btnImg, centerLayout,
                    codeEdit, toRecord, topLayout);
        }
        // Turns the numeric id from the failed step into its package:id/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
