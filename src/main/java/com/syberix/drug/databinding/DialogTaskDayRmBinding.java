/*
 * Gives typed access to the three child views of the dialog_task_day_rm layout, whose root is a
 * ShapeLinearLayout. The inflate overloads inflate the layout and hand the root to bind, which
 * finds each child by id and, once all three exist, builds the instance; a missing id makes bind
 * throw with that id's name.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogTaskDayRmBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ShapeButton dialogCancel;

  @NonNull
  public final TextView dialogTitle;

  private DialogTaskDayRmBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView contentText, @NonNull ShapeButton dialogCancel,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dialogCancel = dialogCancel;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskDayRmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskDayRmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the following step.
    View root = inflater.inflate(R.layout.dialog_task_day_rm, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskDayRmBinding bind(@NonNull View rootView) {
    int id;
    // The label lets the first failed lookup break straight to the throw, with id still holding
    // the failed id.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      ShapeButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeLinearLayout, after all three
      // children were found.
      return new DialogTaskDayRmBinding((ShapeLinearLayout) rootView, contentText, dialogCancel,
          dialogTitle);
    }
    // Example: if dialogCancel is missing, contentText resolves, id becomes the dialogCancel id,
    // and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
