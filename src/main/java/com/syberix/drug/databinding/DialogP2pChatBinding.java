/*
 * Gives typed access to the views of the dialog_p2p_chat layout so callers need no lookups of
 * their own. Either inflate overload builds the layout and passes its root to bind. bind finds
 * four child views by id in a fixed order and calls the private constructor only when every one is
 * present, so a binding never holds a missing view. All fields are final and set once, so an
 * instance keeps the views it was built with.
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
import com.hjq.shape.view.ShapeButton;

public final class DialogP2pChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, already typed as ShapeLinearLayout, so callers
   * need no cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton cancelBtn;

  @NonNull
  public final TextView goBlack;

  @NonNull
  public final TextView goChat;

  @NonNull
  public final TextView goDel;

  private DialogP2pChatBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton cancelBtn, @NonNull TextView goBlack, @NonNull TextView goChat,
      @NonNull TextView goDel) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.goBlack = goBlack;
    this.goChat = goChat;
    this.goDel = goDel;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogP2pChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogP2pChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params while this method controls
    // attachment; when attachToParent is true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.dialog_p2p_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogP2pChatBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, skipping the constructor, with id still set to that view's
    // id: if goChat is absent, id is R.id.goChat and goDel is never searched.
    missingId: {
      id = R.id.cancelBtn;
      ShapeButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.goBlack;
      TextView goBlack = ViewBindings.findChildViewById(rootView, id);
      if (goBlack == null) {
        break missingId;
      }

      id = R.id.goChat;
      TextView goChat = ViewBindings.findChildViewById(rootView, id);
      if (goChat == null) {
        break missingId;
      }

      id = R.id.goDel;
      TextView goDel = ViewBindings.findChildViewById(rootView, id);
      if (goDel == null) {
        break missingId;
      }

      return new DialogP2pChatBinding((ShapeLinearLayout) rootView, cancelBtn, goBlack, goChat,
          goDel);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
