/*
 * Holds typed references to the three required views of the dialog_create_team_pay layout.
 * Instances come only from bind, reached either directly or through inflate. bind resolves
 * cancelBtn, delBtn and payBtn in that order and throws NullPointerException at the first one
 * missing.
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

public final class DialogCreateTeamPayBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton cancelBtn;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView payBtn;

  private DialogCreateTeamPayBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton cancelBtn, @NonNull TextView delBtn, @NonNull TextView payBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.delBtn = delBtn;
    this.payBtn = payBtn;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTeamPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTeamPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_create_team_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTeamPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      ShapeButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.delBtn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      // Only reached once all three ids resolve; the root cast requires a ShapeLinearLayout.
      return new DialogCreateTeamPayBinding((ShapeLinearLayout) rootView, cancelBtn, delBtn,
          payBtn);
    }
    // If cancelBtn and delBtn exist but payBtn does not, id is R.id.payBtn and the message names
    // payBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
