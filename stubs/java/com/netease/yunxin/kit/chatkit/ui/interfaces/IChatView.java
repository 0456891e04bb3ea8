// Stand-in for the NetEase chat UI kit's IChatView: the parts of a chat layout that the chat page drives.
package com.netease.yunxin.kit.chatkit.ui.interfaces;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageAdapter;

public interface IChatView {
    TextView getTitleView();
    View getTitleBarRightView();
    RecyclerView getMessageListView();
    EditText getInputView();
    View getSendView();
    View getMoreView();
    ViewGroup getChatBodyBottomLayout();

    default void clearMessageList() {
        RecyclerView list = getMessageListView();
        if (list.getAdapter() instanceof ChatMessageAdapter) ((ChatMessageAdapter) list.getAdapter()).clear();
    }
}
