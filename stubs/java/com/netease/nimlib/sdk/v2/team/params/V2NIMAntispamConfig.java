// Stand-in for the NetEase IM SDK's anti-spam settings of a request (the callers pass none).
package com.netease.nimlib.sdk.v2.team.params;

public class V2NIMAntispamConfig {
}
