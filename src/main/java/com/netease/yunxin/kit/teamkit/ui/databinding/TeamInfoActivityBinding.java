/*
 * Resolves the team_info_activity layout into eight typed child views and its ConstraintLayout
 * root. Two of the children are kit widgets, ContactAvatarView and BackTitleBar, rather than
 * framework views. Inflation through either inflate overload always ends in bind, which can also
 * bind a root inflated elsewhere. bind checks the children in declaration order and throws on the
 * first absent one, so a binding it returns never holds a null field.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * infoBg, line1 and line2 are typed only as View, so any view class under those ids satisfies
   * bind.
   */
  @NonNull
  public final View infoBg;

  /**
   * findChildViewById casts without checking, so a view of a different class under R.id.ivIcon
   * shows up as a ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ContactAvatarView ivIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BackTitleBar viewTitle;

  private TeamInfoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View infoBg,
      @NonNull ContactAvatarView ivIcon, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvIcon, @NonNull TextView tvIntroduce, @NonNull TextView tvName,
      @NonNull BackTitleBar viewTitle) {
    this.rootView = rootView;
    this.infoBg = infoBg;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.tvIcon = tvIcon;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own top view; a given
    // parent only informs the layout params.
    View root = inflater.inflate(R.layout.team_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id first. If viewTitle, the last one, is missing, all seven earlier
    // checks pass before the break and the message names viewTitle.
    missingId: {
      id = R.id.infoBg;
      View infoBg = ViewBindings.findChildViewById(rootView, id);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ContactAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      BackTitleBar viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the root passed to bind is a ConstraintLayout.
      return new TeamInfoActivityBinding((ConstraintLayout) rootView, infoBg, ivIcon, line1, line2,
          tvIcon, tvIntroduce, tvName, viewTitle);
    }
    // Thrown as a NullPointerException with the resource name appended, for example a name ending
    // in id/tvName when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
