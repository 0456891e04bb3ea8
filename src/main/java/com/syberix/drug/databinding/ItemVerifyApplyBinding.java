/*
 * Wraps an inflated item_verify_apply tree, keeping its ConstraintLayout root, an image, a name
 * text and two ShapeTextViews bound as agree and refuse controls. Both inflate overloads build the
 * tree and pass it to bind. bind fetches the four children in order. If one is missing, it throws
 * with that id's resource name; once all four are found, they are passed to the private
 * constructor.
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
import com.hjq.shape.view.ShapeTextView;

public final class ItemVerifyApplyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, so the four child fields all lie inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView agreeBtn;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ShapeTextView refuseBtn;

  private ItemVerifyApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView agreeBtn, @NonNull ImageView itemImg, @NonNull TextView itemName,
      @NonNull ShapeTextView refuseBtn) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.refuseBtn = refuseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerifyApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root carries no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifyApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given: the parent only supplies matching layout
    // params, and the flag below decides about addView.
    View root = inflater.inflate(R.layout.item_verify_apply, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerifyApplyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // agreeBtn is checked first, so a tree missing both agreeBtn and refuseBtn reports agreeBtn.
      id = R.id.agreeBtn;
      ShapeTextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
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

      id = R.id.refuseBtn;
      // A child with this id that is not a ShapeTextView throws a ClassCastException on
      // assignment, not the missing-id error.
      ShapeTextView refuseBtn = ViewBindings.findChildViewById(rootView, id);
      if (refuseBtn == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast fails unless the layout's root is
      // a ConstraintLayout.
      return new ItemVerifyApplyBinding((ConstraintLayout) rootView, agreeBtn, itemImg, itemName,
          refuseBtn);
    }
    // Example: itemName is absent, so id is R.id.itemName and the exception text ends with its
    // package:id/itemName resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
