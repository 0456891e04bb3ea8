/*
 * Binds the team product screen's layout to typed fields for the product name editor, product
 * number text and save button. inflate builds the tree from R.layout.activity_team_product and
 * passes its root to bind, which finds each required child by id and builds the object through the
 * private constructor. A missing child stops binding with a NullPointerException naming the first
 * absent id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;

public final class ActivityTeamProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShapeConstraintLayout productLayout;

  @NonNull
  public final EditText productNameEdit;

  @NonNull
  public final TextView productNumber;

  @NonNull
  public final ShapeButton saveBtn;

  private ActivityTeamProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ShapeConstraintLayout productLayout,
      @NonNull EditText productNameEdit, @NonNull TextView productNumber,
      @NonNull ShapeButton saveBtn) {
    this.rootView = rootView;
    this.main = main;
    this.productLayout = productLayout;
    this.productNameEdit = productNameEdit;
    this.productNumber = productNumber;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_team_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once; it sets no id, and every break below comes after id has been
      // set.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups run in this order, so with productNumber and saveBtn both absent the message names
      // productNumber.
      id = R.id.productLayout;
      ShapeConstraintLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.productNameEdit;
      EditText productNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (productNameEdit == null) {
        break missingId;
      }

      id = R.id.productNumber;
      TextView productNumber = ViewBindings.findChildViewById(rootView, id);
      if (productNumber == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ShapeButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; rootView serves as both root and main.
      return new ActivityTeamProductBinding((ConstraintLayout) rootView, main, productLayout,
          productNameEdit, productNumber, saveBtn);
    }
    // id holds the id whose lookup failed; getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
