/*
 * Binds the register fragment layout, which has a SmartRefreshLayout and a RecyclerView found by
 * id under a ConstraintLayout root. Either inflate overload builds the tree and hands it to bind.
 * bind checks both children and throws naming the first one that is missing. Otherwise it stores
 * them with the root through the private constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The top ConstraintLayout, returned by getRoot. Unlike the two children it is not looked up,
   * and no other field exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout bagsRefresh;

  @NonNull
  public final RecyclerView goodsRecycle;

  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout bagsRefresh, @NonNull RecyclerView goodsRecycle) {
    this.rootView = rootView;
    this.bagsRefresh = bagsRefresh;
    this.goodsRecycle = goodsRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the attachToParent branch adds the root itself. With a null
    // parent and a true flag, that branch throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // bagsRefresh is checked before goodsRecycle, so when both are absent only bagsRefresh is
    // named in the exception.
    missingId: {
      id = R.id.bagsRefresh;
      SmartRefreshLayout bagsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bagsRefresh == null) {
        break missingId;
      }

      id = R.id.goodsRecycle;
      RecyclerView goodsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycle == null) {
        break missingId;
      }

      // The root's type is not checked until this cast. A root that is not a ConstraintLayout
      // throws ClassCastException here, even though both lookups passed.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, bagsRefresh, goodsRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
