/*
 * Connects the views of the fun_team_info_activity layout to typed fields. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up each required child by id in a fixed
 * order, then either returns a filled binding or throws naming the first id it could not find. The
 * binding holds nothing beyond the root and the child references taken at bind time.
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

public final class FunTeamInfoActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and its ConstraintLayout type depends on the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View infoBg;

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

  /**
   * Reached only from bind after every lookup has succeeded, so none of these fields is null.
   */
  private FunTeamInfoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View infoBg,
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
  public static FunTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build matching layout params, while false keeps the
    // returned view the layout's own root rather than the parent, which bind needs. Attaching is
    // then done by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fun_team_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTeamInfoActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. If
    // tvName is absent, the six earlier lookups pass and the exception reports R.id.tvName.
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

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when every
      // child was found.
      return new FunTeamInfoActivityBinding((ConstraintLayout) rootView, infoBg, ivIcon, line1,
          line2, tvIcon, tvIntroduce, tvName, viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
