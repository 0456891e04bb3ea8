/*
 * Holds typed references to the views of the fragment_my layout, whose root is a ScrollView, so
 * callers reach each view without their own lookups. A caller can use either inflate method, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up 37 child
 * views by resource id in a fixed order and hands them all to the private constructor, so an
 * instance exists only once every lookup has succeeded. Every field is final and set once, and
 * getRoot returns the ScrollView the whole set hangs from.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot. bind fills it by casting the view it was given,
   * so the layout's root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeTextView changeAccountBtn;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgSignBg;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final TextView join1;

  @NonNull
  public final TextView join2;

  /**
   * Typed as a TextView whatever its name suggests, so the view carrying this id in the layout
   * must be a TextView or a subclass.
   */
  @NonNull
  public final TextView myAddressLayout;

  @NonNull
  public final ConstraintLayout myLevelBg;

  /**
   * An ImageView, so TextView setters are not available on it without the layout changing its
   * type.
   */
  @NonNull
  public final ImageView myLevelText;

  /**
   * Only bound here; no adapter or layout manager is attached in this class, so that is left to
   * the code using the binding.
   */
  @NonNull
  public final ShapeRecyclerView myOtherRecyclerView;

  @NonNull
  public final ImageView myQrCode;

  @NonNull
  public final ImageView mySetImg;

  @NonNull
  public final ShapeConstraintLayout orderLayout;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView orderWaitAll;

  @NonNull
  public final TextView orderWaitPay;

  @NonNull
  public final ConstraintLayout orderWaitPayLayout;

  @NonNull
  public final TextView orderWaitReceive;

  @NonNull
  public final ConstraintLayout orderWaitReceiveLayout;

  @NonNull
  public final ShapeTextView orderWaitReceiveRedPoint;

  @NonNull
  public final TextView orderWaitSend;

  @NonNull
  public final ConstraintLayout orderWaitSendLayout;

  @NonNull
  public final ShapeTextView orderWaitSendRedPoint;

  @NonNull
  public final ShapeTextView redPoint;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final ConstraintLayout signLayout;

  @NonNull
  public final LinearLayout subsidyLayout;

  @NonNull
  public final TextView task1;

  @NonNull
  public final TextView task2;

  @NonNull
  public final ConstraintLayout toFriend;

  @NonNull
  public final ConstraintLayout toTaskCenter;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userIntegral;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userRegister;

  @NonNull
  public final TextView userSubsidy;

  /**
   * Held as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so instances come only from bind, after every view has been checked for null. It only
   * stores the references it is given.
   */
  private FragmentMyBinding(@NonNull ScrollView rootView, @NonNull ShapeTextView changeAccountBtn,
      @NonNull ImageView imgBg, @NonNull ImageView imgSignBg, @NonNull LinearLayout integralLayout,
      @NonNull TextView join1, @NonNull TextView join2, @NonNull TextView myAddressLayout,
      @NonNull ConstraintLayout myLevelBg, @NonNull ImageView myLevelText,
      @NonNull ShapeRecyclerView myOtherRecyclerView, @NonNull ImageView myQrCode,
      @NonNull ImageView mySetImg, @NonNull ShapeConstraintLayout orderLayout,
      @NonNull TextView orderTitle, @NonNull TextView orderWaitAll, @NonNull TextView orderWaitPay,
      @NonNull ConstraintLayout orderWaitPayLayout, @NonNull TextView orderWaitReceive,
      @NonNull ConstraintLayout orderWaitReceiveLayout,
      @NonNull ShapeTextView orderWaitReceiveRedPoint, @NonNull TextView orderWaitSend,
      @NonNull ConstraintLayout orderWaitSendLayout,
      @NonNull ShapeTextView orderWaitSendRedPoint, @NonNull ShapeTextView redPoint,
      @NonNull LinearLayout registerLayout, @NonNull ConstraintLayout signLayout,
      @NonNull LinearLayout subsidyLayout, @NonNull TextView task1, @NonNull TextView task2,
      @NonNull ConstraintLayout toFriend, @NonNull ConstraintLayout toTaskCenter,
      @NonNull ImageView userAvatar, @NonNull TextView userIntegral, @NonNull TextView userName,
      @NonNull TextView userRegister, @NonNull TextView userSubsidy, @NonNull View viewLine) {
    this.rootView = rootView;
    this.changeAccountBtn = changeAccountBtn;
    this.imgBg = imgBg;
    this.imgSignBg = imgSignBg;
    this.integralLayout = integralLayout;
    this.join1 = join1;
    this.join2 = join2;
    this.myAddressLayout = myAddressLayout;
    this.myLevelBg = myLevelBg;
    this.myLevelText = myLevelText;
    this.myOtherRecyclerView = myOtherRecyclerView;
    this.myQrCode = myQrCode;
    this.mySetImg = mySetImg;
    this.orderLayout = orderLayout;
    this.orderTitle = orderTitle;
    this.orderWaitAll = orderWaitAll;
    this.orderWaitPay = orderWaitPay;
    this.orderWaitPayLayout = orderWaitPayLayout;
    this.orderWaitReceive = orderWaitReceive;
    this.orderWaitReceiveLayout = orderWaitReceiveLayout;
    this.orderWaitReceiveRedPoint = orderWaitReceiveRedPoint;
    this.orderWaitSend = orderWaitSend;
    this.orderWaitSendLayout = orderWaitSendLayout;
    this.orderWaitSendRedPoint = orderWaitSendRedPoint;
    this.redPoint = redPoint;
    this.registerLayout = registerLayout;
    this.signLayout = signLayout;
    this.subsidyLayout = subsidyLayout;
    this.task1 = task1;
    this.task2 = task2;
    this.toFriend = toFriend;
    this.toTaskCenter = toTaskCenter;
    this.userAvatar = userAvatar;
    this.userIntegral = userIntegral;
    this.userName = userName;
    this.userRegister = userRegister;
    this.userSubsidy = userSubsidy;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance that was passed to bind, so changes made through it
    // show on screen.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to apply them and the
   * view is not attached; the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. Passing parent still lets the inflater build
    // layout params for the root. Attaching is done below by hand because inflate returns the
    // parent rather than the inflated view when it attaches, and root must be the layout's own
    // root for bind.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true while parent is null.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Entry point that both inflate methods end in, and also usable on a root inflated elsewhere.
   * rootView must be the root of fragment_my, not an inner view: lookups run in the tree below it,
   * and it is itself cast to ScrollView.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the view that was not found,
    // and the error message is built from it.
    int id;
    // Labeled block used as a single failure exit. Any lookup that returns null breaks out,
    // skipping the constructor and falling through to the throw. Lookups stop at the first missing
    // view, so only that one is reported even when several are absent.
    missingId: {
      id = R.id.changeAccountBtn;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The result is assigned to the declared type, so a view of another type with this id
      // fails with ClassCastException instead of reaching the null check.
      ShapeTextView changeAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountBtn == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgSignBg;
      ImageView imgSignBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSignBg == null) {
        break missingId;
      }

      id = R.id.integralLayout;
      LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      // Ids written with underscores, such as join_1, map to camel-case fields such as join1;
      // task_1 and task_2 below follow the same rule.
      id = R.id.join_1;
      TextView join1 = ViewBindings.findChildViewById(rootView, id);
      if (join1 == null) {
        break missingId;
      }

      id = R.id.join_2;
      TextView join2 = ViewBindings.findChildViewById(rootView, id);
      if (join2 == null) {
        break missingId;
      }

      id = R.id.myAddressLayout;
      TextView myAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAddressLayout == null) {
        break missingId;
      }

      id = R.id.myLevelBg;
      ConstraintLayout myLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (myLevelBg == null) {
        break missingId;
      }

      id = R.id.myLevelText;
      ImageView myLevelText = ViewBindings.findChildViewById(rootView, id);
      if (myLevelText == null) {
        break missingId;
      }

      id = R.id.myOtherRecyclerView;
      ShapeRecyclerView myOtherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myOtherRecyclerView == null) {
        break missingId;
      }

      id = R.id.myQrCode;
      ImageView myQrCode = ViewBindings.findChildViewById(rootView, id);
      if (myQrCode == null) {
        break missingId;
      }

      id = R.id.mySetImg;
      ImageView mySetImg = ViewBindings.findChildViewById(rootView, id);
      if (mySetImg == null) {
        break missingId;
      }

      // The same pattern as every other lookup. If this id is missing, lookups for the later ids
      // never run.
      id = R.id.orderLayout;
      ShapeConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.orderWaitAll;
      TextView orderWaitAll = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitAll == null) {
        break missingId;
      }

      id = R.id.orderWaitPay;
      TextView orderWaitPay = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitPay == null) {
        break missingId;
      }

      id = R.id.orderWaitPayLayout;
      ConstraintLayout orderWaitPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitPayLayout == null) {
        break missingId;
      }

      id = R.id.orderWaitReceive;
      TextView orderWaitReceive = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitReceive == null) {
        break missingId;
      }

      id = R.id.orderWaitReceiveLayout;
      ConstraintLayout orderWaitReceiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitReceiveLayout == null) {
        break missingId;
      }

      id = R.id.orderWaitReceiveRedPoint;
      ShapeTextView orderWaitReceiveRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitReceiveRedPoint == null) {
        break missingId;
      }

      id = R.id.orderWaitSend;
      TextView orderWaitSend = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitSend == null) {
        break missingId;
      }

      id = R.id.orderWaitSendLayout;
      ConstraintLayout orderWaitSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitSendLayout == null) {
        break missingId;
      }

      id = R.id.orderWaitSendRedPoint;
      ShapeTextView orderWaitSendRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitSendRedPoint == null) {
        break missingId;
      }

      id = R.id.redPoint;
      ShapeTextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.registerLayout;
      LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.signLayout;
      ConstraintLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.subsidyLayout;
      LinearLayout subsidyLayout = ViewBindings.findChildViewById(rootView, id);
      if (subsidyLayout == null) {
        break missingId;
      }

      id = R.id.task_1;
      TextView task1 = ViewBindings.findChildViewById(rootView, id);
      if (task1 == null) {
        break missingId;
      }

      id = R.id.task_2;
      TextView task2 = ViewBindings.findChildViewById(rootView, id);
      if (task2 == null) {
        break missingId;
      }

      id = R.id.toFriend;
      ConstraintLayout toFriend = ViewBindings.findChildViewById(rootView, id);
      if (toFriend == null) {
        break missingId;
      }

      id = R.id.toTaskCenter;
      ConstraintLayout toTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (toTaskCenter == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userIntegral;
      TextView userIntegral = ViewBindings.findChildViewById(rootView, id);
      if (userIntegral == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRegister;
      TextView userRegister = ViewBindings.findChildViewById(rootView, id);
      if (userRegister == null) {
        break missingId;
      }

      id = R.id.userSubsidy;
      TextView userSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (userSubsidy == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Requested as a plain View, so any view type with this id passes; only the id's absence
      // fails.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast comes after all child
      // lookups, so a missing child is reported as a NullPointerException before a wrong root type
      // could fail with ClassCastException.
      return new FragmentMyBinding((ScrollView) rootView, changeAccountBtn, imgBg, imgSignBg,
          integralLayout, join1, join2, myAddressLayout, myLevelBg, myLevelText, myOtherRecyclerView,
          myQrCode, mySetImg, orderLayout, orderTitle, orderWaitAll, orderWaitPay,
          orderWaitPayLayout, orderWaitReceive, orderWaitReceiveLayout, orderWaitReceiveRedPoint,
          orderWaitSend, orderWaitSendLayout, orderWaitSendRedPoint, redPoint, registerLayout,
          signLayout, subsidyLayout, task1, task2, toFriend, toTaskCenter, userAvatar, userIntegral,
          userName, userRegister, userSubsidy, viewLine);
    }
    // Turns the numeric id into its full resource name in package:type/entry form; for example, it
    // ends in id/userName when userName was the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so callers need no try block. The message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
