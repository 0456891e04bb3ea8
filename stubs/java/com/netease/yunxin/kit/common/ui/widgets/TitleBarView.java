// Stand-in for the NetEase common UI TitleBarView: a title between a left and a right image button.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.yunxin.kit.chatkit.ui.R;

public class TitleBarView extends LinearLayout {
    private final ImageView left, right;
    private final TextView title;

    public TitleBarView(Context context) { this(context, null); }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        left = new ImageView(context);
        right = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        left.setVisibility(GONE);
        right.setVisibility(GONE);
        addView(left, new LayoutParams(size, size));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right, new LayoutParams(size, size));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NeteaseTitleBar);
        title.setText(a.getString(R.styleable.NeteaseTitleBar_titleText));
        a.recycle();
    }

    public TitleBarView setTitle(String text) { title.setText(text); return this; }
    public TextView getTitleTextView() { return title; }
    public TitleBarView setLeftImageRes(int res) { left.setImageResource(res); left.setVisibility(VISIBLE); return this; }
    public TitleBarView setLeftImageClick(View.OnClickListener l) { left.setOnClickListener(l); return this; }
    public TitleBarView setRightImageRes(int res) { right.setImageResource(res); right.setVisibility(VISIBLE); return this; }
    public TitleBarView setRightImageClick(View.OnClickListener l) { right.setOnClickListener(l); return this; }
}
