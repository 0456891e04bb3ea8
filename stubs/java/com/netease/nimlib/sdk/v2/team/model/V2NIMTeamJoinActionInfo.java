// Stand-in for the NetEase IM SDK's V2NIMTeamJoinActionInfo (a join request or invitation reaching a manager).
package com.netease.nimlib.sdk.v2.team.model;

import java.io.Serializable;

public class V2NIMTeamJoinActionInfo implements Serializable {
    private String teamId, operatorAccountId, postscript;
    private int actionType;   // 0 application
    private long timestamp;

    public String getTeamId() { return teamId; }
    public String getOperatorAccountId() { return operatorAccountId; }
    public String getPostscript() { return postscript; }
    public int getActionType() { return actionType; }
    public long getTimestamp() { return timestamp; }
}
