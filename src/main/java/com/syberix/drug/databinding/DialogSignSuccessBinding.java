/*
 * Gives typed access to the dialog_sign_success views: a ShapeButton, a TextView and an ImageView
 * under a ConstraintLayout. inflate creates the layout and passes its root to bind. bind resolves
 * the three children by id in a fixed order and calls the private constructor only when all exist,
 * so every field of a built binding is non-null.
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

/**
 *
 * 签到成功
 *
 */
public final class DialogSignSuccessBinding implements ViewBinding {
  /**
   * Exposed by getRoot typed as ConstraintLayout, the type bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton dialogCancel;

  @NonNull
  public final TextView signPrice;

  @NonNull
  public final ImageView signTopImg;

  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton dialogCancel, @NonNull TextView signPrice,
      @NonNull ImageView signTopImg) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.signPrice = signPrice;
    this.signTopImg = signTopImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the layout comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params before any attach;
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id still holding that view's id: if signPrice is missing, id
    // is R.id.signPrice and signTopImg is never searched.
    missingId: {
      id = R.id.dialogCancel;
      ShapeButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.signPrice;
      TextView signPrice = ViewBindings.findChildViewById(rootView, id);
      if (signPrice == null) {
        break missingId;
      }

      id = R.id.signTopImg;
      ImageView signTopImg = ViewBindings.findChildViewById(rootView, id);
      if (signTopImg == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view exception.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, dialogCancel, signPrice,
          signTopImg);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
