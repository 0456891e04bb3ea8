/*
 * Holds typed references to the views of the dialog_submit_integral_order_layout layout so callers
 * can reach them without their own lookups. An instance comes from one of the inflate overloads,
 * which inflate the layout and hand its root to bind, or from bind called directly on a tree
 * already inflated from that layout. bind resolves twenty-four child views by id in a fixed order
 * and passes them to the private constructor, so every public field is non-null once an instance
 * exists. The root must be a ShapeConstraintLayout and every looked-up id must be present, or bind
 * throws instead of returning.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogSubmitIntegralOrderLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as its concrete
   * ShapeConstraintLayout type rather than as a plain View.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor from the view bind found under the
   * id of the same name; the class never reassigns them.
   */
  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final ShapeConstraintLayout addressInfoLayout;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsNumber;

  @NonNull
  public final TextView goodsPrice;

  /**
   * A RecyclerView only; no adapter or layout manager is attached here, so whoever uses this
   * binding must supply both before items appear.
   */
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
  public final TextView jfTitle;

  @NonNull
  public final TextView myIntegralTxt;

  @NonNull
  public final ShapeLinearLayout numberLayout;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final ShapeButton payNowBtn;

  @NonNull
  public final ConstraintLayout payTypeLayout;

  @NonNull
  public final TextView payTypeTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View payView;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final View viewRm;

  @NonNull
  public final View viewRm1;

  /**
   * Private, so bind is the only way to build an instance; its arguments follow the same order as
   * bind's lookups and the field declarations.
   */
  private DialogSubmitIntegralOrderLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressInfo,
      @NonNull ShapeConstraintLayout addressInfoLayout, @NonNull ImageView cancelBtn,
      @NonNull TextView dialogTitle, @NonNull ImageView goodsImg, @NonNull TextView goodsNumber,
      @NonNull TextView goodsPrice, @NonNull RecyclerView goodsSpecificationLayout,
      @NonNull ImageView itemAdd, @NonNull EditText itemNumberEdit, @NonNull ImageView itemSub,
      @NonNull TextView itemTitle, @NonNull TextView jfTitle, @NonNull TextView myIntegralTxt,
      @NonNull ShapeLinearLayout numberLayout, @NonNull TextView orderTitle,
      @NonNull ShapeButton payNowBtn, @NonNull ConstraintLayout payTypeLayout,
      @NonNull TextView payTypeTitle, @NonNull View payView, @NonNull TextView userInfo,
      @NonNull View viewRm, @NonNull View viewRm1) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressInfo = addressInfo;
    this.addressInfoLayout = addressInfoLayout;
    this.cancelBtn = cancelBtn;
    this.dialogTitle = dialogTitle;
    this.goodsImg = goodsImg;
    this.goodsNumber = goodsNumber;
    this.goodsPrice = goodsPrice;
    this.goodsSpecificationLayout = goodsSpecificationLayout;
    this.itemAdd = itemAdd;
    this.itemNumberEdit = itemNumberEdit;
    this.itemSub = itemSub;
    this.itemTitle = itemTitle;
    this.jfTitle = jfTitle;
    this.myIntegralTxt = myIntegralTxt;
    this.numberLayout = numberLayout;
    this.orderTitle = orderTitle;
    this.payNowBtn = payNowBtn;
    this.payTypeLayout = payTypeLayout;
    this.payTypeTitle = payTypeTitle;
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
   * With no parent, the inflater has nothing to resolve the layout root's layout attributes
   * against, so the root starts without parent-derived layout params.
   */
  @NonNull
  public static DialogSubmitIntegralOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogSubmitIntegralOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params suited
    // to that parent while attaching stays a separate step below.
    View root = inflater.inflate(R.layout.dialog_submit_integral_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always runs on the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Fails fast: the first id not found stops the lookups, so at most one missing view is reported
   * even if several are absent.
   */
  @NonNull
  public static DialogSubmitIntegralOrderLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the id that failed and
    // the error message can name it.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below;
    // the return is reached only if all twenty-four lookups succeed.
    missingId: {
      id = R.id.addressIcon;
      // findChildViewById looks the id up among the root's descendants and gives null when no view
      // carries it.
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

      id = R.id.goodsImg;
      ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goodsNumber;
      TextView goodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumber == null) {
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

      id = R.id.jfTitle;
      TextView jfTitle = ViewBindings.findChildViewById(rootView, id);
      if (jfTitle == null) {
        break missingId;
      }

      id = R.id.myIntegralTxt;
      TextView myIntegralTxt = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralTxt == null) {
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

      id = R.id.payNowBtn;
      ShapeButton payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      ConstraintLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.payTypeTitle;
      TextView payTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitle == null) {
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

      // The cast happens only after every child is found; a root of any other type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogSubmitIntegralOrderLayoutBinding((ShapeConstraintLayout) rootView,
          addressIcon, addressInfo, addressInfoLayout, cancelBtn, dialogTitle, goodsImg,
          goodsNumber, goodsPrice, goodsSpecificationLayout, itemAdd, itemNumberEdit, itemSub,
          itemTitle, jfTitle, myIntegralTxt, numberLayout, orderTitle, payNowBtn, payTypeLayout,
          payTypeTitle, payView, userInfo, viewRm, viewRm1);
    }
    // Example: if goodsPrice is absent, seven lookups succeed, the eighth sets id to the
    // goodsPrice id and breaks, and getResourceName turns that int into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
