/*
 * Holds typed references to the withdraw layout's views, whose root is a NestedScrollView. Either
 * inflate overload creates R.layout.activity_withdraw and passes it to bind. bind looks up nine
 * children by id in order and throws naming the first one that is absent; otherwise the private
 * constructor stores them all with the root. Callers read the public final fields directly, such
 * as moneyEdit for text entry.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeButton;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * The NestedScrollView root; getRoot returns it with that type rather than plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView allWithdrawBtn;

  @NonNull
  public final TextView bottomRmText;

  @NonNull
  public final TextView bottomTitle;

  /**
   * The only EditText among the fields; its declared type means the view with this id must be an
   * EditText or a subclass.
   */
  @NonNull
  public final EditText moneyEdit;

  @NonNull
  public final TextView moneyRmb;

  @NonNull
  public final ShapeRecyclerView payLayout;

  @NonNull
  public final ShapeButton payNowBtn;

  @NonNull
  public final TextView toBindAccount;

  @NonNull
  public final TextView walletMoney;

  private ActivityWithdrawBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView allWithdrawBtn, @NonNull TextView bottomRmText,
      @NonNull TextView bottomTitle, @NonNull EditText moneyEdit, @NonNull TextView moneyRmb,
      @NonNull ShapeRecyclerView payLayout, @NonNull ShapeButton payNowBtn,
      @NonNull TextView toBindAccount, @NonNull TextView walletMoney) {
    this.rootView = rootView;
    this.allWithdrawBtn = allWithdrawBtn;
    this.bottomRmText = bottomRmText;
    this.bottomTitle = bottomTitle;
    this.moneyEdit = moneyEdit;
    this.moneyRmb = moneyRmb;
    this.payLayout = payLayout;
    this.payNowBtn = payNowBtn;
    this.toBindAccount = toBindAccount;
    this.walletMoney = walletMoney;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent, and the manual addView below
    // attaches it only when asked; parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the throw with id set to that view's id; for example, if
    // moneyEdit is absent, allWithdrawBtn through bottomTitle were found and the message names
    // moneyEdit.
    missingId: {
      id = R.id.allWithdrawBtn;
      TextView allWithdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (allWithdrawBtn == null) {
        break missingId;
      }

      id = R.id.bottomRmText;
      TextView bottomRmText = ViewBindings.findChildViewById(rootView, id);
      if (bottomRmText == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.moneyEdit;
      EditText moneyEdit = ViewBindings.findChildViewById(rootView, id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.moneyRmb;
      TextView moneyRmb = ViewBindings.findChildViewById(rootView, id);
      if (moneyRmb == null) {
        break missingId;
      }

      id = R.id.payLayout;
      ShapeRecyclerView payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.payNowBtn;
      ShapeButton payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.toBindAccount;
      TextView toBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (toBindAccount == null) {
        break missingId;
      }

      id = R.id.walletMoney;
      TextView walletMoney = ViewBindings.findChildViewById(rootView, id);
      if (walletMoney == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; otherwise this throws
      // ClassCastException.
      return new ActivityWithdrawBinding((NestedScrollView) rootView, allWithdrawBtn, bottomRmText,
          bottomTitle, moneyEdit, moneyRmb, payLayout, payNowBtn, toBindAccount, walletMoney);
    }
    // getResourceName maps the failing int id to its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
