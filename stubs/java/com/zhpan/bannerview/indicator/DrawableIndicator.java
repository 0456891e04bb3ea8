// Stand-in for the BannerViewPager library's DrawableIndicator: a row of drawables, the selected page's in its own drawable.
package com.zhpan.bannerview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zhpan.indicator.base.IIndicator;

public class DrawableIndicator extends View implements IIndicator {
    private Drawable normal, checked;
    private int pageSize, current, gap;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        this.gap = gap;
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorDrawable(int normalId, int checkedId) {
        normal = ContextCompat.getDrawable(getContext(), normalId);
        checked = ContextCompat.getDrawable(getContext(), checkedId);
        requestLayout();
        return this;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        setVisibility(pageSize > 1 ? VISIBLE : INVISIBLE);
        requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    private int size(Drawable d, boolean width) {
        int s = d == null ? -1 : width ? d.getIntrinsicWidth() : d.getIntrinsicHeight();
        return s > 0 ? s : (int) (6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize == 0 ? 0 : size(checked, true) + (pageSize - 1) * (size(normal, true) + gap);
        int height = Math.max(size(normal, false), size(checked, false));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = getPaddingLeft();
        for (int i = 0; i < pageSize; i++) {
            Drawable d = i == current ? checked : normal;
            int w = size(d, true), h = size(d, false), top = (getHeight() - h) / 2;
            if (d != null) {
                d.setBounds(x, top, x + w, top + h);
                d.draw(canvas);
            }
            x += w + gap;
        }
    }
}
