/*
 * Gives typed access to the views of the activity_cancellation layout, whose root is a
 * ConstraintLayout that is exposed both by getRoot and by the main field. The inflate overloads
 * create the view tree and pass it to bind. bind looks up seven child views, then builds the
 * binding, or throws if any of them is absent. Every field is final and is set once in the private
 * constructor.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

public final class ActivityCancellationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView accountAvatarImg;

  public final TextView alreadyCancel;

  public final ShapeButton applyCancellationBtn;

  /**
   * Found by its own ID. Every lookup searches downward from the root, so the two buttons are
   * found whether or not they sit inside this layout.
   */
  public final LinearLayout bottomBtnLayout;

  public final ImageView cancellationTipsImg;

  public final TextView currentAccountText;

  public final ShapeButton fastCancellationBtn;

  /**
   * Holds the same object as rootView; it is never searched for, so it cannot cause the
   * missing-view error.
   */
  public final ConstraintLayout main;

  private ActivityCancellationBinding(ConstraintLayout rootView, ImageView accountAvatarImg,
      TextView alreadyCancel, ShapeButton applyCancellationBtn, LinearLayout bottomBtnLayout,
      ImageView cancellationTipsImg, TextView currentAccountText, ShapeButton fastCancellationBtn,
      ConstraintLayout main) {
    this.rootView = rootView;
    this.accountAvatarImg = accountAvatarImg;
    this.alreadyCancel = alreadyCancel;
    this.applyCancellationBtn = applyCancellationBtn;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancellationTipsImg = cancellationTipsImg;
    this.currentAccountText = currentAccountText;
    this.fastCancellationBtn = fastCancellationBtn;
    this.main = main;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for an activity: no parent, nothing attached.
   */
  public static ActivityCancellationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCancellationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false so the call returns the layout's own root. The parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCancellationBinding bind(View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.accountAvatarImg;
      ImageView accountAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarImg == null) {
        break missingId;
      }

      id = R.id.alreadyCancel;
      TextView alreadyCancel = ViewBindings.findChildViewById(rootView, id);
      if (alreadyCancel == null) {
        break missingId;
      }

      id = R.id.applyCancellationBtn;
      ShapeButton applyCancellationBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyCancellationBtn == null) {
        break missingId;
      }

      id = R.id.bottomBtnLayout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.cancellationTipsImg;
      ImageView cancellationTipsImg = ViewBindings.findChildViewById(rootView, id);
      if (cancellationTipsImg == null) {
        break missingId;
      }

      id = R.id.currentAccountText;
      TextView currentAccountText = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountText == null) {
        break missingId;
      }

      id = R.id.fastCancellationBtn;
      ShapeButton fastCancellationBtn = ViewBindings.findChildViewById(rootView, id);
      if (fastCancellationBtn == null) {
        break missingId;
      }

      // This cast comes after every lookup, so a root of the wrong type throws ClassCastException
      // only once all seven children were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityCancellationBinding((ConstraintLayout) rootView, accountAvatarImg,
          alreadyCancel, applyCancellationBtn, bottomBtnLayout, cancellationTipsImg,
          currentAccountText, fastCancellationBtn, main);
    }
    // Example: if only fastCancellationBtn is absent, the six earlier lookups succeed, id is left
    // at R.id.fastCancellationBtn, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
