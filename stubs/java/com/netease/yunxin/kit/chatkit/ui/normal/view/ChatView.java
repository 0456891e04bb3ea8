// Stand-in for the NetEase chat UI kit's ChatView: title bar, message list and input bar (more, text, send) of a chat page.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.interfaces.IChatView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public class ChatView extends LinearLayout implements IChatView {
    private final BackTitleBar titleBar;
    private final RecyclerView list;
    private final LinearLayout bottom;
    private final EditText input;
    private final Button send, more;

    public ChatView(Context context) { this(context, null); }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new BackTitleBar(context);
        titleBar.setActionText("···");
        list = new RecyclerView(context);
        bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        more = new Button(context);
        more.setText("+");
        input = new EditText(context);
        input.setHint(R.string.netease_chat_hint);
        send = new Button(context);
        send.setText(R.string.netease_chat_send);
        bottom.addView(more, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottom.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override public TextView getTitleView() { return titleBar.getTitleTextView(); }
    @Override public View getTitleBarRightView() { return titleBar.getActionView(); }
    @Override public RecyclerView getMessageListView() { return list; }
    @Override public EditText getInputView() { return input; }
    @Override public View getSendView() { return send; }
    @Override public View getMoreView() { return more; }
    @Override public ViewGroup getChatBodyBottomLayout() { return bottom; }
}
