// Stand-in for the SplitEditText library: an EditText drawn as a row of boxes, one character each, reporting input and completion.
package com.king.view.splitedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SplitEditText extends AppCompatEditText {
    private final int count, boxColor, boxFocusColor;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextInputListener listener;

    public interface OnTextInputListener {
        void onTextInputChanged(String text, int length);

        void onTextInputCompleted(String text);
    }

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SplitEditText);
        count = Math.max(1, a.getInt(R.styleable.SplitEditText_split_count, 6));
        boxColor = a.getColor(R.styleable.SplitEditText_split_boxColor, 0xFFCCCCCC);
        boxFocusColor = a.getColor(R.styleable.SplitEditText_split_boxFocusColor, 0xFFEB5433);
        a.recycle();
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(count)});
        setBackground(null);
        // The stub hides the system cursor and draws no cursor of its own, whereas the library
        // draws a blinking cursor in the box being filled.
        setCursorVisible(false);
        setLongClickable(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                setSelection(s.length());
                if (listener == null) return;
                listener.onTextInputChanged(s.toString(), s.length());
                if (s.length() == count) listener.onTextInputCompleted(s.toString());
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText() == null ? "" : getText().toString();
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        boolean hidden = variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_PASSWORD;
        float gap = 6 * getResources().getDisplayMetrics().density, half = boxPaint.getStrokeWidth() / 2;
        float box = Math.min((getWidth() - gap * (count - 1)) / count, getHeight() - half * 2);
        float left = (getWidth() - box * count - gap * (count - 1)) / 2, top = (getHeight() - box) / 2;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = top + box / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < count; i++) {
            float x = left + i * (box + gap);
            boxPaint.setColor(isFocused() && i == Math.min(text.length(), count - 1) ? boxFocusColor : boxColor);
            // The stub draws only outlined square boxes, whereas the library can also draw its
            // inputs in a line style.
            canvas.drawRect(x + half, top + half, x + box - half, top + box - half, boxPaint);
            if (i < text.length()) canvas.drawText(hidden ? "\u25CF" : text.substring(i, i + 1), x + box / 2, baseline, textPaint);
        }
    }
}
