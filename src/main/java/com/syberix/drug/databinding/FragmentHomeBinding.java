/*
 * Binds a layout of twelve child views on a ConstraintLayout: a refresh container, a banner pager
 * with a drawable indicator, three RecyclerViews, a search box and text, an icon, a LinearLayout
 * and two plain views. inflate builds the tree and passes it to bind, which resolves every child
 * by id in field order and throws on the first absent one with its resource name. Only the outer
 * ConstraintLayout comes from a cast rather than a lookup. The holder keeps references only and
 * sets no listeners, adapters or data.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

/**
 * 首页
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bg2;

  /**
   * Found separately from mainBanner; nothing here links the indicator to the pager.
   */
  @NonNull
  public final DrawableIndicator indicatorView;

  @NonNull
  public final RecyclerView integralRecycle;

  @NonNull
  public final BannerViewPager mainBanner;

  @NonNull
  public final ShapeRecyclerView mainGoodsRecycler;

  @NonNull
  public final SmartRefreshLayout mainRefresh;

  @NonNull
  public final RecyclerView nationRecycler;

  @NonNull
  public final ShapeTextView searchLayout;

  @NonNull
  public final TextView searchText;

  /**
   * Typed as plain View, so an element of any class with this id is accepted; callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View toIntegralAty;

  @NonNull
  public final ImageView topIcon;

  /**
   * Also a plain View; its lookup can fail only through absence, never through type.
   */
  @NonNull
  public final View topView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bg2,
      @NonNull DrawableIndicator indicatorView, @NonNull RecyclerView integralRecycle,
      @NonNull BannerViewPager mainBanner, @NonNull ShapeRecyclerView mainGoodsRecycler,
      @NonNull SmartRefreshLayout mainRefresh, @NonNull RecyclerView nationRecycler,
      @NonNull ShapeTextView searchLayout, @NonNull TextView searchText,
      @NonNull View toIntegralAty, @NonNull ImageView topIcon, @NonNull View topView) {
    this.rootView = rootView;
    this.bg2 = bg2;
    this.indicatorView = indicatorView;
    this.integralRecycle = integralRecycle;
    this.mainBanner = mainBanner;
    this.mainGoodsRecycler = mainGoodsRecycler;
    this.mainRefresh = mainRefresh;
    this.nationRecycler = nationRecycler;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.toIntegralAty = toIntegralAty;
    this.topIcon = topIcon;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent;
    // the root is added below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still names the
    // view not found; e.g. a tree without searchText passes eight lookups and reports searchText.
    // A view of the wrong class under a typed id fails with ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.bg2;
      LinearLayout bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      DrawableIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.integralRecycle;
      RecyclerView integralRecycle = ViewBindings.findChildViewById(rootView, id);
      if (integralRecycle == null) {
        break missingId;
      }

      id = R.id.mainBanner;
      BannerViewPager mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.mainGoodsRecycler;
      ShapeRecyclerView mainGoodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainGoodsRecycler == null) {
        break missingId;
      }

      id = R.id.mainRefresh;
      SmartRefreshLayout mainRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mainRefresh == null) {
        break missingId;
      }

      id = R.id.nationRecycler;
      RecyclerView nationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nationRecycler == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ShapeTextView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.toIntegralAty;
      View toIntegralAty = ViewBindings.findChildViewById(rootView, id);
      if (toIntegralAty == null) {
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root cast throws ClassCastException if the passed view
      // is not a ConstraintLayout, so bind must receive the tree's top view, not one of its
      // children.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bg2, indicatorView,
          integralRecycle, mainBanner, mainGoodsRecycler, mainRefresh, nationRecycler, searchLayout,
          searchText, toIntegralAty, topIcon, topView);
    }
    // The message carries the full resource name of the failed id, so a layout that lacks a view
    // gives a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
