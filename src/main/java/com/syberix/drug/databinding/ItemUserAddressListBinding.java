/*
 * Wraps an inflated item_user_address_list tree, keeping its ShapeConstraintLayout root and seven
 * child views: six TextViews plus one plain View. inflate creates the tree, attaches it to the
 * parent only on request, and then calls bind. bind fetches the seven children by id one after
 * another. The first failed lookup ends the search and raises an error carrying that child's
 * resource name; otherwise all seven go into the private constructor together. Callers then read
 * the public final fields directly.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemUserAddressListBinding implements ViewBinding {
  /**
   * getRoot returns this object; it is the view given to bind, so every child field is a
   * descendant of it.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemAddressStreet;

  @NonNull
  public final TextView itemDefault;

  @NonNull
  public final TextView itemDel;

  @NonNull
  public final TextView itemEdit;

  @NonNull
  public final TextView itemUserInfo;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View viewRm;

  private ItemUserAddressListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView itemAddress, @NonNull TextView itemAddressStreet,
      @NonNull TextView itemDefault, @NonNull TextView itemDel, @NonNull TextView itemEdit,
      @NonNull TextView itemUserInfo, @NonNull View viewRm) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemAddressStreet = itemAddressStreet;
    this.itemDefault = itemDefault;
    this.itemDel = itemDel;
    this.itemEdit = itemEdit;
    this.itemUserInfo = itemUserInfo;
    this.viewRm = viewRm;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container-derived layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false sizes the root's layout params for that parent type; the
    // flag below alone decides whether addView runs.
    View root = inflater.inflate(R.layout.item_user_address_list, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAddressListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The seven lookups run in the order written, so if itemDel and viewRm are both absent the
      // message names itemDel.
      id = R.id.itemAddress;
      // Each found view is cast to its declared type at assignment, so a wrong-typed child with
      // the right id throws a ClassCastException instead of the missing-id message.
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.itemAddressStreet;
      TextView itemAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressStreet == null) {
        break missingId;
      }

      id = R.id.itemDefault;
      TextView itemDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemDefault == null) {
        break missingId;
      }

      id = R.id.itemDel;
      TextView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.itemEdit;
      TextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.itemUserInfo;
      TextView itemUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInfo == null) {
        break missingId;
      }

      id = R.id.viewRm;
      // Because viewRm is declared as View, this step cannot fail on type; only an absent id sends
      // control to the error below.
      View viewRm = ViewBindings.findChildViewById(rootView, id);
      if (viewRm == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the cast needs the layout's root to be a
      // ShapeConstraintLayout.
      return new ItemUserAddressListBinding((ShapeConstraintLayout) rootView, itemAddress,
          itemAddressStreet, itemDefault, itemDel, itemEdit, itemUserInfo, viewRm);
    }
    // id holds the last id tried, which is the one that failed, and getResourceName turns it into
    // a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
