/*
 * Minimal view binding for the authorized layout: a LinearLayout root with one required
 * ShapeButton. inflate builds the tree and calls bind, which finds sureBtn by ID or throws a
 * NullPointerException naming it.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityAuthorizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 引用 ID 的 android: ‘sureBtn’ 的视图。
   */
  @NonNull
  public final ShapeButton sureBtn;

  private ActivityAuthorizedBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton sureBtn) {
    this.rootView = rootView;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_authorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sureBtn;
      ShapeButton sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the button is found, so a missing button is
      // reported before a wrong root type would be.
      return new ActivityAuthorizedBinding((LinearLayout) rootView, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
