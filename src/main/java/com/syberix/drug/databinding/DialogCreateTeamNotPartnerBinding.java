/*
 * Holds typed references to the btn and valueRm views of the dialog_create_team_not_partner
 * layout. inflate creates the tree and forwards its root to bind. bind builds an instance only
 * once both lookups succeed and otherwise throws NullPointerException with the missing id's
 * resource name.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogCreateTeamNotPartnerBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton btn;

  @NonNull
  public final TextView valueRm;

  private DialogCreateTeamNotPartnerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton btn, @NonNull TextView valueRm) {
    this.rootView = rootView;
    this.btn = btn;
    this.valueRm = valueRm;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTeamNotPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTeamNotPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so the return value stays the layout root; with
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_create_team_not_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTeamNotPartnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // btn is checked first, so if both views are absent only btn is reported.
      id = R.id.btn;
      ShapeButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.valueRm;
      TextView valueRm = ViewBindings.findChildViewById(rootView, id);
      if (valueRm == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout or this cast throws ClassCastException.
      return new DialogCreateTeamNotPartnerBinding((ShapeConstraintLayout) rootView, btn, valueRm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
