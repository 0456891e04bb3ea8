/*
 * Inflates the item_search_result layout and binds its ShapeConstraintLayout root and its image
 * and text children to public final fields. inflate produces the root and hands it to bind. bind
 * searches for each id in turn and constructs the binding only after the last one is found. A
 * missing child becomes a NullPointerException carrying the resource name of that id.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView addCarImg;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView vipPriceText;

  private ItemSearchResultBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView addCarImg, @NonNull ImageView itemImg, @NonNull TextView itemPrice,
      @NonNull TextView itemTitle, @NonNull TextView vipPriceText) {
    this.rootView = rootView;
    this.addCarImg = addCarImg;
    this.itemImg = itemImg;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.vipPriceText = vipPriceText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the caller attaches getRoot()
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the item root. The parent, when given, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The first failure wins: with addCarImg missing, no further lookup runs, and the message
    // names addCarImg even if other ids are absent too.
    missingId: {
      id = R.id.addCarImg;
      ImageView addCarImg = ViewBindings.findChildViewById(rootView, id);
      if (addCarImg == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.vipPriceText;
      TextView vipPriceText = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceText == null) {
        break missingId;
      }

      return new ItemSearchResultBinding((ShapeConstraintLayout) rootView, addCarImg, itemImg,
          itemPrice, itemTitle, vipPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
