/*
 * Inflates the activity_my_chat_p2_pactivity layout and keeps typed references to its LinearLayout
 * root, also exposed as main, plus a FrameLayout and a plain View. Both inflate overloads end in
 * bind. bind either finds both child ids or throws, naming the one that is missing.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class ActivityMyChatP2PactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final View statusView;

  private ActivityMyChatP2PactivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout main, @NonNull View statusView) {
    this.rootView = rootView;
    this.container = container;
    this.main = main;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyChatP2PactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyChatP2PactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_chat_p2_pactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyChatP2PactivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a wrong root type throws ClassCastException
      // only after container has been found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivityMyChatP2PactivityBinding((LinearLayout) rootView, container, main,
          statusView);
    }
    // id still holds container or status_view, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
