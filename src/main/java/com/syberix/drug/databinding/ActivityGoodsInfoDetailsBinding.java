/*
 * Holds typed references to the six looked-up child views of the goods info details layout, plus
 * the root ConstraintLayout, which is exposed both through getRoot and as the field main. inflate
 * builds the layout without attaching it, optionally adds it to the parent, and hands it to bind.
 * bind looks up each id in order and throws at the first absent one, so no partly filled instance
 * is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityGoodsInfoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final TextView itemBuyNumber;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ShapeTextView itemSpecification;

  @NonNull
  public final TextView itemTitle;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityGoodsInfoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView infoRecyclerView, @NonNull TextView itemBuyNumber,
      @NonNull ImageView itemImg, @NonNull TextView itemPrice,
      @NonNull ShapeTextView itemSpecification, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.infoRecyclerView = infoRecyclerView;
    this.itemBuyNumber = itemBuyNumber;
    this.itemImg = itemImg;
    this.itemPrice = itemPrice;
    this.itemSpecification = itemSpecification;
    this.itemTitle = itemTitle;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The explicit addView below does the attaching, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsInfoDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the missing view, and the throw after the
    // block reports it. For example, a missing itemPrice yields a message ending in id/itemPrice.
    missingId: {
      id = R.id.infoRecyclerView;
      RecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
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

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another class throws
      // ClassCastException only once every child has been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityGoodsInfoDetailsBinding((ConstraintLayout) rootView, infoRecyclerView,
          itemBuyNumber, itemImg, itemPrice, itemSpecification, itemTitle, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
