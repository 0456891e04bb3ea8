/*
 * Holds typed references to the views of the dialog_bank_pay_choose layout. Both inflate methods
 * end in bind, which looks up the four required children by id in a fixed order and builds an
 * instance only when all of them are found, otherwise it throws. Because the constructor is
 * private, every instance comes from bind and holds non-null views.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class DialogBankPayChooseBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to the root layout class.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView bankRecycle;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView toBindBank;

  private DialogBankPayChooseBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView bankRecycle, @NonNull ImageView dialogCancel,
      @NonNull DslTabLayout tabLayout, @NonNull TextView toBindBank) {
    this.rootView = rootView;
    this.bankRecycle = bankRecycle;
    this.dialogCancel = dialogCancel;
    this.tabLayout = tabLayout;
    this.toBindBank = toBindBank;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankPayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankPayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params, and attaching happens below; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bank_pay_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankPayChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bankRecycle;
      RecyclerView bankRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bankRecycle == null) {
        break missingId;
      }

      id = R.id.dialogCancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toBindBank;
      TextView toBindBank = ViewBindings.findChildViewById(rootView, id);
      if (toBindBank == null) {
        break missingId;
      }

      // Needs the layout root to be a ShapeConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new DialogBankPayChooseBinding((ShapeConstraintLayout) rootView, bankRecycle,
          dialogCancel, tabLayout, toBindBank);
    }
    // id still holds the lookup that failed: if bankRecycle is found but dialogCancel is not, the
    // message names dialogCancel, and the last two views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
