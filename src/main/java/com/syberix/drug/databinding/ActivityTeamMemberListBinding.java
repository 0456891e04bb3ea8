/*
 * Binds the team member list screen's layout to typed fields, including a RecyclerView and the
 * SmartRefreshLayout around the list. inflate builds the tree from
 * R.layout.activity_team_member_list and passes the root to bind, which finds each required child
 * by id and builds the object through the private constructor. A missing child stops binding with
 * a NullPointerException naming the first absent id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeamMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allTitle;

  @NonNull
  public final TextView gagTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView memberRecycle;

  @NonNull
  public final SmartRefreshLayout memberRefresh;

  @NonNull
  public final ShapeEditText searchLayout;

  private ActivityTeamMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allTitle, @NonNull TextView gagTitle, @NonNull ConstraintLayout main,
      @NonNull RecyclerView memberRecycle, @NonNull SmartRefreshLayout memberRefresh,
      @NonNull ShapeEditText searchLayout) {
    this.rootView = rootView;
    this.allTitle = allTitle;
    this.gagTitle = gagTitle;
    this.main = main;
    this.memberRecycle = memberRecycle;
    this.memberRefresh = memberRefresh;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; attaching is done below, and
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with allTitle and searchLayout both absent the message names
      // allTitle.
      id = R.id.allTitle;
      TextView allTitle = ViewBindings.findChildViewById(rootView, id);
      if (allTitle == null) {
        break missingId;
      }

      id = R.id.gagTitle;
      TextView gagTitle = ViewBindings.findChildViewById(rootView, id);
      if (gagTitle == null) {
        break missingId;
      }

      // main is the root itself; the cast sets no id and throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.memberRecycle;
      RecyclerView memberRecycle = ViewBindings.findChildViewById(rootView, id);
      if (memberRecycle == null) {
        break missingId;
      }

      id = R.id.memberRefresh;
      // Each lookup searches every descendant of rootView, so memberRecycle is found whether or
      // not it is nested inside memberRefresh.
      SmartRefreshLayout memberRefresh = ViewBindings.findChildViewById(rootView, id);
      if (memberRefresh == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ShapeEditText searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // rootView is passed both as the root and as main.
      return new ActivityTeamMemberListBinding((ConstraintLayout) rootView, allTitle, gagTitle, main,
          memberRecycle, memberRefresh, searchLayout);
    }
    // id still holds the value set before the failed lookup; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
