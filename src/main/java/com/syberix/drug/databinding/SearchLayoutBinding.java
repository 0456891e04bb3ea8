/*
 * Binds the search_layout resource, whose root is a ShapeConstraintLayout, to typed fields for a
 * search box made of a container, a text field and two image views. Callers either inflate a fresh
 * copy, optionally attaching it to a parent, or hand an existing root to bind. Both paths end in
 * bind, which returns only when all four children were found.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final EditText viewEtContent;

  @NonNull
  public final ImageView viewIvDelete;

  @NonNull
  public final ImageView viewIvSearch;

  private SearchLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RelativeLayout layoutSearch, @NonNull EditText viewEtContent,
      @NonNull ImageView viewIvDelete, @NonNull ImageView viewIvSearch) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.viewEtContent = viewEtContent;
    this.viewIvDelete = viewIvDelete;
    this.viewIvSearch = viewIvSearch;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is then the target of addView.
   */
  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout params here and the
    // explicit addView below does the attaching; this lets the method bind the layout's own root
    // instead of the parent.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.view_et_content;
      EditText viewEtContent = ViewBindings.findChildViewById(rootView, id);
      if (viewEtContent == null) {
        break missingId;
      }

      id = R.id.view_iv_delete;
      ImageView viewIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewIvDelete == null) {
        break missingId;
      }

      id = R.id.view_iv_search;
      ImageView viewIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewIvSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a ShapeConstraintLayout; any other root type fails here
      // with a ClassCastException, even after all children were found.
      return new SearchLayoutBinding((ShapeConstraintLayout) rootView, layoutSearch,
          viewEtContent, viewIvDelete, viewIvSearch);
    }
    // Reached only through a break, with id still set to the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
