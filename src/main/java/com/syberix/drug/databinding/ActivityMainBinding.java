/*
 * Inflates the activity_main layout and keeps typed references to its ConstraintLayout root and
 * six child views: a radio group, four radio buttons and a fragment container. Both inflate
 * overloads end in bind, which can also serve a view inflated elsewhere. It looks up each id once
 * and either returns a complete instance or throws, so no field is ever null.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup mainBottomRgp;

  @NonNull
  public final RadioButton mainCar;

  @NonNull
  public final FragmentContainerView mainFragmentView;

  @NonNull
  public final RadioButton mainHome;

  @NonNull
  public final RadioButton mainIm;

  @NonNull
  public final RadioButton mainMy;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup mainBottomRgp, @NonNull RadioButton mainCar,
      @NonNull FragmentContainerView mainFragmentView, @NonNull RadioButton mainHome,
      @NonNull RadioButton mainIm, @NonNull RadioButton mainMy) {
    this.rootView = rootView;
    this.mainBottomRgp = mainBottomRgp;
    this.mainCar = mainCar;
    this.mainFragmentView = mainFragmentView;
    this.mainHome = mainHome;
    this.mainIm = mainIm;
    this.mainMy = mainMy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so after a break this variable still names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.mainBottomRgp;
      // findChildViewById searches the views under rootView, not rootView itself, and yields null
      // when the id is absent.
      RadioGroup mainBottomRgp = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomRgp == null) {
        break missingId;
      }

      id = R.id.mainCar;
      RadioButton mainCar = ViewBindings.findChildViewById(rootView, id);
      if (mainCar == null) {
        break missingId;
      }

      id = R.id.mainFragmentView;
      FragmentContainerView mainFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentView == null) {
        break missingId;
      }

      id = R.id.mainHome;
      RadioButton mainHome = ViewBindings.findChildViewById(rootView, id);
      if (mainHome == null) {
        break missingId;
      }

      id = R.id.mainIm;
      RadioButton mainIm = ViewBindings.findChildViewById(rootView, id);
      if (mainIm == null) {
        break missingId;
      }

      id = R.id.mainMy;
      RadioButton mainMy = ViewBindings.findChildViewById(rootView, id);
      if (mainMy == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups have passed, and it throws
      // ClassCastException for a root of another type.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainBottomRgp, mainCar,
          mainFragmentView, mainHome, mainIm, mainMy);
    }
    // Turns the id into a readable name of the form package:id/entry, for example
    // com.syberix.drug:id/mainCar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
