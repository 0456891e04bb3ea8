/*
 * Wraps an inflated item_team_setting_member tree, keeping its LinearLayout root and typed
 * references to an avatar image, a name text and a ShapeTextView. The inflate overloads build the
 * tree and delegate to bind. bind finds the three children by id in order and throws on the first
 * one it cannot find, so an instance exists only when all three were found.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemTeamSettingMemberBinding implements ViewBinding {
  /**
   * Held so getRoot can return the LinearLayout that contains the three bound children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ShapeTextView itemType;

  private ItemTeamSettingMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull TextView itemName, @NonNull ShapeTextView itemType) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemName = itemName;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamSettingMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout_ attributes are not applied
    // until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamSettingMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce fitting layout params, since attach is false; when
    // attachToParent is true, the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_setting_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamSettingMemberBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run avatar, name, type; when several are missing, the first in this order is the
      // one reported.
      id = R.id.itemAvatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemType;
      // If a child with this id exists but is not a ShapeTextView, assigning it throws a
      // ClassCastException instead of reaching the missing-view message.
      ShapeTextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemTeamSettingMemberBinding((LinearLayout) rootView, itemAvatar, itemName,
          itemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
