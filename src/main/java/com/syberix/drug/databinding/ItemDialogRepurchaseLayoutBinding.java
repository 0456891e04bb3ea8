/*
 * Binds item_dialog_repurchase_layout: a ShapeConstraintLayout root, reused as itemMain, with
 * image, price, price container, specification and title children. An instance comes either from
 * inflate followed by bind, or from bind alone on an existing tree. bind finds five children by id
 * in a fixed order and stops with an exception at the first one missing.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemDialogRepurchaseLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView itemImg;

  /**
   * Refers to the root view itself, not to a separate child; getRoot() returns the same object.
   */
  @NonNull
  public final ShapeConstraintLayout itemMain;

  @NonNull
  public final TextView itemPrice;

  /**
   * Typed as ShapeLinearLayout, which is narrower than LinearLayout. A plain LinearLayout under
   * this id fails with ClassCastException in bind.
   */
  @NonNull
  public final ShapeLinearLayout itemPriceLayout;

  @NonNull
  public final ShapeTextView itemSpecification;

  @NonNull
  public final TextView itemTitle;

  private ItemDialogRepurchaseLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView itemImg, @NonNull ShapeConstraintLayout itemMain,
      @NonNull TextView itemPrice, @NonNull ShapeLinearLayout itemPriceLayout,
      @NonNull ShapeTextView itemSpecification, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemMain = itemMain;
    this.itemPrice = itemPrice;
    this.itemPriceLayout = itemPriceLayout;
    this.itemSpecification = itemSpecification;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRepurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRepurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, because true would make inflate return the parent and bind would
    // search the wrong tree. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_dialog_repurchase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRepurchaseLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that failed.
    int id;
    missingId: {
      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // Taken by casting rootView, since findChildViewById does not match the root itself. id
      // still holds R.id.itemImg here, but the next line overwrites it before any later break, so
      // error reports stay correct.
      ShapeConstraintLayout itemMain = (ShapeConstraintLayout) rootView;

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemPriceLayout;
      ShapeLinearLayout itemPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceLayout == null) {
        break missingId;
      }

      id = R.id.itemSpecification;
      ShapeTextView itemSpecification = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecification == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemDialogRepurchaseLayoutBinding((ShapeConstraintLayout) rootView, itemImg,
          itemMain, itemPrice, itemPriceLayout, itemSpecification, itemTitle);
    }
    // Example: a tree without itemPriceLayout yields a message ending in id/itemPriceLayout,
    // because id was set to R.id.itemPriceLayout just before that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
