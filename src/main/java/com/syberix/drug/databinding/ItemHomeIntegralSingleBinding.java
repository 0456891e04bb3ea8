/*
 * Wraps the item_home_integral_single layout: a LinearLayout root with an image and two text
 * views. The inflate overloads build the tree and hand it to bind, which looks up each child in
 * turn and builds the binding only when all three are found, so callers can use every field
 * without null checks.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syberix.drug.R;

/**
 * Holds the views of item_home_integral_single. Every field is non-null once bind returns.
 */
public final class ItemHomeIntegralSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemIntegral;

  @NonNull
  public final TextView itemName;

  private ItemHomeIntegralSingleBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemIntegral, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemIntegral = itemIntegral;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeIntegralSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeIntegralSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_integral_single, parent, false);
    // Attaching is left to addView so that a null parent is fine when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIntegralSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id names the first missing
    // view. If itemImg is found but itemIntegral is not, the break comes with id equal to
    // R.id.itemIntegral, and itemName is never searched.
    missingId: {
      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemIntegral;
      TextView itemIntegral = ViewBindings.findChildViewById(rootView, id);
      if (itemIntegral == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemHomeIntegralSingleBinding((LinearLayout) rootView, itemImg, itemIntegral,
          itemName);
    }
    // getResourceName gives a name in the form package:type/entry, so the message names the
    // missing id, for example one ending in id/itemIntegral.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
