/*
 * Binds the team QR code screen's layout to typed fields for the code image and the save button.
 * inflate builds the tree from R.layout.activity_team_qr_code, and bind finds both children by id
 * before building the object, failing with a NullPointerException that names the first absent id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;

public final class ActivityTeamQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeImageView qrCodeImg;

  @NonNull
  public final ShapeButton saveImg;

  private ActivityTeamQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ShapeImageView qrCodeImg,
      @NonNull ShapeButton saveImg) {
    this.rootView = rootView;
    this.main = main;
    this.qrCodeImg = qrCodeImg;
    this.saveImg = saveImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before either lookup and sets no id, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.qrCodeImg;
      ShapeImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      // Checked after qrCodeImg, so if both are absent the message names qrCodeImg.
      id = R.id.saveImg;
      ShapeButton saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      // rootView is passed both as the root and as main.
      return new ActivityTeamQrCodeBinding((ConstraintLayout) rootView, main, qrCodeImg, saveImg);
    }
    // id still holds the value set before the failed lookup; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
