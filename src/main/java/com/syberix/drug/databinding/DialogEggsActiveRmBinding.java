/*
 * Holds typed references to the seven required views of the dialog_eggs_active_rm layout, rooted
 * in a ConstraintLayout. inflate creates the tree, using the parent only for layout params,
 * attaches by hand if asked and hands the root to bind. bind checks each id in the order listed
 * and either builds an instance with all seven views non-null or throws NullPointerException
 * naming the first id it could not find.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogEggsActiveRmBinding implements ViewBinding {
  /**
   * Private; read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton dialogCancel;

  /**
   * A nested layout under the root, distinct from the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ShapeLinearLayout dialogMainBg;

  @NonNull
  public final TextView dialogSubTitle;

  @NonNull
  public final ShapeButton dialogSure;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView signTopImg;

  @NonNull
  public final TextView tvRm;

  private DialogEggsActiveRmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton dialogCancel, @NonNull ShapeLinearLayout dialogMainBg,
      @NonNull TextView dialogSubTitle, @NonNull ShapeButton dialogSure,
      @NonNull TextView dialogTitle, @NonNull ImageView signTopImg, @NonNull TextView tvRm) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogMainBg = dialogMainBg;
    this.dialogSubTitle = dialogSubTitle;
    this.dialogSure = dialogSure;
    this.dialogTitle = dialogTitle;
    this.signTopImg = signTopImg;
    this.tvRm = tvRm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEggsActiveRmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEggsActiveRmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout root that bind expects; when
    // attachToParent is true, the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_eggs_active_rm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEggsActiveRmBinding bind(@NonNull View rootView) {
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

      // signTopImg and tvRm are checked last, so a layout missing one of them still fails only
      // after the five earlier views were found.
      id = R.id.signTopImg;
      ImageView signTopImg = ViewBindings.findChildViewById(rootView, id);
      if (signTopImg == null) {
        break missingId;
      }

      id = R.id.tvRm;
      TextView tvRm = ViewBindings.findChildViewById(rootView, id);
      if (tvRm == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new DialogEggsActiveRmBinding((ConstraintLayout) rootView, dialogCancel, dialogMainBg,
          dialogSubTitle, dialogSure, dialogTitle, signTopImg, tvRm);
    }
    // Example: if every view but tvRm is present, id equals R.id.tvRm and getResourceName turns it
    // into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
