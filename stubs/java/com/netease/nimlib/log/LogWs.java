// Stand-in for the NetEase IM SDK's internal log mirror: hands log lines to a registered sink (none by default).
package com.netease.nimlib.log;

public class LogWs {
    public interface Sink { void send(String line); }

    private static volatile Sink sink;

    public static void setSink(Sink s) { sink = s; }

    public static void sendLog(String line) {
        Sink s = sink;
        if (s != null) s.send(line);
    }
}
