/*
 * Holds typed references to the views of the find-team screen so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree from R.layout.activity_find_team and hand
 * its root to bind. bind looks up nineteen child views by id in a fixed order, casts the root to
 * ConstraintLayout and passes everything to the private constructor. If any looked-up view is
 * absent, bind throws a NullPointerException naming that id and never returns a partial binding.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.syberix.drug.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree it was bound to; showing a fresh layout needs a new instance from inflate or bind.
 */
@SuppressWarnings("ALL")
public final class ActivityFindTeamBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot; it is the same object as main, because
     * bind passes rootView for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar baseTitle;

    @NonNull
    public final RecyclerView bottomRecycle;

    @NonNull
    public final ImageView leftAvatarsLayout;

    @NonNull
    public final CardView leftLayout;

    @NonNull
    public final TextView leftNumber;

    @NonNull
    public final TextView leftProduct;

    @NonNull
    public final TextView leftTitle;

    /**
     * Not looked up by id: bind casts the root itself, so main and getRoot() return the same
     * ConstraintLayout and it exists whenever bind succeeds.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ImageView rightAvatarsLayout;

    @NonNull
    public final CardView rightLayout;

    @NonNull
    public final TextView rightNumber;

    @NonNull
    public final TextView rightProduct;

    @NonNull
    public final TextView rightTitle;

    @NonNull
    public final ShapeEditText searchLayout;

    /**
     * Declared as plain View, so bind accepts any view class carrying this id; callers that need a
     * subclass must cast it themselves.
     */
    @NonNull
    public final View statusView;

    @NonNull
    public final DslTabLayout tabLayout;

    @NonNull
    public final SmartRefreshLayout teamRefresh;

    @NonNull
    public final ImageView teamScan;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView topTitle2;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private ActivityFindTeamBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar baseTitle,
            @NonNull RecyclerView bottomRecycle, @NonNull ImageView leftAvatarsLayout,
            @NonNull CardView leftLayout, @NonNull TextView leftNumber, @NonNull TextView leftProduct,
            @NonNull TextView leftTitle, @NonNull ConstraintLayout main,
            @NonNull ImageView rightAvatarsLayout, @NonNull CardView rightLayout,
            @NonNull TextView rightNumber, @NonNull TextView rightProduct,
            @NonNull TextView rightTitle, @NonNull ShapeEditText searchLayout,
            @NonNull View statusView, @NonNull DslTabLayout tabLayout,
            @NonNull SmartRefreshLayout teamRefresh, @NonNull ImageView teamScan,
            @NonNull TextView topTitle, @NonNull TextView topTitle2) {
        this.rootView = rootView;
        this.baseTitle = baseTitle;
        this.bottomRecycle = bottomRecycle;
        this.leftAvatarsLayout = leftAvatarsLayout;
        this.leftLayout = leftLayout;
        this.leftNumber = leftNumber;
        this.leftProduct = leftProduct;
        this.leftTitle = leftTitle;
        this.main = main;
        this.rightAvatarsLayout = rightAvatarsLayout;
        this.rightLayout = rightLayout;
        this.rightNumber = rightNumber;
        this.rightProduct = rightProduct;
        this.rightTitle = rightTitle;
        this.searchLayout = searchLayout;
        this.statusView = statusView;
        this.tabLayout = tabLayout;
        this.teamRefresh = teamRefresh;
        this.teamScan = teamScan;
        this.topTitle = topTitle;
        this.topTitle2 = topTitle2;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get layout methods on
     * the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no container to build LayoutParams from and the
     * root's layout_* attributes are ignored; use the three-argument form when a parent is known.
     */
    @NonNull
    public static ActivityFindTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to LayoutInflater only to build the root's LayoutParams; attaching is
     * left to addView, so bind always receives the layout root and never the parent. parent must
     * be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ActivityFindTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_find_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when every required child is found, checking them in field order, so
     * when several are missing only the first is reported: with both teamScan and topTitle absent,
     * the lookup stops at teamScan and the message names only it.
     */
    @NonNull
    public static ActivityFindTeamBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        // A labeled block instead of early returns lets all nineteen failure points share the
        // single throw after the block.
        missingId: {
            id = R.id.base_title;
            TitleBar baseTitle = ViewBindings.findChildViewById(rootView, id);
            if (baseTitle == null) {
                break missingId;
            }

            id = R.id.bottomRecycle;
            RecyclerView bottomRecycle = ViewBindings.findChildViewById(rootView, id);
            if (bottomRecycle == null) {
                break missingId;
            }

            id = R.id.leftAvatarsLayout;
            ImageView leftAvatarsLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftAvatarsLayout == null) {
                break missingId;
            }

            id = R.id.leftLayout;
            CardView leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.leftNumber;
            TextView leftNumber = ViewBindings.findChildViewById(rootView, id);
            if (leftNumber == null) {
                break missingId;
            }

            id = R.id.leftProduct;
            TextView leftProduct = ViewBindings.findChildViewById(rootView, id);
            if (leftProduct == null) {
                break missingId;
            }

            id = R.id.leftTitle;
            TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftTitle == null) {
                break missingId;
            }

            // The cast sits mid-sequence, so a root that is not a ConstraintLayout throws
            // ClassCastException only after the first seven lookups have succeeded.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rightAvatarsLayout;
            ImageView rightAvatarsLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightAvatarsLayout == null) {
                break missingId;
            }

            id = R.id.rightLayout;
            CardView rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.rightNumber;
            TextView rightNumber = ViewBindings.findChildViewById(rootView, id);
            if (rightNumber == null) {
                break missingId;
            }

            id = R.id.rightProduct;
            TextView rightProduct = ViewBindings.findChildViewById(rootView, id);
            if (rightProduct == null) {
                break missingId;
            }

            id = R.id.rightTitle;
            TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
            if (rightTitle == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            ShapeEditText searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.status_view;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.teamRefresh;
            SmartRefreshLayout teamRefresh = ViewBindings.findChildViewById(rootView, id);
            if (teamRefresh == null) {
                break missingId;
            }

            id = R.id.teamScan;
            ImageView teamScan = ViewBindings.findChildViewById(rootView, id);
            if (teamScan == null) {
                break missingId;
            }

            id = R.id.topTitle;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            id = R.id.topTitle2;
            TextView topTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (topTitle2 == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so every argument is non-null here; rootView
            // is passed twice, once as the private root and once as main.
            return new ActivityFindTeamBinding((ConstraintLayout) rootView, baseTitle, bottomRecycle,
                    leftAvatarsLayout, leftLayout, leftNumber, leftProduct, leftTitle, main,
                    rightAvatarsLayout, rightLayout, rightNumber, rightProduct, rightTitle, searchLayout,
                    statusView, tabLayout, teamRefresh, teamScan, topTitle, topTitle2);
        }
        // id still holds the constant assigned just before the failed lookup; getResourceName
        // turns it into a readable name of the form package:id/entry, such as one ending in
        // id/teamScan.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout that lacks a required id is reported at bind time, not later
        // when a caller touches a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
