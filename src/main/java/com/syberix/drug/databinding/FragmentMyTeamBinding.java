/*
 * Wraps the fragment_my_team layout, whose root is a SmartRefreshLayout containing a RecyclerView.
 * Both inflate methods end in bind. bind finds the RecyclerView by id, reuses the root as
 * teamRefresh, and throws NullPointerException naming the id when the RecyclerView is absent.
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

public final class FragmentMyTeamBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView noPayRecycle;

  @NonNull
  public final SmartRefreshLayout teamRefresh;

  private FragmentMyTeamBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView noPayRecycle, @NonNull SmartRefreshLayout teamRefresh) {
    this.rootView = rootView;
    this.noPayRecycle = noPayRecycle;
    this.teamRefresh = teamRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noPayRecycle;
      RecyclerView noPayRecycle = ViewBindings.findChildViewById(rootView, id);
      if (noPayRecycle == null) {
        break missingId;
      }

      // teamRefresh and rootView are the same object. The cast throws ClassCastException if the
      // root is not a SmartRefreshLayout.
      SmartRefreshLayout teamRefresh = (SmartRefreshLayout) rootView;

      return new FragmentMyTeamBinding((SmartRefreshLayout) rootView, noPayRecycle, teamRefresh);
    }
    // Reached only through the break above, so id here is always R.id.noPayRecycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
