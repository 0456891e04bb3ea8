/*
 * Binds the dialog_invited_img_layout layout, a ConstraintLayout root with an ImageView qrCodeImg
 * and a ShapeButton saveImg. bind checks qrCodeImg, then saveImg, by id. Both must exist for an
 * instance to be built; otherwise a NullPointerException names the first missing id.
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
import com.hjq.shape.view.ShapeButton;

public final class DialogInvitedImgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final ShapeButton saveImg;

  /**
   * Private, so every instance comes from bind with both children already checked to be non-null.
   */
  private DialogInvitedImgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qrCodeImg, @NonNull ShapeButton saveImg) {
    this.rootView = rootView;
    this.qrCodeImg = qrCodeImg;
    this.saveImg = saveImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitedImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root; with no parent, the root's layout_ attributes produce no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitedImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invited_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitedImgLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.qrCodeImg;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.saveImg;
      // findChildViewById returns the found view typed by the assignment, so a saveImg id on a
      // view that is not a ShapeButton fails here with ClassCastException.
      ShapeButton saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top element fails this cast.
      return new DialogInvitedImgLayoutBinding((ConstraintLayout) rootView, qrCodeImg, saveImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
