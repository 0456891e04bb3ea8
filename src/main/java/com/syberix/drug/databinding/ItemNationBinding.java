/*
 * Binds the item_nation row, which holds a background image, an icon image and a name text inside
 * a ConstraintLayout. Instances come from inflate, which passes the new root to bind, or from
 * calling bind directly. bind searches for the three children in order and constructs the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first id it
 * failed to find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

/**
 * 国家列表 Item 的 ViewBinding。
 * 对应布局: item_nation.xml
 */
public final class ItemNationBinding implements ViewBinding {
    
    /**
     * Kept private and returned by getRoot; it is the same view bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /** 国家图标背景 */
    @NonNull
    public final ImageView badgeBg;

    /** 国家图标 */
    @NonNull
    public final ImageView nationIcon;

    /** 国家名称 */
    @NonNull
    public final TextView nationName;

    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private ItemNationBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView badgeBg,
                             @NonNull ImageView nationIcon,
                             @NonNull TextView nationName) {
        this.rootView = rootView;
        this.badgeBg = badgeBg;
        this.nationIcon = nationIcon;
        this.nationName = nationName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNationBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating detached lets the flag below decide attaching; attachToParent true with a null
        // parent fails in addView.
        View root = inflater.inflate(R.layout.item_nation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNationBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block by break skips the constructor and goes straight to the error
        // path; for example, if nationIcon is absent, badgeBg is found and dropped, and id holds
        // R.id.nationIcon.
        missingId: {
            id = R.id.badgeBg;
            ImageView badgeBg = ViewBindings.findChildViewById(rootView, id);
            if (badgeBg == null) {
                break missingId;
            }

            id = R.id.nationIcon;
            ImageView nationIcon = ViewBindings.findChildViewById(rootView, id);
            if (nationIcon == null) {
                break missingId;
            }

            id = R.id.nationName;
            TextView nationName = ViewBindings.findChildViewById(rootView, id);
            if (nationName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemNationBinding((ConstraintLayout) rootView, badgeBg, nationIcon, nationName);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
