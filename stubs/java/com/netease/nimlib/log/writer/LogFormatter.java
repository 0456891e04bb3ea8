// Stand-in for the NetEase IM SDK's internal log line format.
package com.netease.nimlib.log.writer;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class LogFormatter {
    static String formatTime(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis)); }

    static String formatLine(String tag, String timestamp, String msg, Throwable tr) {
        return timestamp + " " + tag + ": " + msg + (tr == null ? "" : "\n" + Log.getStackTraceString(tr));
    }
}
