/*
 * Binds the fun_team_setting_activity layout, a ConstraintLayout root with thirty-four required
 * child views, to typed final fields. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout, attaches it to the parent only on request and passes the root to
 * bind. bind looks up every id in a fixed order and either builds the instance or throws, naming
 * the first id it could not find. Besides plain views, the fields include ConstraintLayout Group
 * helpers, SwitchCompat toggles, a RecyclerView and the kit's BackTitleBar and ContactAvatarView
 * widgets.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * Every public field is final and non-null once construction succeeds, so callers may use them
 * without null checks.
 */
public final class FunTeamSettingActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View-level methods such as visibility and listeners
   * without a cast.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so the referenced views can be shown or hidden together.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final View historyLine;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Declared as the kit's ContactAvatarView rather than ImageView, so its own methods are
   * reachable without a cast; bind looks it up with that type.
   */
  @NonNull
  public final ContactAvatarView ivIcon;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final Group markGroup;

  @NonNull
  public final View markLine;

  @NonNull
  public final Group messageStickTopGroup;

  @NonNull
  public final Group messageTipGroup;

  @NonNull
  public final View messageTipLine;

  @NonNull
  public final Group nicknameGroup;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager are left for the caller to
   * set.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final View sessionStickLine;

  /**
   * The three SwitchCompat fields are separate views; this binding does not read or set their
   * checked state.
   */
  @NonNull
  public final SwitchCompat swMessageTip;

  @NonNull
  public final SwitchCompat swStickTop;

  @NonNull
  public final SwitchCompat swTeamMute;

  @NonNull
  public final Group teamMuteGroup;

  @NonNull
  public final View teamMuteLine;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMessageTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvStickTop;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTeamMute;

  @NonNull
  public final TextView tvTeamNickname;

  /**
   * Typed as the kit's BackTitleBar, so the lookup in bind returns that widget type directly.
   */
  @NonNull
  public final BackTitleBar viewTitle;

  /**
   * Private; the argument order must match the call in bind exactly, since many arguments share a
   * type and a swap would compile but bind the wrong view to a field.
   */
  private FunTeamSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull Group historyGroup,
      @NonNull View historyLine, @NonNull ImageView ivAdd, @NonNull ContactAvatarView ivIcon,
      @NonNull LinearLayout llName, @NonNull Group markGroup, @NonNull View markLine,
      @NonNull Group messageStickTopGroup, @NonNull Group messageTipGroup,
      @NonNull View messageTipLine, @NonNull Group nicknameGroup,
      @NonNull RecyclerView rvMemberList, @NonNull View sessionStickLine,
      @NonNull SwitchCompat swMessageTip, @NonNull SwitchCompat swStickTop,
      @NonNull SwitchCompat swTeamMute, @NonNull Group teamMuteGroup, @NonNull View teamMuteLine,
      @NonNull TextView tvCount, @NonNull TextView tvHistory, @NonNull TextView tvManager,
      @NonNull TextView tvMark, @NonNull TextView tvMember, @NonNull TextView tvMessageTip,
      @NonNull TextView tvName, @NonNull TextView tvQuit, @NonNull TextView tvStickTop,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTeamMute,
      @NonNull TextView tvTeamNickname, @NonNull BackTitleBar viewTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.historyGroup = historyGroup;
    this.historyLine = historyLine;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.llName = llName;
    this.markGroup = markGroup;
    this.markLine = markLine;
    this.messageStickTopGroup = messageStickTopGroup;
    this.messageTipGroup = messageTipGroup;
    this.messageTipLine = messageTipLine;
    this.nicknameGroup = nicknameGroup;
    this.rvMemberList = rvMemberList;
    this.sessionStickLine = sessionStickLine;
    this.swMessageTip = swMessageTip;
    this.swStickTop = swStickTop;
    this.swTeamMute = swTeamMute;
    this.teamMuteGroup = teamMuteGroup;
    this.teamMuteLine = teamMuteLine;
    this.tvCount = tvCount;
    this.tvHistory = tvHistory;
    this.tvManager = tvManager;
    this.tvMark = tvMark;
    this.tvMember = tvMember;
    this.tvMessageTip = tvMessageTip;
    this.tvName = tvName;
    this.tvQuit = tvQuit;
    this.tvStickTop = tvStickTop;
    this.tvSubscribe = tvSubscribe;
    this.tvTeamMute = tvTeamMute;
    this.tvTeamNickname = tvTeamNickname;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance every time, the one that bind received.
    return rootView;
  }

  @NonNull
  public static FunTeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params suited to the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.fun_team_setting_activity, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only when requested, after inflation and before bind.
      parent.addView(root);
    }
    // Every inflate path goes through bind, so the same missing-view check applies whether the
    // view was inflated here or elsewhere.
    return bind(root);
  }

  @NonNull
  public static FunTeamSettingActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each step sets id before the search, so breaking out leaves id naming the first absent view
    // in this order. For example, if bg1 through historyLine are found but ivAdd is not, id holds
    // R.id.ivAdd and none of the later ids are searched.
    missingId: {
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.historyLine;
      View historyLine = ViewBindings.findChildViewById(rootView, id);
      if (historyLine == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ContactAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.markGroup;
      Group markGroup = ViewBindings.findChildViewById(rootView, id);
      if (markGroup == null) {
        break missingId;
      }

      id = R.id.markLine;
      View markLine = ViewBindings.findChildViewById(rootView, id);
      if (markLine == null) {
        break missingId;
      }

      id = R.id.messageStickTopGroup;
      Group messageStickTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageStickTopGroup == null) {
        break missingId;
      }

      id = R.id.messageTipGroup;
      Group messageTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageTipGroup == null) {
        break missingId;
      }

      id = R.id.messageTipLine;
      View messageTipLine = ViewBindings.findChildViewById(rootView, id);
      if (messageTipLine == null) {
        break missingId;
      }

      id = R.id.nicknameGroup;
      Group nicknameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nicknameGroup == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.sessionStickLine;
      View sessionStickLine = ViewBindings.findChildViewById(rootView, id);
      if (sessionStickLine == null) {
        break missingId;
      }

      id = R.id.swMessageTip;
      SwitchCompat swMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (swMessageTip == null) {
        break missingId;
      }

      id = R.id.swStickTop;
      SwitchCompat swStickTop = ViewBindings.findChildViewById(rootView, id);
      if (swStickTop == null) {
        break missingId;
      }

      id = R.id.swTeamMute;
      SwitchCompat swTeamMute = ViewBindings.findChildViewById(rootView, id);
      if (swTeamMute == null) {
        break missingId;
      }

      id = R.id.teamMuteGroup;
      Group teamMuteGroup = ViewBindings.findChildViewById(rootView, id);
      if (teamMuteGroup == null) {
        break missingId;
      }

      id = R.id.teamMuteLine;
      View teamMuteLine = ViewBindings.findChildViewById(rootView, id);
      if (teamMuteLine == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvMessageTip;
      TextView tvMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tvStickTop;
      TextView tvStickTop = ViewBindings.findChildViewById(rootView, id);
      if (tvStickTop == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTeamMute;
      TextView tvTeamMute = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMute == null) {
        break missingId;
      }

      id = R.id.tvTeamNickname;
      TextView tvTeamNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNickname == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      BackTitleBar viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded; the cast needs the layout root to be
      // a ConstraintLayout, or a ClassCastException is thrown.
      return new FunTeamSettingActivityBinding((ConstraintLayout) rootView, bg1, bg2, bg3,
          historyGroup, historyLine, ivAdd, ivIcon, llName, markGroup, markLine,
          messageStickTopGroup, messageTipGroup, messageTipLine, nicknameGroup, rvMemberList,
          sessionStickLine, swMessageTip, swStickTop, swTeamMute, teamMuteGroup, teamMuteLine,
          tvCount, tvHistory, tvManager, tvMark, tvMember, tvMessageTip, tvName, tvQuit, tvStickTop,
          tvSubscribe, tvTeamMute, tvTeamNickname, viewTitle);
    }
    // Converts the numeric id left by the break into its resource name, so the exception message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
