// Stand-in for the NetEase team UI kit's TeamUIService (the team UI module, registered with XKit).
package com.netease.yunxin.kit.teamkit.ui;

import android.content.Context;

import com.netease.yunxin.kit.corekit.XKitService;

public class TeamUIService implements XKitService {
    @Override public XKitService create(Context context) { return this; }
}
