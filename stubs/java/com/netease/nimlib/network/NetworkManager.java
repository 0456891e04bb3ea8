// Stand-in for the NetEase IM SDK's internal network manager: the current connection from ConnectivityManager.
package com.netease.nimlib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.nimlib.network.status.NetworkStatus;
import com.netease.nimlib.sdk.NimCore;

public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() { return INSTANCE; }

    public NetworkStatus getNetworkStatus() {
        if (NimCore.context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) NimCore.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return new NetworkStatus(0);
        return new NetworkStatus(info.getType() == ConnectivityManager.TYPE_WIFI ? 10 : 3);
    }
}
