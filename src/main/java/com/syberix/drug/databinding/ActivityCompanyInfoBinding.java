/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping one RecyclerView. bind finds the
 * RecyclerView by ID, reuses the root as infoRefresh, and throws a NullPointerException with the
 * ID's resource name when the RecyclerView is absent.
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

public final class ActivityCompanyInfoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView infoRecycler;

  /**
   * Same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final SmartRefreshLayout infoRefresh;

  private ActivityCompanyInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView infoRecycler, @NonNull SmartRefreshLayout infoRefresh) {
    this.rootView = rootView;
    this.infoRecycler = infoRecycler;
    this.infoRefresh = infoRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the SmartRefreshLayout root itself; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break and tells the code after
    // the block which view was missing; here that can only be infoRecycler.
    int id;
    missingId: {
      id = R.id.infoRecycler;
      RecyclerView infoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (infoRecycler == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a SmartRefreshLayout.
      SmartRefreshLayout infoRefresh = (SmartRefreshLayout) rootView;

      return new ActivityCompanyInfoBinding((SmartRefreshLayout) rootView, infoRecycler,
          infoRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
