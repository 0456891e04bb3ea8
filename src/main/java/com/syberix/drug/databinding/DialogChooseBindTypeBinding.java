/*
 * Holds typed references to the seven required views of the dialog_choose_bind_type layout, rooted
 * in a ShapeLinearLayout. inflate builds the view tree and passes its root to bind. bind resolves
 * each child by id in declaration order and either returns a fully populated instance or throws
 * NullPointerException naming the first absent id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogChooseBindTypeBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot with the ShapeLinearLayout type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout aliBindLayout;

  @NonNull
  public final LinearLayout bankBindLayout;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final LinearLayout wxBindLayout;

  private DialogChooseBindTypeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout aliBindLayout, @NonNull LinearLayout bankBindLayout,
      @NonNull ImageView cancelBtn, @NonNull TextView dialogTitle, @NonNull View view1,
      @NonNull View view2, @NonNull LinearLayout wxBindLayout) {
    this.rootView = rootView;
    this.aliBindLayout = aliBindLayout;
    this.bankBindLayout = bankBindLayout;
    this.cancelBtn = cancelBtn;
    this.dialogTitle = dialogTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.wxBindLayout = wxBindLayout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBindTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBindTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout root itself, which bind needs;
    // attaching is then done by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_bind_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBindTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.aliBindLayout;
      LinearLayout aliBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliBindLayout == null) {
        break missingId;
      }

      id = R.id.bankBindLayout;
      LinearLayout bankBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankBindLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // Unlike the other lookups, view1 and view2 carry no narrower type, so only their presence
      // is checked.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wxBindLayout;
      LinearLayout wxBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxBindLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout, otherwise it throws
      // ClassCastException.
      return new DialogChooseBindTypeBinding((ShapeLinearLayout) rootView, aliBindLayout,
          bankBindLayout, cancelBtn, dialogTitle, view1, view2, wxBindLayout);
    }
    // If the first four views exist but view1 does not, the message names view1, and view2 and
    // wxBindLayout are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
