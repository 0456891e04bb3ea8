/*
 * Inflates a small layout whose ShapeFrameLayout root holds one ShapeView, and keeps typed
 * references to both. inflate ends in bind. bind requires the single child and throws a
 * NullPointerException naming it when it is absent.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeView;

public final class AppViewpagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ShapeView indView;

  /**
   * Same object as rootView, exposed publicly under its own name; getRoot returns the private
   * field.
   */
  @NonNull
  public final ShapeFrameLayout root;

  private AppViewpagerIndicatorBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeView indView, @NonNull ShapeFrameLayout root) {
    this.rootView = rootView;
    this.indView = indView;
    this.root = root;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewpagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewpagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false applies the parent's layout params without attaching. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_viewpager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewpagerIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ind_view;
      ShapeView indView = ViewBindings.findChildViewById(rootView, id);
      if (indView == null) {
        break missingId;
      }

      // Only the child is searched for. The root needs no lookup and is cast straight to the field
      // type, which throws ClassCastException for any other root.
      ShapeFrameLayout root = (ShapeFrameLayout) rootView;

      return new AppViewpagerIndicatorBinding((ShapeFrameLayout) rootView, indView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
