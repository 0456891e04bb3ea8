/*
 * Binds the team info screen's layout to typed view fields. inflate builds the tree from
 * R.layout.activity_team_info and passes its root to bind, which finds each required child by id
 * and hands them all to the private constructor. The resulting object only holds view references
 * and has no behaviour beyond getRoot. A missing child stops binding with a NullPointerException
 * naming the first absent id, so the layout and these lookups must stay in step.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class ActivityTeamInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores this same object in main
   * as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout avatarLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeConstraintLayout nameLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final ShapeConstraintLayout productLayout;

  @NonNull
  public final EditText productNameEdit;

  @NonNull
  public final TextView productNumber;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ShapeButton saveBtn;

  @NonNull
  public final EditText teamNameEdit;

  @NonNull
  public final TextView teamNumber;

  @NonNull
  public final TextView userAvatar;

  @NonNull
  public final ImageView userAvatarImg;

  /**
   * Private, so instances come only from bind, which checks that each argument is a non-null view
   * from the same tree.
   */
  private ActivityTeamInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout avatarLayout, @NonNull ConstraintLayout main,
      @NonNull ShapeConstraintLayout nameLayout, @NonNull TextView nameTitle,
      @NonNull ShapeConstraintLayout productLayout, @NonNull EditText productNameEdit,
      @NonNull TextView productNumber, @NonNull TextView productTitle, @NonNull ImageView rightIcon,
      @NonNull ShapeButton saveBtn, @NonNull EditText teamNameEdit, @NonNull TextView teamNumber,
      @NonNull TextView userAvatar, @NonNull ImageView userAvatarImg) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.main = main;
    this.nameLayout = nameLayout;
    this.nameTitle = nameTitle;
    this.productLayout = productLayout;
    this.productNameEdit = productNameEdit;
    this.productNumber = productNumber;
    this.productTitle = productTitle;
    this.rightIcon = rightIcon;
    this.saveBtn = saveBtn;
    this.teamNameEdit = teamNameEdit;
    this.teamNumber = teamNumber;
    this.userAvatar = userAvatar;
    this.userAvatarImg = userAvatarImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so layout_
    // attributes on the layout's root element are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root instead of the
    // parent; a given parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_team_info, parent, false);
    // Attaching is done by hand after inflating; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the message names whichever required view comes first:
      // if both nameTitle and saveBtn are absent, it names nameTitle.
      id = R.id.avatarLayout;
      // findChildViewById searches the descendants of rootView, so each id must sit inside the
      // inflated tree.
      ShapeConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // The root doubles as main. This cast sets no id, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message, and only once
      // avatarLayout has been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nameLayout;
      ShapeConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.productLayout;
      ShapeConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productNameEdit;
      EditText productNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (productNameEdit == null) {
        break missingId;
      }

      id = R.id.productNumber;
      TextView productNumber = ViewBindings.findChildViewById(rootView, id);
      if (productNumber == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.teamNameEdit;
      EditText teamNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (teamNameEdit == null) {
        break missingId;
      }

      id = R.id.teamNumber;
      TextView teamNumber = ViewBindings.findChildViewById(rootView, id);
      if (teamNumber == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      TextView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userAvatarImg;
      ImageView userAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and as main.
      return new ActivityTeamInfoBinding((ConstraintLayout) rootView, avatarLayout, main,
          nameLayout, nameTitle, productLayout, productNameEdit, productNumber, productTitle,
          rightIcon, saveBtn, teamNameEdit, teamNumber, userAvatar, userAvatarImg);
    }
    // id still holds the value set just before the break; getResourceName turns it into a
    // package:type/entry string, for example one ending in id/saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
