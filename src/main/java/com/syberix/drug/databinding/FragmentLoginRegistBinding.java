/*
 * Holds typed references to the views of the fragment_login_regist layout so callers use fields
 * instead of repeated id lookups. Instances come only from the static methods. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by id, fails on the
 * first one that is absent, and otherwise passes the root and every found child to the private
 * constructor. The fields are final and set once, so a binding stays tied to the single view tree
 * it was built from.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

/**
 * Every public field is non-null in a built instance, because bind refuses to construct one unless
 * all thirty child views were found.
 */
public final class FragmentLoginRegistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root is reached with its ScrollView type
   * rather than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bottomRmText;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final ImageView codeIcon;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final AppCompatEditText imgCodeEdit;

  @NonNull
  public final ImageView imgCodeIcon;

  @NonNull
  public final TextView imgCodeText;

  @NonNull
  public final ImageView imgSendCodeBtn;

  @NonNull
  public final ShapeButton loginBtn;

  @NonNull
  public final CheckBox loginEyes;

  @NonNull
  public final CheckBox loginSureEyes;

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
  public final AppCompatEditText pwdEdit;

  @NonNull
  public final ImageView pwdIcon;

  @NonNull
  public final AppCompatEditText pwdSureEdit;

  @NonNull
  public final ImageView pwdSureIcon;

  @NonNull
  public final TextView pwdSureText;

  @NonNull
  public final TextView pwdText;

  @NonNull
  public final AppCompatEditText qrCodeEdit;

  @NonNull
  public final ImageView qrCodeIcon;

  @NonNull
  public final ImageView qrCodeImg;

  @NonNull
  public final TextView qrCodeText;

  @NonNull
  public final TextView registeredTxt;

  @NonNull
  public final ShapeButton sendCodeBtn;

  @NonNull
  public final TextView welcomeTxt;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument; it
   * only stores references and does no lookup of its own. The argument order must match the single
   * call in bind, because many parameters share a type and a swapped pair would still compile.
   */
  private FragmentLoginRegistBinding(@NonNull ScrollView rootView, @NonNull TextView bottomRmText,
      @NonNull AppCompatEditText codeEdit, @NonNull ImageView codeIcon, @NonNull TextView codeText,
      @NonNull AppCompatEditText imgCodeEdit, @NonNull ImageView imgCodeIcon,
      @NonNull TextView imgCodeText, @NonNull ImageView imgSendCodeBtn,
      @NonNull ShapeButton loginBtn, @NonNull CheckBox loginEyes, @NonNull CheckBox loginSureEyes,
      @NonNull AppCompatEditText phoneEdit, @NonNull ImageView phoneIcon,
      @NonNull TextView phoneText, @NonNull CheckBox privacyCheckBox,
      @NonNull LinearLayout privacyLayout, @NonNull TextView privacyText,
      @NonNull AppCompatEditText pwdEdit, @NonNull ImageView pwdIcon,
      @NonNull AppCompatEditText pwdSureEdit, @NonNull ImageView pwdSureIcon,
      @NonNull TextView pwdSureText, @NonNull TextView pwdText,
      @NonNull AppCompatEditText qrCodeEdit, @NonNull ImageView qrCodeIcon,
      @NonNull ImageView qrCodeImg, @NonNull TextView qrCodeText,
      @NonNull TextView registeredTxt, @NonNull ShapeButton sendCodeBtn,
      @NonNull TextView welcomeTxt) {
    this.rootView = rootView;
    this.bottomRmText = bottomRmText;
    this.codeEdit = codeEdit;
    this.codeIcon = codeIcon;
    this.codeText = codeText;
    this.imgCodeEdit = imgCodeEdit;
    this.imgCodeIcon = imgCodeIcon;
    this.imgCodeText = imgCodeText;
    this.imgSendCodeBtn = imgSendCodeBtn;
    this.loginBtn = loginBtn;
    this.loginEyes = loginEyes;
    this.loginSureEyes = loginSureEyes;
    this.phoneEdit = phoneEdit;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyLayout = privacyLayout;
    this.privacyText = privacyText;
    this.pwdEdit = pwdEdit;
    this.pwdIcon = pwdIcon;
    this.pwdSureEdit = pwdSureEdit;
    this.pwdSureIcon = pwdSureIcon;
    this.pwdSureText = pwdSureText;
    this.pwdText = pwdText;
    this.qrCodeEdit = qrCodeEdit;
    this.qrCodeIcon = qrCodeIcon;
    this.qrCodeImg = qrCodeImg;
    this.qrCodeText = qrCodeText;
    this.registeredTxt = registeredTxt;
    this.sendCodeBtn = sendCodeBtn;
    this.welcomeTxt = welcomeTxt;
  }

  /**
   * Returns the same view that was given to bind, narrowed by this override from ViewBinding's
   * View return type to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached, and with no container it
   * gets no layout parameters from one.
   */
  @NonNull
  public static FragmentLoginRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentLoginRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so parent only supplies
    // layout parameters here. The returned view is then the layout's own root, which bind expects,
    // not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_login_regist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and returns a binding only if all
   * thirty are found; otherwise it throws a NullPointerException naming the first missing id.
   * rootView must be this layout's root, because it is cast to ScrollView at the end.
   */
  @NonNull
  public static FragmentLoginRegistBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break.
    int id;
    // Each lookup below records the id, searches, and leaves the block on null. Breaking out skips
    // the return, so only a missing view reaches the code after the block. For example, if
    // codeEdit is absent, id stays at R.id.codeEdit and the message names that resource, even when
    // later views are missing too.
    missingId: {
      id = R.id.bottomRmText;
      // A null result from findChildViewById is the only failure this method checks for each view.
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

      id = R.id.imgCodeEdit;
      AppCompatEditText imgCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeEdit == null) {
        break missingId;
      }

      id = R.id.imgCodeIcon;
      ImageView imgCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeIcon == null) {
        break missingId;
      }

      id = R.id.imgCodeText;
      TextView imgCodeText = ViewBindings.findChildViewById(rootView, id);
      if (imgCodeText == null) {
        break missingId;
      }

      id = R.id.imgSendCodeBtn;
      ImageView imgSendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgSendCodeBtn == null) {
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

      id = R.id.loginSureEyes;
      CheckBox loginSureEyes = ViewBindings.findChildViewById(rootView, id);
      if (loginSureEyes == null) {
        break missingId;
      }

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

      id = R.id.pwdSureEdit;
      AppCompatEditText pwdSureEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwdSureEdit == null) {
        break missingId;
      }

      id = R.id.pwdSureIcon;
      ImageView pwdSureIcon = ViewBindings.findChildViewById(rootView, id);
      if (pwdSureIcon == null) {
        break missingId;
      }

      id = R.id.pwdSureText;
      TextView pwdSureText = ViewBindings.findChildViewById(rootView, id);
      if (pwdSureText == null) {
        break missingId;
      }

      id = R.id.pwdText;
      TextView pwdText = ViewBindings.findChildViewById(rootView, id);
      if (pwdText == null) {
        break missingId;
      }

      id = R.id.qrCodeEdit;
      AppCompatEditText qrCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeEdit == null) {
        break missingId;
      }

      id = R.id.qrCodeIcon;
      ImageView qrCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIcon == null) {
        break missingId;
      }

      id = R.id.qrCodeImg;
      ImageView qrCodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImg == null) {
        break missingId;
      }

      id = R.id.qrCodeText;
      TextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      // The layout id uses an underscore, registered_txt, but maps to the camel-case field
      // registeredTxt; welcome_txt below maps to welcomeTxt the same way.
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a ScrollView, for example when bind is handed the root of a different layout.
      return new FragmentLoginRegistBinding((ScrollView) rootView, bottomRmText, codeEdit, codeIcon,
          codeText, imgCodeEdit, imgCodeIcon, imgCodeText, imgSendCodeBtn, loginBtn, loginEyes,
          loginSureEyes, phoneEdit, phoneIcon, phoneText, privacyCheckBox, privacyLayout,
          privacyText, pwdEdit, pwdIcon, pwdSureEdit, pwdSureIcon, pwdSureText, pwdText, qrCodeEdit,
          qrCodeIcon, qrCodeImg, qrCodeText, registeredTxt, sendCodeBtn, welcomeTxt);
    }
    // getResourceName turns the recorded id back into its full name, in the form package:id/name,
    // for the message. This local String named missingId does not clash with the block label,
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
