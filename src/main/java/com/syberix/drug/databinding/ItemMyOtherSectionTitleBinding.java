/*
 * Binds the item_my_other_section_title layout, whose root is a single TextView. bind does no
 * child lookups; it reuses the root as sectionTitle. Both inflate methods lead into bind.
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

public final class ItemMyOtherSectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sectionTitle;

  private ItemMyOtherSectionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOtherSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOtherSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView below attaches only if asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_other_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOtherSectionTitleBinding bind(@NonNull View rootView) {
    // With no ids to search, the only check left is that a view was given at all; the message is
    // just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title, so sectionTitle and getRoot() return the same TextView; any
    // other root type throws ClassCastException.
    TextView sectionTitle = (TextView) rootView;

    return new ItemMyOtherSectionTitleBinding((TextView) rootView, sectionTitle);
  }
}
