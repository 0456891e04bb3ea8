/*
 * Binds the views of the activity_countries_search layout to typed, non-null fields so an activity
 * can reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate methods, which end by calling bind, or pass an already inflated root straight to bind.
 * bind resolves each child id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. Only when every lookup succeeds does it run the private constructor, so a
 * built object never holds a missing view.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCountriesSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as main, because bind
   * casts the root into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView countryArrow;

  @NonNull
  public final ShapeConstraintLayout countryFilterLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final RecyclerView goodsRecycler;

  @NonNull
  public final ImageView logoImg;

  /**
   * Not a looked-up child: bind fills it by casting the root view itself, so this field and
   * getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView searchBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ShapeRelativeLayout searchLayout;

  @NonNull
  public final ImageView topBg;

  /**
   * Private so that instances come only from bind, after every child lookup has returned non-null.
   */
  private ActivityCountriesSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView countryArrow, @NonNull ShapeConstraintLayout countryFilterLayout,
      @NonNull TextView countryText, @NonNull RecyclerView goodsRecycler, @NonNull ImageView logoImg,
      @NonNull ConstraintLayout main, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShapeTextView searchBtn, @NonNull EditText searchEdit, @NonNull ImageView searchIcon,
      @NonNull ShapeRelativeLayout searchLayout, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.countryArrow = countryArrow;
    this.countryFilterLayout = countryFilterLayout;
    this.countryText = countryText;
    this.goodsRecycler = goodsRecycler;
    this.logoImg = logoImg;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountriesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountriesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_countries_search, parent, false);
    // Attaching is done by hand afterwards. With attachToParent true, parent must be non-null,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountriesSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a check breaks out of this
    // block, id still holds the view that was missing. The lookups run in the order below, so with
    // two missing views the earlier one is reported.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.countryArrow;
      ImageView countryArrow = ViewBindings.findChildViewById(rootView, id);
      if (countryArrow == null) {
        break missingId;
      }

      id = R.id.countryFilterLayout;
      ShapeConstraintLayout countryFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryFilterLayout == null) {
        break missingId;
      }

      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.goodsRecycler;
      RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecycler == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      // The root is itself the main view, so it is cast rather than searched for. A root that is
      // not a ConstraintLayout fails here with ClassCastException instead of the missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ShapeTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ShapeRelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned non-null views.
      return new ActivityCountriesSearchBinding((ConstraintLayout) rootView, backImg, countryArrow,
          countryFilterLayout, countryText, goodsRecycler, logoImg, main, refreshLayout, searchBtn,
          searchEdit, searchIcon, searchLayout, topBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name such as the topBg entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
