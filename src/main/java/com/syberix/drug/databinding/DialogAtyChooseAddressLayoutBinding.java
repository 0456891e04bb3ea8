/*
 * Exposes the root and the twenty-four child views of the dialog_aty_choose_address_layout tree as
 * final fields, so dialog code can reach them directly. The inflate overloads inflate the layout,
 * attach it to a parent if asked and pass the root to bind. bind looks up every child by id in
 * alphabetical field order, stopping at the first one that is missing. When all are present, bind
 * casts the root to ShapeConstraintLayout and hands everything to the private constructor. A
 * missing child surfaces as a NullPointerException naming its resource, and a wrong root type as a
 * ClassCastException.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeView;

public final class DialogAtyChooseAddressLayoutBinding implements ViewBinding {
  /**
   * Shares its ShapeConstraintLayout type with addressInfoLayout, but only this one is the root.
   * The root is never looked up by id; bind casts it.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final ShapeConstraintLayout addressInfoLayout;

  @NonNull
  public final LinearLayout atyLayout;

  @NonNull
  public final TextView bottomRm;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * eggsImg, eggsImgTitle, eggsPrice, eggsSelect and eggsStock share the eggs prefix with
   * eggsLayout. The rice fields below mirror them one for one, so a change to one group usually
   * needs the matching change in the other.
   */
  @NonNull
  public final ImageView eggsImg;

  @NonNull
  public final TextView eggsImgTitle;

  /**
   * Declared as a plain ConstraintLayout, unlike the Shape variants used for the root and
   * addressInfoLayout. The lookup cast fails if the layout gives this id a class that is not a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout eggsLayout;

  @NonNull
  public final TextView eggsPrice;

  @NonNull
  public final ImageView eggsSelect;

  @NonNull
  public final TextView eggsStock;

  @NonNull
  public final ShapeButton payNowBtn;

  @NonNull
  public final ImageView riceImg;

  @NonNull
  public final TextView riceImgTitle;

  @NonNull
  public final ConstraintLayout riceLayout;

  @NonNull
  public final TextView ricePrice;

  @NonNull
  public final ImageView riceSelect;

  @NonNull
  public final TextView riceStock;

  /**
   * The only ShapeView in this binding. A view with this id that is not a ShapeView throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ShapeView topView;

  @NonNull
  public final TextView userInfo;

  /**
   * view1 and view2 are typed as plain View, so any view class with these ids passes bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The twenty-five parameters follow the field order, root first. Many share the TextView or
   * ImageView type, so bind must pass them in exactly this order; swapping two would compile and
   * silently bind the wrong views.
   */
  private DialogAtyChooseAddressLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressInfo,
      @NonNull ShapeConstraintLayout addressInfoLayout, @NonNull LinearLayout atyLayout,
      @NonNull TextView bottomRm, @NonNull ImageView cancelBtn, @NonNull TextView dialogTitle,
      @NonNull ImageView eggsImg, @NonNull TextView eggsImgTitle,
      @NonNull ConstraintLayout eggsLayout, @NonNull TextView eggsPrice,
      @NonNull ImageView eggsSelect, @NonNull TextView eggsStock, @NonNull ShapeButton payNowBtn,
      @NonNull ImageView riceImg, @NonNull TextView riceImgTitle,
      @NonNull ConstraintLayout riceLayout, @NonNull TextView ricePrice,
      @NonNull ImageView riceSelect, @NonNull TextView riceStock, @NonNull ShapeView topView,
      @NonNull TextView userInfo, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressInfo = addressInfo;
    this.addressInfoLayout = addressInfoLayout;
    this.atyLayout = atyLayout;
    this.bottomRm = bottomRm;
    this.cancelBtn = cancelBtn;
    this.dialogTitle = dialogTitle;
    this.eggsImg = eggsImg;
    this.eggsImgTitle = eggsImgTitle;
    this.eggsLayout = eggsLayout;
    this.eggsPrice = eggsPrice;
    this.eggsSelect = eggsSelect;
    this.eggsStock = eggsStock;
    this.payNowBtn = payNowBtn;
    this.riceImg = riceImg;
    this.riceImgTitle = riceImgTitle;
    this.riceLayout = riceLayout;
    this.ricePrice = ricePrice;
    this.riceSelect = riceSelect;
    this.riceStock = riceStock;
    this.topView = topView;
    this.userInfo = userInfo;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAtyChooseAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller receives a detached tree, for example
    // to set as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAtyChooseAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. The next step calls addView on it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_aty_choose_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAtyChooseAddressLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view that is
    // missing. For example, riceStock is the twentieth lookup, so if it is absent the nineteen
    // views found before it are discarded and the message names riceStock.
    missingId: {
      id = R.id.addressIcon;
      // The found view is cast to the declared local type on assignment. A child with the right id
      // but another class throws ClassCastException rather than breaking out of the block.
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

      id = R.id.atyLayout;
      LinearLayout atyLayout = ViewBindings.findChildViewById(rootView, id);
      if (atyLayout == null) {
        break missingId;
      }

      id = R.id.bottomRm;
      TextView bottomRm = ViewBindings.findChildViewById(rootView, id);
      if (bottomRm == null) {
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

      // The eggs lookups run before the rice lookups, so if a view is missing from both groups the
      // message names the eggs one.
      id = R.id.eggsImg;
      ImageView eggsImg = ViewBindings.findChildViewById(rootView, id);
      if (eggsImg == null) {
        break missingId;
      }

      id = R.id.eggsImgTitle;
      TextView eggsImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (eggsImgTitle == null) {
        break missingId;
      }

      id = R.id.eggsLayout;
      ConstraintLayout eggsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggsLayout == null) {
        break missingId;
      }

      id = R.id.eggsPrice;
      TextView eggsPrice = ViewBindings.findChildViewById(rootView, id);
      if (eggsPrice == null) {
        break missingId;
      }

      id = R.id.eggsSelect;
      ImageView eggsSelect = ViewBindings.findChildViewById(rootView, id);
      if (eggsSelect == null) {
        break missingId;
      }

      id = R.id.eggsStock;
      TextView eggsStock = ViewBindings.findChildViewById(rootView, id);
      if (eggsStock == null) {
        break missingId;
      }

      // payNowBtn is checked between the eggs and rice groups because lookups follow alphabetical
      // field order, not the on-screen layout.
      id = R.id.payNowBtn;
      ShapeButton payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.riceImg;
      ImageView riceImg = ViewBindings.findChildViewById(rootView, id);
      if (riceImg == null) {
        break missingId;
      }

      id = R.id.riceImgTitle;
      TextView riceImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (riceImgTitle == null) {
        break missingId;
      }

      id = R.id.riceLayout;
      ConstraintLayout riceLayout = ViewBindings.findChildViewById(rootView, id);
      if (riceLayout == null) {
        break missingId;
      }

      id = R.id.ricePrice;
      TextView ricePrice = ViewBindings.findChildViewById(rootView, id);
      if (ricePrice == null) {
        break missingId;
      }

      id = R.id.riceSelect;
      ImageView riceSelect = ViewBindings.findChildViewById(rootView, id);
      if (riceSelect == null) {
        break missingId;
      }

      id = R.id.riceStock;
      TextView riceStock = ViewBindings.findChildViewById(rootView, id);
      if (riceStock == null) {
        break missingId;
      }

      id = R.id.topView;
      ShapeView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The last lookup. Passing it means all twenty-four children exist with the expected
      // classes.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a
      // ShapeConstraintLayout is reported as ClassCastException only when all children are
      // present.
      return new DialogAtyChooseAddressLayoutBinding((ShapeConstraintLayout) rootView, addressIcon,
          addressInfo, addressInfoLayout, atyLayout, bottomRm, cancelBtn, dialogTitle, eggsImg,
          eggsImgTitle, eggsLayout, eggsPrice, eggsSelect, eggsStock, payNowBtn, riceImg,
          riceImgTitle, riceLayout, ricePrice, riceSelect, riceStock, topView, userInfo, view1,
          view2);
    }
    // Only a break reaches this point, with id holding the failed lookup. getResourceName converts
    // it to the resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
