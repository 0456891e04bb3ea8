/*
 * Binds item_details_order_goods_layout, whose root is a ConstraintLayout, to seven typed child
 * references. Callers either inflate through the overloads, which end in bind, or call bind on a
 * tree they already have. bind resolves the children in a fixed order and throws on the first that
 * is absent, so a returned instance has no null field.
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

public final class ItemDetailsOrderGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts a widget of any class under this id.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView itemBuyNumber;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemPrice;

  /**
   * Declared as ShapeTextView. A child with this id of another class fails with ClassCastException
   * at the assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final ShapeTextView itemSpecification;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTitle;

  private ItemDetailsOrderGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TextView itemBuyNumber, @NonNull ImageView itemImg,
      @NonNull TextView itemPrice, @NonNull ShapeTextView itemSpecification,
      @NonNull TextView itemStatus, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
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
  public static ItemDetailsOrderGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsOrderGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching, when
    // requested, is done explicitly so that bind receives the layout's own root rather than the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.item_details_order_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsOrderGoodsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that failed.
    int id;
    // Each lookup sets id first. A null result breaks out with id still naming the view not found,
    // and the code after the block turns that into the exception.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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

      return new ItemDetailsOrderGoodsLayoutBinding((ConstraintLayout) rootView, bottomView,
          itemBuyNumber, itemImg, itemPrice, itemSpecification, itemStatus, itemTitle);
    }
    // Reached only by a break. For example, when the first six children are found and itemStatus
    // is not, the message names id/itemStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
