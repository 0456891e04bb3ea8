// Stand-in for the NetEase IM SDK's V2NIMLoginService.
package com.netease.nimlib.sdk.v2.auth;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;

public class V2NIMLoginService {
    public V2NIMLoginStatus getLoginStatus() { return NimCore.status(); }
}
