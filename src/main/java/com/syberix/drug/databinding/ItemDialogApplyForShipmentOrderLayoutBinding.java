/*
 * Binds item_dialog_apply_for_shipment_order_layout, whose ShapeConstraintLayout root is also
 * exposed as itemMain. inflate builds the tree and delegates to bind. bind looks up five children
 * by id, reuses the root for itemMain, and throws on the first missing child.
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

public final class ItemDialogApplyForShipmentOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView itemImg;

  /**
   * The same object as the private rootView and as getRoot(). Changes made through either
   * reference affect the one root view.
   */
  @NonNull
  public final ShapeConstraintLayout itemMain;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ShapeTextView itemSpecification;

  @NonNull
  public final TextView itemTitle;

  private ItemDialogApplyForShipmentOrderLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView itemImg, @NonNull ShapeConstraintLayout itemMain,
      @NonNull TextView itemNumber, @NonNull TextView itemPrice,
      @NonNull ShapeTextView itemSpecification, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemMain = itemMain;
    this.itemNumber = itemNumber;
    this.itemPrice = itemPrice;
    this.itemSpecification = itemSpecification;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogApplyForShipmentOrderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogApplyForShipmentOrderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false. Inflating with true would return the parent instead of this
    // layout's root, and bind would then search under the wrong view.
    View root = inflater.inflate(R.layout.item_dialog_apply_for_shipment_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogApplyForShipmentOrderLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that failed.
    int id;
    missingId: {
      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only beneath rootView and would not
      // match the root's own id; the root is cast instead. id is not reassigned, so this step is
      // never the one reported as missing. A root of another class throws ClassCastException here,
      // before the remaining lookups run.
      ShapeConstraintLayout itemMain = (ShapeConstraintLayout) rootView;

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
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

      // This second cast of the root cannot fail, since the same cast already succeeded above for
      // itemMain.
      return new ItemDialogApplyForShipmentOrderLayoutBinding((ShapeConstraintLayout) rootView,
          itemImg, itemMain, itemNumber, itemPrice, itemSpecification, itemTitle);
    }
    // The local String and the block label are both named missingId. Labels and variables live in
    // separate namespaces, so the two names do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
