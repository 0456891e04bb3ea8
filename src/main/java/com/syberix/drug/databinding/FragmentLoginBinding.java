/*
 * Holds typed references to the children of the fragment_login layout: three AppCompatEditText
 * inputs, each with an icon and a label, two check boxes, a ShapeButton, a LinearLayout, and other
 * text and image views under a ConstraintLayout root. inflate builds the tree and hands its root
 * to bind. bind looks up twenty children, treats the root itself as the main field, and only then
 * calls the constructor. If any child is missing, bind throws and names that child's id. Most
 * fields share the camel-case name of their id, but two ids use underscores instead.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomRmText;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final ImageView codeIcon;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView forgetPwdText;

  @NonNull
  public final ShapeButton loginBtn;

  @NonNull
  public final CheckBox loginEyes;

  /**
   * Not a child: this is the root itself, the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneLoginText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final AppCompatEditText pwdEdit;

  @NonNull
  public final ImageView pwdIcon;

  @NonNull
  public final TextView pwdText;

  @NonNull
  public final TextView registeredTxt;

  @NonNull
  public final ImageView sendCodeBtn;

  @NonNull
  public final TextView welcomeTxt;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomRmText,
      @NonNull AppCompatEditText codeEdit, @NonNull ImageView codeIcon, @NonNull TextView codeText,
      @NonNull TextView forgetPwdText, @NonNull ShapeButton loginBtn, @NonNull CheckBox loginEyes,
      @NonNull ConstraintLayout main, @NonNull AppCompatEditText phoneEdit,
      @NonNull ImageView phoneIcon, @NonNull TextView phoneLoginText, @NonNull TextView phoneText,
      @NonNull CheckBox privacyCheckBox, @NonNull LinearLayout privacyLayout,
      @NonNull TextView privacyText, @NonNull AppCompatEditText pwdEdit, @NonNull ImageView pwdIcon,
      @NonNull TextView pwdText, @NonNull TextView registeredTxt, @NonNull ImageView sendCodeBtn,
      @NonNull TextView welcomeTxt) {
    this.rootView = rootView;
    this.bottomRmText = bottomRmText;
    this.codeEdit = codeEdit;
    this.codeIcon = codeIcon;
    this.codeText = codeText;
    this.forgetPwdText = forgetPwdText;
    this.loginBtn = loginBtn;
    this.loginEyes = loginEyes;
    this.main = main;
    this.phoneEdit = phoneEdit;
    this.phoneIcon = phoneIcon;
    this.phoneLoginText = phoneLoginText;
    this.phoneText = phoneText;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyLayout = privacyLayout;
    this.privacyText = privacyText;
    this.pwdEdit = pwdEdit;
    this.pwdIcon = pwdIcon;
    this.pwdText = pwdText;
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
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the layout_ attributes
    // on the XML root are dropped until the caller adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottomRmText;
      TextView bottomRmText = ViewBindings.findChildViewById(rootView, id);
      if (bottomRmText == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      // findChildViewById returns a generic type that is cast on assignment, so a view of the
      // wrong class under this id fails with ClassCastException, not with the missing-view
      // message.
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

      id = R.id.forgetPwdText;
      TextView forgetPwdText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdText == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      ShapeButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginEyes;
      CheckBox loginEyes = ViewBindings.findChildViewById(rootView, id);
      if (loginEyes == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws here,
      // before the later children are checked; a later missing view then goes unreported.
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

      id = R.id.phoneLoginText;
      TextView phoneLoginText = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginText == null) {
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

      id = R.id.pwdEdit;
      AppCompatEditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.pwdIcon;
      ImageView pwdIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwdIcon == null) {
        break missingId;
      }

      id = R.id.pwdText;
      TextView pwdText = ViewBindings.findChildViewById(rootView, id);
      if (pwdText == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is registeredTxt. Renaming the id in XML
      // means changing this reference too, and the same holds for welcome_txt below.
      id = R.id.registered_txt;
      TextView registeredTxt = ViewBindings.findChildViewById(rootView, id);
      if (registeredTxt == null) {
        break missingId;
      }

      id = R.id.sendCodeBtn;
      ImageView sendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBtn == null) {
        break missingId;
      }

      id = R.id.welcome_txt;
      TextView welcomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTxt == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many share the types
      // TextView, ImageView or AppCompatEditText, so a swap would still compile but bind the wrong
      // views, for example pwdEdit passed in codeEdit's place.
      return new FragmentLoginBinding((ConstraintLayout) rootView, bottomRmText, codeEdit, codeIcon,
          codeText, forgetPwdText, loginBtn, loginEyes, main, phoneEdit, phoneIcon, phoneLoginText,
          phoneText, privacyCheckBox, privacyLayout, privacyText, pwdEdit, pwdIcon, pwdText,
          registeredTxt, sendCodeBtn, welcomeTxt);
    }
    // Reached only through a break, with id left at the failed lookup. If pwdIcon is absent, id
    // holds R.id.pwdIcon and the message ends with its package:id/pwdIcon name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
