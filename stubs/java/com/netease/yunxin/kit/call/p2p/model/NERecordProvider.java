// Stand-in for the NetEase call kit's record provider: told about each finished call so the app can record it.
package com.netease.yunxin.kit.call.p2p.model;

public interface NERecordProvider {
    void onRecordSend(NERecord record);
}
