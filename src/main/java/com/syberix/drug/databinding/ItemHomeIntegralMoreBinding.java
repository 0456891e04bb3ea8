/*
 * Wraps the item_home_integral_more layout, whose root is its only view. inflate builds it, and
 * bind just casts the root to TextView; any other root type fails with ClassCastException.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.syberix.drug.R;

/**
 * Holds the views of item_home_integral_more. Every field is non-null once bind returns.
 */
public final class ItemHomeIntegralMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemHomeIntegralMoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeIntegralMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeIntegralMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_integral_more, parent, false);
    // Attaching needs a non-null parent; the inflate call above uses parent only for layout
    // params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIntegralMoreBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is this guard, so a null root fails right away
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemHomeIntegralMoreBinding((TextView) rootView);
  }
}
