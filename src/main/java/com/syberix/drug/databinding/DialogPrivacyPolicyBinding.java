/*
 * Gives typed access to the dialog_privacy_policy views: two ShapeButtons and three TextViews.
 * inflate creates the layout and passes its root to bind. bind resolves the five children by id in
 * a fixed order and builds the binding through the private constructor only when all exist. The
 * first absent id ends the lookups and becomes the exception message, so only one missing view is
 * reported per failure.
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

/**
 *
 * 隐私政策
 *
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
  /**
   * Exposed by getRoot as ShapeLinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Both buttons are ShapeButton, so a view under this id that is some other class fails at the
   * cast rather than at the null check.
   */
  @NonNull
  public final ShapeButton tvAgree;

  @NonNull
  public final ShapeButton tvDisagree;

  @NonNull
  public final TextView tvPrivacyContent;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  private DialogPrivacyPolicyBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton tvAgree, @NonNull ShapeButton tvDisagree,
      @NonNull TextView tvPrivacyContent, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and no container supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false lets a non-null parent supply layout params while attachment happens below only
    // on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With tvAgree and tvDisagree found but tvPrivacyContent missing, id is R.id.tvPrivacyContent
    // at the break, and the last two lookups never run.
    missingId: {
      id = R.id.tvAgree;
      ShapeButton tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvDisagree;
      ShapeButton tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tvPrivacyContent;
      TextView tvPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups, so a root of the wrong type throws
      // ClassCastException instead of the missing-view exception.
      return new DialogPrivacyPolicyBinding((ShapeLinearLayout) rootView, tvAgree, tvDisagree,
          tvPrivacyContent, tvPrivacyPolicy, tvUserAgreement);
    }
    // getResourceName yields package:type/entry, so the message names the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
