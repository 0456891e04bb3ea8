// Stand-in for the NetEase IM SDK's V2NIMMessageNotificationAttachment (a team notification's content).
package com.netease.nimlib.sdk.v2.message.attachment;

import com.netease.nimlib.sdk.v2.message.enums.V2NIMMessageNotificationType;
import com.netease.nimlib.sdk.v2.team.params.V2NIMUpdateTeamInfoParams;

import java.util.List;

public class V2NIMMessageNotificationAttachment extends V2NIMMessageAttachment {
    private int type;
    private List<String> targetIds;
    private V2NIMUpdateTeamInfoParams updatedTeamInfo;

    public V2NIMMessageNotificationType getType() { return V2NIMMessageNotificationType.typeOfValue(type); }
    public List<String> getTargetIds() { return targetIds; }
    public V2NIMUpdateTeamInfoParams getUpdatedTeamInfo() { return updatedTeamInfo; }
}
