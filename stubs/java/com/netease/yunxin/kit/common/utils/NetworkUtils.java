// Stand-in for the NetEase common NetworkUtils: whether the device has a connected network.
package com.netease.yunxin.kit.common.utils;

import com.netease.nimlib.network.NetworkManager;
import com.netease.nimlib.network.status.NetworkStatus;

public class NetworkUtils {
    public static boolean isConnected() {
        NetworkStatus s = NetworkManager.getInstance().getNetworkStatus();
        return s == null || s.getType() != 0;
    }
}
