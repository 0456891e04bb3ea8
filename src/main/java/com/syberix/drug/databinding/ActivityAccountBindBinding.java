/*
 * View binding for the account-bind layout. inflate creates the view tree and hands it to bind,
 * which looks up each required child by ID and builds an immutable holder of typed references. The
 * root ConstraintLayout doubles as the main field. A missing child makes bind throw a
 * NullPointerException naming the absent resource ID.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;

@SuppressWarnings("unused")
public final class ActivityAccountBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 引用 ID 的 android: ‘addAccountBtn’ 的视图。
   */
  @NonNull
  public final ShapeTextView addAccountBtn;

  /**
   * 引用 ID 的 android: ‘bindLayout’ 的视图。
   */
  @NonNull
  public final RecyclerView bindLayout;
  /**
   * Set from the root view itself in bind rather than found by a child lookup, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * 引用 ID 的 android: ‘noBindLayout’ 的视图。
   */
  @NonNull
  public final LinearLayout noBindLayout;

  private ActivityAccountBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addAccountBtn, @NonNull RecyclerView bindLayout,
      @NonNull ConstraintLayout main, @NonNull LinearLayout noBindLayout) {
    this.rootView = rootView;
    this.addAccountBtn = addAccountBtn;
    this.bindLayout = bindLayout;
    this.main = main;
    this.noBindLayout = noBindLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so the parent still supplies
    // layout parameters while bind receives the layout root. A true flag with a null parent would
    // throw on addView.
    View root = inflater.inflate(R.layout.activity_account_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBindBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out leaves id holding the first child
    // that was not found. The order of the lookups decides which ID is reported.
    missingId: {
      id = R.id.addAccountBtn;
      ShapeTextView addAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAccountBtn == null) {
        break missingId;
      }

      id = R.id.bindLayout;
      RecyclerView bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.noBindLayout;
      LinearLayout noBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBindLayout == null) {
        break missingId;
      }

      return new ActivityAccountBindBinding((ConstraintLayout) rootView, addAccountBtn, bindLayout,
          main, noBindLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
