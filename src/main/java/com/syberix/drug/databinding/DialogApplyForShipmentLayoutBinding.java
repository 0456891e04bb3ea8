/*
 * Gives typed, final references to the ten child views of the dialog_apply_for_shipment_layout
 * tree and to its ConstraintLayout root. The two inflate overloads inflate that layout, optionally
 * add it to a parent and hand the root to bind. bind looks up each child in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. When every lookup succeeds,
 * bind passes the views to the private constructor in field order.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogApplyForShipmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressInfo;

  /**
   * This is a ShapeConstraintLayout, distinct from the plain ConstraintLayout root.
   */
  @NonNull
  public final ShapeConstraintLayout addressInfoLayout;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView goodsRecycle;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final ShapeButton payNowBtn;

  @NonNull
  public final TextView userInfo;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewRm;

  /**
   * Argument order matches the field order. Several parameters share the TextView or ImageView
   * type, so a mismatch in bind would compile but bind the wrong views.
   */
  private DialogApplyForShipmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressInfo,
      @NonNull ShapeConstraintLayout addressInfoLayout, @NonNull ImageView cancelBtn,
      @NonNull TextView dialogTitle, @NonNull RecyclerView goodsRecycle,
      @NonNull TextView orderTitle, @NonNull ShapeButton payNowBtn, @NonNull TextView userInfo,
      @NonNull View viewRm) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressInfo = addressInfo;
    this.addressInfoLayout = addressInfoLayout;
    this.cancelBtn = cancelBtn;
    this.dialogTitle = dialogTitle;
    this.goodsRecycle = goodsRecycle;
    this.orderTitle = orderTitle;
    this.payNowBtn = payNowBtn;
    this.userInfo = userInfo;
    this.viewRm = viewRm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyForShipmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container and no
    // layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyForShipmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters. Attaching happens in the branch below
    // through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_apply_for_shipment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyForShipmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the field declarations. Each step records its id first, so a
    // break leaves id on the first absent view; for example, a missing goodsRecycle means the five
    // views found before it are dropped and the message names goodsRecycle.
    missingId: {
      id = R.id.addressIcon;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException instead of breaking out of the block.
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressInfo;
      TextView addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.addressInfoLayout;
      ShapeConstraintLayout addressInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.goodsRecycle;
      RecyclerView goodsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycle == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.payNowBtn;
      ShapeButton payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.viewRm;
      View viewRm = ViewBindings.findChildViewById(rootView, id);
      if (viewRm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all ten lookups have succeeded. A
      // root of another type therefore fails with ClassCastException, not the missing-view
      // exception.
      return new DialogApplyForShipmentLayoutBinding((ConstraintLayout) rootView, addressIcon,
          addressInfo, addressInfoLayout, cancelBtn, dialogTitle, goodsRecycle, orderTitle,
          payNowBtn, userInfo, viewRm);
    }
    // Reached only by a break, with id still set to the failed lookup. The resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
