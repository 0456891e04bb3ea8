/*
 * Binds the change-withdraw-password layout to typed fields: inflate loads the layout and calls
 * bind, and bind looks up fifteen child views by ID before building the instance through the
 * private constructor. The binding holds only view references fixed at construction, with no state
 * shared across instances. The first required view found missing ends bind with a
 * NullPointerException carrying that view's resource name, so a binding is never returned partly
 * filled.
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

public final class ActivityChangeWithdrawPwdBinding implements ViewBinding {
  /**
   * No other field refers to the root, so getRoot is the only way callers reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton completeBtn;

  @NonNull
  public final CheckBox loginEyes;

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

  @NonNull
  public final TextView pwdRemarks;

  @NonNull
  public final TextView registerTextRm;

  /**
   * Called only from bind, with views already checked for null, so every public field is set once
   * and is non-null.
   */
  private ActivityChangeWithdrawPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton completeBtn, @NonNull CheckBox loginEyes, @NonNull CheckBox newLoginEyes,
      @NonNull ShapeEditText newLoginPwdEdit, @NonNull ShapeConstraintLayout newPwdLayout,
      @NonNull TextView newPwdText, @NonNull CheckBox newSureLoginEyes,
      @NonNull ShapeEditText newSureLoginPwdEdit, @NonNull ShapeConstraintLayout newSurePwdLayout,
      @NonNull TextView newSurePwdText, @NonNull ShapeEditText oldLoginPwdEdit,
      @NonNull ShapeConstraintLayout oldPwdLayout, @NonNull TextView oldPwdText,
      @NonNull TextView pwdRemarks, @NonNull TextView registerTextRm) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.loginEyes = loginEyes;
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
    this.pwdRemarks = pwdRemarks;
    this.registerTextRm = registerTextRm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then gets no LayoutParams
   * derived from a parent.
   */
  @NonNull
  public static ActivityChangeWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, never the parent; attaching
    // is done separately below, so bind always gets that root.
    View root = inflater.inflate(R.layout.activity_change_withdraw_pwd, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose own type is ConstraintLayout and whose subtree holds the fifteen IDs
   * below; it returns a new binding on every call.
   */
  @NonNull
  public static ActivityChangeWithdrawPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID it is about to look up before calling findChildViewById, so a null
    // result can break out of the block with id naming exactly that view.
    missingId: {
      id = R.id.completeBtn;
      // findChildViewById returns its result typed to the variable, so a view of another class
      // under this ID fails with ClassCastException at the assignment rather than at the null
      // check.
      ShapeButton completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.loginEyes;
      CheckBox loginEyes = ViewBindings.findChildViewById(rootView, id);
      if (loginEyes == null) {
        break missingId;
      }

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

      id = R.id.pwdRemarks;
      TextView pwdRemarks = ViewBindings.findChildViewById(rootView, id);
      if (pwdRemarks == null) {
        break missingId;
      }

      id = R.id.registerTextRm;
      TextView registerTextRm = ViewBindings.findChildViewById(rootView, id);
      if (registerTextRm == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every ID was found.
      return new ActivityChangeWithdrawPwdBinding((ConstraintLayout) rootView, completeBtn,
          loginEyes, newLoginEyes, newLoginPwdEdit, newPwdLayout, newPwdText, newSureLoginEyes,
          newSureLoginPwdEdit, newSurePwdLayout, newSurePwdText, oldLoginPwdEdit, oldPwdLayout,
          oldPwdText, pwdRemarks, registerTextRm);
    }
    // Example: with all views present except pwdRemarks, id equals R.id.pwdRemarks, because
    // registerTextRm is never reached, and the message ends with the resource name whose entry
    // part is pwdRemarks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
