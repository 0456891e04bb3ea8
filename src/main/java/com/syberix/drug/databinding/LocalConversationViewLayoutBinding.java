/*
 * Ties the views of the local_conversation_view_layout resource into one object whose public
 * fields give typed access to ten named children. Unlike the other bindings here, inflate places
 * the layout straight into a parent supplied by the caller and then binds that parent, so the root
 * is the parent itself rather than a newly created view. bind does all lookups up front. It either
 * returns a fully populated instance or throws naming the first id it could not find, so callers
 * never see a half-filled binding.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.syberix.drug.im.view.ConversationView;
import com.netease.yunxin.kit.common.ui.widgets.TitleBarView;

public final class LocalConversationViewLayoutBinding implements ViewBinding {
  /**
   * Holds the view that bind searched; after inflate this is the parent that was passed in, not a
   * view created here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout conversationBodyLayout;

  @NonNull
  public final FrameLayout conversationBodyTopLayout;

  @NonNull
  public final FrameLayout conversationBottomLayout;

  @NonNull
  public final LinearLayout conversationEmptyView;

  @NonNull
  public final View conversationLine;

  @NonNull
  public final TextView conversationNetworkErrorTv;

  @NonNull
  public final TitleBarView conversationTitleBar;

  @NonNull
  public final LinearLayout conversationTopLayout;

  /**
   * The custom ConversationView from the app's im.view package, found by id under rootView like
   * every other field.
   */
  @NonNull
  public final ConversationView conversationView;

  @NonNull
  public final TextView emptyTv;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private LocalConversationViewLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout conversationBodyLayout,
      @NonNull FrameLayout conversationBodyTopLayout, @NonNull FrameLayout conversationBottomLayout,
      @NonNull LinearLayout conversationEmptyView, @NonNull View conversationLine,
      @NonNull TextView conversationNetworkErrorTv, @NonNull TitleBarView conversationTitleBar,
      @NonNull LinearLayout conversationTopLayout, @NonNull ConversationView conversationView,
      @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.conversationBodyLayout = conversationBodyLayout;
    this.conversationBodyTopLayout = conversationBodyTopLayout;
    this.conversationBottomLayout = conversationBottomLayout;
    this.conversationEmptyView = conversationEmptyView;
    this.conversationLine = conversationLine;
    this.conversationNetworkErrorTv = conversationNetworkErrorTv;
    this.conversationTitleBar = conversationTitleBar;
    this.conversationTopLayout = conversationTopLayout;
    this.conversationView = conversationView;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, so the layout is always added to
   * parent; parent must be a ViewGroup that can take the inflated children.
   */
  @NonNull
  public static LocalConversationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because otherwise the inflated views would have nowhere to go and bind
    // would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and its return value is
    // ignored; the children are then found under parent itself.
    inflater.inflate(R.layout.local_conversation_view_layout, parent);
    return bind(parent);
  }

  /**
   * Works on any view that already contains the expected children, such as one inflated elsewhere;
   * the root is kept as a plain View, so no cast can fail here.
   */
  @NonNull
  public static LocalConversationViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id pointing at the lookup
    // that failed, which the lines after the block turn into a message.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if conversation_line were absent,
      // the four earlier lookups succeed, id is left as R.id.conversation_line, and only that id
      // is reported.
      id = R.id.conversation_body_layout;
      LinearLayout conversationBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationBodyLayout == null) {
        break missingId;
      }

      id = R.id.conversation_body_top_layout;
      FrameLayout conversationBodyTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationBodyTopLayout == null) {
        break missingId;
      }

      id = R.id.conversation_bottom_layout;
      FrameLayout conversationBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationBottomLayout == null) {
        break missingId;
      }

      id = R.id.conversation_empty_view;
      LinearLayout conversationEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (conversationEmptyView == null) {
        break missingId;
      }

      id = R.id.conversation_line;
      View conversationLine = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine == null) {
        break missingId;
      }

      id = R.id.conversation_network_error_tv;
      TextView conversationNetworkErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationNetworkErrorTv == null) {
        break missingId;
      }

      id = R.id.conversation_title_bar;
      TitleBarView conversationTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitleBar == null) {
        break missingId;
      }

      id = R.id.conversation_top_layout;
      LinearLayout conversationTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationTopLayout == null) {
        break missingId;
      }

      id = R.id.conversation_view;
      ConversationView conversationView = ViewBindings.findChildViewById(rootView, id);
      if (conversationView == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      return new LocalConversationViewLayoutBinding(rootView, conversationBodyLayout,
          conversationBodyTopLayout, conversationBottomLayout, conversationEmptyView,
          conversationLine, conversationNetworkErrorTv, conversationTitleBar, conversationTopLayout,
          conversationView, emptyTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so in the example
    // above the message ends in id/conversation_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a layout that
    // lacks one of the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
