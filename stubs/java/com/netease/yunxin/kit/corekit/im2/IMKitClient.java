// Stand-in for the NetEase UI kits' IMKitClient: IM init, login with account and token, logout, and login listeners.
package com.netease.yunxin.kit.corekit.im2;

import android.content.Context;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginDetailListener;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.option.V2NIMLoginOption;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

public class IMKitClient {
    public static void init(Context context, SDKOptions options, Object uiOptions) {
        NimCore.context = context.getApplicationContext();
        NimCore.options = options;
    }

    public static void login(String account, String token, V2NIMLoginOption option, FetchCallback<Void> callback) {
        NimCore.login(account, token, error -> {
            if (callback == null) return;
            if (error == null) callback.onSuccess(null); else callback.onError(error.getCode(), error.getDesc());
        });
    }

    /** The callback always runs; listeners hear LOGOUT only if this client was logged in or logging in. */
    public static void logout(FetchCallback<Void> callback) {
        NimCore.logout();
        if (callback != null) NimCore.MAIN.post(() -> callback.onSuccess(null));
    }

    public static boolean hasLogin() { return NimCore.status() == V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED; }
    public static String account() { return NimCore.account(); }
    public static V2NIMUser currentUser() { return NimCore.me; }

    public static void addLoginListener(V2NIMLoginListener l) { NimCore.loginListeners.add(l); }
    public static void removeLoginListener(V2NIMLoginListener l) { NimCore.loginListeners.remove(l); }
    public static void addLoginDetailListener(V2NIMLoginDetailListener l) { NimCore.detailListeners.add(l); }
    public static void removeLoginDetailListener(V2NIMLoginDetailListener l) { NimCore.detailListeners.remove(l); }
}
