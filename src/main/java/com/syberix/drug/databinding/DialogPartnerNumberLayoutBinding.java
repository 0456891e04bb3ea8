/*
 * Gives typed access to the dialog_partner_number_layout views: a cancel button, an icon, a
 * LinearLayout with a title TextView, and a RecyclerView. inflate creates the view tree and passes
 * its root to bind. bind resolves the five children by id in declaration order, stops at the first
 * absent one, and otherwise builds the binding through the private constructor. The root must be a
 * ConstraintLayout because bind casts it before constructing, and getRoot returns it with that
 * type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

public final class DialogPartnerNumberLayoutBinding implements ViewBinding {
  /**
   * Stored with the same type bind casts to, so getRoot returns it without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton dialogCancel;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final RecyclerView numberRecycleView;

  private DialogPartnerNumberLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton dialogCancel, @NonNull ImageView dialogIcon,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTitle,
      @NonNull RecyclerView numberRecycleView) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogIcon = dialogIcon;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.numberRecycleView = numberRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is unattached and uses only the
    // layout's own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a given parent supply layout params without attaching yet;
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_partner_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerNumberLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed view's id: if emptyTitle is missing, id is
    // R.id.emptyTitle, numberRecycleView is never searched, and no binding is built.
    missingId: {
      id = R.id.dialogCancel;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when rootView is not a ViewGroup, so a plain View fails at this
      // first lookup.
      ShapeButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialogIcon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.numberRecycleView;
      RecyclerView numberRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (numberRecycleView == null) {
        break missingId;
      }

      return new DialogPartnerNumberLayoutBinding((ConstraintLayout) rootView, dialogCancel,
          dialogIcon, emptyLayout, emptyTitle, numberRecycleView);
    }
    // The resource name has package:type/entry form, so the message points to the exact id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
