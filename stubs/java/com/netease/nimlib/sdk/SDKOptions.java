// Stand-in for the NetEase IM SDK's SDKOptions (init options).
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public boolean reducedIM, asyncInitSDK, disableAwake, enableFcs = true, enableTeamMsgAck;
}
