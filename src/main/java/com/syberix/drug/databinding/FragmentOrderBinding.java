/*
 * Wraps the fragment_order layout, whose root is a SmartRefreshLayout containing a RecyclerView.
 * Both inflate methods end in bind. bind finds the RecyclerView by id, reuses the root as
 * orderRefresh, and throws NullPointerException naming the id when the RecyclerView is absent.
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

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView orderRecycle;

  @NonNull
  public final SmartRefreshLayout orderRefresh;

  private FragmentOrderBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView orderRecycle, @NonNull SmartRefreshLayout orderRefresh) {
    this.rootView = rootView;
    this.orderRecycle = orderRecycle;
    this.orderRefresh = orderRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout declares the id as order_recycle, while the field is named orderRecycle.
      id = R.id.order_recycle;
      RecyclerView orderRecycle = ViewBindings.findChildViewById(rootView, id);
      if (orderRecycle == null) {
        break missingId;
      }

      // orderRefresh and rootView are the same object. The cast throws ClassCastException if the
      // root is not a SmartRefreshLayout.
      SmartRefreshLayout orderRefresh = (SmartRefreshLayout) rootView;

      return new FragmentOrderBinding((SmartRefreshLayout) rootView, orderRecycle, orderRefresh);
    }
    // Reached only through the break above, so id here is always R.id.order_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
