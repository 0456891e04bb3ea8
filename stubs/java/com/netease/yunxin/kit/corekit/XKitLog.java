// Stand-in for the NetEase UI kits' XKitLog: routes kit log lines to the logger installed with initLogger.
package com.netease.yunxin.kit.corekit;

import android.content.Context;

public final class XKitLog {
    public static final XKitLog INSTANCE = new XKitLog();
    private static XKitLogger logger;

    private XKitLog() { }

    public void initLogger(Context context, XKitLogger l, String rootPath) {
        logger = l;
        l.init(XKitLogLevel.INFO, rootPath, "XKit");
    }

    /** Lines are written as they come, so there is nothing buffered to flush. */
    public static void flush(boolean sync) { }
}
