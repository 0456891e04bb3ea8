/*
 * Inflates the activity_maker layout and keeps typed references to its ConstraintLayout root, a
 * title bar, a linear layout, four image views and a ShapeButton. Both inflate overloads end in
 * bind. bind looks up the child ids in a fixed order and either returns an instance with every
 * field set or throws, naming the first absent id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;

/**
 * Inflated binding object for R.layout.activity_maker.
 */
public final class ActivityMakerBinding implements ViewBinding {
  /**
   * This is the same object as main; the constructor receives it twice, once as the root returned
   * by getRoot and once as the field main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view that R.id.base_title was bound to.
   */
  @NonNull
  public final TitleBar baseTitle;

  /**
   * The view that R.id.bottomLayout was bound to.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The view that R.id.mark_1_img was bound to.
   */
  @NonNull
  public final ImageView mark1Img;

  /**
   * The view that R.id.mark_2_img was bound to.
   */
  @NonNull
  public final ImageView mark2Img;

  /**
   * The view that R.id.mark_3_img was bound to.
   */
  @NonNull
  public final ImageView mark3Img;

  /**
   * The view that R.id.mark_4_img was bound to.
   */
  @NonNull
  public final ShapeButton mark4Img;

  /**
   * The view that R.id.topImg was bound to.
   */
  @NonNull
  public final ImageView topImg;

  private ActivityMakerBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar baseTitle,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout main,
      @NonNull ImageView mark1Img, @NonNull ImageView mark2Img, @NonNull ImageView mark3Img,
      @NonNull ShapeButton mark4Img, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.bottomLayout = bottomLayout;
    this.main = main;
    this.mark1Img = mark1Img;
    this.mark2Img = mark2Img;
    this.mark3Img = mark3Img;
    this.mark4Img = mark4Img;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters for that
    // container while attaching stays in this method. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakerBinding bind(@NonNull View rootView) {
    // This is set before each lookup so that, after a break out of the labelled block, it names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.base_title;
      TitleBar baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // raises ClassCastException even when an image id below is also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mark_1_img;
      ImageView mark1Img = ViewBindings.findChildViewById(rootView, id);
      if (mark1Img == null) {
        break missingId;
      }

      id = R.id.mark_2_img;
      ImageView mark2Img = ViewBindings.findChildViewById(rootView, id);
      if (mark2Img == null) {
        break missingId;
      }

      id = R.id.mark_3_img;
      ImageView mark3Img = ViewBindings.findChildViewById(rootView, id);
      if (mark3Img == null) {
        break missingId;
      }

      id = R.id.mark_4_img;
      // The generic lookup is assigned to a ShapeButton, so a view of another class under
      // mark_4_img fails here with ClassCastException rather than returning null.
      ShapeButton mark4Img = ViewBindings.findChildViewById(rootView, id);
      if (mark4Img == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      return new ActivityMakerBinding(main, baseTitle, bottomLayout, main,
          mark1Img, mark2Img, mark3Img, mark4Img, topImg);
    }
    // getResourceName turns the stored id into package:type/entry form for the message; for
    // example, it ends in id/topImg when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
