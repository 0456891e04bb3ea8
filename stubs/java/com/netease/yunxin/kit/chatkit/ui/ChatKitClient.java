// Stand-in for the NetEase chat UI kit's ChatKitClient: holds the chat UI config the chat pages use.
package com.netease.yunxin.kit.chatkit.ui;

public class ChatKitClient {
    private static ChatUIConfig config;

    public static void setChatUIConfig(ChatUIConfig c) { config = c; }
    public static ChatUIConfig getChatUIConfig() { return config; }
}
