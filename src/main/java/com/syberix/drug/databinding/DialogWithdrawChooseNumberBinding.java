/*
 * Holds a layout whose root is itself a shape-styled RecyclerView with no child lookups, so
 * getRoot and chooseRecycle return one object. The inflate overloads pass the inflated root to
 * bind, which checks and casts it.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeRecyclerView;

public final class DialogWithdrawChooseNumberBinding implements ViewBinding {
  @NonNull
  private final ShapeRecyclerView rootView;

  @NonNull
  public final ShapeRecyclerView chooseRecycle;

  private DialogWithdrawChooseNumberBinding(@NonNull ShapeRecyclerView rootView,
      @NonNull ShapeRecyclerView chooseRecycle) {
    this.rootView = rootView;
    this.chooseRecycle = chooseRecycle;
  }

  @Override
  @NonNull
  public ShapeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawChooseNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawChooseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdraw_choose_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawChooseNumberBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, rather than producing a holder with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so this cast throws ClassCastException if the layout's top element is
    // any other type.
    ShapeRecyclerView chooseRecycle = (ShapeRecyclerView) rootView;

    return new DialogWithdrawChooseNumberBinding((ShapeRecyclerView) rootView, chooseRecycle);
  }
}
