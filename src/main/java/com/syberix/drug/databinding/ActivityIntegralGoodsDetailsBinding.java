/*
 * Holds typed references to the views of the integral goods details layout, whose root is a
 * SmartRefreshLayout. inflate builds the tree unattached, adds it to a parent on request, and
 * passes it to bind. bind resolves nine child ids in a fixed order and fills detailsRefresh by
 * casting the root. It throws a NullPointerException naming the first absent id, so callers never
 * see a partly bound instance. No state is kept beyond the final fields set once in the private
 * constructor.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityIntegralGoodsDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's casts require the bound view to be a SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Same object as rootView, set in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout detailsRefresh;

  @NonNull
  public final BannerViewPager goodsBanner;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ShapeButton submitBtn;

  /**
   * Called only from bind after all nine lookups succeeded, so every field is non-null, matching
   * the annotations.
   */
  private ActivityIntegralGoodsDetailsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView backImg, @NonNull ConstraintLayout bottomLayout,
      @NonNull LinearLayout detailsLayout, @NonNull SmartRefreshLayout detailsRefresh,
      @NonNull BannerViewPager goodsBanner, @NonNull TextView goodsName,
      @NonNull TextView goodsPriceText, @NonNull TextView serviceText, @NonNull ImageView shareImg,
      @NonNull ShapeButton submitBtn) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomLayout = bottomLayout;
    this.detailsLayout = detailsLayout;
    this.detailsRefresh = detailsRefresh;
    this.goodsBanner = goodsBanner;
    this.goodsName = goodsName;
    this.goodsPriceText = goodsPriceText;
    this.serviceText = serviceText;
    this.shareImg = shareImg;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. Attaching is left to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_integral_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralGoodsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block with id set to the view just searched. For example, if
    // backImg through goodsName are found but goodsPriceText is not, id is R.id.goodsPriceText and
    // the message ends with id/goodsPriceText.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Not an id lookup, so id still holds R.id.detailsLayout here. A root of another class
      // throws ClassCastException at this cast.
      SmartRefreshLayout detailsRefresh = (SmartRefreshLayout) rootView;

      id = R.id.goodsBanner;
      BannerViewPager goodsBanner = ViewBindings.findChildViewById(rootView, id);
      if (goodsBanner == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goodsPriceText;
      TextView goodsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.serviceText;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      ShapeButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as detailsRefresh.
      return new ActivityIntegralGoodsDetailsBinding((SmartRefreshLayout) rootView, backImg,
          bottomLayout, detailsLayout, detailsRefresh, goodsBanner, goodsName, goodsPriceText,
          serviceText, shareImg, submitBtn);
    }
    // getResourceName turns the failing id into its full resource name, in package:id/entry form,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
