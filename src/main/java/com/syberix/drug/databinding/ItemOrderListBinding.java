/*
 * Inflates the item_order_list layout and exposes its ShapeConstraintLayout root together with its
 * buttons, text views and a LinearLayout as public final fields. Control flows from inflate into
 * bind, and bind runs one findChildViewById per field before it calls the private constructor with
 * all of them. The fields are never reassigned, though callers can change the views they point at.
 * A missing id makes bind throw rather than leave a field null.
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
import com.hjq.shape.view.ShapeButton;

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton centerBtn;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView itemAllPrice;

  @NonNull
  public final TextView itemBuyPrice;

  @NonNull
  public final TextView itemMore;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTimeOrderCancel;

  @NonNull
  public final ShapeButton leftBtn;

  @NonNull
  public final ShapeButton rightBtn;

  private ItemOrderListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton centerBtn, @NonNull LinearLayout goodsLayout,
      @NonNull TextView itemAllPrice, @NonNull TextView itemBuyPrice, @NonNull TextView itemMore,
      @NonNull TextView itemStatus, @NonNull TextView itemTimeOrderCancel,
      @NonNull ShapeButton leftBtn, @NonNull ShapeButton rightBtn) {
    this.rootView = rootView;
    this.centerBtn = centerBtn;
    this.goodsLayout = goodsLayout;
    this.itemAllPrice = itemAllPrice;
    this.itemBuyPrice = itemBuyPrice;
    this.itemMore = itemMore;
    this.itemStatus = itemStatus;
    this.itemTimeOrderCancel = itemTimeOrderCancel;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root arrives detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself, not parent.
    // attachToParent then decides whether addView runs, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order from centerBtn to rightBtn. For a layout missing both goodsLayout
    // and leftBtn, the break happens at goodsLayout and the message names that id alone.
    missingId: {
      id = R.id.centerBtn;
      ShapeButton centerBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerBtn == null) {
        break missingId;
      }

      id = R.id.goodsLayout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.itemAllPrice;
      TextView itemAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemAllPrice == null) {
        break missingId;
      }

      id = R.id.itemBuyPrice;
      TextView itemBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPrice == null) {
        break missingId;
      }

      id = R.id.itemMore;
      TextView itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemTimeOrderCancel;
      TextView itemTimeOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeOrderCancel == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      ShapeButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      ShapeButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Only reached when all lookups returned non-null views. The root cast throws
      // ClassCastException for a root that is not a ShapeConstraintLayout.
      return new ItemOrderListBinding((ShapeConstraintLayout) rootView, centerBtn, goodsLayout,
          itemAllPrice, itemBuyPrice, itemMore, itemStatus, itemTimeOrderCancel, leftBtn,
          rightBtn);
    }
    // Turns the failing int id into its resource name, so the exception reads as a layout name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
