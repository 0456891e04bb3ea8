/*
 * Binds the activity_subsidy_main layout, whose root is a SmartRefreshLayout, to twelve public
 * view fields. inflate builds the tree and passes it to bind. bind resolves eleven ids in order,
 * reuses the root as integralRefresh, and throws on the first id it cannot find. The constructor
 * therefore only ever receives non-null views.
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

import com.syberix.drug.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySubsidyMainBinding implements ViewBinding {
  /**
   * The same instance as integralRefresh; getRoot hands it out with its SmartRefreshLayout type.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ShapeTextView allText;

  /**
   * Filled from the layout id base_title; view binding turns that snake_case id into this
   * camelCase field name.
   */
  @NonNull
  public final TitleBar baseTitle;

  @NonNull
  public final ShapeTextView incomeText;

  @NonNull
  public final ImageView integralImg;

  /**
   * Not a child view: bind sets it to the root, so integralRefresh == getRoot().
   */
  @NonNull
  public final SmartRefreshLayout integralRefresh;

  @NonNull
  public final TextView myIntegralTxt;

  @NonNull
  public final TextView nowTitle;

  @NonNull
  public final ShapeTextView outText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTile;

  @NonNull
  public final ShapeButton toTaskCenter;

  @NonNull
  public final ShapeLinearLayout toTaskLayout;

  /**
   * Private so that only bind, after its null checks, can create an instance; it only stores
   * references.
   */
  private ActivitySubsidyMainBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ShapeTextView allText, @NonNull TitleBar baseTitle, @NonNull ShapeTextView incomeText,
      @NonNull ImageView integralImg, @NonNull SmartRefreshLayout integralRefresh,
      @NonNull TextView myIntegralTxt, @NonNull TextView nowTitle, @NonNull ShapeTextView outText,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectTile,
      @NonNull ShapeButton toTaskCenter, @NonNull ShapeLinearLayout toTaskLayout) {
    this.rootView = rootView;
    this.allText = allText;
    this.baseTitle = baseTitle;
    this.incomeText = incomeText;
    this.integralImg = integralImg;
    this.integralRefresh = integralRefresh;
    this.myIntegralTxt = myIntegralTxt;
    this.nowTitle = nowTitle;
    this.outText = outText;
    this.recyclerView = recyclerView;
    this.selectTile = selectTile;
    this.toTaskCenter = toTaskCenter;
    this.toTaskLayout = toTaskLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubsidyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element have no parent to resolve
    // against and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsidyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout params are built; attaching happens in the
    // step below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_subsidy_main, parent, false);
    // With attachToParent true the parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubsidyMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the failed view. For example,
    // if outText is absent, the message ends in id/outText and the later views are never searched.
    missingId: {
      id = R.id.allText;
      ShapeTextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      // Note the snake_case id here against the camelCase ids used for the other views.
      id = R.id.base_title;
      TitleBar baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.incomeText;
      ShapeTextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.id.integralImg;
      ImageView integralImg = ViewBindings.findChildViewById(rootView, id);
      if (integralImg == null) {
        break missingId;
      }

      // The root is cast without an id check and id is left unchanged. A root of another class
      // throws ClassCastException instead of the missing-view message.
      SmartRefreshLayout integralRefresh = (SmartRefreshLayout) rootView;

      id = R.id.myIntegralTxt;
      TextView myIntegralTxt = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralTxt == null) {
        break missingId;
      }

      id = R.id.nowTitle;
      TextView nowTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowTitle == null) {
        break missingId;
      }

      id = R.id.outText;
      ShapeTextView outText = ViewBindings.findChildViewById(rootView, id);
      if (outText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectTile;
      TextView selectTile = ViewBindings.findChildViewById(rootView, id);
      if (selectTile == null) {
        break missingId;
      }

      id = R.id.toTaskCenter;
      ShapeButton toTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (toTaskCenter == null) {
        break missingId;
      }

      id = R.id.toTaskLayout;
      ShapeLinearLayout toTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (toTaskLayout == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded; the root is passed both as rootView and as
      // integralRefresh.
      return new ActivitySubsidyMainBinding((SmartRefreshLayout) rootView, allText, baseTitle,
          incomeText, integralImg, integralRefresh, myIntegralTxt, nowTitle, outText, recyclerView,
          selectTile, toTaskCenter, toTaskLayout);
    }
    // Resolves the saved id to its package:id/name form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
