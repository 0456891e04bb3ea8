// Stand-in for the NetEase IM SDK's V2NIMLoginDetailListener (connection and data-sync progress).
package com.netease.nimlib.sdk.v2.auth;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncState;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncType;

public interface V2NIMLoginDetailListener {
    void onDataSync(V2NIMDataSyncType type, V2NIMDataSyncState state, V2NIMError error);
}
