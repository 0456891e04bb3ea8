/*
 * View binding for activity_recruitment_plan, holding two TextViews and two ShapeButtons beside
 * the LinearLayout root. inflate inflates the layout detached, adds it to the parent if asked, and
 * hands the root to bind. bind resolves the four ids in declaration order and builds the holder,
 * or throws NullPointerException with the resource name of the first id not found.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.hjq.shape.view.ShapeButton;
import com.syberix.drug.R;

/**
 * Holds the views of activity_recruitment_plan. Every field is non-null once bind returns.
 */
public final class ActivityRecruitmentPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadySubmitBottomBtn;

  @NonNull
  public final TextView alreadySubmitTopBtn;

  @NonNull
  public final ShapeButton noSubmitBottomBtn;

  @NonNull
  public final ShapeButton noSubmitTopBtn;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityRecruitmentPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadySubmitBottomBtn, @NonNull TextView alreadySubmitTopBtn,
      @NonNull ShapeButton noSubmitBottomBtn, @NonNull ShapeButton noSubmitTopBtn) {
    this.rootView = rootView;
    this.alreadySubmitBottomBtn = alreadySubmitBottomBtn;
    this.alreadySubmitTopBtn = alreadySubmitTopBtn;
    this.noSubmitBottomBtn = noSubmitBottomBtn;
    this.noSubmitTopBtn = noSubmitTopBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecruitmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to size against and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecruitmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, even though attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_recruitment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecruitmentPlanBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failed id for the
    // message. If noSubmitBottomBtn is absent, both TextViews are found, then the break leaves id
    // at R.id.noSubmitBottomBtn and noSubmitTopBtn is never looked up.
    missingId: {
      id = R.id.alreadySubmitBottomBtn;
      TextView alreadySubmitBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubmitBottomBtn == null) {
        break missingId;
      }

      id = R.id.alreadySubmitTopBtn;
      TextView alreadySubmitTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubmitTopBtn == null) {
        break missingId;
      }

      id = R.id.noSubmitBottomBtn;
      ShapeButton noSubmitBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (noSubmitBottomBtn == null) {
        break missingId;
      }

      id = R.id.noSubmitTopBtn;
      ShapeButton noSubmitTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (noSubmitTopBtn == null) {
        break missingId;
      }

      return new ActivityRecruitmentPlanBinding((LinearLayout) rootView, alreadySubmitBottomBtn,
          alreadySubmitTopBtn, noSubmitBottomBtn, noSubmitTopBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
