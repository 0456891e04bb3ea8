// Stand-in for the NetEase chat kit's ErrorUtils: a toast for an IM error code.
package com.netease.yunxin.kit.chatkit.utils;

import android.content.Context;
import android.widget.Toast;

import com.netease.nimlib.sdk.NimCore;
import com.netease.yunxin.kit.chatkit.ui.R;

public class ErrorUtils {
    public static void showErrorCodeToast(Context context, int errorCode) {
        int text;
        switch (errorCode) {
            case NimCore.ERR_NETWORK: text = R.string.netease_error_network; break;
            case NimCore.ERR_NO_PERMISSION: text = R.string.netease_error_no_permission; break;
            default: text = R.string.netease_error_failed;
        }
        Toast.makeText(context, context.getString(text) + " (" + errorCode + ")", Toast.LENGTH_SHORT).show();
    }
}
