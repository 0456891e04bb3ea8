/*
 * Binds the fragment_invited layout, whose root is a SmartRefreshLayout that wraps a RecyclerView.
 * inflate builds the tree and passes its root to bind. bind finds the recycler and then reuses the
 * root as the refresh field, so getRoot and invitedRefresh return the same object.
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

public final class FragmentInvitedBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView invitedRecycle;

  /**
   * Same instance as rootView, exposed as a field so refresh calls need no getRoot cast.
   */
  @NonNull
  public final SmartRefreshLayout invitedRefresh;

  private FragmentInvitedBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView invitedRecycle, @NonNull SmartRefreshLayout invitedRefresh) {
    this.rootView = rootView;
    this.invitedRecycle = invitedRecycle;
    this.invitedRefresh = invitedRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invited, parent, false);
    // Passing true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitedBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the refresh layout.
    int id;
    missingId: {
      id = R.id.invitedRecycle;
      RecyclerView invitedRecycle = ViewBindings.findChildViewById(rootView, id);
      if (invitedRecycle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the
      // children of the view it is given and would never match the root itself.
      SmartRefreshLayout invitedRefresh = (SmartRefreshLayout) rootView;

      return new FragmentInvitedBinding((SmartRefreshLayout) rootView, invitedRecycle,
          invitedRefresh);
    }
    // If invitedRecycle is absent, the message names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
