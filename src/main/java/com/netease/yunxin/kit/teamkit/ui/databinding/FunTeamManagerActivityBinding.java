/*
 * Connects the views of the fun_team_manager_activity layout to typed fields: a BackTitleBar, six
 * plain Views, three Groups, two SwitchCompats and fifteen TextViews. Both inflate overloads build
 * the layout and pass its root to bind. bind checks the twenty-seven child ids one after another
 * and returns a binding only when all of them are present. Callers read and change the views
 * through the public fields. The binding sets no text, listeners or visibility, and it keeps no
 * state beyond these references.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class FunTeamManagerActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its ConstraintLayout type depends on the cast in bind, which
   * throws if the inflated root is some other class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
   * layout, so one call shows or hides that whole set. Which views it covers is decided by the
   * layout, not by this class.
   */
  @NonNull
  public final Group inviteGroup;

  @NonNull
  public final View inviteLine;

  /**
   * Also a Group, so visibility set here carries over to the views the layout lists for it rather
   * than to a single view.
   */
  @NonNull
  public final Group joinAgreeModelGroup;

  @NonNull
  public final View joinLine;

  @NonNull
  public final View pinLine;

  /**
   * Only looked up here. Its checked state and any change listener are left to whoever holds the
   * binding.
   */
  @NonNull
  public final SwitchCompat swTeamAgree;

  /**
   * 是否需要群主同意
   */
  @NonNull
  public final SwitchCompat swTeamJoin;

  @NonNull
  public final TextView tvEditManager;

  @NonNull
  public final TextView tvInviteOtherPermission;

  @NonNull
  public final TextView tvInviteOtherValue;

  @NonNull
  public final TextView tvJoinModeTitle;

  @NonNull
  public final TextView tvManagerCount;

  @NonNull
  public final TextView tvNotifyAllMembersPermission;

  @NonNull
  public final TextView tvNotifyAllMembersValue;

  /**
   * 群邀请是否需要群主同意
   */
  @NonNull
  public final TextView tvTeamAgree;

  @NonNull
  public final TextView tvTeamAgreeSubscribe;

  /**
   * 申请加入群聊是否需要群主同意
   */
  @NonNull
  public final TextView tvTeamJoin;

  @NonNull
  public final TextView tvTeamJoinSubscribe;

  @NonNull
  public final TextView tvTopStickyPermission;

  @NonNull
  public final TextView tvTopStickyValue;

  @NonNull
  public final TextView tvUpdateInfoPermission;

  @NonNull
  public final TextView tvUpdateInfoValue;

  /**
   * A third Group. Toggling it changes its referenced views together, independently of inviteGroup
   * and joinAgreeModelGroup.
   */
  @NonNull
  public final Group updateGroup;

  @NonNull
  public final View updateLine;

  @NonNull
  public final BackTitleBar viewTitle;

  /**
   * Arguments are positional and fifteen of them are TextViews, so swapping two in the call from
   * bind would still compile but would tie fields to the wrong views. The order here must match
   * that call exactly.
   */
  private FunTeamManagerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull Group inviteGroup, @NonNull View inviteLine,
      @NonNull Group joinAgreeModelGroup, @NonNull View joinLine, @NonNull View pinLine,
      @NonNull SwitchCompat swTeamAgree, @NonNull SwitchCompat swTeamJoin,
      @NonNull TextView tvEditManager, @NonNull TextView tvInviteOtherPermission,
      @NonNull TextView tvInviteOtherValue, @NonNull TextView tvJoinModeTitle,
      @NonNull TextView tvManagerCount, @NonNull TextView tvNotifyAllMembersPermission,
      @NonNull TextView tvNotifyAllMembersValue, @NonNull TextView tvTeamAgree,
      @NonNull TextView tvTeamAgreeSubscribe, @NonNull TextView tvTeamJoin,
      @NonNull TextView tvTeamJoinSubscribe, @NonNull TextView tvTopStickyPermission,
      @NonNull TextView tvTopStickyValue, @NonNull TextView tvUpdateInfoPermission,
      @NonNull TextView tvUpdateInfoValue, @NonNull Group updateGroup, @NonNull View updateLine,
      @NonNull BackTitleBar viewTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.inviteGroup = inviteGroup;
    this.inviteLine = inviteLine;
    this.joinAgreeModelGroup = joinAgreeModelGroup;
    this.joinLine = joinLine;
    this.pinLine = pinLine;
    this.swTeamAgree = swTeamAgree;
    this.swTeamJoin = swTeamJoin;
    this.tvEditManager = tvEditManager;
    this.tvInviteOtherPermission = tvInviteOtherPermission;
    this.tvInviteOtherValue = tvInviteOtherValue;
    this.tvJoinModeTitle = tvJoinModeTitle;
    this.tvManagerCount = tvManagerCount;
    this.tvNotifyAllMembersPermission = tvNotifyAllMembersPermission;
    this.tvNotifyAllMembersValue = tvNotifyAllMembersValue;
    this.tvTeamAgree = tvTeamAgree;
    this.tvTeamAgreeSubscribe = tvTeamAgreeSubscribe;
    this.tvTeamJoin = tvTeamJoin;
    this.tvTeamJoinSubscribe = tvTeamJoinSubscribe;
    this.tvTopStickyPermission = tvTopStickyPermission;
    this.tvTopStickyValue = tvTopStickyValue;
    this.tvUpdateInfoPermission = tvUpdateInfoPermission;
    this.tvUpdateInfoValue = tvUpdateInfoValue;
    this.updateGroup = updateGroup;
    this.updateLine = updateLine;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater builds no
   * parent-specific layout params for the root.
   */
  @NonNull
  public static FunTeamManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's root, which bind expects, while
    // the parent still shapes its layout params. The manual addView that follows needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fun_team_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTeamManagerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When several ids are missing, only the first in this order is reported. With both swTeamJoin
    // and tvManagerCount absent, the first eight lookups succeed, id holds R.id.swTeamJoin, and
    // the break skips every later check.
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

      // findChildViewById searches the root's descendants and gives null when nothing matches. The
      // result is assigned to the declared type, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.inviteGroup;
      Group inviteGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteGroup == null) {
        break missingId;
      }

      id = R.id.inviteLine;
      View inviteLine = ViewBindings.findChildViewById(rootView, id);
      if (inviteLine == null) {
        break missingId;
      }

      id = R.id.joinAgreeModelGroup;
      Group joinAgreeModelGroup = ViewBindings.findChildViewById(rootView, id);
      if (joinAgreeModelGroup == null) {
        break missingId;
      }

      id = R.id.joinLine;
      View joinLine = ViewBindings.findChildViewById(rootView, id);
      if (joinLine == null) {
        break missingId;
      }

      id = R.id.pinLine;
      View pinLine = ViewBindings.findChildViewById(rootView, id);
      if (pinLine == null) {
        break missingId;
      }

      id = R.id.swTeamAgree;
      SwitchCompat swTeamAgree = ViewBindings.findChildViewById(rootView, id);
      if (swTeamAgree == null) {
        break missingId;
      }

      id = R.id.swTeamJoin;
      SwitchCompat swTeamJoin = ViewBindings.findChildViewById(rootView, id);
      if (swTeamJoin == null) {
        break missingId;
      }

      id = R.id.tvEditManager;
      TextView tvEditManager = ViewBindings.findChildViewById(rootView, id);
      if (tvEditManager == null) {
        break missingId;
      }

      id = R.id.tvInviteOtherPermission;
      TextView tvInviteOtherPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOtherPermission == null) {
        break missingId;
      }

      id = R.id.tvInviteOtherValue;
      TextView tvInviteOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOtherValue == null) {
        break missingId;
      }

      id = R.id.tvJoinModeTitle;
      TextView tvJoinModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinModeTitle == null) {
        break missingId;
      }

      id = R.id.tvManagerCount;
      TextView tvManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCount == null) {
        break missingId;
      }

      id = R.id.tvNotifyAllMembersPermission;
      TextView tvNotifyAllMembersPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyAllMembersPermission == null) {
        break missingId;
      }

      id = R.id.tvNotifyAllMembersValue;
      TextView tvNotifyAllMembersValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyAllMembersValue == null) {
        break missingId;
      }

      id = R.id.tvTeamAgree;
      TextView tvTeamAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAgree == null) {
        break missingId;
      }

      id = R.id.tvTeamAgreeSubscribe;
      TextView tvTeamAgreeSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAgreeSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTeamJoin;
      TextView tvTeamJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamJoin == null) {
        break missingId;
      }

      id = R.id.tvTeamJoinSubscribe;
      TextView tvTeamJoinSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamJoinSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTopStickyPermission;
      TextView tvTopStickyPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStickyPermission == null) {
        break missingId;
      }

      id = R.id.tvTopStickyValue;
      TextView tvTopStickyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStickyValue == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfoPermission;
      TextView tvUpdateInfoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfoPermission == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfoValue;
      TextView tvUpdateInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfoValue == null) {
        break missingId;
      }

      id = R.id.updateGroup;
      Group updateGroup = ViewBindings.findChildViewById(rootView, id);
      if (updateGroup == null) {
        break missingId;
      }

      id = R.id.updateLine;
      View updateLine = ViewBindings.findChildViewById(rootView, id);
      if (updateLine == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      BackTitleBar viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null views.
      return new FunTeamManagerActivityBinding((ConstraintLayout) rootView, bg1, bg2, inviteGroup,
          inviteLine, joinAgreeModelGroup, joinLine, pinLine, swTeamAgree, swTeamJoin, tvEditManager,
          tvInviteOtherPermission, tvInviteOtherValue, tvJoinModeTitle, tvManagerCount,
          tvNotifyAllMembersPermission, tvNotifyAllMembersValue, tvTeamAgree, tvTeamAgreeSubscribe,
          tvTeamJoin, tvTeamJoinSubscribe, tvTopStickyPermission, tvTopStickyValue,
          tvUpdateInfoPermission, tvUpdateInfoValue, updateGroup, updateLine, viewTitle);
    }
    // getResourceName turns the stored int into a readable package:type/entry name for the
    // message. The exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
