/*
 * Binds the dialog_main_aty layout, a ConstraintLayout root with two ImageViews, dialogCancel and
 * itemImg. bind looks them up in that order. It either returns an instance holding both or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class DialogMainAtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView itemImg;

  private DialogMainAtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull ImageView itemImg) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.dialog_main_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainAtyBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dialogCancel;
      // The search covers the root's descendants, so the id must be on a child, not on the root
      // itself.
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      return new DialogMainAtyBinding((ConstraintLayout) rootView, dialogCancel, itemImg);
    }
    // Here id holds whichever lookup failed. With dialogCancel missing it is R.id.dialogCancel,
    // and itemImg is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
