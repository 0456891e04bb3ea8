// Stand-in for the NetEase IM SDK's V2NIMTeamJoinActionInfoQueryOption (which join requests and invitations to list; the defaults: all).
package com.netease.nimlib.sdk.v2.team.option;

public class V2NIMTeamJoinActionInfoQueryOption {
}
