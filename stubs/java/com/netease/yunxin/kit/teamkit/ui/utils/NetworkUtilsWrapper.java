// Stand-in for the NetEase team UI kit's NetworkUtilsWrapper: network checks with a toast when offline or failed.
package com.netease.yunxin.kit.teamkit.ui.utils;

import android.content.Context;
import android.widget.Toast;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.utils.NetworkUtils;

public class NetworkUtilsWrapper {
    public static void handleNetworkBrokenResult(Context context, FetchResult<?> result) {
        if (!NetworkUtils.isConnected()) toast(context, context.getString(R.string.netease_error_network));
        else if (result != null && result.getErrorMsg() != null) toast(context, result.getErrorMsg());
    }

    public static boolean checkNetworkAndToast(Context context) {
        if (NetworkUtils.isConnected()) return true;
        toast(context, context.getString(R.string.netease_error_network));
        return false;
    }

    public static void doActionAndFilterNetworkBroken(Context context, Runnable action) {
        if (checkNetworkAndToast(context)) action.run();
    }

    private static void toast(Context context, String text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }
}
