/*
 * Gives typed access to the views of the activity_integral_submit layout. Each inflate overload
 * builds the layout and passes its root to bind. bind resolves every required child in a fixed
 * order and throws as soon as one is absent; when all are present, it passes them to the private
 * constructor. The root must be a ConsecutiveScrollerLayout, and it appears both as the root and
 * as the public field main. Nothing else is kept besides these references.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeButton;

/**
 * Because the constructor is private and bind checks every view first, a binding never exists with
 * a missing view.
 */
public final class ActivityIntegralSubmitBinding implements ViewBinding {
  /**
   * getRoot exposes this as a ConsecutiveScrollerLayout rather than a plain View.
   */
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressInfo;

  @NonNull
  public final ShapeConstraintLayout addressLayout;

  @NonNull
  public final TextView freightPrice;

  @NonNull
  public final TextView freightTitle;

  /**
   * Declared as ShapeRecyclerView, so a view with this id that is some other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ShapeRecyclerView goodsRecycle;

  @NonNull
  public final TextView jfTitle;

  /**
   * This refers to the root itself, the same object getRoot returns, so the two can be used
   * interchangeably.
   */
  @NonNull
  public final ConsecutiveScrollerLayout main;

  @NonNull
  public final TextView myIntegralTxt;

  @NonNull
  public final ShapeButton payNowBtn;

  @NonNull
  public final ShapeConstraintLayout payTypeLayout;

  @NonNull
  public final TextView payTypeTitle;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTitle;

  @NonNull
  public final TextView userInfo;

  /**
   * Stores the views bind has already resolved and checks nothing itself.
   */
  private ActivityIntegralSubmitBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressInfo,
      @NonNull ShapeConstraintLayout addressLayout, @NonNull TextView freightPrice,
      @NonNull TextView freightTitle, @NonNull ShapeRecyclerView goodsRecycle,
      @NonNull TextView jfTitle, @NonNull ConsecutiveScrollerLayout main,
      @NonNull TextView myIntegralTxt, @NonNull ShapeButton payNowBtn,
      @NonNull ShapeConstraintLayout payTypeLayout, @NonNull TextView payTypeTitle,
      @NonNull TextView totalPrice, @NonNull TextView totalPriceTitle, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressInfo = addressInfo;
    this.addressLayout = addressLayout;
    this.freightPrice = freightPrice;
    this.freightTitle = freightTitle;
    this.goodsRecycle = goodsRecycle;
    this.jfTitle = jfTitle;
    this.main = main;
    this.myIntegralTxt = myIntegralTxt;
    this.payNowBtn = payNowBtn;
    this.payTypeLayout = payTypeLayout;
    this.payTypeTitle = payTypeTitle;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that root is the inflated layout and not the parent.
    // Attaching is done separately, and only when asked; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_integral_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first required view that is absent, and with
   * ClassCastException if the root is not a ConsecutiveScrollerLayout.
   */
  @NonNull
  public static ActivityIntegralSubmitBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.addressIcon;
      // Each lookup writes its id first, so that a break leaves the failing id for the message
      // below. If addressInfo is absent, id ends as addressInfo and later views are never looked
      // up.
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressInfo;
      TextView addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      ShapeConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.freightPrice;
      TextView freightPrice = ViewBindings.findChildViewById(rootView, id);
      if (freightPrice == null) {
        break missingId;
      }

      id = R.id.freightTitle;
      TextView freightTitle = ViewBindings.findChildViewById(rootView, id);
      if (freightTitle == null) {
        break missingId;
      }

      id = R.id.goodsRecycle;
      ShapeRecyclerView goodsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycle == null) {
        break missingId;
      }

      id = R.id.jfTitle;
      TextView jfTitle = ViewBindings.findChildViewById(rootView, id);
      if (jfTitle == null) {
        break missingId;
      }

      // The root is cast instead of found, since findChildViewById does not match the view it
      // starts from. id is not touched, so an earlier failure could not be masked here.
      ConsecutiveScrollerLayout main = (ConsecutiveScrollerLayout) rootView;

      id = R.id.myIntegralTxt;
      TextView myIntegralTxt = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralTxt == null) {
        break missingId;
      }

      id = R.id.payNowBtn;
      ShapeButton payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      ShapeConstraintLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.payTypeTitle;
      TextView payTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTitle == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The constructor receives the root both as rootView and as main.
      return new ActivityIntegralSubmitBinding((ConsecutiveScrollerLayout) rootView, addressIcon,
          addressInfo, addressLayout, freightPrice, freightTitle, goodsRecycle, jfTitle, main,
          myIntegralTxt, payNowBtn, payTypeLayout, payTypeTitle, totalPrice, totalPriceTitle,
          userInfo);
    }
    // For example, an absent payNowBtn produces "Missing required view with ID:
    // com.syberix.drug:id/payNowBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
