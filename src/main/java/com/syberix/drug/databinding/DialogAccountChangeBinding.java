/*
 * Binds the dialog_account_change layout, whose ShapeLinearLayout root contains the RecyclerView
 * accountRecycle and the ShapeButton cancelBtn. Both inflate overloads produce the root view and
 * pass it to bind. bind requires both children, throws a NullPointerException naming the first one
 * it cannot find, and otherwise builds the binding through the private constructor.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

public final class DialogAccountChangeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView accountRecycle;

  @NonNull
  public final ShapeButton cancelBtn;

  private DialogAccountChangeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView accountRecycle, @NonNull ShapeButton cancelBtn) {
    this.rootView = rootView;
    this.accountRecycle = accountRecycle;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, and returns the binding of a standalone
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false to the inflater lets the following branch attach the view
    // itself. That branch calls addView on the parent, so attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_account_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // accountRecycle is checked before cancelBtn, so when both are missing the message names
    // accountRecycle.
    missingId: {
      id = R.id.accountRecycle;
      RecyclerView accountRecycle = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycle == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ShapeButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a ShapeLinearLayout
      // then fails here with ClassCastException.
      return new DialogAccountChangeBinding((ShapeLinearLayout) rootView, accountRecycle, cancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
