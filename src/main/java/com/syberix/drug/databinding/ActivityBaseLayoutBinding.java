/*
 * Binds the shared base layout: a LinearLayout root containing a TitleBar, a FrameLayout called
 * bottom_layout and a View called status_view. inflate creates the view tree and passes it to
 * bind. bind finds the three children by ID in order and builds a holder of final references,
 * throwing a NullPointerException with the first missing resource name.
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
import com.hjq.bar.TitleBar;

@SuppressWarnings("unused")
public final class ActivityBaseLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the given view to that type only after all
   * three children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 引用 ID 的 android： ‘base_title’ 的视图。
   */
  @NonNull
  public final TitleBar baseTitle;

  /**
   * 引用 ID 的 android： ‘bottom_layout’ 的视图。
   */
  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * 引用 ID 的 android： ‘status_view’ 的视图。
   */
  @NonNull
  public final View statusView;

  private ActivityBaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull TitleBar baseTitle,
      @NonNull FrameLayout bottomLayout, @NonNull View statusView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.bottomLayout = bottomLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title bar, bottom layout, status view, and id is set before each, so a break
    // reports whichever of these was absent first.
    missingId: {
      id = R.id.base_title;
      TitleBar baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      // Declared as a plain View, so any widget under this ID satisfies the lookup.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivityBaseLayoutBinding((LinearLayout) rootView, baseTitle, bottomLayout,
          statusView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example a name
    // ending in id/base_title when the title bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
