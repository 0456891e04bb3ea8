/*
 * Binds the team_member_list_item resource to typed fields: an avatar image, name, identity and
 * remove texts, an online-status view, and a radio button inside a selection frame. The root must
 * be a ConstraintLayout. inflate creates the layout and optionally attaches it, and bind collects
 * all seven children. bind returns an instance only when each child is present and otherwise
 * throws with the resource name of the first missing id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class TeamMemberListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cavUserIcon;

  @NonNull
  public final FrameLayout selectLayout;

  /**
   * Typed as AppCompatRadioButton, so the view with id selectorCb must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton selectorCb;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUserName;

  /**
   * Bound as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View userOnlineStatus;

  private TeamMemberListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cavUserIcon, @NonNull FrameLayout selectLayout,
      @NonNull AppCompatRadioButton selectorCb, @NonNull TextView tvIdentify,
      @NonNull TextView tvRemove, @NonNull TextView tvUserName, @NonNull View userOnlineStatus) {
    this.rootView = rootView;
    this.cavUserIcon = cavUserIcon;
    this.selectLayout = selectLayout;
    this.selectorCb = selectorCb;
    this.tvIdentify = tvIdentify;
    this.tvRemove = tvRemove;
    this.tvUserName = tvUserName;
    this.userOnlineStatus = userOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container as parent with attachToParent false lets the root take layout params from
   * that container without being added to it.
   */
  @NonNull
  public static TeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_member_list_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; for example, a missing tvRemove leaves id at R.id.tvRemove
    // after cavUserIcon, selectLayout, selectorCb and tvIdentify were found.
    missingId: {
      id = R.id.cavUserIcon;
      ImageView cavUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (cavUserIcon == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectorCb;
      AppCompatRadioButton selectorCb = ViewBindings.findChildViewById(rootView, id);
      if (selectorCb == null) {
        break missingId;
      }

      id = R.id.tvIdentify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userOnlineStatus;
      View userOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineStatus == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new TeamMemberListItemBinding((ConstraintLayout) rootView, cavUserIcon, selectLayout,
          selectorCb, tvIdentify, tvRemove, tvUserName, userOnlineStatus);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
