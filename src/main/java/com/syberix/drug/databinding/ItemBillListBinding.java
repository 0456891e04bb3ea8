/*
 * Maps the item_bill_list layout onto typed fields: a plain view, an image and four text views
 * under a ConstraintLayout root. The inflate overloads produce the root view and delegate to bind.
 * bind searches the root's children for each id in declaration order and, if all six are found,
 * returns a binding that keeps them. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id it could not find.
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

public final class ItemBillListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type carrying the bottomView id satisfies the lookup.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemMoneyText;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemValue;

  @NonNull
  public final TextView itemValue2;

  private ItemBillListBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ImageView itemImg, @NonNull TextView itemMoneyText, @NonNull TextView itemTitle,
      @NonNull TextView itemValue, @NonNull TextView itemValue2) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.itemImg = itemImg;
    this.itemMoneyText = itemMoneyText;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
    this.itemValue2 = itemValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; addView below does the adding only when asked, and then needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomView;
      // Because the target type is View, this check fails only when the id is absent, never
      // because of the view's class.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemMoneyText;
      TextView itemMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (itemMoneyText == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemValue;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      id = R.id.itemValue2;
      TextView itemValue2 = ViewBindings.findChildViewById(rootView, id);
      if (itemValue2 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemBillListBinding((ConstraintLayout) rootView, bottomView, itemImg,
          itemMoneyText, itemTitle, itemValue, itemValue2);
    }
    // Reached only through a break; with bottomView, itemImg and itemMoneyText found but itemTitle
    // absent, id is R.id.itemTitle and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
