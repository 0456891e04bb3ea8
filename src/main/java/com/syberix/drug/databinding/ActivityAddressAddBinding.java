/*
 * Binds the add-address form layout: EditText inputs for name, phone and address details, their
 * title labels, the isDefault switch, the selectAddress label and the addAddressBtn button.
 * inflate creates the tree and delegates to bind. bind resolves twelve required children by ID in
 * declaration order, takes the root LinearLayout itself as main, and throws a NullPointerException
 * naming the first missing ID. The resulting object only holds final references and adds no
 * behavior of its own.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeTextView;

@SuppressWarnings("unused")
public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 引用 ID 的 android: ‘addAddressBtn’ 的视图。
   */
  @NonNull
  public final ShapeTextView addAddressBtn;

  /**
   * 引用 ID 的 android: ‘addressDetails’ 的视图。
   */
  @NonNull
  public final EditText addressDetails;

  /**
   * 引用 ID 的 android: ‘default_title’ 的视图。
   */
  @NonNull
  public final TextView defaultTitle;

  /**
   * 引用 ID 的 android: ‘details_title’ 的视图。
   */
  @NonNull
  public final TextView detailsTitle;

  /**
   * 引用 ID 的 android: ‘isDefault’ 的视图。
   */
  @NonNull
  public final Switch isDefault;
  /**
   * Not looked up by ID: bind assigns the root view here, so main and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * 引用 ID 的 android: ‘name’ 的视图。
   */
  @NonNull
  public final EditText name;

  /**
   * 引用 ID 的 android: ‘name_title’ 的视图。
   */
  @NonNull
  public final TextView nameTitle;

  /**
   * 引用 ID 的 android: ‘phone’ 的视图。
   */
  @NonNull
  public final EditText phone;

  /**
   * 引用 ID 的 android: ‘phone_title’ 的视图。
   */
  @NonNull
  public final TextView phoneTitle;

  /**
   * 引用 ID 的 android: ‘selectAddress’ 的视图。
   */
  @NonNull
  public final TextView selectAddress;

  /**
   * 引用 ID 的 android: ‘service_title’ 的视图。
   */
  @NonNull
  public final TextView serviceTitle;

  /**
   * 引用 ID 的 android: ‘view_rm_1’ 的视图。
   */
  @NonNull
  public final View viewRm1;

  /**
   * Parameters follow the order in which bind collects them. None is null, because bind reaches
   * the constructor only after every lookup succeeds.
   */
  private ActivityAddressAddBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView addAddressBtn, @NonNull EditText addressDetails,
      @NonNull TextView defaultTitle, @NonNull TextView detailsTitle, @NonNull Switch isDefault,
      @NonNull LinearLayout main, @NonNull EditText name, @NonNull TextView nameTitle,
      @NonNull EditText phone, @NonNull TextView phoneTitle, @NonNull TextView selectAddress,
      @NonNull TextView serviceTitle, @NonNull View viewRm1) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.addressDetails = addressDetails;
    this.defaultTitle = defaultTitle;
    this.detailsTitle = detailsTitle;
    this.isDefault = isDefault;
    this.main = main;
    this.name = name;
    this.nameTitle = nameTitle;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.selectAddress = selectAddress;
    this.serviceTitle = serviceTitle;
    this.viewRm1 = viewRm1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout parameters. Attaching it below instead
    // ensures bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump straight to the error path with id still set to
    // the view it was looking for.
    missingId: {
      id = R.id.addAddressBtn;
      ShapeTextView addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.addressDetails;
      EditText addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.default_title;
      TextView defaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.isDefault;
      // The found view is assigned to the declared Switch type, so a different widget class under
      // this ID would fail with a ClassCastException.
      Switch isDefault = ViewBindings.findChildViewById(rootView, id);
      if (isDefault == null) {
        break missingId;
      }

      // Taken from the root directly, so no ID is recorded and this step cannot break out of the
      // block.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.selectAddress;
      TextView selectAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectAddress == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget class under this ID satisfies the lookup; only its
      // absence fails.
      id = R.id.view_rm_1;
      View viewRm1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRm1 == null) {
        break missingId;
      }

      return new ActivityAddressAddBinding((LinearLayout) rootView, addAddressBtn, addressDetails,
          defaultTitle, detailsTitle, isDefault, main, name, nameTitle, phone, phoneTitle,
          selectAddress, serviceTitle, viewRm1);
    }
    // Reached only through a break. The message is the fixed prefix followed by the resource name
    // of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
