/*
 * Wraps the change-login-password layout: it either inflates that layout or takes a root that is
 * already inflated, finds each required child view by ID, and hands the views out as typed final
 * fields. Both inflate overloads end in bind. bind is the only caller of the private constructor,
 * so a binding exists only when every lookup succeeded. A missing view stops bind with a
 * NullPointerException that names the absent ID. Nothing is cached or shared between instances.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

public final class ActivityChangeLoginPwdBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; its static type matches the cast that
   * bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton completeBtn;

  @NonNull
  public final TextView forgetOldPwd;

  @NonNull
  public final CheckBox loginEyes;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CheckBox newLoginEyes;

  @NonNull
  public final ShapeEditText newLoginPwdEdit;

  @NonNull
  public final ShapeConstraintLayout newPwdLayout;

  @NonNull
  public final TextView newPwdText;

  @NonNull
  public final CheckBox newSureLoginEyes;

  @NonNull
  public final ShapeEditText newSureLoginPwdEdit;

  @NonNull
  public final ShapeConstraintLayout newSurePwdLayout;

  @NonNull
  public final TextView newSurePwdText;

  @NonNull
  public final ShapeEditText oldLoginPwdEdit;

  @NonNull
  public final ShapeConstraintLayout oldPwdLayout;

  @NonNull
  public final TextView oldPwdText;

  /**
   * Only bind calls this, and only after all fourteen child lookups returned non-null, which is
   * what backs the NonNull annotations on the fields.
   */
  private ActivityChangeLoginPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton completeBtn, @NonNull TextView forgetOldPwd, @NonNull CheckBox loginEyes,
      @NonNull ConstraintLayout main, @NonNull CheckBox newLoginEyes,
      @NonNull ShapeEditText newLoginPwdEdit, @NonNull ShapeConstraintLayout newPwdLayout,
      @NonNull TextView newPwdText, @NonNull CheckBox newSureLoginEyes,
      @NonNull ShapeEditText newSureLoginPwdEdit, @NonNull ShapeConstraintLayout newSurePwdLayout,
      @NonNull TextView newSurePwdText, @NonNull ShapeEditText oldLoginPwdEdit,
      @NonNull ShapeConstraintLayout oldPwdLayout, @NonNull TextView oldPwdText) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.forgetOldPwd = forgetOldPwd;
    this.loginEyes = loginEyes;
    this.main = main;
    this.newLoginEyes = newLoginEyes;
    this.newLoginPwdEdit = newLoginPwdEdit;
    this.newPwdLayout = newPwdLayout;
    this.newPwdText = newPwdText;
    this.newSureLoginEyes = newSureLoginEyes;
    this.newSureLoginPwdEdit = newSureLoginPwdEdit;
    this.newSurePwdLayout = newSurePwdLayout;
    this.newSurePwdText = newSurePwdText;
    this.oldLoginPwdEdit = oldLoginPwdEdit;
    this.oldPwdLayout = oldPwdLayout;
    this.oldPwdText = oldPwdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent from which to build LayoutParams for the
   * root, and the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityChangeLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; with attachToRoot false the call returns the
    // inflated root itself rather than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_change_login_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere; the root must be a ConstraintLayout, and every listed ID
   * must exist among the views under it.
   */
  @NonNull
  public static ActivityChangeLoginPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block, id
    // still holds that view's ID. Lookups run in field order, so when several views are absent
    // only the first one checked is reported.
    missingId: {
      id = R.id.completeBtn;
      ShapeButton completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.forget_old_pwd;
      TextView forgetOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetOldPwd == null) {
        break missingId;
      }

      id = R.id.loginEyes;
      CheckBox loginEyes = ViewBindings.findChildViewById(rootView, id);
      if (loginEyes == null) {
        break missingId;
      }

      // This cast runs after three lookups; a root of any other type throws ClassCastException
      // here instead of the NullPointerException below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.newLoginEyes;
      CheckBox newLoginEyes = ViewBindings.findChildViewById(rootView, id);
      if (newLoginEyes == null) {
        break missingId;
      }

      id = R.id.newLoginPwdEdit;
      ShapeEditText newLoginPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (newLoginPwdEdit == null) {
        break missingId;
      }

      id = R.id.newPwdLayout;
      ShapeConstraintLayout newPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPwdLayout == null) {
        break missingId;
      }

      id = R.id.newPwdText;
      TextView newPwdText = ViewBindings.findChildViewById(rootView, id);
      if (newPwdText == null) {
        break missingId;
      }

      id = R.id.newSureLoginEyes;
      CheckBox newSureLoginEyes = ViewBindings.findChildViewById(rootView, id);
      if (newSureLoginEyes == null) {
        break missingId;
      }

      id = R.id.newSureLoginPwdEdit;
      ShapeEditText newSureLoginPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (newSureLoginPwdEdit == null) {
        break missingId;
      }

      id = R.id.newSurePwdLayout;
      ShapeConstraintLayout newSurePwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (newSurePwdLayout == null) {
        break missingId;
      }

      id = R.id.newSurePwdText;
      TextView newSurePwdText = ViewBindings.findChildViewById(rootView, id);
      if (newSurePwdText == null) {
        break missingId;
      }

      id = R.id.oldLoginPwdEdit;
      ShapeEditText oldLoginPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (oldLoginPwdEdit == null) {
        break missingId;
      }

      id = R.id.oldPwdLayout;
      ShapeConstraintLayout oldPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdLayout == null) {
        break missingId;
      }

      id = R.id.oldPwdText;
      TextView oldPwdText = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdText == null) {
        break missingId;
      }

      return new ActivityChangeLoginPwdBinding((ConstraintLayout) rootView, completeBtn,
          forgetOldPwd, loginEyes, main, newLoginEyes, newLoginPwdEdit, newPwdLayout, newPwdText,
          newSureLoginEyes, newSureLoginPwdEdit, newSurePwdLayout, newSurePwdText, oldLoginPwdEdit,
          oldPwdLayout, oldPwdText);
    }
    // Example: if completeBtn, forget_old_pwd and loginEyes are found but newLoginEyes is not, id
    // equals R.id.newLoginEyes here. getResourceName then yields a name in package:type/entry form
    // ending in id/newLoginEyes, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
