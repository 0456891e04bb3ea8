// Stand-in for the NetEase call UI's CallKitUI: keeps the options and the init flag (calls themselves need NetEase's media servers).
package com.netease.yunxin.nertc.ui;

import android.content.Context;

public class CallKitUI {
    public static boolean init;
    private static CallKitUIOptions options;

    public static void init(Context context, CallKitUIOptions o) { options = o; init = true; }
    public static void destroy() { options = null; init = false; }
}
