/*
 * Gives typed access to the views of the activity_change_login_phone layout under a
 * ConstraintLayout root, which is also exposed as main. inflate creates the tree and hands it to
 * bind. bind resolves six child views in order, then builds the binding or throws for the first ID
 * it could not find.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

public final class ActivityChangeLoginPhoneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeButton loginBtn;

  public final ShapeEditText loginCodeEdit;

  public final ShapeEditText loginPhoneEdit;

  public final ShapeButton loginSendBtn;

  public final ConstraintLayout main;

  /**
   * Named in camelCase from the XML ID txt_code_rm; the R.id constant keeps the underscore form.
   */
  public final TextView txtCodeRm;

  public final TextView txtPhoneRm;

  private ActivityChangeLoginPhoneBinding(ConstraintLayout rootView, ShapeButton loginBtn,
      ShapeEditText loginCodeEdit, ShapeEditText loginPhoneEdit, ShapeButton loginSendBtn,
      ConstraintLayout main, TextView txtCodeRm, TextView txtPhoneRm) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginCodeEdit = loginCodeEdit;
    this.loginPhoneEdit = loginPhoneEdit;
    this.loginSendBtn = loginSendBtn;
    this.main = main;
    this.txtCodeRm = txtCodeRm;
    this.txtPhoneRm = txtPhoneRm;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityChangeLoginPhoneBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityChangeLoginPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so that bind receives the new root and not the parent.
    View root = inflater.inflate(R.layout.activity_change_login_phone, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangeLoginPhoneBinding bind(View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.loginBtn;
      ShapeButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginCodeEdit;
      ShapeEditText loginCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeEdit == null) {
        break missingId;
      }

      id = R.id.loginPhoneEdit;
      ShapeEditText loginPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEdit == null) {
        break missingId;
      }

      id = R.id.loginSendBtn;
      ShapeButton loginSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginSendBtn == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after the four login views are found but before the two TextViews are
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txt_code_rm;
      TextView txtCodeRm = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeRm == null) {
        break missingId;
      }

      id = R.id.txt_phone_rm;
      TextView txtPhoneRm = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneRm == null) {
        break missingId;
      }

      return new ActivityChangeLoginPhoneBinding((ConstraintLayout) rootView, loginBtn, loginCodeEdit,
          loginPhoneEdit, loginSendBtn, main, txtCodeRm, txtPhoneRm);
    }
    // Reports the XML name, so a missing txtCodeRm appears as com.syberix.drug:id/txt_code_rm.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception: a layout that lacks any of the six views fails at bind time, before any
    // field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
