/*
 * Gives typed access to the views of the activity_invited_friend layout. Both inflate overloads
 * build the layout and pass its root to bind. bind finds each required child, stops at the first
 * absent one, and otherwise builds the binding. The root must be a ScrollView, which serves both
 * as the root and as main.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Only bind constructs instances, after confirming every view exists.
 */
public final class ActivityInvitedFriendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final GifImageView friendInvitedLayout;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final TextView lookDetailsRule;

  /**
   * Typed as plain View, so any view class with this id is accepted, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View lookInvitedList;

  @NonNull
  public final ScrollView main;

  @NonNull
  public final View shareBtn;

  /**
   * Keeps the already-checked views and does no work of its own.
   */
  private ActivityInvitedFriendBinding(@NonNull ScrollView rootView, @NonNull ImageView bottomImg,
      @NonNull GifImageView friendInvitedLayout, @NonNull ImageView imgOne,
      @NonNull ImageView imgTwo, @NonNull TextView lookDetailsRule, @NonNull View lookInvitedList,
      @NonNull ScrollView main, @NonNull View shareBtn) {
    this.rootView = rootView;
    this.bottomImg = bottomImg;
    this.friendInvitedLayout = friendInvitedLayout;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.lookDetailsRule = lookDetailsRule;
    this.lookInvitedList = lookInvitedList;
    this.main = main;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root. The root is added to parent afterwards
    // only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_invited_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent view, and ClassCastException if the root is
   * not a ScrollView or a found view has the wrong class.
   */
  @NonNull
  public static ActivityInvitedFriendBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottomImg;
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.friendInvitedLayout;
      GifImageView friendInvitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendInvitedLayout == null) {
        break missingId;
      }

      id = R.id.imgOne;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.lookDetailsRule;
      TextView lookDetailsRule = ViewBindings.findChildViewById(rootView, id);
      if (lookDetailsRule == null) {
        break missingId;
      }

      id = R.id.lookInvitedList;
      View lookInvitedList = ViewBindings.findChildViewById(rootView, id);
      if (lookInvitedList == null) {
        break missingId;
      }

      // Cast rather than looked up, because child lookups never return the starting view. id keeps
      // its last value.
      ScrollView main = (ScrollView) rootView;

      id = R.id.shareBtn;
      View shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as main.
      return new ActivityInvitedFriendBinding((ScrollView) rootView, bottomImg, friendInvitedLayout,
          imgOne, imgTwo, lookDetailsRule, lookInvitedList, main, shareBtn);
    }
    // The exception names the view by resource name, such as "com.syberix.drug:id/shareBtn", rather
    // than by the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
