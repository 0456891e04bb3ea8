// Stand-in for the NetEase call kit's NECallEngine: audio and video calls need a device and NetEase's media servers, so none is placed here.
package com.netease.yunxin.kit.call.p2p;

import com.netease.yunxin.kit.call.p2p.model.NERecordProvider;

public class NECallEngine {
    private static final NECallEngine INSTANCE = new NECallEngine();
    private NERecordProvider recordProvider;

    public static NECallEngine sharedInstance() { return INSTANCE; }
    public void setCallRecordProvider(NERecordProvider provider) { recordProvider = provider; }
}
