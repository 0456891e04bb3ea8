/*
 * Queues log records onto one background thread and hands formatted lines to subclass hooks that
 * do the file work. init stores the path, level, size limits and write filter, then queues
 * prepare; flush queues flush2. log captures the time and thread id on the caller, then on the
 * worker echoes to logcat, filters, tags the message with foreground and network state, sends it
 * to LogWs and passes a capped line to writeLine. Because one single-thread executor runs every
 * task, prepare, writes and flushes run in submission order and never overlap.
 */
package com.netease.nimlib.log.writer;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.NimConfig;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.log.LogWs;
import com.netease.nimlib.log.writer.util.LogPathUtil;
import com.netease.nimlib.network.NetworkManager;
import com.netease.nimlib.network.status.NetworkStatus;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class LogBase {
    String filePath;
    int maxFileSize;
    int maxCacheSize;

    private LogCondition condition;
    /**
     * The single worker thread is what keeps prepare ahead of the first writeLine and keeps lines
     * in call order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private int level = Log.DEBUG;

    private static LogBase instance;

    /**
     * The fallback instance has empty hooks, so its records still reach logcat and LogWs but
     * writeLine stores nothing.
     */
    public static LogBase getInstance() {
        if (instance == null) {
            instance = new LogBase() {
                @Override
                void prepare(boolean zip) {

                }

                @Override
                void flush2() {

                }

                @Override
                void writeLine(String line) {

                }
            };
        }
        return instance;
    }

    public interface LogCondition {
        boolean shouldWrite();
    }

    /**
     * A size of zero or less falls back to a default: init(..., 0, -1, ...) leaves maxFileSize
     * 134217728 and maxCacheSize 67108864.
     */
    public void init(String dir, String name, int level, int maxSize, int maxCacheSize, boolean stateWrittenZip, LogCondition condition) {
        this.filePath = LogPathUtil.buildPath(dir, name);
        this.level = level;
        this.condition = condition;
        this.maxFileSize = maxSize;
        this.maxCacheSize = maxCacheSize;

        if (maxSize <= 0) {
            this.maxFileSize = 128 * 1024 * 1024;
        }

        if (maxCacheSize <= 0) {
            this.maxCacheSize = 64 * 1024 * 1024;
        }

        submit(() -> prepare(stateWrittenZip));
    }

    public void flush() {
        // Before init sets a path there is nothing to flush, so no task is queued.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        submit(new Runnable() {
            @Override
            public void run() {
                flush2();
            }
        });
    }

    public void log(final int level, final String tag, final String msg, final Throwable tr) {
        // Until init sets filePath every record is dropped here, including its logcat echo.
        if (NimConfig.isLogEnabled() && !TextUtils.isEmpty(this.filePath) && !TextUtils.isEmpty(msg)) {
            ////////////////////////////////////////////////////////////////////
            ////////// IO操作尽量不在主线程执行 ////////////
            ////////////////////////////////////////////////////////////////////
            final long timeMillis = System.currentTimeMillis();
            final long id = Thread.currentThread().getId();
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    try {
                        String timestamp = LogFormatter.formatTime(timeMillis);
                        // The logcat echo comes before the level check, so it shows records that
                        // the file filter drops.
                        if (com.netease.nimlib.log.debug.LogcatSwitch.isEnabled()) {
                            Log.println(level, tag, id + "/" + msg + "\n" + Log.getStackTraceString(tr));
                        }
                        // Android priorities rise from VERBOSE 2 to ERROR 6; with the default
                        // level DEBUG (3), verbose records are skipped and warn (5) is written.
                        if (LogBase.this.level <= level && (condition == null || condition.shouldWrite())) {
                            final String line = LogFormatter.formatLine(tag, timestamp,
                                    String.format("[%s][%s|%s]/%s", id, getForegroundState(), getNetworkType(), msg), tr);
                            LogWs.sendLog(line);
                            // LogWs has already received the full line; only the written copy is
                            // cut to 8192 characters plus a marker.
                            String finalLine = line.length() > 8192 ? line.substring(0, 8192) + " ... (truncated)" : line;
                            writeLine(finalLine);
                        }
                    } catch (Throwable throwable) {
                        Log.e("LogBase", "writeLog error", throwable);
                    }
                }
            };
            try {
                // execute can reject the task, which is only printed so the caller keeps running.
                submit(run);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 前后台状态
     */
    private String getForegroundState() {
        Boolean state = AppForegroundWatcherCompat.isForeground();
        // A null result means the state is unknown, shown as U.
        if (state == null) {
            return "U";
        } else if (state) {
            return "F";
        } else {
            return "B";
        }
    }

    /**
     * Maps the current network type code to a short label.
     */
    private String getNetworkType() {
        NetworkStatus status = NetworkManager.getInstance().getNetworkStatus();
        Integer nt = status == null ? null : status.getType();
        // A missing status is treated as code 0, which falls to the U label.
        if (nt == null) {
            nt = 0;
        }

        switch (nt) {
            case 1:
                return "2";
            case 2:
                return "3";
            case 3:
                return "4";
            case 4:
                return "5";
            case 10:
                return "W";
            default:
                return "U";
        }
    }

    private void submit(Runnable r) {
        executor.execute(r);
    }

    /**
     * The three hooks run only on the worker thread, in the order their tasks were submitted.
     */
    abstract void writeLine(String line);

    abstract void prepare(boolean zip);

    abstract void flush2();

    /**
     * Overloads without a throwable pass null, which the logcat echo prints as an empty stack
     * trace.
     */
    public void info(final String tag, final String msg) {
        info(tag, msg, null);
    }

    public void info(String tag, String msg, Throwable tr) {
        log(Log.INFO, tag, msg, tr);
    }

    public void verbose(final String tag, final String msg) {
        verbose(tag, msg, null);
    }

    public void verbose(String tag, String msg, Throwable tr) {
        log(Log.VERBOSE, tag, msg, tr);
    }

    public void error(final String tag, final String msg) {
        error(tag, msg, null);
    }

    public void error(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    public void debug(final String tag, final String msg) {
        debug(tag, msg, null);
    }

    public void debug(String tag, String msg, Throwable tr) {
        log(Log.DEBUG, tag, msg, tr);
    }

    public void warn(final String tag, final String msg) {
        warn(tag, msg, null);
    }

    public void warn(String tag, String msg, Throwable tr) {
        log(Log.WARN, tag, msg, tr);
    }
}
