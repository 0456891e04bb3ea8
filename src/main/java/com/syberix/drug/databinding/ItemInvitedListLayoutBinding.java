/*
 * Wraps the item_invited_list_layout layout: a LinearLayout root with a people count, a time, a
 * ShapeTextView level badge and a user name. Both inflate paths go through bind, which resolves
 * the four children one after another and fails fast on the first absent one, so every public
 * field is usable once a binding exists.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.view.ShapeTextView;
import com.syberix.drug.R;

/**
 * Holds the views of item_invited_list_layout. Every field is non-null once bind returns.
 */
public final class ItemInvitedListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPeopleNumber;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final ShapeTextView userLevel;

  @NonNull
  public final TextView userName;

  private ItemInvitedListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPeopleNumber, @NonNull TextView itemTime,
      @NonNull ShapeTextView userLevel, @NonNull TextView userName) {
    this.rootView = rootView;
    this.itemPeopleNumber = itemPeopleNumber;
    this.itemTime = itemTime;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitedListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitedListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invited_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitedListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it pointing at the missing view. If
    // itemTime is absent, the break happens with id equal to R.id.itemTime, and userLevel and
    // userName are never searched.
    missingId: {
      id = R.id.itemPeopleNumber;
      TextView itemPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemPeopleNumber == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.userLevel;
      // The view found under userLevel must really be a ShapeTextView; a different widget with
      // that id throws ClassCastException here.
      ShapeTextView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast assumes the layout's root is a
      // LinearLayout.
      return new ItemInvitedListLayoutBinding((LinearLayout) rootView, itemPeopleNumber, itemTime,
          userLevel, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
