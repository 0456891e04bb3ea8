/*
 * Gives typed access to the views of the activity_invited_list layout. Either inflate overload
 * builds the layout and passes its root to bind. bind resolves each required child by id, breaks
 * out at the first one that is absent, and otherwise constructs the binding. The root must be a
 * ConstraintLayout and is stored both as the root and as main. Unlike a root-level refresh layout,
 * the refresh layout here is an ordinary child found by lookup.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.syberix.drug.view.RecyclerViewIndicator;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every instance comes from bind, so none of its public fields can be null.
 */
public final class ActivityInvitedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar baseTitle;

  @NonNull
  public final ShapeRecyclerView invitedRecycle;

  /**
   * A child found by id, not the root, so it fails like any other lookup if absent.
   */
  @NonNull
  public final SmartRefreshLayout invitedRefresh;

  @NonNull
  public final TextView invitedTitle;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerViewIndicator recycleViewIndicator;

  /**
   * Looked up by the id status_view and typed as plain View, so any view class is accepted.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final LinearLayout topDataLayout;

  @NonNull
  public final RecyclerView topDataRecycle;

  /**
   * Assigns what bind found; no checks happen here.
   */
  private ActivityInvitedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar baseTitle, @NonNull ShapeRecyclerView invitedRecycle,
      @NonNull SmartRefreshLayout invitedRefresh, @NonNull TextView invitedTitle,
      @NonNull ConstraintLayout main, @NonNull RecyclerViewIndicator recycleViewIndicator,
      @NonNull View statusView, @NonNull LinearLayout topDataLayout,
      @NonNull RecyclerView topDataRecycle) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.invitedRecycle = invitedRecycle;
    this.invitedRefresh = invitedRefresh;
    this.invitedTitle = invitedTitle;
    this.main = main;
    this.recycleViewIndicator = recycleViewIndicator;
    this.statusView = statusView;
    this.topDataLayout = topDataLayout;
    this.topDataRecycle = topDataRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout itself because attaching is deferred. A true flag requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_invited_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view, and ClassCastException if the root
   * is not a ConstraintLayout or a found view mismatches its field type.
   */
  @NonNull
  public static ActivityInvitedListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.base_title;
      TitleBar baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.invitedRecycle;
      ShapeRecyclerView invitedRecycle = ViewBindings.findChildViewById(rootView, id);
      if (invitedRecycle == null) {
        break missingId;
      }

      id = R.id.invitedRefresh;
      // id is updated before every lookup, so if this refresh layout is absent, the message names
      // invitedRefresh even though earlier views were found.
      SmartRefreshLayout invitedRefresh = ViewBindings.findChildViewById(rootView, id);
      if (invitedRefresh == null) {
        break missingId;
      }

      id = R.id.invitedTitle;
      TextView invitedTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitedTitle == null) {
        break missingId;
      }

      // The root is obtained by cast, since lookups search only its children. id is left as it
      // was.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycleViewIndicator;
      RecyclerViewIndicator recycleViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewIndicator == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.topDataLayout;
      LinearLayout topDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (topDataLayout == null) {
        break missingId;
      }

      id = R.id.topDataRecycle;
      RecyclerView topDataRecycle = ViewBindings.findChildViewById(rootView, id);
      if (topDataRecycle == null) {
        break missingId;
      }

      // The root is passed as both rootView and main.
      return new ActivityInvitedListBinding((ConstraintLayout) rootView, baseTitle, invitedRecycle,
          invitedRefresh, invitedTitle, main, recycleViewIndicator, statusView, topDataLayout,
          topDataRecycle);
    }
    // An absent status view, for example, yields "com.syberix.drug:id/status_view" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
