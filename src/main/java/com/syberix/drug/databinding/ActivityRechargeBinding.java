/*
 * View binding for activity_recharge, holding an EditText, a ShapeButton, a RecyclerView and a
 * TextView below a LinearLayout root. inflate produces the layout root and bind resolves the four
 * children in a fixed order. bind returns the holder only if all four exist, and otherwise throws
 * with the missing view's resource name.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.view.ShapeButton;
import com.syberix.drug.R;

/**
 * Holds the views of activity_recharge. Every field is non-null once bind returns.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText moneyEdit;

  @NonNull
  public final ShapeButton payNowBtn;

  /**
   * The AndroidX RecyclerView, the class that build/Jetify.java maps the old support RecyclerView
   * name to.
   */
  @NonNull
  public final RecyclerView payRecycle;

  @NonNull
  public final TextView walletMoney;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull EditText moneyEdit,
      @NonNull ShapeButton payNowBtn, @NonNull RecyclerView payRecycle,
      @NonNull TextView walletMoney) {
    this.rootView = rootView;
    this.moneyEdit = moneyEdit;
    this.payNowBtn = payNowBtn;
    this.payRecycle = payRecycle;
    this.walletMoney = walletMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the view is added afterwards, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view: break skips construction and falls
    // through to the throw with id still set.
    missingId: {
      id = R.id.moneyEdit;
      EditText moneyEdit = ViewBindings.findChildViewById(rootView, id);
      if (moneyEdit == null) {
        break missingId;
      }

      id = R.id.payNowBtn;
      ShapeButton payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.payRecycle;
      RecyclerView payRecycle = ViewBindings.findChildViewById(rootView, id);
      if (payRecycle == null) {
        break missingId;
      }

      id = R.id.walletMoney;
      TextView walletMoney = ViewBindings.findChildViewById(rootView, id);
      if (walletMoney == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityRechargeBinding((LinearLayout) rootView, moneyEdit, payNowBtn, payRecycle,
          walletMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
