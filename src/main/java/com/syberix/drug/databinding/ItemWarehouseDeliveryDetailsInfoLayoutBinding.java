/*
 * Wraps an inflated item_warehouse_delivery_details_info_layout tree, keeping its ConstraintLayout
 * root and references to an image, a ShapeTextView and two TextViews. The inflate overloads create
 * the tree, optionally add it to the given parent, and call bind. bind resolves the children by id
 * in a fixed sequence. Any absent child aborts with a NullPointerException naming that id, so a
 * returned instance has every field filled.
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

public final class ItemWarehouseDeliveryDetailsInfoLayoutBinding implements ViewBinding {
  /**
   * getRoot exposes this view; it is the object handed to bind, and the four child fields sit
   * inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final ShapeTextView itemSpecification;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTitle;

  private ItemWarehouseDeliveryDetailsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImg, @NonNull ShapeTextView itemSpecification,
      @NonNull TextView itemStatus, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImg = itemImg;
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
  public static ItemWarehouseDeliveryDetailsInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no layout params drawn from a container;
    // they must come when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseDeliveryDetailsInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build layout params suited to it; attach is
    // false, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.item_warehouse_delivery_details_info_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseDeliveryDetailsInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itemImg;
      // Order of checks is itemImg, itemSpecification, itemStatus, itemTitle; the first absent one
      // in that order is what the error names.
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemSpecification;
      // The result is cast to ShapeTextView at assignment, so a differently typed child carrying
      // this id raises a ClassCastException rather than the missing-id error.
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

      // Runs only after the four lookups succeed; a root that is not a ConstraintLayout fails this
      // cast.
      return new ItemWarehouseDeliveryDetailsInfoLayoutBinding((ConstraintLayout) rootView, itemImg,
          itemSpecification, itemStatus, itemTitle);
    }
    // Example: itemStatus missing means id is R.id.itemStatus and the message ends with its
    // package:id/itemStatus name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
