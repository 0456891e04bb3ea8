/*
 * Binds item_dialog_partner_number_content, a ConstraintLayout holding two TextViews found by id
 * in bind. inflate only builds the tree and delegates, and bind throws a NullPointerException
 * naming the first absent child.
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

public final class ItemDialogPartnerNumberContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final TextView contentText;

  private ItemDialogPartnerNumberContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentCount, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentCount = contentCount;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPartnerNumberContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not turned into layout params; use the
    // three-argument form when they must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPartnerNumberContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException
    // after the tree is already inflated.
    View root = inflater.inflate(R.layout.item_dialog_partner_number_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPartnerNumberContentBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that failed.
    int id;
    // contentCount is checked before contentText, so if both are missing the message names
    // contentCount.
    missingId: {
      id = R.id.contentCount;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups have succeeded.
      return new ItemDialogPartnerNumberContentBinding((ConstraintLayout) rootView, contentCount,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
