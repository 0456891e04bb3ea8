// Stand-in for the NetEase call UI's CallKitUIOptions and its builder.
package com.netease.yunxin.nertc.ui;

import com.netease.lava.nertc.sdk.NERtcOption;

public class CallKitUIOptions {
    public interface NotificationConfigFetcher { CallKitNotificationConfig fetch(CallParam param); }

    public String rtcAppKey;
    public long timeOutMillisecond;
    public NotificationConfigFetcher notificationConfigFetcher;
    public boolean resumeBGInvitation;
    public NERtcOption rtcSdkOption;
    public int initRtcMode;

    public static class Builder {
        private final CallKitUIOptions o = new CallKitUIOptions();

        public Builder rtcAppKey(String key) { o.rtcAppKey = key; return this; }
        public Builder timeOutMillisecond(long ms) { o.timeOutMillisecond = ms; return this; }
        public Builder notificationConfigFetcher(NotificationConfigFetcher f) { o.notificationConfigFetcher = f; return this; }
        public Builder resumeBGInvitation(boolean resume) { o.resumeBGInvitation = resume; return this; }
        public Builder rtcSdkOption(NERtcOption option) { o.rtcSdkOption = option; return this; }
        public Builder initRtcMode(int mode) { o.initRtcMode = mode; return this; }
        public CallKitUIOptions build() { return o; }
    }
}
