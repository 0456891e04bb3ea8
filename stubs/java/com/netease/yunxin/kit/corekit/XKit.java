// Stand-in for the NetEase UI kits' XKit: holds the application context and the registered kit services.
package com.netease.yunxin.kit.corekit;

import android.content.Context;

import com.netease.nimlib.sdk.NimCore;

import java.util.ArrayList;
import java.util.List;

public class XKit {
    private static XKit instance;
    private final Context context;
    private final List<XKitService> services = new ArrayList<>();

    private XKit(Context context) { this.context = context; }

    public static synchronized XKit initialize(Context context, Object options) {
        if (instance == null) instance = new XKit(context.getApplicationContext());
        if (NimCore.context == null) NimCore.context = instance.context;
        return instance;
    }

    public static XKit instance() { return instance; }
    public Context getContext() { return context; }

    public void registerService(XKitService service) { if (!services.contains(service)) services.add(service); }
}
