/*
 * Binds local_conversation_header_layout, giving typed access to its ConstraintLayout root, a
 * plain View named horizontalLine and a RecyclerView. Each inflate overload ends in bind, which
 * requires both children and throws naming the first one absent.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class LocalConversationHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget class under this id satisfies bind.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  private LocalConversationHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalLine, @NonNull RecyclerView horizontalRecyclerView) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.horizontalRecyclerView = horizontalRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalConversationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalConversationHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's own root, which bind needs;
    // addView then attaches it only on request, and a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.local_conversation_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalConversationHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order horizontalLine then horizontalRecyclerView; if both were missing,
      // the exception would name only horizontalLine.
      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.horizontalRecyclerView;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new LocalConversationHeaderLayoutBinding((ConstraintLayout) rootView, horizontalLine,
          horizontalRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
