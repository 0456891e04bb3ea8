// Stand-in for the NetEase chat UI kit's ChatUIService (the chat UI module, registered with XKit).
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;

import com.netease.yunxin.kit.corekit.XKitService;

public class ChatUIService implements XKitService {
    @Override public XKitService create(Context context) { return this; }
}
