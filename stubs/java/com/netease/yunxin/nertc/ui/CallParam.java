// Stand-in for the NetEase call UI's call parameters handed to the notification config fetcher.
package com.netease.yunxin.nertc.ui;

public class CallParam {
    private final String callerAccId;
    private final int callType;

    public CallParam(String callerAccId, int callType) { this.callerAccId = callerAccId; this.callType = callType; }
    public String getCallerAccId() { return callerAccId; }
    public int getCallType() { return callType; }
}
