// Stand-in for the NetEase call UI's CallKitUIService (the call UI module, registered with XKit).
package com.netease.yunxin.nertc.ui;

import android.content.Context;

import com.netease.yunxin.kit.corekit.XKitService;

public class CallKitUIService implements XKitService {
    @Override public XKitService create(Context context) { return this; }
}
