/*
 * Binds the views of the activity_create_team_submit_order layout to non-null fields. inflate
 * creates the tree and passes its root to bind, which looks up eight children in a fixed order.
 * bind builds the object through the private constructor only after all eight are found, and
 * otherwise throws a NullPointerException naming the first id that is missing.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeView;

public final class ActivityCreateTeamSubmitOrderBinding implements ViewBinding {
  /**
   * Same object as main; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar baseTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeButton payBtn;

  @NonNull
  public final RecyclerView payRecycle;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final View statusView;

  /**
   * Private; bind calls it only once every child has resolved.
   */
  private ActivityCreateTeamSubmitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar baseTitle, @NonNull View bgView, @NonNull ConstraintLayout main,
      @NonNull ShapeButton payBtn, @NonNull RecyclerView payRecycle,
      @NonNull LinearLayout payTypeLayout, @NonNull TextView price, @NonNull ShapeView shapeView,
      @NonNull View statusView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.bgView = bgView;
    this.main = main;
    this.payBtn = payBtn;
    this.payRecycle = payRecycle;
    this.payTypeLayout = payTypeLayout;
    this.price = price;
    this.shapeView = shapeView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot stays false so that the layout's own root comes back for bind. The parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.activity_create_team_submit_order, parent, false);
    // Attaches manually when asked, which requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamSubmitOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view in the
    // order below.
    missingId: {
      // The resource id uses the underscore name base_title while the field is baseTitle. Renaming
      // one side does not rename the other.
      id = R.id.base_title;
      TitleBar baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.payBtn;
      ShapeButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payRecycle;
      RecyclerView payRecycle = ViewBindings.findChildViewById(rootView, id);
      if (payRecycle == null) {
        break missingId;
      }

      id = R.id.payTypeLayout;
      LinearLayout payTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.shapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      // Underscore resource name status_view, bound to the camel-case field statusView. Any view
      // class matches, since the local is a plain View.
      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new ActivityCreateTeamSubmitOrderBinding((ConstraintLayout) rootView, baseTitle,
          bgView, main, payBtn, payRecycle, payTypeLayout, price, shapeView, statusView);
    }
    // Turns the failing numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
