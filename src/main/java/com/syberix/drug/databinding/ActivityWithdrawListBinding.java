/*
 * Inflates the withdraw list layout and keeps typed references to its views: a SmartRefreshLayout
 * root with one ShapeRecyclerView inside it. Both inflate overloads end in bind, and bind can also
 * be called directly on a view that was inflated elsewhere. bind checks that the recycler child
 * exists and throws if it is absent, so a returned binding never holds a null field.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWithdrawListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ShapeRecyclerView withdrawRecycle;

  /**
   * Same object as rootView. bind casts the root to fill both fields, so the refresh container is
   * the layout's root.
   */
  @NonNull
  public final SmartRefreshLayout withdrawRefresh;

  private ActivityWithdrawListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ShapeRecyclerView withdrawRecycle, @NonNull SmartRefreshLayout withdrawRefresh) {
    this.rootView = rootView;
    this.withdrawRecycle = withdrawRecycle;
    this.withdrawRefresh = withdrawRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. Attaching is done by
    // hand below, and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_withdraw_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.withdrawRecycle;
      ShapeRecyclerView withdrawRecycle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecycle == null) {
        break missingId;
      }

      // The root itself is not looked up. It is cast directly, which throws ClassCastException if
      // the layout's root is not a SmartRefreshLayout.
      SmartRefreshLayout withdrawRefresh = (SmartRefreshLayout) rootView;

      return new ActivityWithdrawListBinding((SmartRefreshLayout) rootView, withdrawRecycle,
          withdrawRefresh);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
