// Stand-in for the NetEase IM SDK's V2NIMTeamJoinActionInfo (a join request or invitation reaching a manager).
package com.netease.nimlib.sdk.v2.team.model;

import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinActionStatus;
import com.netease.nimlib.sdk.v2.team.enums.V2NIMTeamJoinActionType;

import java.io.Serializable;

public class V2NIMTeamJoinActionInfo implements Serializable {
    private String teamId, operatorAccountId, postscript;
    private int actionType, actionStatus;   // 0 application; 0 unanswered
    private long timestamp;

    public String getTeamId() { return teamId; }
    public String getOperatorAccountId() { return operatorAccountId; }
    public String getPostscript() { return postscript; }
    public V2NIMTeamJoinActionType getActionType() { return V2NIMTeamJoinActionType.typeOfValue(actionType); }
    public V2NIMTeamJoinActionStatus getActionStatus() { return V2NIMTeamJoinActionStatus.typeOfValue(actionStatus); }
    public long getTimestamp() { return timestamp; }
}
