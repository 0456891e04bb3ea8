/*
 * Binds the item_account_manager_layout layout to typed fields: two images and two text views
 * under a ConstraintLayout root. inflate builds the layout and calls bind. bind checks each id in
 * order and builds the object only if all four views exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemAccountManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemNowImg;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final TextView userName;

  private ItemAccountManagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemNowImg, @NonNull TextView userAccount,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemNowImg = itemNowImg;
    this.userAccount = userAccount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_account_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountManagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run itemAvatar, itemNowImg, userAccount, userName, and stop at the first miss, so a
    // layout missing both itemNowImg and userName reports only itemNowImg.
    missingId: {
      id = R.id.itemAvatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemNowImg;
      ImageView itemNowImg = ViewBindings.findChildViewById(rootView, id);
      if (itemNowImg == null) {
        break missingId;
      }

      id = R.id.userAccount;
      TextView userAccount = ViewBindings.findChildViewById(rootView, id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // If the inflated root is not a ConstraintLayout, this cast fails with ClassCastException
      // instead of the missing-id error.
      return new ItemAccountManagerLayoutBinding((ConstraintLayout) rootView, itemAvatar,
          itemNowImg, userAccount, userName);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
