// Stand-in for the NetEase IM SDK's legacy IMMessage type (passed through intents only).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public interface IMMessage extends Serializable {
}
