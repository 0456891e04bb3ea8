// Stand-in for the NetEase IM SDK's V2NIMLoginListener.
package com.netease.nimlib.sdk.v2.auth;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginClientChange;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMKickedOfflineDetail;
import com.netease.nimlib.sdk.v2.auth.model.V2NIMLoginClient;

import java.util.List;

public interface V2NIMLoginListener {
    void onLoginStatus(V2NIMLoginStatus status);
    void onLoginFailed(V2NIMError error);
    void onKickedOffline(V2NIMKickedOfflineDetail detail);
    void onLoginClientChanged(V2NIMLoginClientChange change, List<V2NIMLoginClient> clients);
}
