/*
 * Wraps the unbind dialog's views (a close icon, a title, a password field and an unbind button)
 * on a shape-styled constraint root, so callers reach them as typed fields. Either inflate
 * overload builds the view tree and hands it to bind, which finds each child by id and then calls
 * the private constructor. bind can also be called directly on a tree inflated elsewhere. Every
 * field is set once in the constructor and never reassigned.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogUnbindBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final ShapeButton unbindBtn;

  private DialogUnbindBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull TextView dialogTitle, @NonNull EditText pwdEdit,
      @NonNull ShapeButton unbindBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.dialogTitle = dialogTitle;
    this.pwdEdit = pwdEdit;
    this.unbindBtn = unbindBtn;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent; the root is added below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found; lookups run in field order, so the first absent one is the one reported.
    missingId: {
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.pwdEdit;
      EditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.unbindBtn;
      ShapeButton unbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }

      return new DialogUnbindBinding((ShapeConstraintLayout) rootView, cancelBtn, dialogTitle,
          pwdEdit, unbindBtn);
    }
    // Turns the int id into its resource name for the message, e.g. a tree lacking pwdEdit yields
    // a name ending in id/pwdEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
