/*
 * View binding whose layout root is a SmartRefreshLayout holding a RecyclerView. inflate builds
 * the tree and calls bind. bind requires the detailsRecycle child and reuses the root as
 * detailsRefresh, so only one ID lookup can fail.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public final class ActivityAtyBuyRecordBinding implements ViewBinding {
  /**
   * The root type is SmartRefreshLayout, and getRoot returns it with that type, so callers reach
   * refresh methods without a cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * 引用 ID 的 android: ‘detailsRecycle’ 的视图。
   */
  @NonNull
  public final RecyclerView detailsRecycle;

  /**
   * 引用 ID 的 android: ‘detailsRefresh’ 的视图。
   */
  @NonNull
  public final SmartRefreshLayout detailsRefresh;

  private ActivityAtyBuyRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView detailsRecycle, @NonNull SmartRefreshLayout detailsRefresh) {
    this.rootView = rootView;
    this.detailsRecycle = detailsRecycle;
    this.detailsRefresh = detailsRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtyBuyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtyBuyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aty_buy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtyBuyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailsRecycle;
      RecyclerView detailsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecycle == null) {
        break missingId;
      }

      // The refresh layout is the root itself rather than a looked-up child, so detailsRefresh and
      // rootView refer to one object. A root of another type fails this cast with a
      // ClassCastException.
      SmartRefreshLayout detailsRefresh = (SmartRefreshLayout) rootView;

      return new ActivityAtyBuyRecordBinding((SmartRefreshLayout) rootView, detailsRecycle,
          detailsRefresh);
    }
    // If detailsRecycle is absent, id still holds its resource ID, which becomes the ID named in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
