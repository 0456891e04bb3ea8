/*
 * Binds the views of the wallet layout to typed fields, so callers reach them without their own
 * lookups. Either inflate overload inflates R.layout.activity_wallet and hands the new view to
 * bind. bind looks up each child by id in a fixed order, then either builds the binding or throws
 * naming the first id it could not find. The root is a ConstraintLayout, exposed both through
 * getRoot and the main field. Every field is final and set once in the private constructor, so a
 * binding holds the views found at bind time.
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
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; getRoot returns it, and it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountPrice;

  @NonNull
  public final TitleBar baseTitle;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final TextView lookDetailTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView toAccountManager;

  @NonNull
  public final TextView toRecharge;

  @NonNull
  public final TextView toService;

  @NonNull
  public final TextView toTransfer;

  @NonNull
  public final TextView toWithDraw;

  @NonNull
  public final TextView toWithdrawList;

  @NonNull
  public final ShapeConstraintLayout walletLayout;

  @NonNull
  public final TextView walletTitle;

  @NonNull
  public final View walletView1;

  @NonNull
  public final View walletView2;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountPrice,
      @NonNull TitleBar baseTitle, @NonNull View bottomBg, @NonNull TextView lookDetailTitle,
      @NonNull ConstraintLayout main, @NonNull View statusView, @NonNull TextView toAccountManager,
      @NonNull TextView toRecharge, @NonNull TextView toService, @NonNull TextView toTransfer,
      @NonNull TextView toWithDraw, @NonNull TextView toWithdrawList,
      @NonNull ShapeConstraintLayout walletLayout, @NonNull TextView walletTitle,
      @NonNull View walletView1, @NonNull View walletView2) {
    this.rootView = rootView;
    this.amountPrice = amountPrice;
    this.baseTitle = baseTitle;
    this.bottomBg = bottomBg;
    this.lookDetailTitle = lookDetailTitle;
    this.main = main;
    this.statusView = statusView;
    this.toAccountManager = toAccountManager;
    this.toRecharge = toRecharge;
    this.toService = toService;
    this.toTransfer = toTransfer;
    this.toWithDraw = toWithDraw;
    this.toWithdrawList = toWithdrawList;
    this.walletLayout = walletLayout;
    this.walletTitle = walletTitle;
    this.walletView1 = walletView1;
    this.walletView2 = walletView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere; the caller places it, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // while still returning the inflated root itself; with true it would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls to the throw below, with id
    // still holding the id that failed; lookups run in this order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.amountPrice;
      // findChildViewById searches only below rootView, returning null when no descendant has the
      // id.
      TextView amountPrice = ViewBindings.findChildViewById(rootView, id);
      if (amountPrice == null) {
        break missingId;
      }

      id = R.id.base_title;
      TitleBar baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.lookDetailTitle;
      TextView lookDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (lookDetailTitle == null) {
        break missingId;
      }

      // main is the root view itself rather than a child, so it needs no lookup and can't be
      // missing; the cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toAccountManager;
      TextView toAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (toAccountManager == null) {
        break missingId;
      }

      id = R.id.toRecharge;
      TextView toRecharge = ViewBindings.findChildViewById(rootView, id);
      if (toRecharge == null) {
        break missingId;
      }

      id = R.id.toService;
      TextView toService = ViewBindings.findChildViewById(rootView, id);
      if (toService == null) {
        break missingId;
      }

      id = R.id.toTransfer;
      TextView toTransfer = ViewBindings.findChildViewById(rootView, id);
      if (toTransfer == null) {
        break missingId;
      }

      id = R.id.toWithDraw;
      TextView toWithDraw = ViewBindings.findChildViewById(rootView, id);
      if (toWithDraw == null) {
        break missingId;
      }

      id = R.id.toWithdrawList;
      TextView toWithdrawList = ViewBindings.findChildViewById(rootView, id);
      if (toWithdrawList == null) {
        break missingId;
      }

      id = R.id.walletLayout;
      ShapeConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.walletTitle;
      TextView walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      id = R.id.walletView1;
      View walletView1 = ViewBindings.findChildViewById(rootView, id);
      if (walletView1 == null) {
        break missingId;
      }

      id = R.id.walletView2;
      View walletView2 = ViewBindings.findChildViewById(rootView, id);
      if (walletView2 == null) {
        break missingId;
      }

      return new ActivityWalletBinding((ConstraintLayout) rootView, amountPrice, baseTitle,
          bottomBg, lookDetailTitle, main, statusView, toAccountManager, toRecharge, toService,
          toTransfer, toWithDraw, toWithdrawList, walletLayout, walletTitle, walletView1,
          walletView2);
    }
    // This turns the numeric id into its resource name, so the message reads like
    // "com.syberix.drug:id/amountPrice" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so callers of inflate or bind get a
    // crash with this message rather than a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
