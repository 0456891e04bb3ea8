/*
 * Wraps an inflated item_task_center_day_layout tree, keeping its ConstraintLayout root and typed
 * references to a button, an image and two text views inside it. The inflate overloads create the
 * tree, optionally add it to a parent, and hand it to bind. bind resolves the four children by id
 * in a fixed order. It returns an instance only when all four exist, and otherwise throws with the
 * resource name of the first one missing.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

public final class ItemTaskCenterDayLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; the four child fields all lie somewhere beneath it,
   * and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton itemBtn;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTitle;

  private ItemTaskCenterDayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton itemBtn, @NonNull TextView itemContent, @NonNull ImageView itemImg,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemContent = itemContent;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container shapes the root's layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root receives layout params matching
    // that parent; attachToParent then decides separately whether addView is called.
    View root = inflater.inflate(R.layout.item_task_center_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterDayLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in this order, so a tree lacking both itemBtn and itemTitle reports
      // itemBtn.
      id = R.id.itemBtn;
      ShapeButton itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.itemContent;
      // The returned view is cast to the declared type on assignment, so a child with this id that
      // is not a TextView throws a ClassCastException rather than taking the missing-id path.
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast fails if the layout's root is
      // not a ConstraintLayout.
      return new ItemTaskCenterDayLayoutBinding((ConstraintLayout) rootView, itemBtn, itemContent,
          itemImg, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
