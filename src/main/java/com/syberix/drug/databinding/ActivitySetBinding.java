/*
 * Holds typed references to every view of the activity_set layout, a ScrollView root with
 * twenty-two required descendants: mostly TextViews, plus four Shape label containers, an
 * ImageView and two ShapeTextViews. Either inflate overload builds the tree and hands its root to
 * bind. bind resolves each child by id in declaration order and builds the holder only if all are
 * present; the first absent id is reported in a NullPointerException. The root is kept twice, as
 * rootView behind getRoot() and as the public main field.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind constructs the
   * holder only after all lookups succeed.
   */
  @NonNull
  public final ShapeTextView changeAccountBtn;

  @NonNull
  public final TextView changeLoginPassword;

  @NonNull
  public final TextView changeLoginPhone;

  @NonNull
  public final TextView changeWithdrawPassword;

  /**
   * label1Layout is a ShapeLinearLayout while label2Layout to label4Layout are
   * ShapeConstraintLayout, so code handling all four alike can only rely on ViewGroup members.
   */
  @NonNull
  public final ShapeLinearLayout label1Layout;

  @NonNull
  public final ShapeConstraintLayout label2Layout;

  @NonNull
  public final ShapeConstraintLayout label3Layout;

  @NonNull
  public final ShapeConstraintLayout label4Layout;

  @NonNull
  public final ShapeTextView logOut;

  /**
   * main is rootView itself, the ScrollView root, so it needs no lookup and can never be the id
   * reported missing.
   */
  @NonNull
  public final ScrollView main;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberTitle;

  @NonNull
  public final TextView toAccountManager;

  @NonNull
  public final TextView toAgreement;

  @NonNull
  public final TextView toContentProvider;

  @NonNull
  public final TextView toMyAddress;

  @NonNull
  public final TextView toMyQrCode;

  @NonNull
  public final TextView toPrivacy;

  @NonNull
  public final TextView toService;

  /**
   * userAvatar is a TextView, distinct from the ImageView in userAvatarImg; each has its own id
   * and both must be present.
   */
  @NonNull
  public final TextView userAvatar;

  @NonNull
  public final ImageView userAvatarImg;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView versionTitle;

  /**
   * Only bind calls this, passing arguments in field order; adding a view means changing the
   * field, this parameter list, its assignment and the call in bind together.
   */
  private ActivitySetBinding(@NonNull ScrollView rootView, @NonNull ShapeTextView changeAccountBtn,
      @NonNull TextView changeLoginPassword, @NonNull TextView changeLoginPhone,
      @NonNull TextView changeWithdrawPassword, @NonNull ShapeLinearLayout label1Layout,
      @NonNull ShapeConstraintLayout label2Layout, @NonNull ShapeConstraintLayout label3Layout,
      @NonNull ShapeConstraintLayout label4Layout, @NonNull ShapeTextView logOut,
      @NonNull ScrollView main, @NonNull TextView phoneNumber, @NonNull TextView phoneNumberTitle,
      @NonNull TextView toAccountManager, @NonNull TextView toAgreement,
      @NonNull TextView toContentProvider, @NonNull TextView toMyAddress,
      @NonNull TextView toMyQrCode, @NonNull TextView toPrivacy, @NonNull TextView toService,
      @NonNull TextView userAvatar, @NonNull ImageView userAvatarImg, @NonNull TextView versionName,
      @NonNull TextView versionTitle) {
    this.rootView = rootView;
    this.changeAccountBtn = changeAccountBtn;
    this.changeLoginPassword = changeLoginPassword;
    this.changeLoginPhone = changeLoginPhone;
    this.changeWithdrawPassword = changeWithdrawPassword;
    this.label1Layout = label1Layout;
    this.label2Layout = label2Layout;
    this.label3Layout = label3Layout;
    this.label4Layout = label4Layout;
    this.logOut = logOut;
    this.main = main;
    this.phoneNumber = phoneNumber;
    this.phoneNumberTitle = phoneNumberTitle;
    this.toAccountManager = toAccountManager;
    this.toAgreement = toAgreement;
    this.toContentProvider = toContentProvider;
    this.toMyAddress = toMyAddress;
    this.toMyQrCode = toMyQrCode;
    this.toPrivacy = toPrivacy;
    this.toService = toService;
    this.userAvatar = userAvatar;
    this.userAvatarImg = userAvatarImg;
    this.versionName = versionName;
    this.versionTitle = versionTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates a detached tree whose root's layout attributes yield no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root, not parent, which
    // is what bind expects; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, as addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first miss, with id updated before each one, so if
    // both toPrivacy and versionName were absent the message would name toPrivacy, the earlier of
    // the two.
    missingId: {
      id = R.id.changeAccountBtn;
      // findChildViewById searches beneath rootView, so a view with a matching id anywhere inside
      // the ScrollView satisfies the lookup.
      ShapeTextView changeAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountBtn == null) {
        break missingId;
      }

      id = R.id.changeLoginPassword;
      TextView changeLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (changeLoginPassword == null) {
        break missingId;
      }

      id = R.id.changeLoginPhone;
      TextView changeLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (changeLoginPhone == null) {
        break missingId;
      }

      id = R.id.changeWithdrawPassword;
      TextView changeWithdrawPassword = ViewBindings.findChildViewById(rootView, id);
      if (changeWithdrawPassword == null) {
        break missingId;
      }

      // The four label ids use underscores, as in label_1_layout, while their fields drop them, so
      // searching for a field name will not find its id.
      id = R.id.label_1_layout;
      ShapeLinearLayout label1Layout = ViewBindings.findChildViewById(rootView, id);
      if (label1Layout == null) {
        break missingId;
      }

      id = R.id.label_2_layout;
      ShapeConstraintLayout label2Layout = ViewBindings.findChildViewById(rootView, id);
      if (label2Layout == null) {
        break missingId;
      }

      id = R.id.label_3_layout;
      ShapeConstraintLayout label3Layout = ViewBindings.findChildViewById(rootView, id);
      if (label3Layout == null) {
        break missingId;
      }

      id = R.id.label_4_layout;
      ShapeConstraintLayout label4Layout = ViewBindings.findChildViewById(rootView, id);
      if (label4Layout == null) {
        break missingId;
      }

      id = R.id.logOut;
      ShapeTextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      // A ClassCastException for a root that is not a ScrollView can arise only after the nine
      // lookups above have succeeded, since an earlier miss breaks out first.
      ScrollView main = (ScrollView) rootView;

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberTitle;
      TextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.toAccountManager;
      TextView toAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (toAccountManager == null) {
        break missingId;
      }

      id = R.id.toAgreement;
      TextView toAgreement = ViewBindings.findChildViewById(rootView, id);
      if (toAgreement == null) {
        break missingId;
      }

      id = R.id.toContentProvider;
      TextView toContentProvider = ViewBindings.findChildViewById(rootView, id);
      if (toContentProvider == null) {
        break missingId;
      }

      id = R.id.toMyAddress;
      TextView toMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (toMyAddress == null) {
        break missingId;
      }

      id = R.id.toMyQrCode;
      TextView toMyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (toMyQrCode == null) {
        break missingId;
      }

      id = R.id.toPrivacy;
      TextView toPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (toPrivacy == null) {
        break missingId;
      }

      id = R.id.toService;
      TextView toService = ViewBindings.findChildViewById(rootView, id);
      if (toService == null) {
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

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.versionTitle;
      TextView versionTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionTitle == null) {
        break missingId;
      }

      // The root goes in twice: cast again as rootView, and as the already cast main.
      return new ActivitySetBinding((ScrollView) rootView, changeAccountBtn, changeLoginPassword,
          changeLoginPhone, changeWithdrawPassword, label1Layout, label2Layout, label3Layout,
          label4Layout, logOut, main, phoneNumber, phoneNumberTitle, toAccountManager, toAgreement,
          toContentProvider, toMyAddress, toMyQrCode, toPrivacy, toService, userAvatar, userAvatarImg,
          versionName, versionTitle);
    }
    // getResourceName turns the int left in id into a readable resource name, so an absent logOut
    // gives a message ending in id/logOut.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
