/*
 * Inflates the activity_logistics layout and keeps typed references to its root and four child
 * views, so callers avoid repeated lookups. Both inflate overloads end in bind, which can also be
 * called on a view inflated elsewhere. bind either finds every required id or throws, so a built
 * instance never holds a null field.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;

public final class ActivityLogisticsBinding implements ViewBinding {
  /**
   * Refers to the same object as main; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout copyLayout;

  @NonNull
  public final TextView itemCopy;

  @NonNull
  public final TextView itemValue;

  @NonNull
  public final ShapeRecyclerView logisticsRecycle;

  @NonNull
  public final NestedScrollView main;

  private ActivityLogisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeConstraintLayout copyLayout, @NonNull TextView itemCopy,
      @NonNull TextView itemValue, @NonNull ShapeRecyclerView logisticsRecycle,
      @NonNull NestedScrollView main) {
    this.rootView = rootView;
    this.copyLayout = copyLayout;
    this.itemCopy = itemCopy;
    this.itemValue = itemValue;
    this.logisticsRecycle = logisticsRecycle;
    this.main = main;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters for it.
    // Attaching happens below instead, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyLayout;
      ShapeConstraintLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.itemCopy;
      TextView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.itemValue;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.logisticsRecycle;
      ShapeRecyclerView logisticsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (logisticsRecycle == null) {
        break missingId;
      }

      // The root doubles as main; this cast throws ClassCastException when the given view is not a
      // NestedScrollView.
      NestedScrollView main = (NestedScrollView) rootView;

      return new ActivityLogisticsBinding((NestedScrollView) rootView, copyLayout, itemCopy,
          itemValue, logisticsRecycle, main);
    }
    // Lookups run in a fixed order, so when several views are absent the message names the first,
    // for example copyLayout before itemCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
