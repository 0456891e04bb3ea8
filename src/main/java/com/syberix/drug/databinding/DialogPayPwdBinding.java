/*
 * Gives typed access to the dialog_pay_pwd views, including a SplitEditText and the root layout
 * exposed a second time as mainLayout. inflate creates the view tree and passes its root to bind.
 * bind resolves six children by id in a fixed order and takes mainLayout straight from the root,
 * so no lookup is needed for it. Construction happens only when all lookups succeed. rootView and
 * mainLayout hold the same object, so a change made through either field affects one layout.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.king.view.splitedittext.SplitEditText;

/**
 *
 * 支付密码弹窗
 *
 */
public final class DialogPayPwdBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the public mainLayout field holds this same instance.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView dialogPrice;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Set from the cast root in bind rather than from a child lookup, so it is always identical to
   * rootView.
   */
  @NonNull
  public final ShapeConstraintLayout mainLayout;

  @NonNull
  public final SplitEditText splitEditText;

  @NonNull
  public final TextView titlePwd;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewRm;

  private DialogPayPwdBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull TextView dialogPrice, @NonNull TextView dialogTitle,
      @NonNull ShapeConstraintLayout mainLayout, @NonNull SplitEditText splitEditText,
      @NonNull TextView titlePwd, @NonNull View viewRm) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogPrice = dialogPrice;
    this.dialogTitle = dialogTitle;
    this.mainLayout = mainLayout;
    this.splitEditText = splitEditText;
    this.titlePwd = titlePwd;
    this.viewRm = viewRm;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, giving a detached layout with only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params before any attach;
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPwdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If titlePwd is absent, the break runs with id set to R.id.titlePwd, viewRm is never
    // searched, and the constructor is skipped.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogPrice;
      TextView dialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrice == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // This step cannot break the block because it only casts the root; a root that is not a
      // ShapeConstraintLayout throws ClassCastException here, before splitEditText is looked up.
      ShapeConstraintLayout mainLayout = (ShapeConstraintLayout) rootView;

      id = R.id.splitEditText;
      SplitEditText splitEditText = ViewBindings.findChildViewById(rootView, id);
      if (splitEditText == null) {
        break missingId;
      }

      id = R.id.titlePwd;
      TextView titlePwd = ViewBindings.findChildViewById(rootView, id);
      if (titlePwd == null) {
        break missingId;
      }

      id = R.id.viewRm;
      View viewRm = ViewBindings.findChildViewById(rootView, id);
      if (viewRm == null) {
        break missingId;
      }

      return new DialogPayPwdBinding((ShapeConstraintLayout) rootView, cancelBtn, dialogPrice,
          dialogTitle, mainLayout, splitEditText, titlePwd, viewRm);
    }
    // The package:type/entry name from getResourceName makes the message point to the one view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
