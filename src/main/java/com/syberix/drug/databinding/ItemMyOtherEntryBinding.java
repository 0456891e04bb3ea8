/*
 * Binds the item_my_other_entry row, a LinearLayout that holds an icon and a text. Callers get an
 * instance from inflate or from bind; bind searches for the two children by id. It returns only
 * when both are found and otherwise throws a NullPointerException naming the absent id.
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

public final class ItemMyOtherEntryBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView entryIcon;

  @NonNull
  public final TextView entryText;

  private ItemMyOtherEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView entryIcon,
      @NonNull TextView entryText) {
    this.rootView = rootView;
    this.entryIcon = entryIcon;
    this.entryText = entryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOtherEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving both to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOtherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens by hand below and requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_my_other_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOtherEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // entryIcon is searched first, so when both children are absent, the reported id is
      // R.id.entryIcon.
      id = R.id.entryIcon;
      ImageView entryIcon = ViewBindings.findChildViewById(rootView, id);
      if (entryIcon == null) {
        break missingId;
      }

      id = R.id.entryText;
      TextView entryText = ViewBindings.findChildViewById(rootView, id);
      if (entryText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemMyOtherEntryBinding((LinearLayout) rootView, entryIcon, entryText);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
