/*
 * Gives typed access to the views of the activity_bill_list layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, and bind can also be called directly on a view tree that is
 * already inflated. bind looks up each child view once and stores it in a public final field, so
 * callers read fields instead of searching the tree again. The root is exposed twice, through
 * getRoot and through the main field.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBillListBinding implements ViewBinding {
  /**
   * Holds the same object as main; it is typed so that getRoot can return a LinearLayout without a
   * cast.
   */
  private final LinearLayout rootView;

  public final ShapeTextView allText;

  public final TextView detailsText;

  public final ShapeTextView incomeText;

  /**
   * Not found by a child lookup: bind fills it with the root itself, so it can never be the view
   * reported missing.
   */
  public final LinearLayout main;

  public final ShapeTextView outText;

  public final RecyclerView recyclerView;

  public final TextView selectTile;

  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityBillListBinding(LinearLayout rootView, ShapeTextView allText,
      TextView detailsText, ShapeTextView incomeText, LinearLayout main, ShapeTextView outText,
      RecyclerView recyclerView, TextView selectTile, SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.allText = allText;
    this.detailsText = detailsText;
    this.incomeText = incomeText;
    this.main = main;
    this.outText = outText;
    this.recyclerView = recyclerView;
    this.selectTile = selectTile;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBillListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBillListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent rather
    // than the new view when asked to attach, and bind needs the new root. Passing the parent
    // still gives the root layout params from it.
    View root = inflater.inflate(R.layout.activity_bill_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would throw here; the one-argument overload avoids
      // this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBillListBinding bind(View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.allText;
      ShapeTextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.incomeText;
      ShapeTextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after allText, detailsText and incomeText were found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.outText;
      ShapeTextView outText = ViewBindings.findChildViewById(rootView, id);
      if (outText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectTile;
      TextView selectTile = ViewBindings.findChildViewById(rootView, id);
      if (selectTile == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityBillListBinding((LinearLayout) rootView, allText, detailsText, incomeText,
          main, outText, recyclerView, selectTile, smartRefreshLayout);
    }
    // id still holds the ID from the step that broke out. If only recyclerView is absent, the
    // message ends in com.syberix.drug:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
