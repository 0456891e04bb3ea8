/*
 * Wraps the row layout item_meeting_main_select_member and gives callers typed references to its
 * image, name text, ShapeTextView label, plain view, frame and radio button. Both inflate methods
 * end in bind, and bind can also be called on a view that is already inflated. bind looks up each
 * child by id and builds the object only once all six are found. A missing child ends binding with
 * a NullPointerException that names its id, so each public field of an existing instance refers to
 * a real view.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemMeetingMainSelectMemberBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged; it is the same view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ShapeTextView itemType;

  @NonNull
  public final View itemView;

  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final AppCompatRadioButton selectorCb;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemMeetingMainSelectMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImg, @NonNull TextView itemName, @NonNull ShapeTextView itemType,
      @NonNull View itemView, @NonNull FrameLayout selectLayout,
      @NonNull AppCompatRadioButton selectorCb) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemType = itemType;
    this.itemView = itemView;
    this.selectLayout = selectLayout;
    this.selectorCb = selectorCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingMainSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingMainSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params suited to
    // parent without adding the view; the adding is done by hand just below.
    View root = inflater.inflate(R.layout.item_meeting_main_select_member, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingMainSelectMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemType;
      ShapeTextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.itemView;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectorCb;
      AppCompatRadioButton selectorCb = ViewBindings.findChildViewById(rootView, id);
      if (selectorCb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemMeetingMainSelectMemberBinding((ConstraintLayout) rootView, itemImg, itemName,
          itemType, itemView, selectLayout, selectorCb);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, if
    // selectorCb alone is absent, the five views found before it are dropped and the message names
    // R.id.selectorCb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
