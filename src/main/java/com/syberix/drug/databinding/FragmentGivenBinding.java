/*
 * Binds a layout made of a refresh container at the root with one RecyclerView inside. inflate
 * passes the new tree to bind, which finds the list by id and reuses the cast root as
 * givenRefresh, so that field and getRoot share one object. A missing list throws a
 * NullPointerException naming its id.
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

public final class FragmentGivenBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView givenRecycle;

  /**
   * Not looked up by id: it is the root itself, cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout givenRefresh;

  private FragmentGivenBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView givenRecycle, @NonNull SmartRefreshLayout givenRefresh) {
    this.rootView = rootView;
    this.givenRecycle = givenRecycle;
    this.givenRefresh = givenRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGivenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGivenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root instead of the parent; the
    // optional attach below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_given, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGivenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.givenRecycle;
      RecyclerView givenRecycle = ViewBindings.findChildViewById(rootView, id);
      if (givenRecycle == null) {
        break missingId;
      }

      // Cast after the list is found; a top element that is not a SmartRefreshLayout throws
      // ClassCastException here.
      SmartRefreshLayout givenRefresh = (SmartRefreshLayout) rootView;

      return new FragmentGivenBinding((SmartRefreshLayout) rootView, givenRecycle, givenRefresh);
    }
    // Only givenRecycle can trigger this path, so id always holds that value when it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
