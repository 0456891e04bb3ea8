// Stand-in for the NetEase IM SDK's internal foreground watcher: the app's process lifecycle (null while unknown).
package com.netease.nimlib.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

public class AppForegroundWatcherCompat {
    public static Boolean isForeground() {
        try {
            return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
