/*
 * Binds the team_manager_list_activity resource to typed fields. It is a ConstraintLayout with a
 * back image, a title, a member RecyclerView, two ShapeTextViews, and an empty-state set made of
 * an image, a text and a Group. inflate creates the tree and optionally attaches it; bind then
 * fetches all eight children in a fixed order. bind returns only a complete instance and otherwise
 * throws with the resource name of the first child not found. Each field name matches the id
 * looked up for it, groupEmtpy included.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;

public final class TeamManagerListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which refers to other views by id so their visibility can be set
   * together; it is bound by its own id like any other child.
   */
  @NonNull
  public final Group groupEmtpy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ShapeTextView rmTv;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ShapeTextView tvManager;

  @NonNull
  public final TextView tvTitle;

  private TeamManagerListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEmtpy, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull ShapeTextView rmTv, @NonNull RecyclerView rvMemberList, @NonNull TextView tvEmpty,
      @NonNull ShapeTextView tvManager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupEmtpy = groupEmtpy;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.rmTv = rmTv;
    this.rvMemberList = rvMemberList;
    this.tvEmpty = tvEmpty;
    this.tvManager = tvManager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static TeamManagerListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamManagerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's own root; attaching, if requested,
    // happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.team_manager_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamManagerListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to it; for example, if
    // rvMemberList is absent, groupEmtpy through rmTv are found, then id is R.id.rvMemberList and
    // the error names it.
    missingId: {
      id = R.id.groupEmtpy;
      Group groupEmtpy = ViewBindings.findChildViewById(rootView, id);
      if (groupEmtpy == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rmTv;
      ShapeTextView rmTv = ViewBindings.findChildViewById(rootView, id);
      if (rmTv == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvManager;
      ShapeTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws a
      // ClassCastException.
      return new TeamManagerListActivityBinding((ConstraintLayout) rootView, groupEmtpy, ivBack,
          ivEmpty, rmTv, rvMemberList, tvEmpty, tvManager, tvTitle);
    }
    // Resources.getResourceName gives the full package:type/name of the failing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
