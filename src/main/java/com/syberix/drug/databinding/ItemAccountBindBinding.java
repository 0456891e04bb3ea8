/*
 * Gives direct, typed references to the views of the item_account_bind layout, so callers never
 * look them up again. Either inflate overload builds the layout and hands its root to bind. bind
 * finds the eight child views by id in a fixed order and, only when every one is found, passes
 * them with the root to the private constructor. The first id not found stops the search and is
 * reported by resource name in a NullPointerException, so a layout edit that drops or renames one
 * of these ids fails at bind time.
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

public final class ItemAccountBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ConstraintLayout itemTypeBg;

  @NonNull
  public final ImageView itemTypeIcon;

  @NonNull
  public final TextView itemTypeText;

  @NonNull
  public final TextView itemUnbind;

  @NonNull
  public final TextView itemUserName;

  @NonNull
  public final TextView itemUserPhone;

  private ItemAccountBindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindText,
      @NonNull TextView itemName, @NonNull ConstraintLayout itemTypeBg,
      @NonNull ImageView itemTypeIcon, @NonNull TextView itemTypeText,
      @NonNull TextView itemUnbind, @NonNull TextView itemUserName,
      @NonNull TextView itemUserPhone) {
    this.rootView = rootView;
    this.bindText = bindText;
    this.itemName = itemName;
    this.itemTypeBg = itemTypeBg;
    this.itemTypeIcon = itemTypeIcon;
    this.itemTypeText = itemTypeText;
    this.itemUnbind = itemUnbind;
    this.itemUserName = itemUserName;
    this.itemUserPhone = itemUserPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, and the
    // returned view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView still gives the root the parent's
    // layout params, but returns the inflated root instead of the parent; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_account_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBindBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the error code below it, and the
    // success path returns inside the block, so code after the block runs only on failure.
    missingId: {
      id = R.id.bindText;
      TextView bindText = ViewBindings.findChildViewById(rootView, id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemTypeBg;
      ConstraintLayout itemTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeBg == null) {
        break missingId;
      }

      id = R.id.itemTypeIcon;
      ImageView itemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeIcon == null) {
        break missingId;
      }

      id = R.id.itemTypeText;
      TextView itemTypeText = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeText == null) {
        break missingId;
      }

      id = R.id.itemUnbind;
      TextView itemUnbind = ViewBindings.findChildViewById(rootView, id);
      if (itemUnbind == null) {
        break missingId;
      }

      id = R.id.itemUserName;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      id = R.id.itemUserPhone;
      TextView itemUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemUserPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after all eight lookups succeed.
      return new ItemAccountBindBinding((ConstraintLayout) rootView, bindText, itemName,
          itemTypeBg, itemTypeIcon, itemTypeText, itemUnbind, itemUserName, itemUserPhone);
    }
    // id still holds the last id tried, which is the one that failed; for example, if bindText and
    // itemName are found but itemTypeBg is not, the message ends in id/itemTypeBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
