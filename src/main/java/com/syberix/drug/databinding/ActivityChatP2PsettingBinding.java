/*
 * Binds the activity_chat_p2_psetting layout to typed fields. inflate loads the layout with a
 * LinearLayout root and passes it to bind. bind looks up eleven child views by ID, reuses the root
 * as main, and only then calls the private constructor. A failed lookup breaks out of the labeled
 * block with id still set to that view's ID, and the resource name of that ID goes into a
 * NullPointerException message.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityChatP2PsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearTake;

  @NonNull
  public final ShapeTextView delFriendBtn;

  /**
   * Same object as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ShapeConstraintLayout secondLayout;

  @NonNull
  public final SwitchCompat swBlackMute;

  @NonNull
  public final TextView tvBlackMute;

  /**
   * Typed SwitchCompat, so the view under R.id.tvStickTopTip must be a SwitchCompat or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat tvStickTopTip;

  @NonNull
  public final TextView tvStickTopTitle;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Plain View type, so any class under R.id.view1 is accepted.
   */
  @NonNull
  public final View view1;

  /**
   * Reached only through bind once every lookup is non-null, which keeps the NonNull fields true.
   */
  private ActivityChatP2PsettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearTake, @NonNull ShapeTextView delFriendBtn,
      @NonNull LinearLayout main, @NonNull ShapeConstraintLayout secondLayout,
      @NonNull SwitchCompat swBlackMute, @NonNull TextView tvBlackMute,
      @NonNull SwitchCompat tvStickTopTip, @NonNull TextView tvStickTopTitle,
      @NonNull TextView userAccount, @NonNull ImageView userAvatar, @NonNull TextView userName,
      @NonNull View view1) {
    this.rootView = rootView;
    this.clearTake = clearTake;
    this.delFriendBtn = delFriendBtn;
    this.main = main;
    this.secondLayout = secondLayout;
    this.swBlackMute = swBlackMute;
    this.tvBlackMute = tvBlackMute;
    this.tvStickTopTip = tvStickTopTip;
    this.tvStickTopTitle = tvStickTopTitle;
    this.userAccount = userAccount;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatP2PsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatP2PsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the inflated root rather than the parent; the
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_chat_p2_psetting, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatP2PsettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup skip straight to the error code after the block; reaching
    // the return inside means all eleven views were found.
    missingId: {
      id = R.id.clearTake;
      TextView clearTake = ViewBindings.findChildViewById(rootView, id);
      if (clearTake == null) {
        break missingId;
      }

      id = R.id.delFriendBtn;
      ShapeTextView delFriendBtn = ViewBindings.findChildViewById(rootView, id);
      if (delFriendBtn == null) {
        break missingId;
      }

      // The cast comes after two lookups: if clearTake or delFriendBtn is missing, bind reports
      // that ID before the root's type is ever checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.secondLayout;
      ShapeConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.swBlackMute;
      SwitchCompat swBlackMute = ViewBindings.findChildViewById(rootView, id);
      if (swBlackMute == null) {
        break missingId;
      }

      id = R.id.tvBlackMute;
      TextView tvBlackMute = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackMute == null) {
        break missingId;
      }

      id = R.id.tvStickTopTip;
      SwitchCompat tvStickTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStickTopTip == null) {
        break missingId;
      }

      id = R.id.tvStickTopTitle;
      TextView tvStickTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStickTopTitle == null) {
        break missingId;
      }

      id = R.id.userAccount;
      TextView userAccount = ViewBindings.findChildViewById(rootView, id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ActivityChatP2PsettingBinding((LinearLayout) rootView, clearTake, delFriendBtn,
          main, secondLayout, swBlackMute, tvBlackMute, tvStickTopTip, tvStickTopTitle, userAccount,
          userAvatar, userName, view1);
    }
    // Example: if every view except userAvatar exists, the lookups stop at userAvatar with id
    // equal to R.id.userAvatar. userName and view1 are never looked up, and the message names
    // userAvatar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
