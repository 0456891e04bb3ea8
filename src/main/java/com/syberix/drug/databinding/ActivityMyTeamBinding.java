/*
 * Binds the views of the activity_my_team layout, whose root is a LinearLayout, into typed final
 * fields. The inflate overloads inflate the layout unattached, optionally add it to a parent, and
 * pass the root to bind. bind finds four children by ID in order and throws on the first one
 * missing; the fifth field, teamRefresh, is the root itself. A returned binding therefore always
 * holds non-null views.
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

public final class ActivityMyTeamBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as teamRefresh.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 invitedViewPager;

    @NonNull
    public final DslTabLayout myTeamTabLayout;

    @NonNull
    public final TextView p2pTitle;

    /**
     * Assigned from the cast root in bind rather than looked up, so it always equals getRoot().
     */
    @NonNull
    public final LinearLayout teamRefresh;

    @NonNull
    public final TextView teamTitle;

    private ActivityMyTeamBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 invitedViewPager,
                                  @NonNull DslTabLayout myTeamTabLayout, @NonNull TextView p2pTitle,
                                  @NonNull LinearLayout teamRefresh, @NonNull TextView teamTitle) {
        this.rootView = rootView;
        this.invitedViewPager = invitedViewPager;
        this.myTeamTabLayout = myTeamTabLayout;
        this.p2pTitle = p2pTitle;
        this.teamRefresh = teamRefresh;
        this.teamTitle = teamTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot stays false, so the returned view is this layout's LinearLayout, which bind
        // needs for its cast.
        View root = inflater.inflate(R.layout.activity_my_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTeamBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // A break jumps past the return to the throw, with id still naming the view that failed.
        missingId:
        {
            id = R.id.invitedViewPager;
            ViewPager2 invitedViewPager = ViewBindings.findChildViewById(rootView, id);
            if (invitedViewPager == null) {
                break missingId;
            }

            id = R.id.myTeamTabLayout;
            DslTabLayout myTeamTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (myTeamTabLayout == null) {
                break missingId;
            }

            id = R.id.p2pTitle;
            TextView p2pTitle = ViewBindings.findChildViewById(rootView, id);
            if (p2pTitle == null) {
                break missingId;
            }

            // findChildViewById only searches below the root, so the root is reused by casting. A
            // non-LinearLayout root throws ClassCastException here, before teamTitle is checked.
            LinearLayout teamRefresh = (LinearLayout) rootView;

            id = R.id.teamTitle;
            TextView teamTitle = ViewBindings.findChildViewById(rootView, id);
            if (teamTitle == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as teamRefresh.
            return new ActivityMyTeamBinding((LinearLayout) rootView, invitedViewPager, myTeamTabLayout, p2pTitle,
                    teamRefresh, teamTitle);
        }
        // Example: if p2pTitle is missing, the two earlier lookups succeed, id is R.id.p2pTitle,
        // and the message ends with its package:id/p2pTitle name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
