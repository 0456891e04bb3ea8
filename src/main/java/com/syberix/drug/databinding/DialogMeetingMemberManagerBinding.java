/*
 * Binds the dialog_meeting_member_manager layout: a ShapeConstraintLayout root holding a
 * LinearLayout, an ImageView, a TextView, a RecyclerView, a SmartRefreshLayout and a
 * ShapeEditText. bind finds the six children by id in field order. It returns a binding holding
 * all of them or throws a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogMeetingMemberManagerBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Looked up independently of memberRefresh, so it is found by id even if it sits inside the
   * refresh layout.
   */
  @NonNull
  public final RecyclerView memberRecycle;

  @NonNull
  public final SmartRefreshLayout memberRefresh;

  @NonNull
  public final ShapeEditText searchLayout;

  /**
   * Private; instances exist only after bind has checked all six children.
   */
  private DialogMeetingMemberManagerBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView cancelBtn,
      @NonNull TextView dialogTitle, @NonNull RecyclerView memberRecycle,
      @NonNull SmartRefreshLayout memberRefresh, @NonNull ShapeEditText searchLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelBtn = cancelBtn;
    this.dialogTitle = dialogTitle;
    this.memberRecycle = memberRecycle;
    this.memberRefresh = memberRefresh;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingMemberManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingMemberManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent supplies layout params only, and addView below
    // does the attaching when requested.
    View root = inflater.inflate(R.layout.dialog_meeting_member_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingMemberManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.memberRecycle;
      RecyclerView memberRecycle = ViewBindings.findChildViewById(rootView, id);
      if (memberRecycle == null) {
        break missingId;
      }

      id = R.id.memberRefresh;
      // Lookups are typed: if the memberRefresh id is on a view of another class, the assignment
      // throws ClassCastException rather than the missing-view error.
      SmartRefreshLayout memberRefresh = ViewBindings.findChildViewById(rootView, id);
      if (memberRefresh == null) {
        break missingId;
      }

      // This is the last lookup. If only searchLayout is absent, id is R.id.searchLayout and the
      // five views already found are discarded with the exception.
      id = R.id.searchLayout;
      ShapeEditText searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      return new DialogMeetingMemberManagerBinding((ShapeConstraintLayout) rootView, bottomLayout,
          cancelBtn, dialogTitle, memberRecycle, memberRefresh, searchLayout);
    }
    // getResourceName turns the failing int id into a package:id/name string; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
