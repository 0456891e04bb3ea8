/*
 * Binds the dialog_filtration_layout layout, a FrameLayout root holding one RecyclerView, to typed
 * fields. Both inflate overloads end in bind, which finds the list by id, casts the root and
 * builds the instance, or throws a NullPointerException that names the missing id.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;

public final class DialogFiltrationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView filtrationRecycle;

  @NonNull
  public final FrameLayout mainLayout;

  private DialogFiltrationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView filtrationRecycle, @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.filtrationRecycle = filtrationRecycle;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a given parent only supplies layout params. The addView
    // call below does the attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_filtration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltrationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.filtrationRecycle;
      RecyclerView filtrationRecycle = ViewBindings.findChildViewById(rootView, id);
      if (filtrationRecycle == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it and getRoot() return the same FrameLayout; a root of
      // any other type fails with ClassCastException.
      FrameLayout mainLayout = (FrameLayout) rootView;

      return new DialogFiltrationLayoutBinding((FrameLayout) rootView, filtrationRecycle,
          mainLayout);
    }
    // Reached only through the break, with id still set to the list's id, so the message names
    // filtrationRecycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
