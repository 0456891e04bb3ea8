/*
 * Binds local_conversation_view_holder, a FrameLayout whose root is kept twice: the private field
 * root returned by getRoot, and the public field rootView, both set from the bound view itself.
 * bind looks up ten children by id in a fixed order, casts the root partway through, and on the
 * first missing child throws with that id's resource name; only when all ten are found does it
 * build the binding.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class LocalConversationViewHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same FrameLayout as the public rootView field, so code may use
   * either.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView aitTv;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ImageView muteIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Plain View type, so bind requires only that some view carries this id.
   */
  @NonNull
  public final View onlineView;

  /**
   * Not a child lookup: bind fills it from the bound view itself, so it equals root rather than
   * any view inside the layout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView unreadTv;

  private LocalConversationViewHolderBinding(@NonNull FrameLayout root, @NonNull TextView aitTv,
      @NonNull FrameLayout avatarLayout, @NonNull ImageView avatarView,
      @NonNull FrameLayout contentLayout, @NonNull TextView messageTv, @NonNull ImageView muteIv,
      @NonNull TextView nameTv, @NonNull View onlineView, @NonNull FrameLayout rootView,
      @NonNull TextView timeTv, @NonNull TextView unreadTv) {
    this.root = root;
    this.aitTv = aitTv;
    this.avatarLayout = avatarLayout;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.messageTv = messageTv;
    this.muteIv = muteIv;
    this.nameTv = nameTv;
    this.onlineView = onlineView;
    this.rootView = rootView;
    this.timeTv = timeTv;
    this.unreadTv = unreadTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocalConversationViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalConversationViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; with
    // attachToParent true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.local_conversation_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalConversationViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves the id that failed; with aitTv and
    // unreadTv both missing, only aitTv is reported since it is checked first.
    missingId: {
      id = R.id.aitTv;
      TextView aitTv = ViewBindings.findChildViewById(rootView, id);
      if (aitTv == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.muteIv;
      ImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.onlineView;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      // The FrameLayout cast sits between the onlineView and timeTv lookups, so a root of another
      // type throws ClassCastException only after the first eight children were found.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unreadTv;
      TextView unreadTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadTv == null) {
        break missingId;
      }

      // The root is passed twice, once cast here for root and once as rootView2 for rootView,
      // which is why both fields hold the same view.
      return new LocalConversationViewHolderBinding((FrameLayout) rootView, aitTv, avatarLayout,
          avatarView, contentLayout, messageTv, muteIv, nameTv, onlineView, rootView2, timeTv,
          unreadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
