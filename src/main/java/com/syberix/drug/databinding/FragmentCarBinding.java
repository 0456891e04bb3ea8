/*
 * Gives a fragment's layout typed access to its views: a refresh container around a goods
 * RecyclerView, a bottom ConstraintLayout holding a CheckBox, a count label, a price text and a
 * shape button, and two title texts. Building runs inflate, then bind, then the private
 * constructor; bind looks up nine children in a fixed order and stops at the first one missing.
 * The holder stores references only and never reads or changes view state.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allPrice;

  /**
   * Found by id as a child of the root, unlike the delivery and given layouts, where the refresh
   * view is the root itself.
   */
  @NonNull
  public final SmartRefreshLayout bagsRefresh;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView funTitle;

  @NonNull
  public final RecyclerView goodsRecycle;

  /**
   * Typed as CheckBox, so callers can read or set its checked state without casting.
   */
  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView selectedCountLabel;

  @NonNull
  public final ShapeButton settlementAll;

  @NonNull
  public final TextView title;

  private FragmentCarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allPrice,
      @NonNull SmartRefreshLayout bagsRefresh, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView funTitle, @NonNull RecyclerView goodsRecycle, @NonNull CheckBox selectAll,
      @NonNull TextView selectedCountLabel, @NonNull ShapeButton settlementAll,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allPrice = allPrice;
    this.bagsRefresh = bagsRefresh;
    this.bottomLayout = bottomLayout;
    this.funTitle = funTitle;
    this.goodsRecycle = goodsRecycle;
    this.selectAll = selectAll;
    this.selectedCountLabel = selectedCountLabel;
    this.settlementAll = settlementAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; passing false keeps the returned view the layout's
    // root, and attaching happens below so bind always gets that root. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before the lookup, and a null result breaks out with that id still
    // set; e.g. a layout lacking goodsRecycle stops at the fifth of nine lookups and never checks
    // the last four.
    missingId: {
      id = R.id.allPrice;
      TextView allPrice = ViewBindings.findChildViewById(rootView, id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.bagsRefresh;
      SmartRefreshLayout bagsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bagsRefresh == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.funTitle;
      TextView funTitle = ViewBindings.findChildViewById(rootView, id);
      if (funTitle == null) {
        break missingId;
      }

      id = R.id.goodsRecycle;
      RecyclerView goodsRecycle = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycle == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectedCountLabel;
      TextView selectedCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountLabel == null) {
        break missingId;
      }

      id = R.id.settlementAll;
      ShapeButton settlementAll = ViewBindings.findChildViewById(rootView, id);
      if (settlementAll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, so every argument is non-null; the root
      // cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentCarBinding((ConstraintLayout) rootView, allPrice, bagsRefresh,
          bottomLayout, funTitle, goodsRecycle, selectAll, selectedCountLabel, settlementAll, title);
    }
    // Builds the error text from the id left by the failed step, so the exception names the exact
    // view absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
