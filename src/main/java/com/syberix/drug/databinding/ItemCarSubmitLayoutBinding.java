/*
 * Holds typed views for the item_car_submit_layout layout: images, text views, an EditText and a
 * shape-library ShapeLinearLayout, all under a ConstraintLayout root. inflate builds the layout
 * and calls bind. bind resolves the seven child ids one by one in field order and constructs the
 * binding only when all seven resolve. The first unresolved id stops bind with a
 * NullPointerException naming that resource, so later missing ids go unreported until the first is
 * fixed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemCarSubmitLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView itemAdd;

  /**
   * Typed as EditText, so the layout's view with this id must be an EditText or a subclass for the
   * field to hold it.
   */
  @NonNull
  public final EditText itemNumberEdit;

  @NonNull
  public final TextView itemSkuName;

  @NonNull
  public final ImageView itemSub;

  @NonNull
  public final ShapeLinearLayout numberLayout;

  private ItemCarSubmitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsImg, @NonNull TextView goodsPrice, @NonNull ImageView itemAdd,
      @NonNull EditText itemNumberEdit, @NonNull TextView itemSkuName, @NonNull ImageView itemSub,
      @NonNull ShapeLinearLayout numberLayout) {
    this.rootView = rootView;
    this.goodsImg = goodsImg;
    this.goodsPrice = goodsPrice;
    this.itemAdd = itemAdd;
    this.itemNumberEdit = itemNumberEdit;
    this.itemSkuName = itemSkuName;
    this.itemSub = itemSub;
    this.numberLayout = numberLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarSubmitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarSubmitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not the parent, is what bind
    // receives; attachment is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_car_submit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarSubmitLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so whatever breaks out of this block leaves id naming the
    // view that was not found.
    missingId: {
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

      id = R.id.itemSkuName;
      TextView itemSkuName = ViewBindings.findChildViewById(rootView, id);
      if (itemSkuName == null) {
        break missingId;
      }

      id = R.id.itemSub;
      ImageView itemSub = ViewBindings.findChildViewById(rootView, id);
      if (itemSub == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      ShapeLinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // seven lookups have succeeded.
      return new ItemCarSubmitLayoutBinding((ConstraintLayout) rootView, goodsImg, goodsPrice,
          itemAdd, itemNumberEdit, itemSkuName, itemSub, numberLayout);
    }
    // For example, with goodsImg, goodsPrice and itemAdd present but itemNumberEdit absent, the
    // message ends in id/itemNumberEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
