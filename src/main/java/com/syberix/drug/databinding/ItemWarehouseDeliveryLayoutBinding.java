/*
 * Wraps an inflated item_warehouse_delivery_layout tree, keeping its ShapeConstraintLayout root, a
 * LinearLayout container, a status text, a ShapeButton and a title text. Both inflate overloads
 * build the tree and delegate to bind. bind checks the four children in order and throws, naming
 * the first absent id. When all four are present, it returns an instance whose public fields give
 * direct access to them.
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

public final class ItemWarehouseDeliveryLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot; all four bound children are found beneath it.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Bound as a LinearLayout, so the child with this id must be one or bind fails with a
   * ClassCastException at assignment.
   */
  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final ShapeButton leftBtn;

  @NonNull
  public final TextView orderTitleText;

  private ItemWarehouseDeliveryLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout goodsLayout, @NonNull TextView itemStatus,
      @NonNull ShapeButton leftBtn, @NonNull TextView orderTitleText) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.itemStatus = itemStatus;
    this.leftBtn = leftBtn;
    this.orderTitleText = orderTitleText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no container-based layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets layout params match the parent type, while
    // attaching waits on the flag below.
    View root = inflater.inflate(R.layout.item_warehouse_delivery_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseDeliveryLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // goodsLayout is looked up first, so when it and leftBtn are both absent the error names
      // goodsLayout.
      id = R.id.goodsLayout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      ShapeButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.orderTitleText;
      TextView orderTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleText == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed; the cast needs a ShapeConstraintLayout at the
      // layout's root.
      return new ItemWarehouseDeliveryLayoutBinding((ShapeConstraintLayout) rootView, goodsLayout,
          itemStatus, leftBtn, orderTitleText);
    }
    // Example: leftBtn is absent while goodsLayout and itemStatus exist, so id holds R.id.leftBtn
    // and the message ends with its package:id/leftBtn name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
