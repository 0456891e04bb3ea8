// Stand-in for the NetEase chat kit's ChatService (the chat data module, registered with XKit).
package com.netease.yunxin.kit.chatkit;

import android.content.Context;

import com.netease.yunxin.kit.corekit.XKitService;

public class ChatService implements XKitService {
    @Override public XKitService create(Context context) { return this; }
}
