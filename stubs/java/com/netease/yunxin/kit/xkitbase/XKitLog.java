// Stand-in for the NetEase xkitbase log writer: module-tagged lines to logcat, at or above the level set by init.
package com.netease.yunxin.kit.xkitbase;

import android.util.Log;

public class XKitLog {
    private static int level = 2;   // 0 verbose, 1 debug, 2 info, 3 warning, 4 error

    public static void init(int logLevel, String rootPath, String moduleName) { level = logLevel; }

    private static void write(int lvl, int priority, String tag, String module, String msg, boolean api) {
        if (lvl >= level) Log.println(priority, tag, "[" + module + "]" + (api ? "[API] " : " ") + msg);
    }

    public static void v(String tag, String module, String msg) { write(0, Log.VERBOSE, tag, module, msg, false); }
    public static void d(String tag, String module, String msg) { write(1, Log.DEBUG, tag, module, msg, false); }
    public static void i(String tag, String module, String msg) { write(2, Log.INFO, tag, module, msg, false); }
    public static void w(String tag, String module, String msg) { write(3, Log.WARN, tag, module, msg, false); }
    public static void e(String tag, String module, String msg) { write(4, Log.ERROR, tag, module, msg, false); }
    public static void vApi(String tag, String module, String msg) { write(0, Log.VERBOSE, tag, module, msg, true); }
    public static void dApi(String tag, String module, String msg) { write(1, Log.DEBUG, tag, module, msg, true); }
    public static void iApi(String tag, String module, String msg) { write(2, Log.INFO, tag, module, msg, true); }
    public static void wApi(String tag, String module, String msg) { write(3, Log.WARN, tag, module, msg, true); }
    public static void eApi(String tag, String module, String msg) { write(4, Log.ERROR, tag, module, msg, true); }
}
