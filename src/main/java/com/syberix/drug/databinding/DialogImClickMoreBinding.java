/*
 * Binds the dialog_im_click_more layout: a ShapeLinearLayout root with two TextViews, addFriend
 * and itemBlackedOut. inflate builds the tree and calls bind. bind finds both children by id,
 * addFriend first, and throws a NullPointerException naming the first one absent.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogImClickMoreBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView addFriend;

  @NonNull
  public final TextView itemBlackedOut;

  private DialogImClickMoreBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView addFriend, @NonNull TextView itemBlackedOut) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.itemBlackedOut = itemBlackedOut;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImClickMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImClickMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a supplied parent only provides layout params. addView
    // attaches afterwards, and it throws when attachToParent is true but there is no parent.
    View root = inflater.inflate(R.layout.dialog_im_click_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImClickMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.addFriend;
      TextView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      // Only reached if addFriend was found. If this lookup fails, id holds R.id.itemBlackedOut
      // and the message reports that name.
      id = R.id.itemBlackedOut;
      TextView itemBlackedOut = ViewBindings.findChildViewById(rootView, id);
      if (itemBlackedOut == null) {
        break missingId;
      }

      return new DialogImClickMoreBinding((ShapeLinearLayout) rootView, addFriend, itemBlackedOut);
    }
    // getResourceName returns a package:type/entry name, for example one ending in id/addFriend.
    // An id with no resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
