/*
 * Gives typed access to the root ConstraintLayout and the eight child views of
 * item_withdraw_list_layout, among them a ShapeTextView and a plain View. Inflation always goes
 * through bind, which checks the eight ids in a fixed order, stops at the first missing one and
 * throws, so an instance exists only when all eight children were found.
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

public final class ItemWithdrawListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView checkStatus;

  @NonNull
  public final TextView itemBackReason;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTime;

  /**
   * Typed as plain View, so bind checks only that a child with this id exists, not its widget
   * class.
   */
  @NonNull
  public final View itemView;

  private ItemWithdrawListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView checkStatus, @NonNull TextView itemBackReason,
      @NonNull ImageView itemIcon, @NonNull TextView itemName, @NonNull TextView itemPrice,
      @NonNull TextView itemStatus, @NonNull TextView itemTime, @NonNull View itemView) {
    this.rootView = rootView;
    this.checkStatus = checkStatus;
    this.itemBackReason = itemBackReason;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding with no parent, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here; attaching happens in the next step,
    // and asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_withdraw_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id that failed;
    // if both checkStatus and itemTime were absent, only checkStatus would be named because it is
    // checked first.
    missingId: {
      id = R.id.checkStatus;
      // A child with this id that is not a ShapeTextView makes this assignment throw
      // ClassCastException rather than break out.
      ShapeTextView checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.itemBackReason;
      TextView itemBackReason = ViewBindings.findChildViewById(rootView, id);
      if (itemBackReason == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.itemView;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new ItemWithdrawListLayoutBinding((ConstraintLayout) rootView, checkStatus,
          itemBackReason, itemIcon, itemName, itemPrice, itemStatus, itemTime, itemView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
