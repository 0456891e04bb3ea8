/*
 * Binds the item_member_list row and exposes two ShapeButtons, an image, a name text, a
 * ShapeTextView and a plain view. The inflate overloads create the view tree and pass it to bind,
 * which resolves the six children in a fixed order. If any child is missing, bind throws a
 * NullPointerException naming that id instead of returning a partly filled object. This means code
 * holding an instance can use every field without null checks.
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
import com.hjq.shape.view.ShapeTextView;

public final class ItemMemberListBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot exposes it so callers can add the
   * row to a list or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton itemClose;

  @NonNull
  public final ShapeButton itemDel;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ShapeTextView itemType;

  @NonNull
  public final View itemView;

  private ItemMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton itemClose, @NonNull ShapeButton itemDel, @NonNull ImageView itemImg,
      @NonNull TextView itemName, @NonNull ShapeTextView itemType, @NonNull View itemView) {
    this.rootView = rootView;
    this.itemClose = itemClose;
    this.itemDel = itemDel;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemType = itemType;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so layout params are left for whoever adds the
    // root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is added with addView below, which needs parent to
    // be non-null when attach is requested.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the order itemClose, itemDel, itemImg, itemName, itemType, itemView; the
      // first one that returns null decides which id is reported.
      id = R.id.itemClose;
      ShapeButton itemClose = ViewBindings.findChildViewById(rootView, id);
      if (itemClose == null) {
        break missingId;
      }

      id = R.id.itemDel;
      ShapeButton itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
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

      id = R.id.itemType;
      ShapeTextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.itemView;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMemberListBinding((ConstraintLayout) rootView, itemClose, itemDel, itemImg,
          itemName, itemType, itemView);
    }
    // id still holds the failed lookup's value; for instance, a missing itemDel gives a message
    // ending in the resource name of R.id.itemDel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
