/*
 * Gives typed access to the warehouse layout's views. inflate builds R.layout.activity_warehouse
 * and passes it to bind, which finds four required children by id and wraps them together with the
 * LinearLayout root. A missing child stops binding with an exception naming its resource id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeView;

public final class ActivityWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout filtrationLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final ShapeView registerTitleView;

  private ActivityWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout filtrationLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView registerTitle, @NonNull ShapeView registerTitleView) {
    this.rootView = rootView;
    this.filtrationLayout = filtrationLayout;
    this.fragmentContainer = fragmentContainer;
    this.registerTitle = registerTitle;
    this.registerTitleView = registerTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so the returned view is the layout
    // root even when attaching, while parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_warehouse, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here to the throw with id left at the failing id, so the lookup
    // order decides which missing view is named when several are absent.
    missingId: {
      id = R.id.filtrationLayout;
      ConstraintLayout filtrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtrationLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.registerTitle;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.registerTitleView;
      ShapeView registerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (registerTitleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type ends in
      // ClassCastException.
      return new ActivityWarehouseBinding((LinearLayout) rootView, filtrationLayout,
          fragmentContainer, registerTitle, registerTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:type/entry name, ending in
    // id/registerTitle for example, so the message identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
