/*
 * Wraps the fragment_my_p2p layout, whose root FrameLayout is also exposed as p2pContainer, so one
 * view is held under two names.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.drug.R;

public final class FragmentMyP2pBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout p2pContainer;

  private FragmentMyP2pBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout p2pContainer) {
    this.rootView = rootView;
    this.p2pContainer = p2pContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_my_p2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyP2pBinding bind(@NonNull View rootView) {
    // Explicit null check, because with no child lookup nothing else would reject a null root
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: p2pContainer is the root itself. This cast fails with ClassCastException if
    // the layout's root is not a FrameLayout.
    FrameLayout p2pContainer = (FrameLayout) rootView;

    return new FragmentMyP2pBinding((FrameLayout) rootView, p2pContainer);
  }
}
