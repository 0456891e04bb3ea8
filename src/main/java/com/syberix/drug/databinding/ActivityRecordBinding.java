/*
 * View binding for activity_record with two bound children, a RecyclerView and a
 * SmartRefreshLayout. bind looks them up below the root in that order and throws naming the first
 * absent one. inflate inflates the layout and always goes through bind.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syberix.drug.R;

/**
 * Holds the views of activity_record. Every field is non-null once bind returns.
 */
public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordRecycle;

  /**
   * SmartRefreshLayout comes from the AARs that build/Jetify.java rewrites to reference AndroidX
   * classes.
   */
  @NonNull
  public final SmartRefreshLayout recordRefresh;

  private ActivityRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recordRecycle,
      @NonNull SmartRefreshLayout recordRefresh) {
    this.rootView = rootView;
    this.recordRecycle = recordRecycle;
    this.recordRefresh = recordRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below; the inflater itself never attaches,
    // so the binding's root is always the layout root.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recordRecycle;
      RecyclerView recordRecycle = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycle == null) {
        break missingId;
      }

      id = R.id.recordRefresh;
      SmartRefreshLayout recordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (recordRefresh == null) {
        break missingId;
      }

      return new ActivityRecordBinding((LinearLayout) rootView, recordRecycle, recordRefresh);
    }
    // Reached only by a break, when id holds the unresolved view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
