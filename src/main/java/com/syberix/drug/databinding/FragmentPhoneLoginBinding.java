/*
 * Holds typed references to the views of the phone login layout, so a caller can reach the phone
 * and code inputs, the send-code and login buttons, the privacy checkbox and the texts without
 * looking them up again. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds every child by id and throws a NullPointerException naming the first absent id.
 * Otherwise it fills all final fields once, through the private constructor. getRoot returns the
 * top ConstraintLayout, which the caller attaches to a parent or returns from its fragment.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

public final class FragmentPhoneLoginBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the passed view to ConstraintLayout, so a root of another
   * type fails with a ClassCastException rather than the missing-id exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountLoginText;

  @NonNull
  public final TextView bottomRmText;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final ImageView codeIcon;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ShapeButton loginBtn;

  /**
   * Not a child lookup: bind stores the root itself here, so main and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView registeredTxt;

  @NonNull
  public final ShapeButton sendCodeBtn;

  @NonNull
  public final TextView welcomeTxt;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Several parameters
   * share a type, so arguments passed in the wrong order would still compile and silently bind the
   * wrong views.
   */
  private FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLoginText, @NonNull TextView bottomRmText,
      @NonNull AppCompatEditText codeEdit, @NonNull ImageView codeIcon, @NonNull TextView codeText,
      @NonNull ShapeButton loginBtn, @NonNull ConstraintLayout main,
      @NonNull AppCompatEditText phoneEdit, @NonNull ImageView phoneIcon,
      @NonNull TextView phoneText, @NonNull CheckBox privacyCheckBox,
      @NonNull LinearLayout privacyLayout, @NonNull TextView privacyText,
      @NonNull TextView registeredTxt, @NonNull ShapeButton sendCodeBtn,
      @NonNull TextView welcomeTxt) {
    this.rootView = rootView;
    this.accountLoginText = accountLoginText;
    this.bottomRmText = bottomRmText;
    this.codeEdit = codeEdit;
    this.codeIcon = codeIcon;
    this.codeText = codeText;
    this.loginBtn = loginBtn;
    this.main = main;
    this.phoneEdit = phoneEdit;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyLayout = privacyLayout;
    this.privacyText = privacyText;
    this.registeredTxt = registeredTxt;
    this.sendCodeBtn = sendCodeBtn;
    this.welcomeTxt = welcomeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root; attach is fixed
    // to false and the next lines attach the root instead. If attachToParent is true while parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs even after the root has been attached, so a missing child is only reported once the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so on break it still holds the id that failed. For
    // example, if codeEdit is absent, the block passes accountLoginText and bottomRmText and then
    // reports codeEdit.
    missingId: {
      id = R.id.accountLoginText;
      TextView accountLoginText = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginText == null) {
        break missingId;
      }

      id = R.id.bottomRmText;
      TextView bottomRmText = ViewBindings.findChildViewById(rootView, id);
      if (bottomRmText == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.codeIcon;
      ImageView codeIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeIcon == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      ShapeButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Needs no lookup and cannot be missing, so there is no id assignment. The cast still
      // requires the root to be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.phoneEdit;
      AppCompatEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.privacyCheckBox;
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // This id and welcome_txt are written in snake case while the fields are camel case.
      // Renaming either id in the layout means changing the R.id reference here too.
      id = R.id.registered_txt;
      TextView registeredTxt = ViewBindings.findChildViewById(rootView, id);
      if (registeredTxt == null) {
        break missingId;
      }

      id = R.id.sendCodeBtn;
      ShapeButton sendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBtn == null) {
        break missingId;
      }

      id = R.id.welcome_txt;
      TextView welcomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTxt == null) {
        break missingId;
      }

      return new FragmentPhoneLoginBinding((ConstraintLayout) rootView, accountLoginText,
          bottomRmText, codeEdit, codeIcon, codeText, loginBtn, main, phoneEdit, phoneIcon,
          phoneText, privacyCheckBox, privacyLayout, privacyText, registeredTxt, sendCodeBtn,
          welcomeTxt);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name and
    // throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
