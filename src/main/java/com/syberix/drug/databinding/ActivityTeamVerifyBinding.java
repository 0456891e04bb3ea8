/*
 * Binds the views of the activity_team_verify layout, whose root is a LinearLayout, into one
 * object. inflate builds the tree and passes it to bind. bind looks up the pager, the tab layout
 * and the two titles under the root and returns a binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id. teamRefresh is not
 * looked up; it is the root itself, so teamRefresh and getRoot return the same object.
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

/**
 * @see R.layout#activity_team_verify
 */
public final class ActivityTeamVerifyBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 invitedViewPager;

    @NonNull
    public final DslTabLayout myTeamTabLayout;

    @NonNull
    public final TextView p2pTitle;

    @NonNull
    public final LinearLayout teamRefresh;

    @NonNull
    public final TextView teamTitle;

    private ActivityTeamVerifyBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager2 invitedViewPager, @NonNull DslTabLayout myTeamTabLayout,
            @NonNull TextView p2pTitle, @NonNull LinearLayout teamRefresh,
            @NonNull TextView teamTitle) {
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
    public static ActivityTeamVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams. When attachToParent is true, parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_team_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamVerifyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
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

            // teamRefresh is taken as the root itself, because findChildViewById looks only below
            // the root. This cast runs before the teamTitle check, so a root that is not a
            // LinearLayout throws ClassCastException here even if teamTitle is also missing.
            LinearLayout teamRefresh = (LinearLayout) rootView;

            id = R.id.teamTitle;
            TextView teamTitle = ViewBindings.findChildViewById(rootView, id);
            if (teamTitle == null) {
                break missingId;
            }

            return new ActivityTeamVerifyBinding((LinearLayout) rootView, invitedViewPager,
                    myTeamTabLayout, p2pTitle, teamRefresh, teamTitle);
        }
        // id holds the first lookup that returned null. For example, it is R.id.p2pTitle when the
        // pager and tab layout were found but p2pTitle was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
