/*
 * Gives typed access to the three child views of the dialog_transfer_send_success layout, whose
 * root is a plain ConstraintLayout. inflate inflates the layout and passes the root to bind, which
 * looks up each child by id, stops at the first one not found and throws with its name, and
 * otherwise builds the instance through the private constructor.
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

public final class DialogTransferSendSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton dialogCancel;

  @NonNull
  public final ImageView signTopImg;

  @NonNull
  public final TextView textStr;

  private DialogTransferSendSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton dialogCancel, @NonNull ImageView signTopImg, @NonNull TextView textStr) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.signTopImg = signTopImg;
    this.textStr = textStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferSendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only shapes the layout params; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_transfer_send_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferSendSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id then still names the view that was not
    // found.
    missingId: {
      id = R.id.dialogCancel;
      ShapeButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.signTopImg;
      ImageView signTopImg = ViewBindings.findChildViewById(rootView, id);
      if (signTopImg == null) {
        break missingId;
      }

      id = R.id.textStr;
      TextView textStr = ViewBindings.findChildViewById(rootView, id);
      if (textStr == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogTransferSendSuccessBinding((ConstraintLayout) rootView, dialogCancel,
          signTopImg, textStr);
    }
    // Example: if textStr is absent, the first two lookups succeed and the message carries the
    // textStr id's resource name, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
