// Stand-in for the NetEase common UI BackTitleBar: a back button that finishes the activity, a title and an optional action.
package com.netease.yunxin.kit.common.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yunxin.kit.chatkit.ui.R;

public class BackTitleBar extends LinearLayout {
    private final TextView back, title, action;

    public BackTitleBar(Context context) { this(context, null); }

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        back = part("‹", 24);
        title = part("", 17);
        action = part("", 15);
        title.setGravity(Gravity.CENTER);
        action.setVisibility(GONE);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(action, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        back.setOnClickListener(v -> { if (getContext() instanceof Activity) ((Activity) getContext()).finish(); });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NeteaseTitleBar);
        title.setText(a.getString(R.styleable.NeteaseTitleBar_titleText));
        a.recycle();
    }

    private TextView part(String text, int sp) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextSize(sp);
        t.setPadding(24, 16, 24, 16);
        return t;
    }

    public BackTitleBar setTitle(String text) { title.setText(text); return this; }
    public TextView getTitleTextView() { return title; }
    public TextView getActionView() { return action; }

    public BackTitleBar setActionText(String text) {
        action.setText(text);
        action.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        return this;
    }
}
