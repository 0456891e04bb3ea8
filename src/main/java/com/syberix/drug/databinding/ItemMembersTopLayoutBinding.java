/*
 * Binds the item_members_top_layout header and exposes two text views plus the root itself. bind
 * searches for only the two texts; the third field is the root view reused, so it cannot be
 * missing. Both inflate methods lead into bind. A missing text view makes bind throw a
 * NullPointerException naming its id.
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

public final class ItemMembersTopLayoutBinding implements ViewBinding {
  /**
   * Same object as itemView; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allPeopleTxt;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout itemView;

  private ItemMembersTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allPeopleTxt, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout itemView) {
    this.rootView = rootView;
    this.allPeopleTxt = allPeopleTxt;
    this.itemTitle = itemTitle;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembersTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false builds matching layout params without attaching; the addView call
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_members_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembersTopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Only these two lookups can fail, so the reported id is one of allPeopleTxt or itemTitle.
      id = R.id.allPeopleTxt;
      TextView allPeopleTxt = ViewBindings.findChildViewById(rootView, id);
      if (allPeopleTxt == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // itemView is not searched for: it is the root itself, so itemView and getRoot() return the
      // same instance.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      return new ItemMembersTopLayoutBinding((ConstraintLayout) rootView, allPeopleTxt, itemTitle,
          itemView);
    }
    // Turns the numeric id into its resource name so the exception message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
