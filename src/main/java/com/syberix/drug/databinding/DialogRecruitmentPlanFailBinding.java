/*
 * Gives typed access to the dialog_recruitment_plan_fail views: a ShapeButton, an ImageView and a
 * TextView inside a ConstraintLayout. inflate creates the view tree and passes its root to bind.
 * bind looks up the three children by id in order, stops at the first absent one, and otherwise
 * builds the binding through the private constructor, so no instance holds a null view.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

/**
 *
 * 开启招募计划 失败
 *
 */
public final class DialogRecruitmentPlanFailBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton dialogCancel;

  @NonNull
  public final ImageView signTopImg;

  @NonNull
  public final TextView textStr;

  private DialogRecruitmentPlanFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton dialogCancel, @NonNull ImageView signTopImg,
      @NonNull TextView textStr) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.signTopImg = signTopImg;
    this.textStr = textStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecruitmentPlanFailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached layout that uses only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecruitmentPlanFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params; the attach happens only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recruitment_plan_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecruitmentPlanFailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If signTopImg is absent, id is R.id.signTopImg when the break runs, textStr is never
    // searched, and no binding is built.
    missingId: {
      id = R.id.dialogCancel;
      // findChildViewById searches below the root only and returns null if rootView is not a
      // ViewGroup, so such a root fails here with dialogCancel's name.
      ShapeButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.signTopImg;
      ImageView signTopImg = ViewBindings.findChildViewById(rootView, id);
      if (signTopImg == null) {
        break missingId;
      }

      id = R.id.textStr;
      TextView textStr = ViewBindings.findChildViewById(rootView, id);
      if (textStr == null) {
        break missingId;
      }

      return new DialogRecruitmentPlanFailBinding((ConstraintLayout) rootView, dialogCancel,
          signTopImg, textStr);
    }
    // The package:type/entry name lets the message identify the single view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
