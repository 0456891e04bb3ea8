/*
 * View binding for activity_privacy: inflate inflates the layout and passes its root to bind. bind
 * looks up four views by id below the root and either builds the holder or throws, naming the
 * first missing id. The private constructor makes bind the only way to get an instance, which
 * keeps the @NonNull fields filled.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syberix.drug.R;

/**
 * Holds the views of activity_privacy. Every field is non-null once bind returns.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imgLayout;

  @NonNull
  public final View partnerSelect;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final View vipSelect;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgLayout,
      @NonNull View partnerSelect, @NonNull ImageView selectImg, @NonNull View vipSelect) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.partnerSelect = partnerSelect;
    this.selectImg = selectImg;
    this.vipSelect = vipSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets layout params come from the parent while inflate still
    // returns the layout root, not the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of the labeled block leaves id naming the
    // missing view; if several are missing, the first in this order is reported.
    missingId: {
      id = R.id.imgLayout;
      LinearLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.partnerSelect;
      View partnerSelect = ViewBindings.findChildViewById(rootView, id);
      if (partnerSelect == null) {
        break missingId;
      }

      id = R.id.selectImg;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.vipSelect;
      View vipSelect = ViewBindings.findChildViewById(rootView, id);
      if (vipSelect == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((LinearLayout) rootView, imgLayout, partnerSelect,
          selectImg, vipSelect);
    }
    // getResourceName gives the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
