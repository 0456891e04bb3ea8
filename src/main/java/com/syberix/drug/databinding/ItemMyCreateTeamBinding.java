/*
 * Binds the item_my_create_team row and exposes a ShapeButton, an image, a name text, a
 * ShapeTextView and a plain view. The inflate methods inflate the layout and pass the root to
 * bind, while bind alone suits a view inflated elsewhere. bind resolves the five children one by
 * one and constructs the binding only after all are found. Otherwise it throws a
 * NullPointerException carrying the missing id's name, so no instance is ever built with empty
 * fields.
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

public final class ItemMyCreateTeamBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as ConstraintLayout because bind casts it
   * so.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton itemBtn;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ShapeTextView itemType;

  @NonNull
  public final View itemView;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private ItemMyCreateTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton itemBtn, @NonNull ImageView itemImg, @NonNull TextView itemName,
      @NonNull ShapeTextView itemType, @NonNull View itemView) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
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
  public static ItemMyCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller is left to add the root and supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so attaching is decided only by the flag below; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_my_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCreateTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each search keeps the failing id available after break; for example, if
      // only itemType is absent, itemBtn, itemImg and itemName are found and discarded, and
      // itemType's id is reported.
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

      // Throws ClassCastException instead if the layout root is not a ConstraintLayout.
      return new ItemMyCreateTeamBinding((ConstraintLayout) rootView, itemBtn, itemImg, itemName,
          itemType, itemView);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
