/*
 * Binds the dialog_order_click_more layout, a ShapeLinearLayout root with a single TextView,
 * itemDel. bind finds itemDel by id and wraps it with the root, or throws a NullPointerException
 * naming its id when it is absent.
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

public final class DialogOrderClickMoreBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView itemDel;

  /**
   * Private; bind is the only caller.
   */
  private DialogOrderClickMoreBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView itemDel) {
    this.rootView = rootView;
    this.itemDel = itemDel;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderClickMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderClickMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_order_click_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderClickMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // With only one lookup, id is always R.id.itemDel by the time the error path runs.
      id = R.id.itemDel;
      TextView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
      return new DialogOrderClickMoreBinding((ShapeLinearLayout) rootView, itemDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
