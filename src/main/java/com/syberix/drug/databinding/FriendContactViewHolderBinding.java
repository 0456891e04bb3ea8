/*
 * Binds a friend contact item layout made of an avatar image, an online indicator view, a
 * radio-button selector and a name text. bind checks three children first, takes the root itself
 * for the public rootView field, and then checks the name text. A missing child raises a
 * NullPointerException naming its id, and success fills every field through the private
 * constructor.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class FriendContactViewHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot. Despite the names, this private field is the root, and the public
   * rootView field below holds that same ConstraintLayout rather than a child.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarView;

  /**
   * Declared as a plain View, so the element with this id passes whatever view class it is. The
   * typed fields fail with ClassCastException on a type mismatch instead.
   */
  @NonNull
  public final View onlineView;

  @NonNull
  public final AppCompatRadioButton rbSelector;

  /**
   * The same object as getRoot(). bind fills it from the cast root rather than from a lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order matters: the first ConstraintLayout goes to the private rootLayout and the
   * fifth to the public rootView. bind passes the same object for both.
   */
  private FriendContactViewHolderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView avatarView, @NonNull View onlineView,
      @NonNull AppCompatRadioButton rbSelector, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.onlineView = onlineView;
    this.rbSelector = rbSelector;
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FriendContactViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendContactViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added below, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.friend_contact_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendContactViewHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in the order avatar_view, onlineView, rb_selector, tv_name, and only the first
      // absent one is reported.
      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.onlineView;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.rb_selector;
      AppCompatRadioButton rbSelector = ViewBindings.findChildViewById(rootView, id);
      if (rbSelector == null) {
        break missingId;
      }

      // Named rootView2 because the parameter already uses rootView. This is the value stored in
      // the public rootView field.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FriendContactViewHolderBinding((ConstraintLayout) rootView, avatarView, onlineView,
          rbSelector, rootView2, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
