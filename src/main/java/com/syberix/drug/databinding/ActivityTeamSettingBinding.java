/*
 * Collects typed references to the views of the activity_team_setting layout, with a
 * NestedScrollView at the root. Callers either use an inflate method, which builds the view tree
 * and passes its root to bind, or call bind on a tree they already have. bind resolves every
 * required id under the root and passes all the views to the private constructor in one call, so a
 * binding exists only once every view was found. A missing id stops the lookups and throws a
 * NullPointerException that names the id, so no partly filled binding is ever returned.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

/**
 * @see R.layout#activity_team_setting
 */
public final class ActivityTeamSettingBinding implements ViewBinding {

    /**
     * Top of the inflated tree. It is kept private and read through getRoot, whose return type
     * narrows the ViewBinding contract to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView announcementText;

    @NonNull
    public final TextView announcementTitle;

    @NonNull
    public final TextView codeTitle;

    @NonNull
    public final View codeView;

    @NonNull
    public final TextView conventionText;

    @NonNull
    public final TextView conventionTitle;

    @NonNull
    public final ImageView editImg;

    @NonNull
    public final TextView historyTitle;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ConstraintLayout llName;

    @NonNull
    public final TextView managerText;

    @NonNull
    public final TextView managerTitle;

    @NonNull
    public final ConstraintLayout qrCodeLayout;

    @NonNull
    public final TextView reportText;

    @NonNull
    public final TextView reportTitle;

    @NonNull
    public final RecyclerView rvMemberList;

    @NonNull
    public final SwitchCompat swTeamMute;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvMember;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQuit;

    @NonNull
    public final SwitchCompat tvStickTopTip;

    @NonNull
    public final TextView tvStickTopTitle;

    @NonNull
    public final TextView tvSubscribe;

    @NonNull
    public final TextView tvTeamMute;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    /**
     * Only stores references. Every argument comes from bind after its null check, which is why
     * each parameter can be marked NonNull and why the final fields never change after
     * construction.
     */
    private ActivityTeamSettingBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView announcementText, @NonNull TextView announcementTitle,
            @NonNull TextView codeTitle, @NonNull View codeView, @NonNull TextView conventionText,
            @NonNull TextView conventionTitle, @NonNull ImageView editImg,
            @NonNull TextView historyTitle, @NonNull ImageView ivIcon,
            @NonNull ConstraintLayout llName, @NonNull TextView managerText,
            @NonNull TextView managerTitle, @NonNull ConstraintLayout qrCodeLayout,
            @NonNull TextView reportText, @NonNull TextView reportTitle,
            @NonNull RecyclerView rvMemberList, @NonNull SwitchCompat swTeamMute,
            @NonNull TextView tvCount, @NonNull TextView tvMember, @NonNull TextView tvName,
            @NonNull TextView tvQuit, @NonNull SwitchCompat tvStickTopTip,
            @NonNull TextView tvStickTopTitle, @NonNull TextView tvSubscribe,
            @NonNull TextView tvTeamMute, @NonNull View view1, @NonNull View view2,
            @NonNull View view3, @NonNull View view5, @NonNull View view6) {
        this.rootView = rootView;
        this.announcementText = announcementText;
        this.announcementTitle = announcementTitle;
        this.codeTitle = codeTitle;
        this.codeView = codeView;
        this.conventionText = conventionText;
        this.conventionTitle = conventionTitle;
        this.editImg = editImg;
        this.historyTitle = historyTitle;
        this.ivIcon = ivIcon;
        this.llName = llName;
        this.managerText = managerText;
        this.managerTitle = managerTitle;
        this.qrCodeLayout = qrCodeLayout;
        this.reportText = reportText;
        this.reportTitle = reportTitle;
        this.rvMemberList = rvMemberList;
        this.swTeamMute = swTeamMute;
        this.tvCount = tvCount;
        this.tvMember = tvMember;
        this.tvName = tvName;
        this.tvQuit = tvQuit;
        this.tvStickTopTip = tvStickTopTip;
        this.tvStickTopTitle = tvStickTopTitle;
        this.tvSubscribe = tvSubscribe;
        this.tvTeamMute = tvTeamMute;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view5 = view5;
        this.view6 = view6;
    }

    /**
     * Returns the same NestedScrollView that bind passed in. The override narrows the return type
     * from View, so callers get the scroll container without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so LayoutInflater builds no LayoutParams for the root's layout_ attributes
     * and the result is left unattached. This is the three-argument form called with null and
     * false.
     */
    @NonNull
    public static ActivityTeamSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater gets the parent only so it can build LayoutParams of the parent's type for
     * the root. attachToRoot is always false, so the inflater returns the new layout rather than
     * the parent, and that layout is what bind receives. When attachToParent is true, parent must
     * be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityTeamSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_team_setting, parent, false);
        // addView runs before bind. If bind then throws for a missing id, the layout has already
        // been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and builds the binding only after all of them
     * are found. The labeled block is the failure path: a null result breaks out with id still set
     * to the lookup that failed. For example, if codeTitle and tvName were both absent, the search
     * stops at codeTitle, the third lookup, and only that name is reported. The root itself is
     * never searched, and it must be a NestedScrollView or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityTeamSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.announcementText;
            // findChildViewById searches below rootView, and its result is cast to the declared
            // local type. A view that has this id but a different class therefore fails with
            // ClassCastException before it reaches the null check.
            TextView announcementText = ViewBindings.findChildViewById(rootView, id);
            if (announcementText == null) {
                // Breaking here skips every later lookup and the constructor. Control resumes at
                // the resource-name step with id equal to R.id.announcementText.
                break missingId;
            }

            id = R.id.announcementTitle;
            TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
            if (announcementTitle == null) {
                break missingId;
            }

            id = R.id.codeTitle;
            TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
            if (codeTitle == null) {
                break missingId;
            }

            id = R.id.codeView;
            // codeView is declared as plain View, so any view class under this id is accepted and
            // only its presence is checked.
            View codeView = ViewBindings.findChildViewById(rootView, id);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.conventionText;
            TextView conventionText = ViewBindings.findChildViewById(rootView, id);
            if (conventionText == null) {
                break missingId;
            }

            id = R.id.conventionTitle;
            TextView conventionTitle = ViewBindings.findChildViewById(rootView, id);
            if (conventionTitle == null) {
                break missingId;
            }

            id = R.id.editImg;
            ImageView editImg = ViewBindings.findChildViewById(rootView, id);
            if (editImg == null) {
                break missingId;
            }

            id = R.id.historyTitle;
            TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.llName;
            ConstraintLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.managerText;
            TextView managerText = ViewBindings.findChildViewById(rootView, id);
            if (managerText == null) {
                break missingId;
            }

            id = R.id.managerTitle;
            TextView managerTitle = ViewBindings.findChildViewById(rootView, id);
            if (managerTitle == null) {
                break missingId;
            }

            id = R.id.qrCodeLayout;
            ConstraintLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeLayout == null) {
                break missingId;
            }

            id = R.id.reportText;
            TextView reportText = ViewBindings.findChildViewById(rootView, id);
            if (reportText == null) {
                break missingId;
            }

            id = R.id.reportTitle;
            TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
            if (reportTitle == null) {
                break missingId;
            }

            id = R.id.rvMemberList;
            RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
            if (rvMemberList == null) {
                break missingId;
            }

            id = R.id.swTeamMute;
            SwitchCompat swTeamMute = ViewBindings.findChildViewById(rootView, id);
            if (swTeamMute == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvMember;
            TextView tvMember = ViewBindings.findChildViewById(rootView, id);
            if (tvMember == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvQuit;
            TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            id = R.id.tvStickTopTip;
            SwitchCompat tvStickTopTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStickTopTip == null) {
                break missingId;
            }

            id = R.id.tvStickTopTitle;
            TextView tvStickTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStickTopTitle == null) {
                break missingId;
            }

            id = R.id.tvSubscribe;
            TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                break missingId;
            }

            id = R.id.tvTeamMute;
            TextView tvTeamMute = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamMute == null) {
                break missingId;
            }

            // view1, view2, view3, view5 and view6 are plain View like codeView, so each is
            // checked only for presence.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null, so the binding never holds a null
            // view. The NestedScrollView cast runs last: a root of another type that holds every
            // id fails here with ClassCastException, but a missing id is still reported first.
            return new ActivityTeamSettingBinding((NestedScrollView) rootView, announcementText,
                    announcementTitle, codeTitle, codeView, conventionText, conventionTitle,
                    editImg, historyTitle, ivIcon, llName, managerText, managerTitle, qrCodeLayout,
                    reportText, reportTitle, rvMemberList, swTeamMute, tvCount, tvMember, tvName,
                    tvQuit, tvStickTopTip, tvStickTopTitle, tvSubscribe, tvTeamMute, view1, view2,
                    view3, view5, view6);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, ending in id/codeTitle in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, so only the first
        // missing id in lookup order appears in it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
