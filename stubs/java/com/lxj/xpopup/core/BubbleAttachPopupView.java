// Stand-in for XPopup's BubbleAttachPopupView: a popup in a rounded bubble beside its anchor view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

public class BubbleAttachPopupView extends BasePopupView {
    private final FrameLayout bubble;
    private final GradientDrawable bubbleBg = new GradientDrawable();

    public BubbleAttachPopupView(Context context) {
        super(context, BUBBLE);
        bubble = new FrameLayout(context);
        bubbleBg.setColor(0xFFFFFFFF);
        bubbleBg.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        // The bubble is only a rounded box with no arrow toward the anchor, whereas the library's
        // bubble draws an arrow.
        bubble.setBackground(bubbleBg);
    }

    @Override
    protected void addContent(View content) {
        bubble.addView(content);
        super.addContent(bubble);
    }

    public int getBubbleBgColor() {
        return bubbleBg.getColor() == null ? 0 : bubbleBg.getColor().getDefaultColor();
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBg.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bubble.setOutlineAmbientShadowColor(color);
            bubble.setOutlineSpotShadowColor(color);
        }
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int sizeDp) {
        bubble.setElevation(sizeDp * getResources().getDisplayMetrics().density);
        return this;
    }
}
