/*
 * Inflates a layout with two labelled edit fields and a button on a ConstraintLayout root, and
 * keeps typed references to all five children. Both inflate overloads end in bind. bind resolves
 * the five required children in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException that names the first child missing, so callers can
 * use every public field without null checks.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

public final class ActivityWxAliBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton completeBtn;

  @NonNull
  public final ShapeEditText newLoginPwdEdit;

  @NonNull
  public final TextView newPwdText;

  @NonNull
  public final ShapeEditText oldLoginPwdEdit;

  @NonNull
  public final TextView oldPwdText;

  private ActivityWxAliBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton completeBtn, @NonNull ShapeEditText newLoginPwdEdit,
      @NonNull TextView newPwdText, @NonNull ShapeEditText oldLoginPwdEdit,
      @NonNull TextView oldPwdText) {
    this.rootView = rootView;
    this.completeBtn = completeBtn;
    this.newLoginPwdEdit = newLoginPwdEdit;
    this.newPwdText = newPwdText;
    this.oldLoginPwdEdit = oldLoginPwdEdit;
    this.oldPwdText = oldPwdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxAliBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxAliBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the inflated root; attachToRoot
    // stays false. The addView below attaches on request, and with attachToParent true the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_wx_ali_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxAliBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw below, with id still holding the
    // lookup that failed. For example, if oldLoginPwdEdit is absent, the first three lookups
    // succeed and id is R.id.oldLoginPwdEdit at the break. The message then names that entry, and
    // oldPwdText is never looked up.
    missingId: {
      id = R.id.completeBtn;
      ShapeButton completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.newLoginPwdEdit;
      ShapeEditText newLoginPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (newLoginPwdEdit == null) {
        break missingId;
      }

      id = R.id.newPwdText;
      TextView newPwdText = ViewBindings.findChildViewById(rootView, id);
      if (newPwdText == null) {
        break missingId;
      }

      id = R.id.oldLoginPwdEdit;
      ShapeEditText oldLoginPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (oldLoginPwdEdit == null) {
        break missingId;
      }

      id = R.id.oldPwdText;
      TextView oldPwdText = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityWxAliBindBinding((ConstraintLayout) rootView, completeBtn, newLoginPwdEdit,
          newPwdText, oldLoginPwdEdit, oldPwdText);
    }
    // getResourceName gives the full name of the failed id, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
