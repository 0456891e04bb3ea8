/*
 * Binds the views of the activity_create_team layout so that a caller holds one object with a
 * non-null field for each named child. Control runs from inflate, which builds the view tree, to
 * bind, which walks twenty child ids in turn and then hands them all to the private constructor. A
 * missing child stops bind before construction with a NullPointerException carrying that child's
 * resource name. The root doubles as the main field, so the fields share the inflated tree and
 * nothing else. These fields are public and final: set once here and never reassigned.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class ActivityCreateTeamBinding implements ViewBinding {
  /**
   * Private backing for getRoot. It refers to the same ConstraintLayout as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout avatarLayout;

  @NonNull
  public final ShapeButton createBtn;

  @NonNull
  public final TextView hyText;

  @NonNull
  public final TextView inTeamSetTitle;

  @NonNull
  public final TextView inTeamType;

  @NonNull
  public final ShapeConstraintLayout inTeamTypeLayout;

  @NonNull
  public final TextView inTeamTypeTitle;

  /**
   * Filled from the root itself in bind, not from a child lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeConstraintLayout nameLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final SwitchCompat openTip;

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
  public final ShapeConstraintLayout setLayout;

  @NonNull
  public final EditText teamNameEdit;

  @NonNull
  public final TextView teamNumber;

  @NonNull
  public final TextView userAvatar;

  @NonNull
  public final ImageView userAvatarImg;

  /**
   * Private so that no instance can be built with a view left unresolved. bind is the only caller
   * and passes the root twice, as rootView and as main.
   */
  private ActivityCreateTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout avatarLayout, @NonNull ShapeButton createBtn,
      @NonNull TextView hyText, @NonNull TextView inTeamSetTitle, @NonNull TextView inTeamType,
      @NonNull ShapeConstraintLayout inTeamTypeLayout, @NonNull TextView inTeamTypeTitle,
      @NonNull ConstraintLayout main, @NonNull ShapeConstraintLayout nameLayout,
      @NonNull TextView nameTitle, @NonNull SwitchCompat openTip,
      @NonNull ShapeConstraintLayout productLayout, @NonNull EditText productNameEdit,
      @NonNull TextView productNumber, @NonNull TextView productTitle, @NonNull ImageView rightIcon,
      @NonNull ShapeConstraintLayout setLayout, @NonNull EditText teamNameEdit,
      @NonNull TextView teamNumber, @NonNull TextView userAvatar,
      @NonNull ImageView userAvatarImg) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.createBtn = createBtn;
    this.hyText = hyText;
    this.inTeamSetTitle = inTeamSetTitle;
    this.inTeamType = inTeamType;
    this.inTeamTypeLayout = inTeamTypeLayout;
    this.inTeamTypeTitle = inTeamTypeTitle;
    this.main = main;
    this.nameLayout = nameLayout;
    this.nameTitle = nameTitle;
    this.openTip = openTip;
    this.productLayout = productLayout;
    this.productNameEdit = productNameEdit;
    this.productNumber = productNumber;
    this.productTitle = productTitle;
    this.rightIcon = rightIcon;
    this.setLayout = setLayout;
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
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container. The result is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachRoot false makes inflate return the layout root itself. Passing true
    // would return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    // Manual attach after inflation. It needs a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. Because id
    // is assigned before each search, it holds the failing view's id at that point. For example,
    // if nameLayout and openTip were both absent, nameLayout is reported because it is searched
    // first.
    missingId: {
      id = R.id.avatarLayout;
      // findChildViewById is generic, so the declared type here is applied by an implicit cast. A
      // view with this id but of another class fails with ClassCastException, not the missing-view
      // error.
      ShapeConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.createBtn;
      ShapeButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.hyText;
      TextView hyText = ViewBindings.findChildViewById(rootView, id);
      if (hyText == null) {
        break missingId;
      }

      id = R.id.inTeamSetTitle;
      TextView inTeamSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTeamSetTitle == null) {
        break missingId;
      }

      id = R.id.inTeamType;
      TextView inTeamType = ViewBindings.findChildViewById(rootView, id);
      if (inTeamType == null) {
        break missingId;
      }

      id = R.id.inTeamTypeLayout;
      ShapeConstraintLayout inTeamTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (inTeamTypeLayout == null) {
        break missingId;
      }

      id = R.id.inTeamTypeTitle;
      TextView inTeamTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTeamTypeTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks among the root's
      // children. A root of another class fails here with ClassCastException.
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

      id = R.id.openTip;
      SwitchCompat openTip = ViewBindings.findChildViewById(rootView, id);
      if (openTip == null) {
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

      id = R.id.setLayout;
      ShapeConstraintLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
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

      // Reached only after all twenty child lookups found a view. The root is passed twice, once
      // as rootView and once as main.
      return new ActivityCreateTeamBinding((ConstraintLayout) rootView, avatarLayout, createBtn,
          hyText, inTeamSetTitle, inTeamType, inTeamTypeLayout, inTeamTypeTitle, main, nameLayout,
          nameTitle, openTip, productLayout, productNameEdit, productNumber, productTitle,
          rightIcon, setLayout, teamNameEdit, teamNumber, userAvatar, userAvatarImg);
    }
    // Converts the leftover id into its package:type/entry resource name for the message. Reaching
    // this line means the block above was left by a break, so id is always one that was searched
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
