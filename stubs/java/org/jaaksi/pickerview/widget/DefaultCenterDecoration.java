// Stand-in for pickerview's DefaultCenterDecoration: the two lines that mark a picker's centre row.
package org.jaaksi.pickerview.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DefaultCenterDecoration {
    public static Rect sDefaultMarginRect = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultCenterDecoration() {
        paint.setColor(0xFFE5E5E5);
        paint.setStrokeWidth(2);
    }

    public void drawIndicator(Canvas canvas, int left, int top, int right, int bottom) {
        Rect m = sDefaultMarginRect;
        canvas.drawLine(left + m.left, top + m.top, right - m.right, top + m.top, paint);
        canvas.drawLine(left + m.left, bottom - m.bottom, right - m.right, bottom - m.bottom, paint);
    }
}
