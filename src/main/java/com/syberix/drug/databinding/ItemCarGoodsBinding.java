/*
 * Binds the item_car_goods layout, rooted in a ShapeConstraintLayout, to twelve typed fields,
 * among them a CheckBox, an EditText and a ShapeLinearLayout. inflate builds the layout and hands
 * its root to bind. bind looks up eleven children by id in field order and sets itemMain to the
 * root itself rather than searching for it. The binding is built only if every lookup succeeds.
 * The first missing id aborts bind with a NullPointerException naming it, and a root of the wrong
 * type aborts it with a ClassCastException.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemCarGoodsBinding implements ViewBinding {
  /**
   * Shared with itemMain: both fields end up pointing to the same view object.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView failureTag;

  @NonNull
  public final ImageView itemAdd;

  @NonNull
  public final CheckBox itemCheck;

  @NonNull
  public final ImageView itemFailureCheck;

  @NonNull
  public final ImageView itemImg;

  /**
   * Not a child view but the root, assigned in bind without an id lookup; the lookup helper
   * searches below the root, so a search for the root's own id would not return it.
   */
  @NonNull
  public final ShapeConstraintLayout itemMain;

  @NonNull
  public final EditText itemNumberEdit;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ShapeTextView itemSpecification;

  @NonNull
  public final ImageView itemSub;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ShapeLinearLayout numberLayout;

  /**
   * itemMain is received separately from rootView even though bind passes the same object for
   * both.
   */
  private ItemCarGoodsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView failureTag, @NonNull ImageView itemAdd, @NonNull CheckBox itemCheck,
      @NonNull ImageView itemFailureCheck, @NonNull ImageView itemImg,
      @NonNull ShapeConstraintLayout itemMain, @NonNull EditText itemNumberEdit,
      @NonNull TextView itemPrice, @NonNull ShapeTextView itemSpecification,
      @NonNull ImageView itemSub, @NonNull TextView itemTitle,
      @NonNull ShapeLinearLayout numberLayout) {
    this.rootView = rootView;
    this.failureTag = failureTag;
    this.itemAdd = itemAdd;
    this.itemCheck = itemCheck;
    this.itemFailureCheck = itemFailureCheck;
    this.itemImg = itemImg;
    this.itemMain = itemMain;
    this.itemNumberEdit = itemNumberEdit;
    this.itemPrice = itemPrice;
    this.itemSpecification = itemSpecification;
    this.itemSub = itemSub;
    this.itemTitle = itemTitle;
    this.numberLayout = numberLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not added to any container; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params at this step; attachToParent true adds the
    // root to parent next and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_car_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and the block's end is reached only by a break, since the
    // success path returns from inside it.
    missingId: {
      id = R.id.failureTag;
      ShapeTextView failureTag = ViewBindings.findChildViewById(rootView, id);
      if (failureTag == null) {
        break missingId;
      }

      id = R.id.itemAdd;
      ImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.itemCheck;
      CheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.itemFailureCheck;
      ImageView itemFailureCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemFailureCheck == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // itemMain is the root layout itself
      ShapeConstraintLayout itemMain = (ShapeConstraintLayout) rootView;

      // The itemMain assignment above can never take the failure path, but its cast runs after the
      // first five lookups, so a root of the wrong type throws ClassCastException there, and only
      // if those five views were found.
      id = R.id.itemNumberEdit;
      EditText itemNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberEdit == null) {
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

      // The root is cast a second time here; by this point the earlier cast for itemMain has
      // already proved it is a ShapeConstraintLayout.
      return new ItemCarGoodsBinding((ShapeConstraintLayout) rootView, failureTag, itemAdd,
          itemCheck, itemFailureCheck, itemImg, itemMain, itemNumberEdit, itemPrice,
          itemSpecification, itemSub, itemTitle, numberLayout);
    }
    // id is the last id assigned before the break, so if failureTag through itemPrice are found
    // and itemSpecification is not, the message ends in id/itemSpecification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
