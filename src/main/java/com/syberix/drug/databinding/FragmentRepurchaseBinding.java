/*
 * Binds the repurchase layout, whose root is itself a SmartRefreshLayout holding a RecyclerView.
 * bind looks up only the RecyclerView by id. The refresh-layout field is the cast root, so it and
 * getRoot name the same object. Both inflate overloads build the tree and leave all checking to
 * bind.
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

public final class FragmentRepurchaseBinding implements ViewBinding {
  /**
   * The same object as repurchaseRefresh; both come from the one cast of the passed view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView repurchaseRecycle;

  @NonNull
  public final SmartRefreshLayout repurchaseRefresh;

  private FragmentRepurchaseBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView repurchaseRecycle, @NonNull SmartRefreshLayout repurchaseRefresh) {
    this.rootView = rootView;
    this.repurchaseRecycle = repurchaseRecycle;
    this.repurchaseRefresh = repurchaseRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, with the parent used only for layout params. The branch below
    // attaches manually and fails on a null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_repurchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Only one lookup can fail here, so the exception can only ever name repurchaseRecycle.
    missingId: {
      id = R.id.repurchaseRecycle;
      RecyclerView repurchaseRecycle = ViewBindings.findChildViewById(rootView, id);
      if (repurchaseRecycle == null) {
        break missingId;
      }

      // No lookup and no id change. A root of another type fails here with ClassCastException
      // instead of the missing-id exception.
      SmartRefreshLayout repurchaseRefresh = (SmartRefreshLayout) rootView;

      return new FragmentRepurchaseBinding((SmartRefreshLayout) rootView, repurchaseRecycle,
          repurchaseRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
