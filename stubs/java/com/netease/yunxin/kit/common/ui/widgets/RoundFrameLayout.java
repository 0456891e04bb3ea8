// Stand-in for the NetEase common UI RoundFrameLayout: a FrameLayout clipped to rounded corners.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.netease.yunxin.kit.chatkit.ui.R;

public class RoundFrameLayout extends FrameLayout {
    private float radius;

    public RoundFrameLayout(Context context) { this(context, null); }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout);
        radius = a.getDimension(R.styleable.RoundFrameLayout_roundRadius, 0);
        a.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override public void getOutline(View view, Outline outline) { outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius); }
        });
        setClipToOutline(true);
    }

    public void setRadius(float radius) { this.radius = radius; invalidateOutline(); }
}
