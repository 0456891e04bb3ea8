/*
 * Holds typed references to the views of the activity_search_result layout, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind resolves each of seven required children by id in a fixed order and builds
 * the holder only when all of them are found; otherwise it throws a NullPointerException naming
 * the first missing id. The ConstraintLayout root is stored both as rootView and as main, so
 * getRoot() and main return the same object.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ShapeRelativeLayout layoutSearch;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView searchRecycle;

  @NonNull
  public final SmartRefreshLayout searchRefresh;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView viewIvSearch;

  private ActivitySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImg, @NonNull ShapeRelativeLayout layoutSearch,
      @NonNull ConstraintLayout main, @NonNull RecyclerView searchRecycle,
      @NonNull SmartRefreshLayout searchRefresh, @NonNull TextView searchText,
      @NonNull View statusView, @NonNull ImageView viewIvSearch) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.layoutSearch = layoutSearch;
    this.main = main;
    this.searchRecycle = searchRecycle;
    this.searchRefresh = searchRefresh;
    this.searchText = searchText;
    this.statusView = statusView;
    this.viewIvSearch = viewIvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent, the root's own layout attributes are not turned
    // into layout params until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's root rather than
    // parent, which is what bind needs; parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since this call is made without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into id first, so a break leaves id naming the view that was
    // absent and skips the remaining lookups.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ShapeRelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // main is the root itself, not a child, so it is cast rather than looked up; a root of
      // another type throws ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.searchRecycle;
      RecyclerView searchRecycle = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycle == null) {
        break missingId;
      }

      id = R.id.searchRefresh;
      SmartRefreshLayout searchRefresh = ViewBindings.findChildViewById(rootView, id);
      if (searchRefresh == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.view_iv_search;
      ImageView viewIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewIvSearch == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((ConstraintLayout) rootView, backImg, layoutSearch,
          main, searchRecycle, searchRefresh, searchText, statusView, viewIvSearch);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name, so
    // an absent searchText gives a message ending in id/searchText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
