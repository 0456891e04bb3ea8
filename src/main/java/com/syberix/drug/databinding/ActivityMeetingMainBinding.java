/*
 * Inflates the activity_meeting_main layout and keeps typed references to its ConstraintLayout
 * root, exposed as main, plus a RecyclerView, a SmartRefreshLayout, an EditText and a ShapeButton.
 * Both inflate overloads finish in bind. bind checks each child id in turn and either constructs
 * the object or throws.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMeetingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because the root serves as both.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView memberRecycle;

  @NonNull
  public final SmartRefreshLayout memberRefresh;

  @NonNull
  public final EditText searchLayout;

  @NonNull
  public final ShapeButton sendMeetBtn;

  private ActivityMeetingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView memberRecycle,
      @NonNull SmartRefreshLayout memberRefresh, @NonNull EditText searchLayout,
      @NonNull ShapeButton sendMeetBtn) {
    this.rootView = rootView;
    this.main = main;
    this.memberRecycle = memberRecycle;
    this.memberRefresh = memberRefresh;
    this.searchLayout = searchLayout;
    this.sendMeetBtn = sendMeetBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so with attachToParent true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_meeting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is the first step, so a root of the wrong type raises ClassCastException before
      // any child lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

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
      EditText searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sendMeetBtn;
      ShapeButton sendMeetBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMeetBtn == null) {
        break missingId;
      }

      return new ActivityMeetingMainBinding((ConstraintLayout) rootView, main, memberRecycle,
          memberRefresh, searchLayout, sendMeetBtn);
    }
    // Reached only after a break, when id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
