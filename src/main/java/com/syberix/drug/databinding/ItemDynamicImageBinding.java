/*
 * Binds item_dynamic_image, a LinearLayout root holding one ImageView. With a single required
 * child, bind checks it directly instead of using a labeled block.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class ItemDynamicImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound; bind never returns an instance without it.
   */
  @NonNull
  public final ImageView imageView;

  private ItemDynamicImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets this layout's root; attaching, if asked, follows as a
    // separate addView on a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicImageBinding bind(@NonNull View rootView) {
    // findChildViewById looks below the root, so the ImageView must be a descendant of the
    // LinearLayout. A missing one throws NullPointerException naming R.id.imageView, and a root
    // that is not a LinearLayout throws ClassCastException at the return.
    int id = R.id.imageView;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ItemDynamicImageBinding((LinearLayout) rootView, imageView);
  }
}
