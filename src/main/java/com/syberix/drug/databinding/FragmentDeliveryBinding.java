/*
 * Binds a layout whose root is a refresh container wrapping a single RecyclerView. bind needs one
 * lookup: the list is found by id and the refresh view is the root cast, so getRoot and
 * orderRefresh return the same object. inflate builds the tree and hands it to bind.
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

public final class FragmentDeliveryBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView orderRecycle;

  /**
   * Same object as the private rootView, taken from the cast in bind rather than a lookup.
   */
  @NonNull
  public final SmartRefreshLayout orderRefresh;

  private FragmentDeliveryBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
    // The inflater is told not to attach so it returns the layout's root, not the parent;
    // attaching here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_recycle;
      RecyclerView orderRecycle = ViewBindings.findChildViewById(rootView, id);
      if (orderRecycle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the list lookup has already
      // succeeded.
      SmartRefreshLayout orderRefresh = (SmartRefreshLayout) rootView;

      return new FragmentDeliveryBinding((SmartRefreshLayout) rootView, orderRecycle, orderRefresh);
    }
    // order_recycle is the only lookup that can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
