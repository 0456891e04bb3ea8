/*
 * Inflates the activity_meeting_invite layout and keeps typed references to its ConstraintLayout
 * root, a RecyclerView, a SmartRefreshLayout and a ShapeEditText. Both inflate overloads lead into
 * bind. bind finds all three children or throws, so a constructed instance never holds a null
 * field.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMeetingInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView memberRecycle;

  @NonNull
  public final SmartRefreshLayout memberRefresh;

  @NonNull
  public final ShapeEditText searchLayout;

  private ActivityMeetingInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView memberRecycle, @NonNull SmartRefreshLayout memberRefresh,
      @NonNull ShapeEditText searchLayout) {
    this.rootView = rootView;
    this.memberRecycle = memberRecycle;
    this.memberRefresh = memberRefresh;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens below, and
    // asking for it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_meeting_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingInviteBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the message after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.memberRecycle;
      RecyclerView memberRecycle = ViewBindings.findChildViewById(rootView, id);
      if (memberRecycle == null) {
        break missingId;
      }

      id = R.id.memberRefresh;
      SmartRefreshLayout memberRefresh = ViewBindings.findChildViewById(rootView, id);
      if (memberRefresh == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ShapeEditText searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up; the cast throws ClassCastException if it
      // is not a ConstraintLayout.
      return new ActivityMeetingInviteBinding((ConstraintLayout) rootView, memberRecycle,
          memberRefresh, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
