/*
 * Binds item_filtration_layout, whose whole tree is a single TextView. The root and itemText are
 * the same view, so bind does no id lookup.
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

public final class ItemFiltrationLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * An alias of rootView, so setting text through itemText changes the root view.
   */
  @NonNull
  public final TextView itemText;

  private ItemFiltrationLayoutBinding(@NonNull TextView rootView, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFiltrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filtration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltrationLayoutBinding bind(@NonNull View rootView) {
    // Besides a root that is not a TextView, which fails with ClassCastException on the next line,
    // this is the only failure case for this layout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast directly because there are no children to search; the view is both root and content.
    TextView itemText = (TextView) rootView;

    return new ItemFiltrationLayoutBinding((TextView) rootView, itemText);
  }
}
