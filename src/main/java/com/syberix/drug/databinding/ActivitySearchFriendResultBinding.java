/*
 * View binding for activity_search_friend_result, holding nine views found below a LinearLayout
 * root. inflate inflates the layout detached, attaches it to the parent when asked, and calls
 * bind. bind resolves the ids one by one in a fixed order and returns the holder, or throws
 * NullPointerException naming the first view it could not find. Instances exist only through bind,
 * because the constructor is private.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.view.ShapeTextView;
import com.syberix.drug.R;

/**
 * Holds the views of activity_search_friend_result. Every field is non-null once bind returns.
 */
public final class ActivitySearchFriendResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout friendLayout;

  @NonNull
  public final ShapeTextView itemAdd;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView noResultTv;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText searchText;

  /**
   * Typed as plain View, so any view class under status_view passes the lookup.
   */
  @NonNull
  public final View statusView;

  /**
   * Argument order matches both bind's call and the field order. backImg and itemImg are both
   * ImageViews, and itemName, noResultTv and searchBtn are all TextViews, so swapped arguments of
   * the same type would still compile.
   */
  private ActivitySearchFriendResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull LinearLayout friendLayout,
      @NonNull ShapeTextView itemAdd, @NonNull ImageView itemImg, @NonNull TextView itemName,
      @NonNull TextView noResultTv, @NonNull TextView searchBtn, @NonNull EditText searchText,
      @NonNull View statusView) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.friendLayout = friendLayout;
    this.itemAdd = itemAdd;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.noResultTv = noResultTv;
    this.searchBtn = searchBtn;
    this.searchText = searchText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the detached layout root, with no parent to resolve layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the result as the layout root; with attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.activity_search_friend_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id at the missing view. A
    // layout lacking itemAdd fails after backImg and friendLayout are found: itemAdd is reported
    // and the later six are never looked up.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.friendLayout;
      LinearLayout friendLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendLayout == null) {
        break missingId;
      }

      id = R.id.itemAdd;
      ShapeTextView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.noResultTv;
      TextView noResultTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultTv == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // status_view in the layout, bound to the camelCase field statusView.
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivitySearchFriendResultBinding((LinearLayout) rootView, backImg, friendLayout,
          itemAdd, itemImg, itemName, noResultTv, searchBtn, searchText, statusView);
    }
    // Reached only via break; getResourceName formats the saved id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
