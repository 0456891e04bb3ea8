/*
 * Gives typed access to the views of the activity_integral_main layout, so callers do not look
 * each one up themselves. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each required child by id, stops at the first one that is absent, and otherwise hands
 * them all to the private constructor. The layout root must be a SmartRefreshLayout, and it is
 * stored both as the root and as integralRefresh. An instance holds only these view references.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, so every public field of a returned binding holds a found view
 * and none is null.
 */
public final class ActivityIntegralMainBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type, so callers can use refresh-layout methods without
   * a cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TitleBar baseTitle;

  @NonNull
  public final ShapeTextView dayCoinText;

  @NonNull
  public final ShapeConstraintLayout dayTaskLayout;

  @NonNull
  public final RecyclerView dayTaskRecycle;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final ImageView iconText;

  @NonNull
  public final ImageView integralImg;

  @NonNull
  public final RecyclerView integralRecycle;

  /**
   * This is the same object as the root, not a child: bind fills it by casting rootView.
   */
  @NonNull
  public final SmartRefreshLayout integralRefresh;

  @NonNull
  public final TextView lookMoreBtn;

  @NonNull
  public final TextView myIntegralTxt;

  @NonNull
  public final TextView nowTitle;

  @NonNull
  public final ShapeTextView toDetails;

  @NonNull
  public final ShapeTextView toRecord;

  /**
   * The constructor only stores references; all checks happen in bind before it is called.
   */
  private ActivityIntegralMainBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TitleBar baseTitle, @NonNull ShapeTextView dayCoinText,
      @NonNull ShapeConstraintLayout dayTaskLayout, @NonNull RecyclerView dayTaskRecycle,
      @NonNull TextView dayTitle, @NonNull ImageView iconText, @NonNull ImageView integralImg,
      @NonNull RecyclerView integralRecycle, @NonNull SmartRefreshLayout integralRefresh,
      @NonNull TextView lookMoreBtn, @NonNull TextView myIntegralTxt, @NonNull TextView nowTitle,
      @NonNull ShapeTextView toDetails, @NonNull ShapeTextView toRecord) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.dayCoinText = dayCoinText;
    this.dayTaskLayout = dayTaskLayout;
    this.dayTaskRecycle = dayTaskRecycle;
    this.dayTitle = dayTitle;
    this.iconText = iconText;
    this.integralImg = integralImg;
    this.integralRecycle = integralRecycle;
    this.integralRefresh = integralRefresh;
    this.lookMoreBtn = lookMoreBtn;
    this.myIntegralTxt = myIntegralTxt;
    this.nowTitle = nowTitle;
    this.toDetails = toDetails;
    this.toRecord = toRecord;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than parent, while
    // a non-null parent still supplies layout params. The root is then added by hand. A caller
    // passing true must also pass a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_integral_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind must receive the layout root, because both its cast and its child lookups assume that
    // view.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find. Throws
   * ClassCastException if rootView is not a SmartRefreshLayout, or if a found view does not match
   * its field type.
   */
  @NonNull
  public static ActivityIntegralMainBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.base_title;
      // Lookups run in field order, and id is set before each one, so after a break it still holds
      // the failing id. For example, if dayTaskLayout is absent, base_title and dayCoinText
      // succeed and id stays at dayTaskLayout.
      TitleBar baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.dayCoinText;
      ShapeTextView dayCoinText = ViewBindings.findChildViewById(rootView, id);
      if (dayCoinText == null) {
        break missingId;
      }

      id = R.id.dayTaskLayout;
      ShapeConstraintLayout dayTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskLayout == null) {
        break missingId;
      }

      id = R.id.dayTaskRecycle;
      RecyclerView dayTaskRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskRecycle == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.iconText;
      ImageView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.integralImg;
      ImageView integralImg = ViewBindings.findChildViewById(rootView, id);
      if (integralImg == null) {
        break missingId;
      }

      id = R.id.integralRecycle;
      RecyclerView integralRecycle = ViewBindings.findChildViewById(rootView, id);
      if (integralRecycle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children. This step leaves id unchanged.
      SmartRefreshLayout integralRefresh = (SmartRefreshLayout) rootView;

      id = R.id.lookMoreBtn;
      TextView lookMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreBtn == null) {
        break missingId;
      }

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

      id = R.id.toDetails;
      ShapeTextView toDetails = ViewBindings.findChildViewById(rootView, id);
      if (toDetails == null) {
        break missingId;
      }

      id = R.id.toRecord;
      ShapeTextView toRecord = ViewBindings.findChildViewById(rootView, id);
      if (toRecord == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as integralRefresh.
      return new ActivityIntegralMainBinding((SmartRefreshLayout) rootView, baseTitle, dayCoinText,
          dayTaskLayout, dayTaskRecycle, dayTitle, iconText, integralImg, integralRecycle,
          integralRefresh, lookMoreBtn, myIntegralTxt, nowTitle, toDetails, toRecord);
    }
    // getResourceName gives the full name, such as "com.syberix.drug:id/dayTitle" when dayTitle is
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
