// Stand-in for the Toaster library: shows texts in an android.widget.Toast, from any thread.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class Toaster {
    private static Context context;
    private static Toast last;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {}

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static void show(int id) {
        show((CharSequence) context.getString(id));
    }

    public static void show(Object object) {
        show((CharSequence) (object != null ? object.toString() : "null"));
    }

    public static void show(CharSequence text) {
        // Before init the stub silently drops the text, whereas the library's Toaster throws an
        // IllegalStateException when it has not been initialized.
        if (context == null || TextUtils.isEmpty(text)) return;
        MAIN.post(() -> {
            if (last != null) last.cancel();
            last = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            last.show();
        });
    }
}
