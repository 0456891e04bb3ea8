/*
 * Binds the twenty child views of the activity_order_details layout, under a ConstraintLayout
 * root, into typed final fields. The inflate overloads build the tree unattached, add it to a
 * parent only when asked, and pass the root to bind. bind looks up each child in a fixed order,
 * and any miss stops the chain and raises a NullPointerException naming that ID. Only when all
 * twenty are found does the private constructor receive them together with the cast root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityOrderDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; no public field aliases it, unlike layouts that expose the root a
     * second time.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addressIcon;

    @NonNull
    public final TextView addressTitle;

    /**
     * A TitleBar from the com.hjq.bar library, found under the layout ID base_title.
     */
    @NonNull
    public final TitleBar baseTitle;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ShapeButton centerBtn;

    @NonNull
    public final RecyclerView goodsRecyclerView;

    @NonNull
    public final ShapeConstraintLayout infoLayout;

    @NonNull
    public final RecyclerView infoRecyclerView;

    @NonNull
    public final TextView itemMore;

    @NonNull
    public final ShapeButton leftBtn;

    @NonNull
    public final ShapeButton rightBtn;

    @NonNull
    public final ShapeTextView searchBtn;

    @NonNull
    public final ImageView shapeView;

    @NonNull
    public final TextView statusRm;

    @NonNull
    public final TextView statusText;

    /**
     * Declared as a plain View, so a view of any class with the status_view ID satisfies bind.
     */
    @NonNull
    public final View statusView;

    @NonNull
    public final TextView userInfo;

    @NonNull
    public final ImageView wlIcon;

    @NonNull
    public final TextView wlInfo;

    @NonNull
    public final TextView wlTitle;

    /**
     * Takes the root plus twenty views in the same order that bind finds them; it is private, so
     * bind is the only source of instances.
     */
    private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addressIcon,
                                        @NonNull TextView addressTitle, @NonNull TitleBar baseTitle,
                                        @NonNull ConstraintLayout bottomLayout, @NonNull ShapeButton centerBtn,
                                        @NonNull RecyclerView goodsRecyclerView,
                                        @NonNull ShapeConstraintLayout infoLayout,
                                        @NonNull RecyclerView infoRecyclerView, @NonNull TextView itemMore,
                                        @NonNull ShapeButton leftBtn, @NonNull ShapeButton rightBtn,
                                        @NonNull ShapeTextView searchBtn, @NonNull ImageView shapeView,
                                        @NonNull TextView statusRm, @NonNull TextView statusText,
                                        @NonNull View statusView, @NonNull TextView userInfo, @NonNull ImageView wlIcon,
                                        @NonNull TextView wlInfo, @NonNull TextView wlTitle) {
        this.rootView = rootView;
        this.addressIcon = addressIcon;
        this.addressTitle = addressTitle;
        this.baseTitle = baseTitle;
        this.bottomLayout = bottomLayout;
        this.centerBtn = centerBtn;
        this.goodsRecyclerView = goodsRecyclerView;
        this.infoLayout = infoLayout;
        this.infoRecyclerView = infoRecyclerView;
        this.itemMore = itemMore;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.searchBtn = searchBtn;
        this.shapeView = shapeView;
        this.statusRm = statusRm;
        this.statusText = statusText;
        this.statusView = statusView;
        this.userInfo = userInfo;
        this.wlIcon = wlIcon;
        this.wlInfo = wlInfo;
        this.wlTitle = wlTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot is always false, so this returns the layout's own root even when a parent
        // is given; bind needs that root for its cast and its search.
        View root = inflater.inflate(R.layout.activity_order_details, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // Each break leaves this block for the throw below, with id holding the failed ID; later
        // lookups do not run.
        missingId:
        {
            // First in the chain, so when several views are missing, addressIcon is the one
            // reported.
            id = R.id.addressIcon;
            ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
            if (addressIcon == null) {
                break missingId;
            }

            id = R.id.addressTitle;
            TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
            if (addressTitle == null) {
                break missingId;
            }

            // The layout ID uses underscores; the field name is the camel-case form, baseTitle.
            id = R.id.base_title;
            TitleBar baseTitle = ViewBindings.findChildViewById(rootView, id);
            if (baseTitle == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.centerBtn;
            ShapeButton centerBtn = ViewBindings.findChildViewById(rootView, id);
            if (centerBtn == null) {
                break missingId;
            }

            id = R.id.goodsRecyclerView;
            RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (goodsRecyclerView == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            ShapeConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.infoRecyclerView;
            RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (infoRecyclerView == null) {
                break missingId;
            }

            id = R.id.itemMore;
            TextView itemMore = ViewBindings.findChildViewById(rootView, id);
            if (itemMore == null) {
                break missingId;
            }

            id = R.id.leftBtn;
            ShapeButton leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }

            id = R.id.rightBtn;
            ShapeButton rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            ShapeTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.shapeView;
            ImageView shapeView = ViewBindings.findChildViewById(rootView, id);
            if (shapeView == null) {
                break missingId;
            }

            id = R.id.statusRm;
            TextView statusRm = ViewBindings.findChildViewById(rootView, id);
            if (statusRm == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Also underscored in the layout, status_view, and bound to statusView.
            id = R.id.status_view;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.userInfo;
            TextView userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }

            id = R.id.wlIcon;
            ImageView wlIcon = ViewBindings.findChildViewById(rootView, id);
            if (wlIcon == null) {
                break missingId;
            }

            id = R.id.wlInfo;
            TextView wlInfo = ViewBindings.findChildViewById(rootView, id);
            if (wlInfo == null) {
                break missingId;
            }

            id = R.id.wlTitle;
            TextView wlTitle = ViewBindings.findChildViewById(rootView, id);
            if (wlTitle == null) {
                break missingId;
            }

            // Reached only after all twenty lookups. The ConstraintLayout cast throws
            // ClassCastException if the root is another type.
            return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, addressIcon, addressTitle, baseTitle,
                    bottomLayout, centerBtn, goodsRecyclerView, infoLayout, infoRecyclerView, itemMore, leftBtn,
                    rightBtn, searchBtn, shapeView, statusRm, statusText, statusView, userInfo, wlIcon, wlInfo,
                    wlTitle);
        }
        // Example: if only wlInfo is absent, nineteen lookups run, id is R.id.wlInfo, and
        // getResourceName gives its package:id/wlInfo form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
