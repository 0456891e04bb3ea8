/*
 * Inflates the item_order_goods_layout resource and binds its ConstraintLayout root and its child
 * views, one of them a ShapeTextView, to public final fields. inflate hands the new root to bind,
 * and bind is also the entry point for a view inflated elsewhere. bind checks each id in a fixed
 * order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemOrderGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBuyNumber;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ShapeTextView itemSpecification;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTitle;

  private ItemOrderGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBuyNumber, @NonNull ImageView itemImg, @NonNull TextView itemPrice,
      @NonNull ShapeTextView itemSpecification, @NonNull TextView itemStatus,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemBuyNumber = itemBuyNumber;
    this.itemImg = itemImg;
    this.itemPrice = itemPrice;
    this.itemSpecification = itemSpecification;
    this.itemStatus = itemStatus;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means the view returned here is
    // the item's own root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.item_order_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Order matters only for the error: if itemPrice and itemTitle were both missing, id would
    // hold R.id.itemPrice when the break runs, since itemPrice is checked first.
    missingId: {
      id = R.id.itemBuyNumber;
      TextView itemBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyNumber == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemSpecification;
      ShapeTextView itemSpecification = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecification == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast fails with ClassCastException if rootView is not
      // a ConstraintLayout.
      return new ItemOrderGoodsLayoutBinding((ConstraintLayout) rootView, itemBuyNumber, itemImg,
          itemPrice, itemSpecification, itemStatus, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
