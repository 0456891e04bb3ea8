/*
 * Maps the warehouse delivery details layout onto typed view fields. Both inflate overloads create
 * R.layout.activity_warehouse_delivery_details and hand it to bind. bind resolves nineteen
 * children by id, in the same order as the fields, and reuses the root as main; it then passes all
 * of them, plus the root, to the private constructor. If any child is absent, binding stops at
 * that id and throws, so a returned binding has every view it declares. getRoot and main return
 * the same ConstraintLayout.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityWarehouseDeliveryDetailsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind assigns the same view to main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView applyTimeTitle;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ShapeConstraintLayout infoLayout;

  @NonNull
  public final ShapeRecyclerView infoRecyclerView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final TextView receiveTimeTitle;

  @NonNull
  public final ShapeTextView searchBtn;

  @NonNull
  public final ShapeButton sendGoodsBtn;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final TextView sendTimeTitle;

  @NonNull
  public final TextView statusRm;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final ImageView wlIcon;

  @NonNull
  public final TextView wlInfo;

  @NonNull
  public final TextView wlTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is a view from one
   * inflated tree.
   */
  private ActivityWarehouseDeliveryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressIcon, @NonNull TextView addressTitle, @NonNull TextView applyTime,
      @NonNull TextView applyTimeTitle, @NonNull ConstraintLayout bottomLayout,
      @NonNull ShapeConstraintLayout infoLayout, @NonNull ShapeRecyclerView infoRecyclerView,
      @NonNull ConstraintLayout main, @NonNull TextView receiveTime,
      @NonNull TextView receiveTimeTitle, @NonNull ShapeTextView searchBtn,
      @NonNull ShapeButton sendGoodsBtn, @NonNull TextView sendTime,
      @NonNull TextView sendTimeTitle, @NonNull TextView statusRm, @NonNull TextView statusTitle,
      @NonNull TextView userInfo, @NonNull ImageView wlIcon, @NonNull TextView wlInfo,
      @NonNull TextView wlTitle) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressTitle = addressTitle;
    this.applyTime = applyTime;
    this.applyTimeTitle = applyTimeTitle;
    this.bottomLayout = bottomLayout;
    this.infoLayout = infoLayout;
    this.infoRecyclerView = infoRecyclerView;
    this.main = main;
    this.receiveTime = receiveTime;
    this.receiveTimeTitle = receiveTimeTitle;
    this.searchBtn = searchBtn;
    this.sendGoodsBtn = sendGoodsBtn;
    this.sendTime = sendTime;
    this.sendTimeTitle = sendTimeTitle;
    this.statusRm = statusRm;
    this.statusTitle = statusTitle;
    this.userInfo = userInfo;
    this.wlIcon = wlIcon;
    this.wlInfo = wlInfo;
    this.wlTitle = wlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its ConstraintLayout type, narrower than the View that the ViewBinding
    // interface declares.
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is built without container layout params and left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the new root rather than
    // parent; parent is still used to generate layout params.
    View root = inflater.inflate(R.layout.activity_warehouse_delivery_details, parent, false);
    // Attaching dereferences parent, so a caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseDeliveryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId leaves this block before the return and reaches the throw, and id then still
    // holds the lookup that failed; for example, if bottomLayout is missing, the exception names
    // bottomLayout and nothing after it is searched.
    missingId: {
      id = R.id.addressIcon;
      // The generic findChildViewById result is cast to the declared type, so an id on a view of
      // another type ends in ClassCastException rather than null.
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.applyTime;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.applyTimeTitle;
      TextView applyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyTimeTitle == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ShapeConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoRecyclerView;
      ShapeRecyclerView infoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      // main is taken from rootView directly, since findChildViewById does not match rootView
      // itself; no null check is needed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.receiveTime;
      TextView receiveTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveTime == null) {
        break missingId;
      }

      id = R.id.receiveTimeTitle;
      TextView receiveTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiveTimeTitle == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      // searchBtn is declared ShapeTextView, so the view with this id must be that type or a
      // subtype.
      ShapeTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sendGoodsBtn;
      ShapeButton sendGoodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendGoodsBtn == null) {
        break missingId;
      }

      id = R.id.sendTime;
      TextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.sendTimeTitle;
      TextView sendTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeTitle == null) {
        break missingId;
      }

      id = R.id.statusRm;
      TextView statusRm = ViewBindings.findChildViewById(rootView, id);
      if (statusRm == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.wlIcon;
      ImageView wlIcon = ViewBindings.findChildViewById(rootView, id);
      if (wlIcon == null) {
        break missingId;
      }

      id = R.id.wlInfo;
      TextView wlInfo = ViewBindings.findChildViewById(rootView, id);
      if (wlInfo == null) {
        break missingId;
      }

      id = R.id.wlTitle;
      TextView wlTitle = ViewBindings.findChildViewById(rootView, id);
      if (wlTitle == null) {
        break missingId;
      }

      // rootView is cast again here for the constructor's root parameter; it and main refer to the
      // same view.
      return new ActivityWarehouseDeliveryDetailsBinding((ConstraintLayout) rootView, addressIcon,
          addressTitle, applyTime, applyTimeTitle, bottomLayout, infoLayout, infoRecyclerView, main,
          receiveTime, receiveTimeTitle, searchBtn, sendGoodsBtn, sendTime, sendTimeTitle,
          statusRm, statusTitle, userInfo, wlIcon, wlInfo, wlTitle);
    }
    // getResourceName gives the readable id, such as "com.syberix.drug:id/wlTitle", for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so a layout and binding that disagree
    // fail at bind time instead of later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
