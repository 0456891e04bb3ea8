// Stand-in for the NetEase chat UI kit's MessageProperties (chat page look and the title bar's right button action).
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.view.View;

public class MessageProperties {
    public View.OnClickListener titleBarRightClick;
}
