/*
 * Holds typed references to the three required views of the dialog_bank_pay_sms_code_layout
 * layout. Callers either go through inflate, which inflates and then delegates to bind, or call
 * bind on a root they already have. bind fails fast with a NullPointerException naming the first
 * id it cannot find.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogBankPaySmsCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ShapeButton submitImg;

  private DialogBankPaySmsCodeLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull EditText codeEdit, @NonNull ImageView dialogCancel,
      @NonNull ShapeButton submitImg) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.dialogCancel = dialogCancel;
    this.submitImg = submitImg;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankPaySmsCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankPaySmsCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bank_pay_sms_code_layout, parent, false);
    // Attaching is done here rather than by the inflater, and parent must be non-null whenever
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up codeEdit, dialogCancel and submitImg in that order; the root itself must be a
   * ShapeConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogBankPaySmsCodeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.submitImg;
      ShapeButton submitImg = ViewBindings.findChildViewById(rootView, id);
      if (submitImg == null) {
        break missingId;
      }

      return new DialogBankPaySmsCodeLayoutBinding((ShapeConstraintLayout) rootView, codeEdit,
          dialogCancel, submitImg);
    }
    // Turns the numeric id left in id into its resource name, so a submitImg that is missing after
    // the first two views were found is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
