/*
 * View binding for the item_goods layout, a LinearLayout root holding an ImageView and three
 * TextViews. bind looks up the four ids below the root and either returns a holder with all of
 * them or throws, naming the first absent one. Both inflate overloads end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syberix.drug.R;

/**
 * Holds the views of item_goods. Every field is non-null once bind returns.
 */
public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGoodsPic;

  @NonNull
  public final TextView nameText;

  /**
   * priceText and vipPriceText are both TextViews and only their ids tell them apart, so swapping
   * the constructor arguments would still compile.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView vipPriceText;

  private ItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemGoodsPic,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView vipPriceText) {
    this.rootView = rootView;
    this.itemGoodsPic = itemGoodsPic;
    this.nameText = nameText;
    this.priceText = priceText;
    this.vipPriceText = vipPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attaching happens in
    // the next step, so the binding's root is the item view itself.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still naming that view.
    missingId: {
      id = R.id.itemGoodsPic;
      ImageView itemGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPic == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.vipPriceText;
      TextView vipPriceText = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemGoodsBinding((LinearLayout) rootView, itemGoodsPic, nameText, priceText,
          vipPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
