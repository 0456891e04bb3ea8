/*
 * Routes call-kit logging to the xkitbase logger under the module name "CallKit_Engine", and
 * registers an adapter so the corekit XKitLog facade writes to the same backend. init hands
 * corekit an XKitBaseLogger together with an xkit folder under the NIM SDK storage directory.
 * Corekit then calls that adapter's init and log methods, and the adapter forwards each call to
 * the matching static xkitbase method. The static helpers here skip corekit and call xkitbase
 * directly with the fixed module name, while flush goes through corekit.
 */
package com.netease.yunxin.nertc.nertcvideocall.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.kit.corekit.XKitLog;
import com.netease.yunxin.kit.corekit.XKitLogLevel;
import com.netease.yunxin.kit.corekit.XKitLogger;

public class CallLog {

    /**
     * Every static helper below passes this as the module, so their lines are grouped under it
     * whatever tag the caller gives.
     */
    private static final String MODULE = "CallKit_Engine";

    public static void init(Context context) {
        // The adapter is registered as corekit's logger, with the xkit folder as its root path.
        XKitLog.INSTANCE.initLogger(context, new XKitBaseLogger(), getXKitRootPath());
    }

    public static String getNERtcRootPath() {
        // Both paths are built on the SDK storage directory from NIMClient; this one ends with a
        // slash and the xkit one does not.
        return NIMClient.getSdkStorageDirPath() + "extra_log/nertc/";
    }

    public static String getXKitRootPath() {
        return NIMClient.getSdkStorageDirPath() + "extra_log/xkit";
    }

    public static void iApi(String TAG, String msg) {
        com.netease.yunxin.kit.xkitbase.XKitLog.iApi(TAG, MODULE, msg);
    }

    public static void iApi(String TAG, ParameterMap map) {
        // toValue flattens the parameter map into the single message string that xkitbase
        // receives.
        com.netease.yunxin.kit.xkitbase.XKitLog.iApi(TAG, MODULE, map.toValue());
    }

    public static void i(String TAG, String msg) {
        com.netease.yunxin.kit.xkitbase.XKitLog.i(TAG, MODULE, msg);
    }

    public static void d(String TAG, String msg) {
        com.netease.yunxin.kit.xkitbase.XKitLog.d(TAG, MODULE, msg);
    }

    public static void w(String TAG, String msg) {
        com.netease.yunxin.kit.xkitbase.XKitLog.w(TAG, MODULE, msg);
    }

    public static void e(String TAG, String msg) {
        com.netease.yunxin.kit.xkitbase.XKitLog.e(TAG, MODULE, msg);
    }

    public static void e(String TAG, String msg, Throwable e) {
        // The stack trace goes on a new line after the message; Log.getStackTraceString returns an
        // empty string for a null throwable, so only the message and line break remain.
        com.netease.yunxin.kit.xkitbase.XKitLog.e(TAG, MODULE, msg + "\n " + Log.getStackTraceString(e));
    }

    public static void flush(boolean sync) {
        // The sync flag is passed through to corekit unchanged.
        XKitLog.flush(sync);
    }

    /**
     * Adapter that turns corekit XKitLogger callbacks into calls on the static xkitbase logger.
     */
    private static final class XKitBaseLogger extends XKitLogger {

        @Override
        public void init(@NonNull XKitLogLevel level,
                         @NonNull String rootPath,
                         @NonNull String moduleName) {
            // Catching Throwable keeps a failing backend init from propagating out of corekit's
            // init call; only a stack trace is printed.
            try {
                com.netease.yunxin.kit.xkitbase.XKitLog.init(getLogLevel(level), rootPath, moduleName);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // Maps to the level values expected by the xkitbase logger
        private int getLogLevel(XKitLogLevel level) {
            // The mapping keeps the order VERBOSE 0 < DEBUG 1 < INFO 2 < WARNING 3 < ERROR 4; INFO
            // and any other level fall through to the default value 2.
            switch (level) {
                case VERBOSE:
                    return 0;
                case DEBUG:
                    return 1;
                case WARNING:
                    return 3;
                case ERROR:
                    return 4;
                default:
                    return 2;
            }
        }

        @Override
        public void log(@NonNull XKitLogLevel level,
                        @NonNull String tag,
                        @NonNull String logString,
                        String moduleName) {
            // log and logApi differ only in the isApi flag passed to write.
            write(false, level, tag, logString, moduleName);
        }

        @Override
        public void logApi(@NonNull XKitLogLevel level,
                           @NonNull String tag,
                           @NonNull String logString,
                           String moduleName) {
            write(true, level, tag, logString, moduleName);
        }

        private void write(boolean isApi,
                           XKitLogLevel level,
                           String tag,
                           String logString,
                           String moduleName) {
            // A null module becomes an empty string, so xkitbase always receives a non-null module
            // name.
            if (moduleName == null) {
                moduleName = "";
            }
            // Each level picks the same-letter xkitbase method, using its Api form when isApi is
            // set; for example, WARNING with isApi true calls wApi. A level not listed here writes
            // nothing.
            switch (level) {
                case DEBUG:
                    if (isApi) {
                        com.netease.yunxin.kit.xkitbase.XKitLog.dApi(tag, moduleName, logString);
                    } else {
                        com.netease.yunxin.kit.xkitbase.XKitLog.d(tag, moduleName, logString);
                    }
                    break;
                case WARNING:
                    if (isApi) {
                        com.netease.yunxin.kit.xkitbase.XKitLog.wApi(tag, moduleName, logString);
                    } else {
                        com.netease.yunxin.kit.xkitbase.XKitLog.w(tag, moduleName, logString);
                    }
                    break;
                case ERROR:
                    if (isApi) {
                        com.netease.yunxin.kit.xkitbase.XKitLog.eApi(tag, moduleName, logString);
                    } else {
                        com.netease.yunxin.kit.xkitbase.XKitLog.e(tag, moduleName, logString);
                    }
                    break;
                case INFO:
                    if (isApi) {
                        com.netease.yunxin.kit.xkitbase.XKitLog.iApi(tag, moduleName, logString);
                    } else {
                        com.netease.yunxin.kit.xkitbase.XKitLog.i(tag, moduleName, logString);
                    }
                    break;
                case VERBOSE:
                    if (isApi) {
                        com.netease.yunxin.kit.xkitbase.XKitLog.vApi(tag, moduleName, logString);
                    } else {
                        com.netease.yunxin.kit.xkitbase.XKitLog.v(tag, moduleName, logString);
                    }
                    break;
            }
        }
    }
}
