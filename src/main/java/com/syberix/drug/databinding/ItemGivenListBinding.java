/*
 * Binds item_given_list, a ShapeConstraintLayout with a LinearLayout container and two TextViews.
 * inflate delegates to bind, which resolves goodsLayout, itemAccount and itemStatus in that order.
 * It returns a binding only when all three exist.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemGivenListBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Held as a LinearLayout; bind only locates it and puts nothing inside it.
   */
  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView itemAccount;

  @NonNull
  public final TextView itemStatus;

  private ItemGivenListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout goodsLayout, @NonNull TextView itemAccount,
      @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.itemAccount = itemAccount;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGivenListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent layout params; the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGivenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_given_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGivenListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that failed.
    int id;
    // Lookups stop at the first miss. If goodsLayout and itemStatus are both absent, the break at
    // goodsLayout reports that id, and itemStatus is never searched.
    missingId: {
      id = R.id.goodsLayout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.itemAccount;
      TextView itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found. A root of another class
      // fails here with ClassCastException rather than with the missing-view message.
      return new ItemGivenListBinding((ShapeConstraintLayout) rootView, goodsLayout, itemAccount,
          itemStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
