/*
 * Holds typed references to the five required views of the dialog_double_btn_rm layout, whose root
 * is a ConstraintLayout with a ShapeLinearLayout, dialogMainBg, below it. The two inflate methods
 * both end in bind, which is the sole caller of the private constructor. bind resolves each id in
 * a fixed order and throws on the first miss, so no field is ever null.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogDoubleBtnRmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton dialogCancel;

  /**
   * A nested layout below the root, not the root itself; getRoot returns the outer
   * ConstraintLayout.
   */
  @NonNull
  public final ShapeLinearLayout dialogMainBg;

  @NonNull
  public final TextView dialogSubTitle;

  @NonNull
  public final ShapeButton dialogSure;

  @NonNull
  public final TextView dialogTitle;

  private DialogDoubleBtnRmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton dialogCancel, @NonNull ShapeLinearLayout dialogMainBg,
      @NonNull TextView dialogSubTitle, @NonNull ShapeButton dialogSure,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogMainBg = dialogMainBg;
    this.dialogSubTitle = dialogSubTitle;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleBtnRmBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleBtnRmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded, so the inflater returns the layout root rather than the parent;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_double_btn_rm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleBtnRmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.dialogCancel;
      ShapeButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogMainBg;
      ShapeLinearLayout dialogMainBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMainBg == null) {
        break missingId;
      }

      id = R.id.dialogSubTitle;
      TextView dialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubTitle == null) {
        break missingId;
      }

      id = R.id.dialogSure;
      ShapeButton dialogSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogDoubleBtnRmBinding((ConstraintLayout) rootView, dialogCancel, dialogMainBg,
          dialogSubTitle, dialogSure, dialogTitle);
    }
    // id holds the id whose lookup failed: with dialogCancel and dialogMainBg found but
    // dialogSubTitle absent, the message names dialogSubTitle, and dialogSure and dialogTitle are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
