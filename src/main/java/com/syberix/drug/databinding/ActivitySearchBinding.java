/*
 * View binding for activity_search: besides the LinearLayout root, it holds five children, two of
 * them the app's SearchLayout and SearchList views. bind finds each by id beneath the root and
 * fails on the first one that is missing. inflate inflates the layout and defers to bind, so both
 * paths share the same checks.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syberix.drug.R;
import com.syberix.drug.view.search.SearchLayout;
import com.syberix.drug.view.search.SearchList;

/**
 * Holds the views of activity_search. Every field is non-null once bind returns.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final SearchList searchList;

  /**
   * Typed as plain View, so bind accepts any view class under status_view.
   */
  @NonNull
  public final View statusView;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull TextView searchBtn, @NonNull SearchLayout searchLayout,
      @NonNull SearchList searchList, @NonNull View statusView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
    this.searchList = searchList;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the root are ignored and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is set, parent must be non-null for the addView
    // that follows.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      SearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The layout ids search_list and status_view map to camelCase fields; the lookup uses the id
      // as written in the layout.
      id = R.id.search_list;
      SearchList searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; a root that is not a LinearLayout
      // fails this cast.
      return new ActivitySearchBinding((LinearLayout) rootView, backImg, searchBtn, searchLayout,
          searchList, statusView);
    }
    // Turns the saved id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
