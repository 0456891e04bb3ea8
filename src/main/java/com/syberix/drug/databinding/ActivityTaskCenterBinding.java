/*
 * Binds the activity_task_center layout, whose root is a ConstraintLayout, to twenty public view
 * fields. The inflate overloads create the tree and delegate to bind. bind looks up nineteen ids
 * in field order, uses the root itself as main, and throws on the first id that has no view. The
 * private constructor only stores references, so every field of a returned instance is non-null
 * and final.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityTaskCenterBinding implements ViewBinding {
  /**
   * Holds the same object as main; it stays private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView atyRecycleView;

  @NonNull
  public final ShapeLinearLayout atyTaskLayout;

  @NonNull
  public final TitleBar baseTitle;

  /**
   * Declared as plain View, so any class of view carrying this id is accepted; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ShapeTextView dayCoinText;

  @NonNull
  public final ShapeConstraintLayout dayTaskLayout;

  @NonNull
  public final RecyclerView dayTaskRecycle;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final ShapeTextView invitedFriendCoinText;

  @NonNull
  public final ShapeLinearLayout invitedFriendCoinTextLayout;

  @NonNull
  public final TextView invitedFriendContent;

  @NonNull
  public final TextView invitedFriendTitle;

  /**
   * Set from the root, not found by id, so main == getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView myIntegralTxt;

  @NonNull
  public final ShapeConstraintLayout otherTaskLayout;

  @NonNull
  public final TextView otherTitle;

  @NonNull
  public final LinearLayout shoppingGoldLayout;

  @NonNull
  public final TextView shoppingGoldTxt;

  @NonNull
  public final ShapeButton toInvited;

  /**
   * Reachable only from bind, which has already checked every argument, so it does no validation
   * of its own.
   */
  private ActivityTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView atyRecycleView, @NonNull ShapeLinearLayout atyTaskLayout,
      @NonNull TitleBar baseTitle, @NonNull View centerView, @NonNull ShapeTextView dayCoinText,
      @NonNull ShapeConstraintLayout dayTaskLayout, @NonNull RecyclerView dayTaskRecycle,
      @NonNull TextView dayTitle, @NonNull LinearLayout integralLayout,
      @NonNull ShapeTextView invitedFriendCoinText,
      @NonNull ShapeLinearLayout invitedFriendCoinTextLayout,
      @NonNull TextView invitedFriendContent, @NonNull TextView invitedFriendTitle,
      @NonNull ConstraintLayout main, @NonNull TextView myIntegralTxt,
      @NonNull ShapeConstraintLayout otherTaskLayout, @NonNull TextView otherTitle,
      @NonNull LinearLayout shoppingGoldLayout, @NonNull TextView shoppingGoldTxt,
      @NonNull ShapeButton toInvited) {
    this.rootView = rootView;
    this.atyRecycleView = atyRecycleView;
    this.atyTaskLayout = atyTaskLayout;
    this.baseTitle = baseTitle;
    this.centerView = centerView;
    this.dayCoinText = dayCoinText;
    this.dayTaskLayout = dayTaskLayout;
    this.dayTaskRecycle = dayTaskRecycle;
    this.dayTitle = dayTitle;
    this.integralLayout = integralLayout;
    this.invitedFriendCoinText = invitedFriendCoinText;
    this.invitedFriendCoinTextLayout = invitedFriendCoinTextLayout;
    this.invitedFriendContent = invitedFriendContent;
    this.invitedFriendTitle = invitedFriendTitle;
    this.main = main;
    this.myIntegralTxt = myIntegralTxt;
    this.otherTaskLayout = otherTaskLayout;
    this.otherTitle = otherTitle;
    this.shoppingGoldLayout = shoppingGoldLayout;
    this.shoppingGoldTxt = shoppingGoldTxt;
    this.toInvited = toInvited;
  }

  /**
   * Returns the root as ConstraintLayout, narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root element's layout_ attributes are
   * ignored.
   */
  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params of the parent's kind;
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind comes after addView, a missing view throws only after the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree with a ConstraintLayout root. Lookups run in field order and
   * stop at the first absent id: if dayTitle and toInvited are both missing, only dayTitle is
   * reported.
   */
  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step writes id before searching, so when a lookup returns null the break leaves id
    // naming that view for the shared throw below.
    missingId: {
      id = R.id.atyRecycleView;
      // The generic result is cast to this local's type, so a view with this id but another class
      // fails here with ClassCastException.
      RecyclerView atyRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (atyRecycleView == null) {
        break missingId;
      }

      id = R.id.atyTaskLayout;
      ShapeLinearLayout atyTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (atyTaskLayout == null) {
        break missingId;
      }

      // Looks up the snake_case id base_title, which fills the camelCase field baseTitle.
      id = R.id.base_title;
      TitleBar baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.centerView;
      // Typed as View, so this lookup can fail only if the id is absent, never by class mismatch.
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.dayCoinText;
      ShapeTextView dayCoinText = ViewBindings.findChildViewById(rootView, id);
      if (dayCoinText == null) {
        break missingId;
      }

      id = R.id.dayTaskLayout;
      ShapeConstraintLayout dayTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskLayout == null) {
        break missingId;
      }

      id = R.id.dayTaskRecycle;
      RecyclerView dayTaskRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskRecycle == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.integralLayout;
      LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.invitedFriendCoinText;
      ShapeTextView invitedFriendCoinText = ViewBindings.findChildViewById(rootView, id);
      if (invitedFriendCoinText == null) {
        break missingId;
      }

      id = R.id.invitedFriendCoinTextLayout;
      ShapeLinearLayout invitedFriendCoinTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitedFriendCoinTextLayout == null) {
        break missingId;
      }

      id = R.id.invitedFriendContent;
      TextView invitedFriendContent = ViewBindings.findChildViewById(rootView, id);
      if (invitedFriendContent == null) {
        break missingId;
      }

      id = R.id.invitedFriendTitle;
      TextView invitedFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitedFriendTitle == null) {
        break missingId;
      }

      // The root is cast directly and id is left as it was, so a non-ConstraintLayout root throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.myIntegralTxt;
      TextView myIntegralTxt = ViewBindings.findChildViewById(rootView, id);
      if (myIntegralTxt == null) {
        break missingId;
      }

      id = R.id.otherTaskLayout;
      ShapeConstraintLayout otherTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherTaskLayout == null) {
        break missingId;
      }

      id = R.id.otherTitle;
      TextView otherTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherTitle == null) {
        break missingId;
      }

      id = R.id.shoppingGoldLayout;
      LinearLayout shoppingGoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingGoldLayout == null) {
        break missingId;
      }

      id = R.id.shoppingGoldTxt;
      TextView shoppingGoldTxt = ViewBindings.findChildViewById(rootView, id);
      if (shoppingGoldTxt == null) {
        break missingId;
      }

      id = R.id.toInvited;
      ShapeButton toInvited = ViewBindings.findChildViewById(rootView, id);
      if (toInvited == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the root appears twice, as rootView and
      // as main.
      return new ActivityTaskCenterBinding((ConstraintLayout) rootView, atyRecycleView,
          atyTaskLayout, baseTitle, centerView, dayCoinText, dayTaskLayout, dayTaskRecycle,
          dayTitle, integralLayout, invitedFriendCoinText, invitedFriendCoinTextLayout,
          invitedFriendContent, invitedFriendTitle, main, myIntegralTxt, otherTaskLayout,
          otherTitle, shoppingGoldLayout, shoppingGoldTxt, toInvited);
    }
    // getResourceName renders the failing id as package:id/name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException; this path never returns a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
