// Stand-in for pickerview's BasePickerView: a vertical wheel of rows that scrolls, flings and snaps to the picked row; a tap on a row picks it.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.tellelio.pickerview.R;

import org.jaaksi.pickerview.util.Util;

public abstract class BasePickerView extends View {
    public static int sDefaultVisibleItemCount = 5;
    /** Row height in dp. */
    public static int sDefaultItemSize = 50;
    public static boolean sDefaultIsCirculation = false;
    public static boolean sDefaultDrawIndicator = true;

    public interface OnSelectedListener {
        void onSelected(BasePickerView pickerView, int position);
    }

    protected final int visibleItemCount;
    protected final int itemSize;
    protected final boolean isCirculation;
    private final boolean drawIndicator = sDefaultDrawIndicator;
    private final DefaultCenterDecoration decoration = new DefaultCenterDecoration();
    private final OverScroller scroller;
    private final int touchSlop, minFling, maxFling;
    private VelocityTracker velocity;
    private float offset, downY, lastY;
    private boolean dragging;
    private int selected;
    private OnSelectedListener listener;

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasePickerView);
        visibleItemCount = a.getInt(R.styleable.BasePickerView_pv_visible_item_count, sDefaultVisibleItemCount);
        itemSize = a.getDimensionPixelSize(R.styleable.BasePickerView_pv_item_size, Util.dip2px(context, sDefaultItemSize));
        isCirculation = a.getBoolean(R.styleable.BasePickerView_pv_is_circulation, sDefaultIsCirculation);
        a.recycle();
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    public abstract int getItemCount();

    /** Draws row [position] with its centre at y; distance is 0 at the centre row and 1 a row away or more. */
    protected abstract void drawItem(Canvas canvas, int position, float y, float distance);

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selected;
    }

    /** Picks [position] at once, without telling the listener. */
    public void setSelectedPosition(int position) {
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(position, getItemCount() - 1));
        offset = selected * itemSize;
        invalidate();
    }

    public boolean isScrolling() {
        return dragging || !scroller.isFinished();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemSize * visibleItemCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = getItemCount();
        float center = getHeight() / 2f;
        if (n > 0) {
            int first = (int) Math.floor(offset / itemSize);
            int half = visibleItemCount / 2 + 1;
            for (int p = first - half; p <= first + half + 1; p++) {
                if (!isCirculation && (p < 0 || p >= n)) continue;
                float y = center + p * itemSize - offset;
                drawItem(canvas, Math.floorMod(p, n), y, Math.min(1f, Math.abs(y - center) / itemSize));
            }
        }
        if (drawIndicator) {
            decoration.drawIndicator(canvas, 0, (int) (center - itemSize / 2f), getWidth(), (int) (center + itemSize / 2f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemCount() == 0) return false;
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = y;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    offset = clamp(offset - (y - lastY));
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocity.computeCurrentVelocity(1000, maxFling);
                    int vy = (int) velocity.getYVelocity();
                    dragging = false;
                    if (Math.abs(vy) > minFling) {
                        int min = isCirculation ? Integer.MIN_VALUE / 2 : 0;
                        int max = isCirculation ? Integer.MAX_VALUE / 2 : (getItemCount() - 1) * itemSize;
                        scroller.fling(0, (int) offset, 0, -vy, 0, 0, min, max);
                        postOnAnimation(step);
                    } else {
                        settle();
                    }
                } else {
                    // a tap: the tapped row comes to the centre
                    int rows = Math.round((y - getHeight() / 2f) / itemSize);
                    scrollTo(Math.round(offset / itemSize) + rows);
                }
                recycle();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle();
                recycle();
                break;
        }
        return true;
    }

    private void recycle() {
        velocity.recycle();
        velocity = null;
    }

    private float clamp(float value) {
        return isCirculation ? value : Math.max(0, Math.min(value, (getItemCount() - 1) * itemSize));
    }

    private void scrollTo(int row) {
        int dy = (int) (clamp(row * itemSize) - offset);
        if (dy == 0) {
            settle();
        } else {
            scroller.startScroll(0, (int) offset, 0, dy, 250);
            postOnAnimation(step);
        }
    }

    private void settle() {
        int row = Math.round(offset / itemSize);
        if (Math.abs(row * itemSize - offset) >= 1) {
            scrollTo(row);
            return;
        }
        int n = getItemCount();
        int position = Math.floorMod(row, n);
        offset = position * itemSize;
        invalidate();
        if (position != selected) {
            selected = position;
            if (listener != null) listener.onSelected(this, position);
        }
    }

    // Each animation frame moves the rows along the scroller until it stops, then snaps to a row.
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!scroller.computeScrollOffset()) return;
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) settle();
            else postOnAnimation(this);
        }
    };
}
