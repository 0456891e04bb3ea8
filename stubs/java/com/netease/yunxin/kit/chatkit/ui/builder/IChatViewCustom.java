// Stand-in for the NetEase chat UI kit's IChatViewCustom: a hook that gets the chat layout once it is built.
package com.netease.yunxin.kit.chatkit.ui.builder;

import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView;

public interface IChatViewCustom {
    void customizeChatLayout(IChatView layout);
}
