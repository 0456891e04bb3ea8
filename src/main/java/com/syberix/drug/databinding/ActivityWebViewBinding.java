/*
 * Binds the web view layout and exposes just its LinearLayout root, as both getRoot and
 * webViewLayout. inflate builds R.layout.activity_web_view and bind wraps that root with no child
 * lookups, so binding can't fail on a missing id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.drug.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout webViewLayout;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout webViewLayout) {
    this.rootView = rootView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming the parameter, since the
    // casts below would pass null through without failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // webViewLayout and the root are one view; the cast throws ClassCastException if the root is
    // not a LinearLayout.
    LinearLayout webViewLayout = (LinearLayout) rootView;

    return new ActivityWebViewBinding((LinearLayout) rootView, webViewLayout);
  }
}
