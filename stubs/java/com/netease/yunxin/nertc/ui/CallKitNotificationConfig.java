// Stand-in for the NetEase call UI's CallKitNotificationConfig: how an incoming call's notification looks.
package com.netease.yunxin.nertc.ui;

import android.net.Uri;

public class CallKitNotificationConfig {
    public final Integer notificationIconRes;
    public final Uri ringtoneUri;
    public final String title, content;

    public CallKitNotificationConfig(Integer notificationIconRes, Uri ringtoneUri, String title, String content) {
        this.notificationIconRes = notificationIconRes; this.ringtoneUri = ringtoneUri; this.title = title; this.content = content;
    }
}
