/*
 * Wraps the view tree of the fragment_im_main layout, a NestedScrollView root holding a banner
 * pager with its indicator, a RecyclerView, a FrameLayout, and several text and image views.
 * Callers either hand a LayoutInflater to inflate, which builds the tree and passes its root to
 * bind, or call bind directly on a tree they already have. bind resolves all eleven children
 * before it calls the constructor, so a binding only exists once every child was found. The
 * references are final and set once, so they stay tied to the tree that was bound.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentImMainBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to NestedScrollView; it is reachable from outside
   * only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerViewPager atyBanner;

  @NonNull
  public final IndicatorView bannerIndicatorView;

  @NonNull
  public final RecyclerView bottomRecycle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView createTeamText;

  @NonNull
  public final TextView findTeamText;

  @NonNull
  public final ImageView imgMoreImg;

  @NonNull
  public final TextView myTeamApply;

  @NonNull
  public final TextView myTeamText;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View rmView;

  @NonNull
  public final TextView title;

  private FragmentImMainBinding(@NonNull NestedScrollView rootView, @NonNull BannerViewPager atyBanner,
      @NonNull IndicatorView bannerIndicatorView, @NonNull RecyclerView bottomRecycle,
      @NonNull FrameLayout container, @NonNull TextView createTeamText,
      @NonNull TextView findTeamText, @NonNull ImageView imgMoreImg,
      @NonNull TextView myTeamApply, @NonNull TextView myTeamText, @NonNull View rmView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.atyBanner = atyBanner;
    this.bannerIndicatorView = bannerIndicatorView;
    this.bottomRecycle = bottomRecycle;
    this.container = container;
    this.createTeamText = createTeamText;
    this.findTeamText = findTeamText;
    this.imgMoreImg = imgMoreImg;
    this.myTeamApply = myTeamApply;
    this.myTeamText = myTeamText;
    this.rmView = rmView;
    this.title = title;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to NestedScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the layout_
    // attributes on the XML root are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true the inflater would return the parent rather than the layout root, so
    // attach is always false here and attaching is done separately. The parent is still passed so
    // that layout params matching it are built.
    View root = inflater.inflate(R.layout.fragment_im_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.atyBanner;
      BannerViewPager atyBanner = ViewBindings.findChildViewById(rootView, id);
      if (atyBanner == null) {
        break missingId;
      }

      id = R.id.bannerIndicatorView;
      IndicatorView bannerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicatorView == null) {
        break missingId;
      }

      id = R.id.bottomRecycle;
      RecyclerView bottomRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycle == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.createTeamText;
      TextView createTeamText = ViewBindings.findChildViewById(rootView, id);
      if (createTeamText == null) {
        break missingId;
      }

      id = R.id.findTeamText;
      TextView findTeamText = ViewBindings.findChildViewById(rootView, id);
      if (findTeamText == null) {
        break missingId;
      }

      id = R.id.imgMoreImg;
      ImageView imgMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreImg == null) {
        break missingId;
      }

      id = R.id.myTeamApply;
      TextView myTeamApply = ViewBindings.findChildViewById(rootView, id);
      if (myTeamApply == null) {
        break missingId;
      }

      id = R.id.myTeamText;
      TextView myTeamText = ViewBindings.findChildViewById(rootView, id);
      if (myTeamText == null) {
        break missingId;
      }

      id = R.id.rmView;
      View rmView = ViewBindings.findChildViewById(rootView, id);
      if (rmView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a
      // NestedScrollView fails with ClassCastException rather than with the missing-view message.
      return new FragmentImMainBinding((NestedScrollView) rootView, atyBanner, bannerIndicatorView,
          bottomRecycle, container, createTeamText, findTeamText, imgMoreImg, myTeamApply,
          myTeamText, rmView, title);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns it into a name like package:id/title when title is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
