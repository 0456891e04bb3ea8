// Stand-in for the NetEase IM SDK's internal network status (type: 0 none, 1..4 mobile 2G..5G, 10 Wi-Fi).
package com.netease.nimlib.network.status;

public class NetworkStatus {
    private final Integer type;

    public NetworkStatus(Integer type) { this.type = type; }
    public Integer getType() { return type; }
}
