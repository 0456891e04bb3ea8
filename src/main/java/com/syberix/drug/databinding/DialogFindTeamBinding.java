package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

/**
 * Binds the dialog_find_team layout to typed fields: a button, an image and four text views under
 * a ShapeConstraintLayout root. The inflate overloads build the view tree and pass its root to
 * bind. bind resolves each child by id in a fixed order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id not found.
 */
public final class DialogFindTeamBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeButton applyBtn;

  @NonNull
  public final TextView hyText;

  @NonNull
  public final TextView productText;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ImageView teamImg;

  @NonNull
  public final TextView teamName;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private DialogFindTeamBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeButton applyBtn, @NonNull TextView hyText, @NonNull TextView productText,
      @NonNull TextView productTitle, @NonNull ImageView teamImg, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.hyText = hyText;
    this.productText = productText;
    this.productTitle = productTitle;
    this.teamImg = teamImg;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still shapes the layout params, and
    // attaching happens through addView, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.dialog_find_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first stores its id so the error path knows which view was missing. For
      // example, if applyBtn is found but hyText is not, id holds R.id.hyText when the break
      // fires.
      id = R.id.applyBtn;
      ShapeButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.hyText;
      TextView hyText = ViewBindings.findChildViewById(rootView, id);
      if (hyText == null) {
        break missingId;
      }

      id = R.id.productText;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.teamImg;
      ImageView teamImg = ViewBindings.findChildViewById(rootView, id);
      if (teamImg == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ShapeConstraintLayout; any other type
      // throws ClassCastException.
      return new DialogFindTeamBinding((ShapeConstraintLayout) rootView, applyBtn, hyText,
          productText, productTitle, teamImg, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
