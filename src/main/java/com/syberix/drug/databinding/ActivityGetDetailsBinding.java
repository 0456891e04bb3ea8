/*
 * Gives typed access to the views of the details screen: an icon, a search button, three title
 * labels, a copy label and four info texts. The inflate overloads build
 * R.layout.activity_get_details and pass the root to bind. bind resolves ten ids in order, and
 * either builds the binding with the root cast to LinearLayout or throws a NullPointerException
 * naming the first missing id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Once built, the binding points at one fixed view tree; all references are final and none can be
 * reassigned.
 */
@SuppressWarnings("ALL")
public final class ActivityGetDetailsBinding implements ViewBinding {
    /**
     * The root is reached only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemCopy;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ShapeTextView searchBtn;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView tvAddressInfo;

    @NonNull
    public final TextView tvLogInfo;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserInfo;

    /**
     * Private, so only bind can call it; it stores the arguments unchanged.
     */
    private ActivityGetDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCopy,
            @NonNull ImageView ivIcon, @NonNull ShapeTextView searchBtn, @NonNull TextView title1,
            @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView tvAddressInfo,
            @NonNull TextView tvLogInfo, @NonNull TextView tvTime, @NonNull TextView tvUserInfo) {
        this.rootView = rootView;
        this.itemCopy = itemCopy;
        this.ivIcon = ivIcon;
        this.searchBtn = searchBtn;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.tvAddressInfo = tvAddressInfo;
        this.tvLogInfo = tvLogInfo;
        this.tvTime = tvTime;
        this.tvUserInfo = tvUserInfo;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout for callers that need to work with the
     * root as a layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is applied with addView after inflation rather than by LayoutInflater, so
     * bind always gets the inflated root; a null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityGetDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_get_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ten lookups run in field order and stop at the first null; if ivIcon and tvTime are both
     * missing, the message names only ivIcon.
     */
    @NonNull
    public static ActivityGetDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.itemCopy;
            TextView itemCopy = ViewBindings.findChildViewById(rootView, id);
            if (itemCopy == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.searchBtn;
            ShapeTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.tvAddressInfo;
            TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressInfo == null) {
                break missingId;
            }

            id = R.id.tvLogInfo;
            TextView tvLogInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogInfo == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvUserInfo;
            TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfo == null) {
                break missingId;
            }

            // Only reachable when all ten lookups succeeded; the LinearLayout cast is unchecked
            // until this point, so a wrong root type surfaces here as ClassCastException.
            return new ActivityGetDetailsBinding((LinearLayout) rootView, itemCopy, ivIcon, searchBtn,
                    title1, title2, title3, tvAddressInfo, tvLogInfo, tvTime, tvUserInfo);
        }
        // id holds the constant from the step that broke out, so the resource name in the message
        // matches the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
