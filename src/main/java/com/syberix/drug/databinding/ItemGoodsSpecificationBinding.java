/*
 * Wraps the item_goods_specification layout: the inflate overloads build the view tree, and bind
 * finds the one required child and pairs it with the root, so callers reach the text view through
 * a field instead of searching for it. The root must be a FrameLayout, or the cast in bind throws
 * ClassCastException.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.view.ShapeTextView;
import com.syberix.drug.R;

/**
 * Holds the views of item_goods_specification. Every field is non-null once bind returns.
 */
public final class ItemGoodsSpecificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView specificationText;

  private ItemGoodsSpecificationBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView specificationText) {
    this.rootView = rootView;
    this.specificationText = specificationText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, but the inflater never attaches it;
    // the addView below does that, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_goods_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, the labeled break skips the constructor while id still holds the absent view's
    // id, which the error message after the block uses.
    missingId: {
      id = R.id.specificationText;
      // findChildViewById looks only below rootView, never at rootView itself.
      ShapeTextView specificationText = ViewBindings.findChildViewById(rootView, id);
      if (specificationText == null) {
        break missingId;
      }

      return new ItemGoodsSpecificationBinding((FrameLayout) rootView, specificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
