/*
 * Wraps the views of the dialog_submit_order_layout layout in typed final fields so callers work
 * with them directly. Either inflate overload inflates the layout and passes its root to bind;
 * bind can also be used on a tree inflated elsewhere from the same layout. bind finds twenty-four
 * child views by id, one after another, and only when all exist does it cast the root to
 * ShapeConstraintLayout and build the instance through the private constructor. A missing id ends
 * the lookups and turns into an exception naming that id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.syberix.drug.view.NestedExpandableListView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogSubmitOrderLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete ShapeConstraintLayout type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Every public field is final, non-null and assigned once in the constructor from the lookup in
   * bind under the matching id.
   */
  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final ShapeConstraintLayout addressInfoLayout;

  @NonNull
  public final TextView canUseCoupon;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final EditText couponEdit;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final RecyclerView goodsSpecificationLayout;

  @NonNull
  public final ImageView itemAdd;

  @NonNull
  public final EditText itemNumberEdit;

  @NonNull
  public final ImageView itemSub;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ShapeLinearLayout numberLayout;

  @NonNull
  public final TextView orderTitle;

  /**
   * Typed as the app's own NestedExpandableListView, so a layout that declares a different class
   * under this id fails the cast inside findChildViewById's assignment rather than returning null.
   */
  @NonNull
  public final NestedExpandableListView payListView;

  @NonNull
  public final ShapeButton payNowBtn;

  /**
   * A LinearLayout here, while the field of the same name in the integral-order binding is a
   * ConstraintLayout, so code shared between the two bindings can only treat it as a common
   * supertype.
   */
  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final View payView;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final View viewRm;

  @NonNull
  public final View viewRm1;

  /**
   * Only bind calls this; the parameters are taken in the same order as the lookups and fields.
   */
  private DialogSubmitOrderLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressInfo,
      @NonNull ShapeConstraintLayout addressInfoLayout, @NonNull TextView canUseCoupon,
      @NonNull ImageView cancelBtn, @NonNull EditText couponEdit,
      @NonNull ConstraintLayout couponLayout, @NonNull TextView dialogTitle,
      @NonNull ImageView goodsImg, @NonNull TextView goodsPrice,
      @NonNull RecyclerView goodsSpecificationLayout, @NonNull ImageView itemAdd,
      @NonNull EditText itemNumberEdit, @NonNull ImageView itemSub, @NonNull TextView itemTitle,
      @NonNull ShapeLinearLayout numberLayout, @NonNull TextView orderTitle,
      @NonNull NestedExpandableListView payListView, @NonNull ShapeButton payNowBtn,
      @NonNull LinearLayout payTypeLayout, @NonNull View payView, @NonNull TextView userInfo,
      @NonNull View viewRm, @NonNull View viewRm1) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressInfo = addressInfo;
    this.addressInfoLayout = addressInfoLayout;
    this.canUseCoupon = canUseCoupon;
    this.cancelBtn = cancelBtn;
    this.couponEdit = couponEdit;
    this.couponLayout = couponLayout;
    this.dialogTitle = dialogTitle;
    this.goodsImg = goodsImg;
    this.goodsPrice = goodsPrice;
    this.goodsSpecificationLayout = goodsSpecificationLayout;
    this.itemAdd = itemAdd;
    this.itemNumberEdit = itemNumberEdit;
    this.itemSub = itemSub;
    this.itemTitle = itemTitle;
    this.numberLayout = numberLayout;
    this.orderTitle = orderTitle;
    this.payListView = payListView;
    this.payNowBtn = payNowBtn;
    this.payTypeLayout = payTypeLayout;
    this.payView = payView;
    this.userInfo = userInfo;
    this.viewRm = viewRm;
    this.viewRm1 = viewRm1;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container until it is added to one.
   */
  @NonNull
  public static DialogSubmitOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView; false
   * leaves attaching to the caller.
   */
  @NonNull
  public static DialogSubmitOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only uses the parent to produce matching layout params;
    // the attach, when wanted, happens in the next step.
    View root = inflater.inflate(R.layout.dialog_submit_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; the tree is only read, and the lookups stop at
   * the first absent id.
   */
  @NonNull
  public static DialogSubmitOrderLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is exactly the id that was not
    // found.
    int id;
    // Leaving this block by break skips the constructor call and goes straight to the exception
    // below.
    missingId: {
      id = R.id.addressIcon;
      // Null from findChildViewById means no descendant of the root has this id.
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

      id = R.id.canUseCoupon;
      TextView canUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (canUseCoupon == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Example: if couponEdit is absent, the five lookups above succeed, this one returns null,
      // and the message names the couponEdit id.
      id = R.id.couponEdit;
      EditText couponEdit = ViewBindings.findChildViewById(rootView, id);
      if (couponEdit == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.goodsImg;
      ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goodsPrice;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goodsSpecificationLayout;
      RecyclerView goodsSpecificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecificationLayout == null) {
        break missingId;
      }

      id = R.id.itemAdd;
      ImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.itemNumberEdit;
      EditText itemNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberEdit == null) {
        break missingId;
      }

      id = R.id.itemSub;
      ImageView itemSub = ViewBindings.findChildViewById(rootView, id);
      if (itemSub == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      ShapeLinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.payListView;
      NestedExpandableListView payListView = ViewBindings.findChildViewById(rootView, id);
      if (payListView == null) {
        break missingId;
      }

      id = R.id.payNowBtn;
      ShapeButton payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      LinearLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.payView;
      View payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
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

      id = R.id.viewRm1;
      View viewRm1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRm1 == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; a root that is not a
      // ShapeConstraintLayout throws ClassCastException here instead.
      return new DialogSubmitOrderLayoutBinding((ShapeConstraintLayout) rootView, addressIcon,
          addressInfo, addressInfoLayout, canUseCoupon, cancelBtn, couponEdit, couponLayout,
          dialogTitle, goodsImg, goodsPrice, goodsSpecificationLayout, itemAdd, itemNumberEdit,
          itemSub, itemTitle, numberLayout, orderTitle, payListView, payNowBtn, payTypeLayout,
          payView, userInfo, viewRm, viewRm1);
    }
    // getResourceName maps the int id to its package:type/entry form so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial binding is never returned; the caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
