// Stand-in for the TitleBar library's TitleBar: a bar with a left (back) view, a centred title, a right text and a bottom line.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView, titleView, rightView;
    private final View lineView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, a.getString(R.styleable.TitleBar_bar_leftTitle), 15, 0xFF333333);
        // When no bar_title is set, the library's TitleBar shows the host Activity's own
        // android:label, but this stub leaves the title empty.
        titleView = addText(Gravity.CENTER, a.getString(R.styleable.TitleBar_bar_title), 17, a.getColor(R.styleable.TitleBar_bar_titleColor, 0xFF222222));
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, a.getString(R.styleable.TitleBar_bar_rightTitle), 15, a.getColor(R.styleable.TitleBar_bar_rightTitleColor, 0xFF666666));
        if (a.hasValue(R.styleable.TitleBar_bar_titleSize)) titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleBar_bar_titleSize, 0));
        titleView.getPaint().setFakeBoldText(true);
        setLeftIcon(a.getResourceId(R.styleable.TitleBar_bar_leftIcon, R.drawable.hjq_bar_arrow_left));
        lineView = new View(context);
        lineView.setBackgroundColor(0xFFECECEC);
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        lineView.setVisibility(a.getBoolean(R.styleable.TitleBar_bar_lineVisible, true) ? VISIBLE : GONE);
        a.recycle();
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        if (getMinimumHeight() == 0) setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setChildHorizontalPadding(pad, pad, pad);
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(this); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });
    }

    private TextView addText(int gravity, CharSequence text, float sizeSp, int color) {
        TextView v = new TextView(getContext());
        v.setGravity(Gravity.CENTER);
        v.setSingleLine(true);
        v.setText(text);
        v.setTextSize(sizeSp);
        v.setTextColor(color);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return v;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftIcon(int id) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(id, 0, 0, 0);
    }

    public void setRightTitle(CharSequence text) {
        rightView.setText(text);
    }

    public void setRightTitleColor(int color) {
        rightView.setTextColor(color);
    }

    public void setRightTitleSize(float sizeSp) {
        rightView.setTextSize(sizeSp);
    }

    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setChildHorizontalPadding(int start, int middle, int end) {
        leftView.setPaddingRelative(start, 0, middle, 0);
        titleView.setPaddingRelative(middle, 0, middle, 0);
        rightView.setPaddingRelative(middle, 0, end, 0);
    }
}
