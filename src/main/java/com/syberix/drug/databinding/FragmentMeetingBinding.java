/*
 * Binds the fragment_meeting layout, whose root is a ConstraintLayout, to thirteen typed view
 * fields, including a RecyclerView and a nested ConstraintLayout. Either inflate method builds the
 * tree and forwards its root to bind. bind resolves each child id in turn and throws on the first
 * one not found. Otherwise it hands every view to the private constructor, so a returned instance
 * never has a null field.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allVoice;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ShapeTextView finishBtn;

  @NonNull
  public final RelativeLayout infoTitleLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlayType;

  @NonNull
  public final TextView myVoice;

  @NonNull
  public final RecyclerView peopleRecycle;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final ConstraintLayout topbg;

  @NonNull
  public final TextView voicePeople;

  @NonNull
  public final TextView voiceSet;

  /**
   * Only stores references. The argument order must line up with the single call in bind, where
   * several TextView and ImageView parameters sit side by side.
   */
  private FragmentMeetingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allVoice,
      @NonNull ImageView bgImg, @NonNull LinearLayout bottomLayout,
      @NonNull ShapeTextView finishBtn, @NonNull RelativeLayout infoTitleLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivPlayType, @NonNull TextView myVoice,
      @NonNull RecyclerView peopleRecycle, @NonNull TextView titleInfo,
      @NonNull ConstraintLayout topbg, @NonNull TextView voicePeople, @NonNull TextView voiceSet) {
    this.rootView = rootView;
    this.allVoice = allVoice;
    this.bgImg = bgImg;
    this.bottomLayout = bottomLayout;
    this.finishBtn = finishBtn;
    this.infoTitleLayout = infoTitleLayout;
    this.ivClose = ivClose;
    this.ivPlayType = ivPlayType;
    this.myVoice = myVoice;
    this.peopleRecycle = peopleRecycle;
    this.titleInfo = titleInfo;
    this.topbg = topbg;
    this.voicePeople = voicePeople;
    this.voiceSet = voiceSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left unattached and gets no container layout parameters.
   */
  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; addView does that just after. This way inflate
    // keeps returning the layout root rather than the parent, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the thirteen ids is not found among rootView's children,
   * and ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentMeetingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at a break it holds the failing id. For example, if
    // peopleRecycle is absent, the checks for titleInfo, topbg, voicePeople and voiceSet never
    // run, and the error names peopleRecycle.
    missingId: {
      id = R.id.allVoice;
      TextView allVoice = ViewBindings.findChildViewById(rootView, id);
      if (allVoice == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      ShapeTextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.infoTitleLayout;
      RelativeLayout infoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPlayType;
      ImageView ivPlayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayType == null) {
        break missingId;
      }

      id = R.id.myVoice;
      TextView myVoice = ViewBindings.findChildViewById(rootView, id);
      if (myVoice == null) {
        break missingId;
      }

      id = R.id.peopleRecycle;
      RecyclerView peopleRecycle = ViewBindings.findChildViewById(rootView, id);
      if (peopleRecycle == null) {
        break missingId;
      }

      id = R.id.titleInfo;
      TextView titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      // topbg is searched for among the root's children, so it is a different ConstraintLayout
      // from the one getRoot returns.
      id = R.id.topbg;
      ConstraintLayout topbg = ViewBindings.findChildViewById(rootView, id);
      if (topbg == null) {
        break missingId;
      }

      id = R.id.voicePeople;
      TextView voicePeople = ViewBindings.findChildViewById(rootView, id);
      if (voicePeople == null) {
        break missingId;
      }

      id = R.id.voiceSet;
      TextView voiceSet = ViewBindings.findChildViewById(rootView, id);
      if (voiceSet == null) {
        break missingId;
      }

      return new FragmentMeetingBinding((ConstraintLayout) rootView, allVoice, bgImg, bottomLayout,
          finishBtn, infoTitleLayout, ivClose, ivPlayType, myVoice, peopleRecycle, titleInfo,
          topbg, voicePeople, voiceSet);
    }
    // Only reached after a break; turns the recorded id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
