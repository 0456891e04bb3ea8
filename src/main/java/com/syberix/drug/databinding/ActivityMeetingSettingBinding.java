/*
 * Inflates the activity_meeting_setting layout and keeps typed references to its LinearLayout root
 * and ten child views: five text views, three SwitchCompat toggles and two plain View instances.
 * Both inflate overloads lead to bind. bind looks up all ten ids in a fixed order and builds the
 * instance only when every one is found; otherwise it throws, naming the first absent id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class ActivityMeetingSettingBinding implements ViewBinding {
  /**
   * No field other than this one refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inMeetingTitle;

  @NonNull
  public final TextView inTeamSetTitle;

  @NonNull
  public final SwitchCompat inviteType;

  @NonNull
  public final SwitchCompat openTip;

  @NonNull
  public final TextView speakTitle;

  @NonNull
  public final SwitchCompat speakType;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Typed only as View, so any view class under view1 satisfies the lookup; the same holds for
   * view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ActivityMeetingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inMeetingTitle, @NonNull TextView inTeamSetTitle,
      @NonNull SwitchCompat inviteType, @NonNull SwitchCompat openTip,
      @NonNull TextView speakTitle, @NonNull SwitchCompat speakType, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.inMeetingTitle = inMeetingTitle;
    this.inTeamSetTitle = inTeamSetTitle;
    this.inviteType = inviteType;
    this.openTip = openTip;
    this.speakTitle = speakTitle;
    this.speakType = speakType;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create the root's layout parameters for it. The
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meeting_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingSettingBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up, so when a lookup breaks out the message
    // names that view.
    int id;
    missingId: {
      id = R.id.inMeetingTitle;
      TextView inMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingTitle == null) {
        break missingId;
      }

      id = R.id.inTeamSetTitle;
      TextView inTeamSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTeamSetTitle == null) {
        break missingId;
      }

      id = R.id.inviteType;
      // The lookup is generic, so a view under inviteType that is not a SwitchCompat fails with
      // ClassCastException at this assignment rather than returning null.
      SwitchCompat inviteType = ViewBindings.findChildViewById(rootView, id);
      if (inviteType == null) {
        break missingId;
      }

      id = R.id.openTip;
      SwitchCompat openTip = ViewBindings.findChildViewById(rootView, id);
      if (openTip == null) {
        break missingId;
      }

      id = R.id.speakTitle;
      TextView speakTitle = ViewBindings.findChildViewById(rootView, id);
      if (speakTitle == null) {
        break missingId;
      }

      id = R.id.speakType;
      SwitchCompat speakType = ViewBindings.findChildViewById(rootView, id);
      if (speakType == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a LinearLayout throws
      // ClassCastException here.
      return new ActivityMeetingSettingBinding((LinearLayout) rootView, inMeetingTitle,
          inTeamSetTitle, inviteType, openTip, speakTitle, speakType, tv1, tv2, view1, view2);
    }
    // With tv1 and view2 both absent, only tv1 is reported, since lookups stop at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
