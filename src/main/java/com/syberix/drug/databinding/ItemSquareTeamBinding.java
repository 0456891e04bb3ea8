/*
 * Inflates the item_square_team layout and binds its ConstraintLayout root, a ShapeButton, an
 * image view and text views to public final fields. Both inflate overloads funnel into bind, which
 * looks up the children one by one and only then builds the binding. A layout missing any of these
 * ids makes bind throw a NullPointerException naming the first one absent.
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
import com.hjq.shape.view.ShapeButton;

public final class ItemSquareTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton itemBtn;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemProduct;

  private ItemSquareTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton itemBtn,
      @NonNull ImageView itemImg, @NonNull TextView itemName, @NonNull TextView itemProduct) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemProduct = itemProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new item root rather than parent. parent must be
    // non-null when attachToParent is true, because addView runs on it.
    View root = inflater.inflate(R.layout.item_square_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquareTeamBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.itemBtn;
      ShapeButton itemBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.itemProduct;
      TextView itemProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemProduct == null) {
        break missingId;
      }

      // Reached only with all four children found. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemSquareTeamBinding((ConstraintLayout) rootView, itemBtn, itemImg, itemName,
          itemProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
