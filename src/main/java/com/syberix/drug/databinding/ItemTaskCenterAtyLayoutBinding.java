/*
 * Wraps an inflated item_task_center_aty_layout tree, keeping its ConstraintLayout root and typed
 * references to four child views. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id and either returns a filled instance or throws, naming the first
 * id it could not find. Code that already holds an inflated view can call bind on it directly.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;

public final class ItemTaskCenterAtyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton itemBtn;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemNewTv;

  private ItemTaskCenterAtyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton itemBtn, @NonNull ImageView itemImg, @NonNull TextView itemName,
      @NonNull ImageView itemNewTv) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.itemNewTv = itemNewTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterAtyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root element's layout_ attributes, so whoever
    // adds this root to a container later must supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterAtyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater derive the root's layout params from
    // the parent's type; actual attachment is left to the check below.
    View root = inflater.inflate(R.layout.item_task_center_aty_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws, so a caller asking for
      // attachment must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterAtyLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.itemBtn;
      ShapeButton itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.itemImg;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNewTv;
      ImageView itemNewTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ItemTaskCenterAtyLayoutBinding((ConstraintLayout) rootView, itemBtn, itemImg,
          itemName, itemNewTv);
    }
    // Example: itemBtn and itemImg are found but itemName is not, so id still holds R.id.itemName
    // and the message ends with that id's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
