/*
 * Binds the fun_team_update_nickname_activity layout, exposing its root and its seven children,
 * among them the EditText etNickname, as final fields. inflate with only an inflater delegates to
 * the three-argument form with no parent. That form inflates the layout and then hands the root to
 * bind, which can also be used on its own. Lookups run in a fixed order, and the first missing
 * child stops construction with an exception.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.teamkit.ui.R;

public final class FunTeamUpdateNicknameActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private FunTeamUpdateNicknameActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg, @NonNull EditText etNickname, @NonNull ImageView ivClear,
      @NonNull TextView tvCancel, @NonNull TextView tvFlag, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    // The constructor only stores references; all checking happened in bind before it was called.
    this.rootView = rootView;
    this.bg = bg;
    this.etNickname = etNickname;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvFlag = tvFlag;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTeamUpdateNicknameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamUpdateNicknameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fun_team_update_nickname_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTeamUpdateNicknameActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every failed lookup to the one shared throw below, with id still
    // set. For example, if tvFlag is missing after bg, etNickname, ivClear and tvCancel were
    // found, id is left equal to R.id.tvFlag.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FunTeamUpdateNicknameActivityBinding((ConstraintLayout) rootView, bg, etNickname,
          ivClear, tvCancel, tvFlag, tvSave, tvTitle);
    }
    // Resolves id to a package:type/entry name, so the message names the missing view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
