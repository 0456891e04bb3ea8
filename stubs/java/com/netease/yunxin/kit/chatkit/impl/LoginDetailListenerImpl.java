// Stand-in for the NetEase chat kit's LoginDetailListenerImpl: a login-detail listener to override.
package com.netease.yunxin.kit.chatkit.impl;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginDetailListener;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncState;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMDataSyncType;

public class LoginDetailListenerImpl implements V2NIMLoginDetailListener {
    @Override public void onDataSync(V2NIMDataSyncType type, V2NIMDataSyncState state, V2NIMError error) { }
}
