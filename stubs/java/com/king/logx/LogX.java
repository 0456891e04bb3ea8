// Stand-in for logx's LogX, the logger the served camera-scan and zxing-lite classes call: writes to android.util.Log.
package com.king.logx;

import android.util.Log;

public final class LogX {
    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }

    public static void e(Throwable t, String msg, Object... args) {
        Log.e(TAG, args.length == 0 ? msg : String.format(msg, args), t);
    }
}
