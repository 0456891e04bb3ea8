/*
 * Binds the dialog_meeting_info layout: eight TextViews under a ShapeConstraintLayout root, named
 * as four pairs of ...Tv and ...Value fields for number, owner, time and title. bind resolves all
 * eight by id in a fixed order and constructs the binding only when every one is found. The first
 * absent id stops the search and is reported by name in a NullPointerException.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class DialogMeetingInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView numberValue;

  @NonNull
  public final TextView ownerTv;

  @NonNull
  public final TextView ownerValue;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView timeValue;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleValue;

  /**
   * Private; bind is the only caller, so all eight fields are non-null once an instance exists.
   */
  private DialogMeetingInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView numberTv, @NonNull TextView numberValue, @NonNull TextView ownerTv,
      @NonNull TextView ownerValue, @NonNull TextView timeTv, @NonNull TextView timeValue,
      @NonNull TextView titleTv, @NonNull TextView titleValue) {
    this.rootView = rootView;
    this.numberTv = numberTv;
    this.numberValue = numberValue;
    this.ownerTv = ownerTv;
    this.ownerValue = ownerValue;
    this.timeTv = timeTv;
    this.timeValue = timeValue;
    this.titleTv = titleTv;
    this.titleValue = titleValue;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attaching is requested, addView below
    // does it instead, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_meeting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetingInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order and each sets id before searching, so the reported id is
      // exactly the one that failed. If numberTv and numberValue exist but ownerTv does not, the
      // error names ownerTv and the remaining five are never searched.
      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.numberValue;
      TextView numberValue = ViewBindings.findChildViewById(rootView, id);
      if (numberValue == null) {
        break missingId;
      }

      id = R.id.ownerTv;
      TextView ownerTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerTv == null) {
        break missingId;
      }

      id = R.id.ownerValue;
      TextView ownerValue = ViewBindings.findChildViewById(rootView, id);
      if (ownerValue == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleValue;
      TextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root cast throws ClassCastException if the top
      // element is not a ShapeConstraintLayout.
      return new DialogMeetingInfoBinding((ShapeConstraintLayout) rootView, numberTv, numberValue,
          ownerTv, ownerValue, timeTv, timeValue, titleTv, titleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
