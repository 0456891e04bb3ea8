/*
 * Binds layout_im_team_audio, whose root ShapeConstraintLayout is exposed twice, through getRoot
 * and as allLayout, alongside a leftImg ImageView and a title TextView. bind finds the two
 * children by id, throws naming the first one missing, and otherwise builds the binding through
 * the private constructor.
 */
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

public final class LayoutImTeamAudioBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root cast, not from a child
   * lookup.
   */
  @NonNull
  public final ShapeConstraintLayout allLayout;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView title;

  private LayoutImTeamAudioBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout allLayout, @NonNull ImageView leftImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.leftImg = leftImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImTeamAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImTeamAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; addView below does
    // the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_im_team_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImTeamAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ShapeConstraintLayout throws
      // ClassCastException before a missing child could be reported.
      ShapeConstraintLayout allLayout = (ShapeConstraintLayout) rootView;

      id = R.id.leftImg;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutImTeamAudioBinding((ShapeConstraintLayout) rootView, allLayout, leftImg,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
