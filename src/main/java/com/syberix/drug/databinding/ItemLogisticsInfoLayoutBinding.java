/*
 * Wraps the item_logistics_info_layout layout: a ConstraintLayout root with a title text, an info
 * text and two plain views above and below them. inflate builds the tree and bind looks up all
 * four children, throwing with the first missing one's name, so a binding always holds every view.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syberix.drug.R;

/**
 * Holds the views of item_logistics_info_layout. Every field is non-null once bind returns.
 */
public final class ItemLogisticsInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget with this id passes; the same holds for topView.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View topView;

  private ItemLogisticsInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TextView itemInfo, @NonNull TextView itemTitle,
      @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.itemInfo = itemInfo;
    this.itemTitle = itemTitle;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // while leaving attachment to the branch below.
    View root = inflater.inflate(R.layout.item_logistics_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search runs in field order (bottomView, itemInfo, itemTitle, topView); whichever fails
      // first is the one reported.
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.itemInfo;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemLogisticsInfoLayoutBinding((ConstraintLayout) rootView, bottomView, itemInfo,
          itemTitle, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
