/*
 * View binding for the address-list screen, covering an add-address row, a RecyclerView and a
 * SmartRefreshLayout. inflate turns the layout resource into a view tree and calls bind. bind
 * looks up the three children by ID and reuses the root ConstraintLayout as main. If a child is
 * absent, it throws a NullPointerException with the missing resource name.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 引用 ID 的 android: ‘addAddressLayout’ 的视图。
   */
  @NonNull
  public final ShapeLinearLayout addAddressLayout;

  /**
   * 引用 ID 的 android: ‘addressRecyclerView’ 的视图。
   */
  @NonNull
  public final RecyclerView addressRecyclerView;

  /**
   * 引用 ID 的 android: ‘addressRefresh’ 的视图。
   */
  @NonNull
  public final SmartRefreshLayout addressRefresh;
  /**
   * Same instance as rootView; bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout addAddressLayout, @NonNull RecyclerView addressRecyclerView,
      @NonNull SmartRefreshLayout addressRefresh, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.addAddressLayout = addAddressLayout;
    this.addressRecyclerView = addressRecyclerView;
    this.addressRefresh = addressRefresh;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, so bind gets the layout's own root even when a
    // parent is supplied. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each writes its ID first, so the thrown message names the
    // earliest absent child. For example, with addressRecyclerView missing, the block exits before
    // addressRefresh is checked.
    missingId: {
      id = R.id.addAddressLayout;
      ShapeLinearLayout addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressLayout == null) {
        break missingId;
      }

      id = R.id.addressRecyclerView;
      RecyclerView addressRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerView == null) {
        break missingId;
      }

      id = R.id.addressRefresh;
      SmartRefreshLayout addressRefresh = ViewBindings.findChildViewById(rootView, id);
      if (addressRefresh == null) {
        break missingId;
      }

      // main is taken only after all three ID lookups succeed, so a missing child is reported
      // before any cast of the root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityAddressListBinding((ConstraintLayout) rootView, addAddressLayout,
          addressRecyclerView, addressRefresh, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
