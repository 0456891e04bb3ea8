// Stand-in for the NetEase call kit's NERecord: one finished call (other side, call type 1 audio / 2 video, end state).
package com.netease.yunxin.kit.call.p2p.model;

public class NERecord {
    public final String accId;
    public final int callType, callState;

    public NERecord(String accId, int callType, int callState) { this.accId = accId; this.callType = callType; this.callState = callState; }
}
