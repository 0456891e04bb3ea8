// Stand-in for the NetEase UI kits' XKitService: a kit module set up at start.
package com.netease.yunxin.kit.corekit;

import android.content.Context;

public interface XKitService {
    XKitService create(Context context);
}
