/*
 * Holds typed references to the account-manager layout's list, add-account row, delete controls
 * and title. inflate builds the view tree from the layout resource and passes it to bind. bind
 * looks up the five children in a fixed order and fails with a NullPointerException naming the
 * first ID it cannot find. The holder is created only when all five are present.
 */
package com.syberix.drug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syberix.drug.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

@SuppressWarnings("unused")
public final class ActivityAccountManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given view to ConstraintLayout, so
   * binding a view of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 引用 ID 的 android: “accountRecycle”的视图。
   */
  @NonNull
  public final RecyclerView accountRecycle;

  /**
   * 引用 ID 的 android： ‘addAccountLayout’ 的视图。
   */
  @NonNull
  public final LinearLayout addAccountLayout;

  /**
   * 引用 ID 的 android： ‘delAccount’ 的视图。
   */
  @NonNull
  public final ShapeConstraintLayout delAccount;

  /**
   * 引用 ID 的 android： ‘delImg’ 的视图。
   */
  @NonNull
  public final ImageView delImg;

  /**
   * 引用 ID 的 android： ‘title’ 的视图。
   */
  @NonNull
  public final TextView title;

  private ActivityAccountManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountRecycle, @NonNull LinearLayout addAccountLayout,
      @NonNull ShapeConstraintLayout delAccount, @NonNull ImageView delImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountRecycle = accountRecycle;
    this.addAccountLayout = addAccountLayout;
    this.delAccount = delAccount;
    this.delImg = delImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: with no parent, the root gets no parent-derived layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    // Attachment is done here rather than by the inflater, so when attachToParent is true the
    // parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still names the view that was
    // missing. For example, if delAccount is absent, accountRecycle and addAccountLayout were
    // found and the message names delAccount.
    missingId: {
      id = R.id.accountRecycle;
      RecyclerView accountRecycle = ViewBindings.findChildViewById(rootView, id);
      if (accountRecycle == null) {
        break missingId;
      }

      id = R.id.addAccountLayout;
      LinearLayout addAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAccountLayout == null) {
        break missingId;
      }

      id = R.id.delAccount;
      ShapeConstraintLayout delAccount = ViewBindings.findChildViewById(rootView, id);
      if (delAccount == null) {
        break missingId;
      }

      id = R.id.delImg;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAccountManagerBinding((ConstraintLayout) rootView, accountRecycle,
          addAccountLayout, delAccount, delImg, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
