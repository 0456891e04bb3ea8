/*
 * Binds the team manager screen's layout, whose root is a NestedScrollView, to typed fields.
 * inflate builds the tree from R.layout.activity_team_manager and passes the root to bind, which
 * finds each required child by id and passes them to the private constructor. If any child is
 * missing, binding stops with a NullPointerException naming the first absent id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class ActivityTeamManagerBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView inTeamSetTitle;

  @NonNull
  public final TextView inTeamType;

  @NonNull
  public final TextView inTeamTypeTitle;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final TextView managerTitle;

  @NonNull
  public final SwitchCompat openTip;

  @NonNull
  public final TextView tvManagerCount;

  private ActivityTeamManagerBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView inTeamSetTitle, @NonNull TextView inTeamType,
      @NonNull TextView inTeamTypeTitle, @NonNull NestedScrollView main,
      @NonNull TextView managerTitle, @NonNull SwitchCompat openTip,
      @NonNull TextView tvManagerCount) {
    this.rootView = rootView;
    this.inTeamSetTitle = inTeamSetTitle;
    this.inTeamType = inTeamType;
    this.inTeamTypeTitle = inTeamTypeTitle;
    this.main = main;
    this.managerTitle = managerTitle;
    this.openTip = openTip;
    this.tvManagerCount = tvManagerCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the reported id: if inTeamType and openTip are both absent, the message
      // names inTeamType.
      id = R.id.inTeamSetTitle;
      TextView inTeamSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTeamSetTitle == null) {
        break missingId;
      }

      id = R.id.inTeamType;
      TextView inTeamType = ViewBindings.findChildViewById(rootView, id);
      if (inTeamType == null) {
        break missingId;
      }

      id = R.id.inTeamTypeTitle;
      TextView inTeamTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTeamTypeTitle == null) {
        break missingId;
      }

      // The root is cast here without setting id, so a root of another type throws
      // ClassCastException, and only after the three lookups above have succeeded.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.managerTitle;
      TextView managerTitle = ViewBindings.findChildViewById(rootView, id);
      if (managerTitle == null) {
        break missingId;
      }

      id = R.id.openTip;
      // The lookup returns whatever type the call site expects, so a view with this id that is not
      // a SwitchCompat fails with ClassCastException here instead of at later use.
      SwitchCompat openTip = ViewBindings.findChildViewById(rootView, id);
      if (openTip == null) {
        break missingId;
      }

      id = R.id.tvManagerCount;
      TextView tvManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCount == null) {
        break missingId;
      }

      // Only reached when every lookup found its view.
      return new ActivityTeamManagerBinding((NestedScrollView) rootView, inTeamSetTitle, inTeamType,
          inTeamTypeTitle, main, managerTitle, openTip, tvManagerCount);
    }
    // id holds the id whose lookup failed; getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
