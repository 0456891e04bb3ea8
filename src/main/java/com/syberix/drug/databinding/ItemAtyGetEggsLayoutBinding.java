/*
 * Holds typed references to the five child views of item_aty_get_eggs_layout, whose root is a
 * ShapeConstraintLayout from the shape library. inflate builds the layout and passes the root to
 * bind. bind finds each child by id in field order and constructs the binding only when all five
 * are present. A missing id ends the search at once with a NullPointerException naming that id, so
 * one failure hides any later ones.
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

public final class ItemAtyGetEggsLayoutBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout, so getRoot hands callers the shape-library type without a
   * cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView itemAlreadyGet;

  @NonNull
  public final ImageView itemBtn;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  private ItemAtyGetEggsLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView itemAlreadyGet, @NonNull ImageView itemBtn, @NonNull ImageView itemImg,
      @NonNull TextView itemName, @NonNull TextView itemStatus) {
    this.rootView = rootView;
    this.itemAlreadyGet = itemAlreadyGet;
    this.itemBtn = itemBtn;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtyGetEggsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtyGetEggsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; attaching happens only through
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_aty_get_eggs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtyGetEggsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was not found.
    missingId: {
      id = R.id.itemAlreadyGet;
      ShapeTextView itemAlreadyGet = ViewBindings.findChildViewById(rootView, id);
      if (itemAlreadyGet == null) {
        break missingId;
      }

      id = R.id.itemBtn;
      ImageView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemAtyGetEggsLayoutBinding((ShapeConstraintLayout) rootView, itemAlreadyGet,
          itemBtn, itemImg, itemName, itemStatus);
    }
    // For example, if itemAlreadyGet, itemBtn and itemImg are found but itemName is not, id is
    // R.id.itemName and the message ends in id/itemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
