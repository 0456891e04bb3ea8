// Stand-in for the NetEase IM SDK's V2NIMMessageNotificationType (team notification kinds).
package com.netease.nimlib.sdk.v2.message.enums;

public enum V2NIMMessageNotificationType {
    V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_INVITE(0), V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_KICK(1), V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_LEAVE(2), V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_UPDATE_TINFO(3), V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_DISMISS(4), V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_APPLY_PASS(5), V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_ADD_MANAGER(7), V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_REMOVE_MANAGER(8), V2NIM_MESSAGE_NOTIFICATION_TYPE_TEAM_BANNED_TEAM_MEMBER(10);

    private final int value;
    V2NIMMessageNotificationType(int value) { this.value = value; }
    public int getValue() { return value; }

    public static V2NIMMessageNotificationType typeOfValue(int value) {
        for (V2NIMMessageNotificationType e : values()) if (e.value == value) return e;
        return values()[0];
    }
}
