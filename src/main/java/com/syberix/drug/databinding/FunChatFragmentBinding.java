/*
 * Binds the chat fragment layout: a FrameLayout root holding another FrameLayout for an
 * invalid-chat tip and a FunChatView. bind finds both children by id and, if either is missing,
 * throws naming the first. Both inflate overloads build the tree, attach only when asked, and then
 * call bind.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.syberix.drug.im.chat.FunChatView;

public final class FunChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout found by id, distinct from the root even though both have the same type.
   */
  @NonNull
  public final FrameLayout chatInvalidTipLayout;

  @NonNull
  public final FunChatView chatView;

  private FunChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chatInvalidTipLayout, @NonNull FunChatView chatView) {
    this.rootView = rootView;
    this.chatInvalidTipLayout = chatInvalidTipLayout;
    this.chatView = chatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only after inflation, so a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fun_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // chatInvalidTipLayout is checked first, so when both children are absent only its id
      // appears in the exception.
      id = R.id.chatInvalidTipLayout;
      FrameLayout chatInvalidTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInvalidTipLayout == null) {
        break missingId;
      }

      id = R.id.chatView;
      // The declared type means the element with this id must be a FunChatView or a subclass. Any
      // other class throws ClassCastException rather than the missing-id exception.
      FunChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      return new FunChatFragmentBinding((FrameLayout) rootView, chatInvalidTipLayout, chatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
