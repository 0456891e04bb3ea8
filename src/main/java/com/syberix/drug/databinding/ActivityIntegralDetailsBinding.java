/*
 * Holds typed references to the views of the integral details layout, whose root LinearLayout is
 * also exposed as main. inflate creates the tree unattached, optionally adds it to the parent, and
 * passes it to bind. bind resolves six child ids in turn and throws a NullPointerException naming
 * the first one it cannot find. This class sets no listeners or state on the views it hands out.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIntegralDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView allText;

  @NonNull
  public final ShapeTextView incomeText;

  /**
   * The root itself, cast in bind rather than found by id, so main and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ShapeTextView outText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTile;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityIntegralDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView allText, @NonNull ShapeTextView incomeText,
      @NonNull LinearLayout main, @NonNull ShapeTextView outText,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectTile,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.allText = allText;
    this.incomeText = incomeText;
    this.main = main;
    this.outText = outText;
    this.recyclerView = recyclerView;
    this.selectTile = selectTile;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Passing parent still lets
    // its layout attributes become layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_integral_details, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this block with id left at that view's id. For example, if allText
    // and incomeText are found but outText is not, id holds R.id.outText and the message ends with
    // id/outText.
    missingId: {
      id = R.id.allText;
      ShapeTextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.incomeText;
      ShapeTextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      // Placed between lookups but does not touch id. A root that is not a LinearLayout throws
      // ClassCastException here, before outText is searched for.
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

      return new ActivityIntegralDetailsBinding((LinearLayout) rootView, allText, incomeText, main,
          outText, recyclerView, selectTile, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
