/*
 * Holds typed references to the views of the goods details layout, built either by inflating the
 * layout and then binding it, or by binding a view tree the caller already has. Both inflate
 * overloads end in bind. bind looks up each required child id in a fixed order and throws at the
 * first one that is absent, so a returned instance always has every field set. The root is a
 * SmartRefreshLayout, and detailsRefresh is that same root object rather than a child found by id.
 * Fields are final and set once in the private constructor, so inflate and bind are the only ways
 * to get an instance.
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
import com.syberix.drug.view.GradientLineChartView;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityGoodsDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to this type, so it requires a
   * SmartRefreshLayout root.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ShapeButton addCarBtn;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final GradientLineChartView chartView;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so getRoot()
   * and detailsRefresh are identical.
   */
  @NonNull
  public final SmartRefreshLayout detailsRefresh;

  @NonNull
  public final BannerViewPager goodsBanner;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNumber;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final LinearLayout openVipLayout;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ShapeButton submitBtn;

  /**
   * Filled from the view whose id is vipImg_1; the field name drops the underscore, and the same
   * holds for vipImg2 and vipImg3.
   */
  @NonNull
  public final ImageView vipImg1;

  @NonNull
  public final ImageView vipImg2;

  @NonNull
  public final ImageView vipImg3;

  @NonNull
  public final TextView vipPriceText;

  private ActivityGoodsDetailsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ShapeButton addCarBtn, @NonNull ImageView backImg,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView carImg,
      @NonNull GradientLineChartView chartView, @NonNull LinearLayout detailsLayout,
      @NonNull SmartRefreshLayout detailsRefresh, @NonNull BannerViewPager goodsBanner,
      @NonNull TextView goodsName, @NonNull TextView goodsNumber, @NonNull TextView goodsPrice,
      @NonNull LinearLayout openVipLayout, @NonNull TextView serviceText,
      @NonNull ImageView shareImg, @NonNull ShapeButton submitBtn, @NonNull ImageView vipImg_1,
      @NonNull ImageView vipImg_2, @NonNull ImageView vipImg_3, @NonNull TextView vipPriceText) {
    this.rootView = rootView;
    this.addCarBtn = addCarBtn;
    this.backImg = backImg;
    this.bottomLayout = bottomLayout;
    this.carImg = carImg;
    this.chartView = chartView;
    this.detailsLayout = detailsLayout;
    this.detailsRefresh = detailsRefresh;
    this.goodsBanner = goodsBanner;
    this.goodsName = goodsName;
    this.goodsNumber = goodsNumber;
    this.goodsPrice = goodsPrice;
    this.openVipLayout = openVipLayout;
    this.serviceText = serviceText;
    this.shareImg = shareImg;
    this.submitBtn = submitBtn;
    this.vipImg1 = vipImg_1;
    this.vipImg2 = vipImg_2;
    this.vipImg3 = vipImg_3;
    this.vipPriceText = vipPriceText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent is used and nothing is attached.
   */
  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout itself rather than the parent.
    // parent is still passed so the layout's size and margin attributes become layout params of
    // the parent's type.
    View root = inflater.inflate(R.layout.activity_goods_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, control leaves the labeled
    // block with id still set to that view's id, and the error message names it.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw below;
    // a normal pass leaves it only through the return.
    missingId: {
      id = R.id.addCarBtn;
      // ViewBindings.findChildViewById searches the views beneath rootView for the id and returns
      // null when none matches. The result is cast to the type of the assignment target.
      ShapeButton addCarBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCarBtn == null) {
        break missingId;
      }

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

      id = R.id.carImg;
      ImageView carImg = ViewBindings.findChildViewById(rootView, id);
      if (carImg == null) {
        break missingId;
      }

      id = R.id.chartView;
      GradientLineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // This is not a lookup, so id is not changed here. The root itself is the refresh layout,
      // and a root of another class throws ClassCastException at this cast.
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

      id = R.id.goodsNumber;
      TextView goodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumber == null) {
        break missingId;
      }

      id = R.id.goodsPrice;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.openVipLayout;
      LinearLayout openVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipLayout == null) {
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

      id = R.id.vipImg_1;
      ImageView vipImg_1 = ViewBindings.findChildViewById(rootView, id);
      if (vipImg_1 == null) {
        break missingId;
      }

      id = R.id.vipImg_2;
      ImageView vipImg_2 = ViewBindings.findChildViewById(rootView, id);
      if (vipImg_2 == null) {
        break missingId;
      }

      id = R.id.vipImg_3;
      ImageView vipImg_3 = ViewBindings.findChildViewById(rootView, id);
      if (vipImg_3 == null) {
        break missingId;
      }

      id = R.id.vipPriceText;
      TextView vipPriceText = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceText == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view. The root is passed twice, once as rootView
      // and once as detailsRefresh.
      return new ActivityGoodsDetailsBinding((SmartRefreshLayout) rootView, addCarBtn, backImg,
          bottomLayout, carImg, chartView, detailsLayout, detailsRefresh, goodsBanner, goodsName,
          goodsNumber, goodsPrice, openVipLayout, serviceText, shareImg, submitBtn, vipImg_1,
          vipImg_2, vipImg_3, vipPriceText);
    }
    // Example: if addCarBtn is found but backImg is not, id still holds R.id.backImg,
    // getResourceName returns its full name in package:id/backImg form, and the exception message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
