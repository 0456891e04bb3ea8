// Stand-in for the NetEase IM SDK's V2NIMLoginOption (login options; the callers pass none).
package com.netease.nimlib.sdk.v2.auth.option;

public class V2NIMLoginOption {
}
