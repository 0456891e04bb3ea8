/*
 * Binds the search_list resource, a ConstraintLayout holding a history section and a hot section,
 * each with a RecyclerView and a heading text, plus a clear-history text view. inflate builds the
 * view tree and bind looks up all six children. bind returns an instance only when each child
 * exists; otherwise it throws with the name of the first one missing.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlSearchHistoryTag;

  /**
   * Only the list view itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TextView tvSearchHistoryClear;

  @NonNull
  public final TextView tvSearchHistoryTag;

  @NonNull
  public final TextView tvSearchHotTag;

  private SearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlSearchHistoryTag, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvHot, @NonNull TextView tvSearchHistoryClear,
      @NonNull TextView tvSearchHistoryTag, @NonNull TextView tvSearchHotTag) {
    this.rootView = rootView;
    this.rlSearchHistoryTag = rlSearchHistoryTag;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.tvSearchHistoryClear = tvSearchHistoryClear;
    this.tvSearchHistoryTag = tvSearchHistoryTag;
    this.tvSearchHotTag = tvSearchHotTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built without a parent and stays detached.
   */
  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root; with true and a parent it would
    // return the parent, which would then be the view that bind searches and casts.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss jumps past the return with id naming that child; for example, if rv_hot is
    // missing, rl_search_history_tag and rv_history are found first and the error names rv_hot.
    missingId: {
      id = R.id.rl_search_history_tag;
      RelativeLayout rlSearchHistoryTag = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHistoryTag == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tv_search_history_clear;
      TextView tvSearchHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryClear == null) {
        break missingId;
      }

      id = R.id.tv_search_history_tag;
      TextView tvSearchHistoryTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryTag == null) {
        break missingId;
      }

      id = R.id.tv_search_hot_tag;
      TextView tvSearchHotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHotTag == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new SearchListBinding((ConstraintLayout) rootView, rlSearchHistoryTag, rvHistory,
          rvHot, tvSearchHistoryClear, tvSearchHistoryTag, tvSearchHotTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
