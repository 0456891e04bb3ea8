// Stand-in for the NetEase IM SDK's V2NIMLoginClientChange (changes of the logged-in client list).
package com.netease.nimlib.sdk.v2.auth.enums;

public enum V2NIMLoginClientChange {
    V2NIM_LOGIN_CLIENT_CHANGE_LIST(1), V2NIM_LOGIN_CLIENT_CHANGE_LOGIN(2), V2NIM_LOGIN_CLIENT_CHANGE_LOGOUT(3);

    private final int value;
    V2NIMLoginClientChange(int value) { this.value = value; }
    public int getValue() { return value; }
}
