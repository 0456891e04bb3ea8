// Stand-in for the NetEase IM SDK's internal NimConfig (SDK-wide switches).
package com.netease.nimlib;

public class NimConfig {
    private static boolean logEnabled = true;

    public static boolean isLogEnabled() { return logEnabled; }
    public static void setLogEnabled(boolean enabled) { logEnabled = enabled; }
}
