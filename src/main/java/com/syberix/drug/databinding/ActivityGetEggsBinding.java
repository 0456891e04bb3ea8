/*
 * Gives typed access to the views of the eggs screen: a recycler, a finish button and a
 * finish-time label inside a NestedScrollView. The inflate overloads build
 * R.layout.activity_get_eggs and hand its root to bind. bind resolves three ids, takes the root
 * itself as main, and either returns a binding or throws a NullPointerException naming the missing
 * id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeRecyclerView;

@SuppressWarnings("ALL")
public final class ActivityGetEggsBinding implements ViewBinding {
    /**
     * The same object as main; both are set from the one rootView in bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final com.hjq.shape.layout.ShapeRecyclerView eggsRecycle;

    @NonNull
    public final ImageView finishBtn;

    @NonNull
    public final TextView finishTimeText;

    @NonNull
    public final NestedScrollView main;

    private ActivityGetEggsBinding(@NonNull NestedScrollView rootView,
            @NonNull ShapeRecyclerView eggsRecycle, @NonNull ImageView finishBtn,
            @NonNull TextView finishTimeText, @NonNull NestedScrollView main) {
        this.rootView = rootView;
        this.eggsRecycle = eggsRecycle;
        this.finishBtn = finishBtn;
        this.finishTimeText = finishTimeText;
        this.main = main;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGetEggsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's LayoutParams during inflation; attaching is done by
     * addView afterwards, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityGetEggsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_get_eggs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The three lookups run in order: eggsRecycle, finishBtn, finishTimeText. Only the first one
     * missing is reported.
     */
    @NonNull
    public static ActivityGetEggsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.eggsRecycle;
            ShapeRecyclerView eggsRecycle = ViewBindings.findChildViewById(rootView, id);
            if (eggsRecycle == null) {
                break missingId;
            }

            id = R.id.finishBtn;
            ImageView finishBtn = ViewBindings.findChildViewById(rootView, id);
            if (finishBtn == null) {
                break missingId;
            }

            id = R.id.finishTimeText;
            TextView finishTimeText = ViewBindings.findChildViewById(rootView, id);
            if (finishTimeText == null) {
                break missingId;
            }

            // No id lookup is needed because main is the root; the cast throws ClassCastException
            // if the layout's root is not a NestedScrollView.
            NestedScrollView main = (NestedScrollView) rootView;

            return new ActivityGetEggsBinding((NestedScrollView) rootView, eggsRecycle, finishBtn,
                    finishTimeText, main);
        }
        // id still holds the constant from the failed step, so the message names the view that the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
