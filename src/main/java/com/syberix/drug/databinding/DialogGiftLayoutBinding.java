/*
 * Binds the dialog_gift_layout layout, whose whole tree is a single ImageView. bind looks nothing
 * up: it null-checks the root and uses it as both the root and animLayout.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.drug.R;

public final class DialogGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView animLayout;

  private DialogGiftLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView animLayout) {
    this.rootView = rootView;
    this.animLayout = animLayout;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only validation; a null root throws a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // animLayout and getRoot() are the same object; a root that is not an ImageView fails with
    // ClassCastException.
    ImageView animLayout = (ImageView) rootView;

    return new DialogGiftLayoutBinding((ImageView) rootView, animLayout);
  }
}
