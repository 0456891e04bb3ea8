// Stand-in for the NetEase chat UI kit's ChatUIConfig: hooks for the chat layout, title bar, input "more" panel and message menu.
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.builder.IChatViewCustom;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu;

public class ChatUIConfig {
    public IChatViewCustom chatViewCustom;
    public MessageProperties messageProperties;
    public IChatInputMenu chatInputMenu;
    public IChatPopMenu chatPopMenu;
}
