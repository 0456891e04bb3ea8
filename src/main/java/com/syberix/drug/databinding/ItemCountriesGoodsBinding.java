/*
 * Binds the item_countries_goods layout to typed references for its views. The inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind finds nine required
 * children by id and hands them, with the root, to the private constructor. Each lookup happens
 * once per bound tree, and callers read the final fields instead of searching again. bind throws
 * at the first absent child, so a returned binding never holds a null field.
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

public final class ItemCountriesGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot() and typed as ShapeConstraintLayout because bind casts the root to that
   * class. A root of another class fails with ClassCastException, but only after all nine child
   * lookups have succeeded.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView addCarImg;

  @NonNull
  public final ImageView itemGoodsPic;

  @NonNull
  public final ImageView memberDiscountTag;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView shoppingGoldTag;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final TextView vipPriceText;

  /**
   * Private, so inside this class instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemCountriesGoodsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView addCarImg, @NonNull ImageView itemGoodsPic,
      @NonNull ImageView memberDiscountTag, @NonNull TextView nameText,
      @NonNull ConstraintLayout priceLayout, @NonNull TextView priceText,
      @NonNull ImageView shoppingGoldTag, @NonNull LinearLayout tagsLayout,
      @NonNull TextView vipPriceText) {
    this.rootView = rootView;
    this.addCarImg = addCarImg;
    this.itemGoodsPic = itemGoodsPic;
    this.memberDiscountTag = memberDiscountTag;
    this.nameText = nameText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.shoppingGoldTag = shoppingGoldTag;
    this.tagsLayout = tagsLayout;
    this.vipPriceText = vipPriceText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountriesGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no parent layout params and the view
    // stays detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountriesGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the parent here only supplies layout
    // params. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException after inflation.
    View root = inflater.inflate(R.layout.item_countries_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountriesGoodsBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that failed.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is set before
    // each lookup, so at the jump it names the child that was not found. When several are missing,
    // only the first in this order is reported: with both nameText and priceText absent, the
    // message names nameText.
    missingId: {
      id = R.id.addCarImg;
      ImageView addCarImg = ViewBindings.findChildViewById(rootView, id);
      if (addCarImg == null) {
        break missingId;
      }

      id = R.id.itemGoodsPic;
      ImageView itemGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPic == null) {
        break missingId;
      }

      id = R.id.memberDiscountTag;
      ImageView memberDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (memberDiscountTag == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.shoppingGoldTag;
      ImageView shoppingGoldTag = ViewBindings.findChildViewById(rootView, id);
      if (shoppingGoldTag == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.vipPriceText;
      TextView vipPriceText = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceText == null) {
        break missingId;
      }

      return new ItemCountriesGoodsBinding((ShapeConstraintLayout) rootView, addCarImg,
          itemGoodsPic, memberDiscountTag, nameText, priceLayout, priceText, shoppingGoldTag,
          tagsLayout, vipPriceText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in, for example, id/addCarImg rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
