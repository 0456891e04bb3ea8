// Stand-in for the NetEase chat kit's IMKitConfigCenter (kit-wide limits).
package com.netease.yunxin.kit.chatkit;

public class IMKitConfigCenter {
    private static int teamManagerMaxCount = 10;

    public static void setTeamManagerMaxCount(int count) { teamManagerMaxCount = count; }
    public static int getTeamManagerMaxCount() { return teamManagerMaxCount; }
}
