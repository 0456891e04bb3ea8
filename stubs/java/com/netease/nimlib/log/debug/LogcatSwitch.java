// Stand-in for the NetEase IM SDK's internal switch that echoes SDK logs to logcat.
package com.netease.nimlib.log.debug;

public class LogcatSwitch {
    private static boolean enabled;

    public static boolean isEnabled() { return enabled; }
    public static void setEnabled(boolean on) { enabled = on; }
}
