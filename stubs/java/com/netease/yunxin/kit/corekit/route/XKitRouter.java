// Stand-in for the NetEase UI kits' XKitRouter: route keys mapped to activities, started with the params as extras.
package com.netease.yunxin.kit.corekit.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.yunxin.kit.corekit.XKit;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class XKitRouter {
    private static final Map<String, Class<?>> ROUTES = new HashMap<>();

    public static void registerRouter(String path, Class<?> target) { ROUTES.put(path, target); }
    public static Navigation withKey(String path) { return new Navigation(path); }

    public static class Navigation {
        private final String path;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private Context context;

        Navigation(String path) { this.path = path; }
        public Navigation withParam(String key, Object value) { params.put(key, value); return this; }
        public Navigation withContext(Context context) { this.context = context; return this; }

        public static boolean navigate(Navigation navigation) { return navigation.navigate(); }

        /** Starts the route's activity; false when nothing is registered under the key. */
        public boolean navigate() {
            Class<?> target = ROUTES.get(path);
            Context ctx = context != null ? context : XKit.instance() == null ? null : XKit.instance().getContext();
            if (target == null || ctx == null) return false;
            Intent intent = new Intent(ctx, target);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object v = e.getValue();
                if (v == null || v instanceof String) intent.putExtra(e.getKey(), (String) v);
                else if (v instanceof Serializable) intent.putExtra(e.getKey(), (Serializable) v);
                else intent.putExtra(e.getKey(), String.valueOf(v));
            }
            if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            return true;
        }
    }
}
