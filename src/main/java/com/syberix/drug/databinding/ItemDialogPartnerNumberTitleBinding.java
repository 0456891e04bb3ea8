/*
 * Binds item_dialog_partner_number_title, a ConstraintLayout with badge, count, icon and title
 * children. inflate builds the tree from the layout resource and hands the root to bind. bind
 * resolves the four children in order and either returns a binding holding all of them or throws
 * at the first that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemDialogPartnerNumberTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeTextView. If the view with this id is a plain TextView, bind fails with
   * ClassCastException at the assignment rather than with the missing-view message.
   */
  @NonNull
  public final ShapeTextView titleBadge;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  private ItemDialogPartnerNumberTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView titleBadge, @NonNull TextView titleCount, @NonNull ImageView titleIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBadge = titleBadge;
    this.titleCount = titleCount;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPartnerNumberTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPartnerNumberTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. Attachment is
    // done separately, so bind receives the root itself.
    View root = inflater.inflate(R.layout.item_dialog_partner_number_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPartnerNumberTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that failed.
    int id;
    // id holds the id of the lookup in progress, and a break skips the constructor while leaving
    // id for the error path. For example, a tree lacking titleIcon breaks with id equal to
    // R.id.titleIcon, even if titleText is missing too.
    missingId: {
      id = R.id.titleBadge;
      ShapeTextView titleBadge = ViewBindings.findChildViewById(rootView, id);
      if (titleBadge == null) {
        break missingId;
      }

      id = R.id.titleCount;
      TextView titleCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemDialogPartnerNumberTitleBinding((ConstraintLayout) rootView, titleBadge,
          titleCount, titleIcon, titleText);
    }
    // Converts the numeric id to its resource name, so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
