/*
 * Inflates the item_pay_group layout and binds its LinearLayout root and child views to final
 * fields. inflate creates the view tree and passes it to bind, which resolves each child by id
 * before constructing. Any missing id ends in a NullPointerException instead of a binding with
 * null fields.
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

public final class ItemPayGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGroupImg;

  @NonNull
  public final TextView itemGroupTitle;

  @NonNull
  public final TextView launchedTv;

  private ItemPayGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemGroupImg,
      @NonNull TextView itemGroupTitle, @NonNull TextView launchedTv) {
    this.rootView = rootView;
    this.itemGroupImg = itemGroupImg;
    this.itemGroupTitle = itemGroupTitle;
    this.launchedTv = launchedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the result is the new root, not parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayGroupBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // If itemGroupImg is present but itemGroupTitle is not, the block breaks with id set to
    // R.id.itemGroupTitle, and launchedTv is never looked up.
    missingId: {
      id = R.id.itemGroupImg;
      ImageView itemGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupImg == null) {
        break missingId;
      }

      id = R.id.itemGroupTitle;
      TextView itemGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupTitle == null) {
        break missingId;
      }

      id = R.id.launchedTv;
      TextView launchedTv = ViewBindings.findChildViewById(rootView, id);
      if (launchedTv == null) {
        break missingId;
      }

      return new ItemPayGroupBinding((LinearLayout) rootView, itemGroupImg, itemGroupTitle,
          launchedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
