// Stand-in for the NetEase IM SDK's internal log path helper.
package com.netease.nimlib.log.writer.util;

import java.io.File;

public class LogPathUtil {
    public static String buildPath(String dir, String name) { return new File(dir, name).getPath(); }
}
