// Stand-in for the NetEase UI kits' XKitLogger: a log back end the kits write through.
package com.netease.yunxin.kit.corekit;

public abstract class XKitLogger {
    public abstract void init(XKitLogLevel level, String rootPath, String moduleName);
    public abstract void log(XKitLogLevel level, String tag, String logString, String moduleName);
    public abstract void logApi(XKitLogLevel level, String tag, String logString, String moduleName);
}
