/*
 * Wraps an inflated item_warehouse_register_layout tree, keeping its ShapeConstraintLayout root
 * and eight views. Seven of them are children found by id; the eighth, itemMain, is the root
 * itself. The inflate overloads create the tree and pass it to bind. bind looks up the children in
 * order, throws with the first missing child's resource name, and otherwise fills every field
 * through the private constructor. Because itemMain and rootView end up as the same object,
 * getRoot and itemMain can be used interchangeably.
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
import com.hjq.shape.view.ShapeTextView;

public final class ItemWarehouseRegisterLayoutBinding implements ViewBinding {
  /**
   * Same object as itemMain; getRoot returns it.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView itemBuyType;

  @NonNull
  public final ImageView itemImg;

  /**
   * Refers to the root view rather than a child, so it is present whenever bind succeeds and
   * changes to it affect getRoot's view.
   */
  @NonNull
  public final ShapeConstraintLayout itemMain;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemRepurchaseRm;

  @NonNull
  public final ShapeTextView itemSpecification;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTitle;

  private ItemWarehouseRegisterLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView itemBuyType, @NonNull ImageView itemImg,
      @NonNull ShapeConstraintLayout itemMain, @NonNull TextView itemPrice,
      @NonNull TextView itemRepurchaseRm, @NonNull ShapeTextView itemSpecification,
      @NonNull TextView itemStatus, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemBuyType = itemBuyType;
    this.itemImg = itemImg;
    this.itemMain = itemMain;
    this.itemPrice = itemPrice;
    this.itemRepurchaseRm = itemRepurchaseRm;
    this.itemSpecification = itemSpecification;
    this.itemStatus = itemStatus;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until it is added with
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only supplies fitting layout params; the branch below does
    // any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_warehouse_register_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseRegisterLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itemBuyType;
      // Lookups follow field order, so with both itemBuyType and itemTitle absent the error names
      // itemBuyType.
      TextView itemBuyType = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyType == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // The root itself serves as itemMain, taken by a cast instead of a lookup, so it can never
      // be the missing view and id is not reassigned for it. A root of any other type throws a
      // ClassCastException here, before the remaining children are checked.
      ShapeConstraintLayout itemMain = (ShapeConstraintLayout) rootView;

      // id moves straight from R.id.itemImg to R.id.itemPrice, so an itemPrice failure reports
      // itemPrice, not itemMain.
      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemRepurchaseRm;
      TextView itemRepurchaseRm = ViewBindings.findChildViewById(rootView, id);
      if (itemRepurchaseRm == null) {
        break missingId;
      }

      id = R.id.itemSpecification;
      // A child with this id that is not a ShapeTextView throws a ClassCastException at assignment
      // instead of the missing-id message.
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

      // Repeats the root cast for the rootView argument; since itemMain was cast from the same
      // view, both fields hold one object.
      return new ItemWarehouseRegisterLayoutBinding((ShapeConstraintLayout) rootView, itemBuyType,
          itemImg, itemMain, itemPrice, itemRepurchaseRm, itemSpecification, itemStatus, itemTitle);
    }
    // Example: itemStatus is absent after the earlier six checks pass, so id is R.id.itemStatus
    // and the exception ends with its package:id/itemStatus name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
