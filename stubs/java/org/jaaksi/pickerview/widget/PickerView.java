// Stand-in for pickerview's PickerView: a BasePickerView that shows text rows, the centre row larger and darker.
package org.jaaksi.pickerview.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.tellelio.pickerview.R;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends BasePickerView {
    /** Text sizes in sp. */
    public static int sOutTextSize = 18;
    public static int sCenterTextSize = 22;

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final float outTextSize, centerTextSize;
    private final int centerColor, outColor;
    private List<? extends CharSequence> items = new ArrayList<>();

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PickerView);
        outTextSize = a.getDimension(R.styleable.PickerView_pv_out_text_size, sp(sOutTextSize));
        centerTextSize = a.getDimension(R.styleable.PickerView_pv_center_text_size, sp(sCenterTextSize));
        centerColor = a.getColor(R.styleable.PickerView_pv_start_color, 0xFF333333);
        outColor = a.getColor(R.styleable.PickerView_pv_end_color, 0xFFAAAAAA);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setItems(List<? extends CharSequence> items, int selected) {
        this.items = items;
        setSelectedPosition(selected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected void drawItem(Canvas canvas, int position, float y, float distance) {
        paint.setTextSize(centerTextSize + (outTextSize - centerTextSize) * distance);
        paint.setColor((Integer) argb.evaluate(distance, centerColor, outColor));
        CharSequence text = TextUtils.ellipsize(items.get(position), paint, getWidth() - getPaddingLeft() - getPaddingRight(), TextUtils.TruncateAt.END);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, 0, text.length(), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
    }
}
