/*
 * Wraps an inflated activity_submit layout and exposes its root plus twenty required views as
 * typed final fields. Both inflate overloads build the view tree and hand it to bind. bind finds
 * nineteen child views by id, reuses the root itself as main, and stops at the first id it cannot
 * find. Only when every lookup succeeds does it call the private constructor, so a returned
 * instance never holds a null field.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.syberix.drug.R;
import com.syberix.drug.view.NestedExpandableListView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeButton;

public final class ActivitySubmitBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it holds the same object as main, because bind
   * passes the root in both positions.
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
  public final TextView allPrice;

  @NonNull
  public final TextView allPriceTitle;

  @NonNull
  public final TextView canUseCoupon;

  @NonNull
  public final ConstraintLayout canUseCouponLayout;

  @NonNull
  public final EditText couponEdit;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView couponPriceTitle;

  @NonNull
  public final TextView freightPrice;

  @NonNull
  public final TextView freightTitle;

  @NonNull
  public final ShapeRecyclerView goodsRecycle;

  /**
   * Not found by id: bind fills it by casting the root, so main == getRoot() always holds.
   */
  @NonNull
  public final ConsecutiveScrollerLayout main;

  @NonNull
  public final NestedExpandableListView payListView;

  @NonNull
  public final ShapeButton payNowBtn;

  @NonNull
  public final ShapeConstraintLayout payRecycle;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTitle;

  @NonNull
  public final TextView userInfo;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * it only stores references and does no lookups itself.
   */
  private ActivitySubmitBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressInfo,
      @NonNull ShapeConstraintLayout addressLayout, @NonNull TextView allPrice,
      @NonNull TextView allPriceTitle, @NonNull TextView canUseCoupon,
      @NonNull ConstraintLayout canUseCouponLayout, @NonNull EditText couponEdit,
      @NonNull TextView couponPrice, @NonNull TextView couponPriceTitle,
      @NonNull TextView freightPrice, @NonNull TextView freightTitle,
      @NonNull ShapeRecyclerView goodsRecycle, @NonNull ConsecutiveScrollerLayout main,
      @NonNull NestedExpandableListView payListView, @NonNull ShapeButton payNowBtn,
      @NonNull ShapeConstraintLayout payRecycle, @NonNull TextView totalPrice,
      @NonNull TextView totalPriceTitle, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressInfo = addressInfo;
    this.addressLayout = addressLayout;
    this.allPrice = allPrice;
    this.allPriceTitle = allPriceTitle;
    this.canUseCoupon = canUseCoupon;
    this.canUseCouponLayout = canUseCouponLayout;
    this.couponEdit = couponEdit;
    this.couponPrice = couponPrice;
    this.couponPriceTitle = couponPriceTitle;
    this.freightPrice = freightPrice;
    this.freightTitle = freightTitle;
    this.goodsRecycle = goodsRecycle;
    this.main = main;
    this.payListView = payListView;
    this.payNowBtn = payNowBtn;
    this.payRecycle = payRecycle;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
    this.userInfo = userInfo;
  }

  /**
   * Narrows the ViewBinding return type to ConsecutiveScrollerLayout, so callers can use the
   * scroller's own methods without a cast.
   */
  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the layout's root element,
   * because there is no parent to build layout params from.
   */
  @NonNull
  public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to the
    // parent's type, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_submit, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConsecutiveScrollerLayout. It checks ids in
   * field order and reports only the first one absent: if both couponEdit and userInfo are
   * missing, the message names couponEdit, because the block is left at that point.
   */
  @NonNull
  public static ActivitySubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before it searches, so after any break the shared id still names the
    // view that failed, and one throw site below can serve all nineteen checks.
    missingId: {
      id = R.id.addressIcon;
      // The result type is inferred from this local, so a view that has this id but a different
      // class fails here with ClassCastException rather than later at first use.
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

      id = R.id.allPrice;
      TextView allPrice = ViewBindings.findChildViewById(rootView, id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.allPriceTitle;
      TextView allPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (allPriceTitle == null) {
        break missingId;
      }

      id = R.id.canUseCoupon;
      TextView canUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (canUseCoupon == null) {
        break missingId;
      }

      id = R.id.canUseCouponLayout;
      ConstraintLayout canUseCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (canUseCouponLayout == null) {
        break missingId;
      }

      id = R.id.couponEdit;
      EditText couponEdit = ViewBindings.findChildViewById(rootView, id);
      if (couponEdit == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.couponPriceTitle;
      TextView couponPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceTitle == null) {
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

      // No id check and no change to id: the root is cast directly, so a root of another class
      // throws ClassCastException, not the missing-view error. A later failure still overwrites id
      // with its own value.
      ConsecutiveScrollerLayout main = (ConsecutiveScrollerLayout) rootView;

      id = R.id.payListView;
      NestedExpandableListView payListView = ViewBindings.findChildViewById(rootView, id);
      if (payListView == null) {
        break missingId;
      }

      id = R.id.payNowBtn;
      ShapeButton payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.payRecycle;
      ShapeConstraintLayout payRecycle = ViewBindings.findChildViewById(rootView, id);
      if (payRecycle == null) {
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

      // Reached only after all nineteen lookups returned non-null views; the root is passed twice,
      // once as rootView and once as main.
      return new ActivitySubmitBinding((ConsecutiveScrollerLayout) rootView, addressIcon,
          addressInfo, addressLayout, allPrice, allPriceTitle, canUseCoupon, canUseCouponLayout,
          couponEdit, couponPrice, couponPriceTitle, freightPrice, freightTitle, goodsRecycle,
          main, payListView, payNowBtn, payRecycle, totalPrice, totalPriceTitle, userInfo);
    }
    // getResourceName turns the numeric id into a package-qualified name of the form
    // package:id/name, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id as a NullPointerException; on this path no binding is returned,
    // not even a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
