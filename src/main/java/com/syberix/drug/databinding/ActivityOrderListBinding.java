/*
 * Binds the views of the activity_order_list layout, whose root is a LinearLayout, into typed
 * final fields. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and call bind. bind finds five children by ID in order and throws on the first miss; the
 * sixth field, main, is the root itself. A returned binding therefore never holds a null view.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.syberix.drug.R;

public final class ActivityOrderListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as main.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allOrder;

    @NonNull
    public final TextView alreadyPay;

    @NonNull
    public final DslTabLayout collectionTabLayout;

    /**
     * Filled from the cast root in bind rather than by lookup, so main and getRoot() are one view.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ViewPager2 orderViewPager;

    @NonNull
    public final TextView waitPay;

    private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView allOrder,
                                     @NonNull TextView alreadyPay, @NonNull DslTabLayout collectionTabLayout,
                                     @NonNull LinearLayout main, @NonNull ViewPager2 orderViewPager,
                                     @NonNull TextView waitPay) {
        this.rootView = rootView;
        this.allOrder = allOrder;
        this.alreadyPay = alreadyPay;
        this.collectionTabLayout = collectionTabLayout;
        this.main = main;
        this.orderViewPager = orderViewPager;
        this.waitPay = waitPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is kept false, so the returned view is this layout's own LinearLayout,
        // which bind casts.
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        // true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // A break skips the constructor call and reaches the throw with id set to the failed
        // lookup.
        missingId:
        {
            id = R.id.allOrder;
            TextView allOrder = ViewBindings.findChildViewById(rootView, id);
            if (allOrder == null) {
                break missingId;
            }

            id = R.id.alreadyPay;
            TextView alreadyPay = ViewBindings.findChildViewById(rootView, id);
            if (alreadyPay == null) {
                break missingId;
            }

            id = R.id.collectionTabLayout;
            DslTabLayout collectionTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (collectionTabLayout == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root is taken by a cast. A
            // non-LinearLayout root throws ClassCastException here, before orderViewPager is
            // checked.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.orderViewPager;
            ViewPager2 orderViewPager = ViewBindings.findChildViewById(rootView, id);
            if (orderViewPager == null) {
                break missingId;
            }

            id = R.id.waitPay;
            TextView waitPay = ViewBindings.findChildViewById(rootView, id);
            if (waitPay == null) {
                break missingId;
            }

            // The root object appears twice in the arguments, as rootView and as main.
            return new ActivityOrderListBinding((LinearLayout) rootView, allOrder, alreadyPay, collectionTabLayout,
                    main, orderViewPager, waitPay);
        }
        // Example: if orderViewPager and waitPay are both missing, the chain stops at
        // orderViewPager, and the message names only that ID, in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
