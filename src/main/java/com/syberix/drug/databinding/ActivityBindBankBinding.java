/*
 * Gives typed access to the views of the activity_bind_bank layout under a ConstraintLayout root.
 * The layout has 19 named child views: text labels, ShapeEditText inputs, two ShapeTextViews and
 * one ShapeButton. Callers use either inflate overload, which inflates the layout and hands the
 * tree to bind, or call bind on a tree they already hold. bind resolves every view in a fixed
 * order and builds the binding only when all of them exist. Otherwise it throws before any binding
 * object exists. The fields are final, so one binding always refers to one view tree.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityBindBankBinding implements ViewBinding {
  /**
   * The only handle to the root. Unlike the other bindings shown, this class has no separate main
   * field, so callers reach the root only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView cardAddressText;

  /**
   * A ShapeTextView, not an editable field, even though the neighbouring card fields pair a label
   * with an input.
   */
  public final ShapeTextView cardAddressTv;

  public final ShapeEditText cardNumberEdit;

  public final TextView cardNumberText;

  public final ShapeEditText cardPhoneEdit;

  public final TextView cardPhoneText;

  /**
   * Declared as a ShapeTextView, unlike the other fields ending in Edit, which are ShapeEditText.
   * Code that needs text entry cannot treat this field as an EditText.
   */
  public final ShapeTextView cardTypeEdit;

  public final TextView cardTypeText;

  public final ShapeEditText cardValidityCodeEdit;

  public final TextView cardValidityCodeText;

  public final ShapeEditText cardValidityEdit;

  public final TextView cardValidityText;

  /**
   * The one button in the layout; bind requires it like every other view.
   */
  public final ShapeButton completeBtn;

  public final ShapeEditText newLoginPwdEdit;

  public final TextView newPwdText;

  public final ShapeEditText newSureLoginPwdEdit;

  public final TextView newSurePwdText;

  public final ShapeEditText oldLoginPwdEdit;

  public final TextView oldPwdText;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityBindBankBinding(ConstraintLayout rootView, TextView cardAddressText,
      ShapeTextView cardAddressTv, ShapeEditText cardNumberEdit, TextView cardNumberText,
      ShapeEditText cardPhoneEdit, TextView cardPhoneText, ShapeTextView cardTypeEdit,
      TextView cardTypeText, ShapeEditText cardValidityCodeEdit, TextView cardValidityCodeText,
      ShapeEditText cardValidityEdit, TextView cardValidityText, ShapeButton completeBtn,
      ShapeEditText newLoginPwdEdit, TextView newPwdText, ShapeEditText newSureLoginPwdEdit,
      TextView newSurePwdText, ShapeEditText oldLoginPwdEdit, TextView oldPwdText) {
    this.rootView = rootView;
    this.cardAddressText = cardAddressText;
    this.cardAddressTv = cardAddressTv;
    this.cardNumberEdit = cardNumberEdit;
    this.cardNumberText = cardNumberText;
    this.cardPhoneEdit = cardPhoneEdit;
    this.cardPhoneText = cardPhoneText;
    this.cardTypeEdit = cardTypeEdit;
    this.cardTypeText = cardTypeText;
    this.cardValidityCodeEdit = cardValidityCodeEdit;
    this.cardValidityCodeText = cardValidityCodeText;
    this.cardValidityEdit = cardValidityEdit;
    this.cardValidityText = cardValidityText;
    this.completeBtn = completeBtn;
    this.newLoginPwdEdit = newLoginPwdEdit;
    this.newPwdText = newPwdText;
    this.newSureLoginPwdEdit = newSureLoginPwdEdit;
    this.newSurePwdText = newSurePwdText;
    this.oldLoginPwdEdit = oldLoginPwdEdit;
    this.oldPwdText = oldPwdText;
  }

  /**
   * Returns the ConstraintLayout type itself rather than the plain View declared by ViewBinding.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root that has no parent and no parent layout params; the caller attaches it, for
   * example through setContentView.
   */
  public static ActivityBindBankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBindBankBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, because an attaching inflate returns the parent instead of the
    // new root that bind must receive.
    View root = inflater.inflate(R.layout.activity_bind_bank, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBindBankBinding bind(View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The order of these steps decides which ID is reported when several views are missing. With
    // both cardPhoneEdit and oldPwdText absent, the break at cardPhoneEdit fires first and
    // oldPwdText is never checked.
    missingId: {
      id = R.id.cardAddressText;
      TextView cardAddressText = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressText == null) {
        break missingId;
      }

      id = R.id.cardAddressTv;
      ShapeTextView cardAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (cardAddressTv == null) {
        break missingId;
      }

      id = R.id.cardNumberEdit;
      ShapeEditText cardNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEdit == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.cardPhoneEdit;
      ShapeEditText cardPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneEdit == null) {
        break missingId;
      }

      id = R.id.cardPhoneText;
      TextView cardPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoneText == null) {
        break missingId;
      }

      id = R.id.cardTypeEdit;
      // findChildViewById is generic, so the declared type sets the cast at this assignment. A
      // view of another class under this ID throws ClassCastException here instead of taking the
      // missing-view path.
      ShapeTextView cardTypeEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeEdit == null) {
        break missingId;
      }

      id = R.id.cardTypeText;
      TextView cardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeText == null) {
        break missingId;
      }

      id = R.id.cardValidityCodeEdit;
      ShapeEditText cardValidityCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardValidityCodeEdit == null) {
        break missingId;
      }

      id = R.id.cardValidityCodeText;
      TextView cardValidityCodeText = ViewBindings.findChildViewById(rootView, id);
      if (cardValidityCodeText == null) {
        break missingId;
      }

      id = R.id.cardValidityEdit;
      ShapeEditText cardValidityEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardValidityEdit == null) {
        break missingId;
      }

      id = R.id.cardValidityText;
      TextView cardValidityText = ViewBindings.findChildViewById(rootView, id);
      if (cardValidityText == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      ShapeButton completeBtn = ViewBindings.findChildViewById(rootView, id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.newLoginPwdEdit;
      ShapeEditText newLoginPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (newLoginPwdEdit == null) {
        break missingId;
      }

      id = R.id.newPwdText;
      TextView newPwdText = ViewBindings.findChildViewById(rootView, id);
      if (newPwdText == null) {
        break missingId;
      }

      id = R.id.newSureLoginPwdEdit;
      ShapeEditText newSureLoginPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (newSureLoginPwdEdit == null) {
        break missingId;
      }

      id = R.id.newSurePwdText;
      TextView newSurePwdText = ViewBindings.findChildViewById(rootView, id);
      if (newSurePwdText == null) {
        break missingId;
      }

      id = R.id.oldLoginPwdEdit;
      ShapeEditText oldLoginPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (oldLoginPwdEdit == null) {
        break missingId;
      }

      id = R.id.oldPwdText;
      TextView oldPwdText = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout, and it runs only
      // after all 19 lookups have succeeded.
      return new ActivityBindBankBinding((ConstraintLayout) rootView, cardAddressText, cardAddressTv,
          cardNumberEdit, cardNumberText, cardPhoneEdit, cardPhoneText, cardTypeEdit, cardTypeText,
          cardValidityCodeEdit, cardValidityCodeText, cardValidityEdit, cardValidityText, completeBtn,
          newLoginPwdEdit, newPwdText, newSureLoginPwdEdit, newSurePwdText, oldLoginPwdEdit,
          oldPwdText);
    }
    // getResourceName gives the package:type/name form, e.g. com.syberix.drug:id/completeBtn for a
    // missing completeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try/catch, and an incomplete layout fails as soon as inflate
    // or bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
