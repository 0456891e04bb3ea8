// Stand-in for the NetEase IM SDK's V2NIMLoginClient (another logged-in client of the same account).
package com.netease.nimlib.sdk.v2.auth.model;

public class V2NIMLoginClient {
}
