// Stand-in for XPopup's ConfirmPopupView: a centred title, text and cancel/confirm buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Lays out the popup in code as a white card with 10dp rounded corners at 80% of the screen width,
 * holding an optional bold title, the content and a cancel/confirm row, and takes every text and
 * listener through its constructor. XPopup's ConfirmPopupView instead inflates a layout resource
 * and gets its texts and listeners through setters.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected View createImplView() {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding((int) (20 * dp), (int) (20 * dp), (int) (20 * dp), (int) (8 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);
        box.setLayoutParams(new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(title)) text(box, title, 18, 0xFF222222, Gravity.CENTER).setTypeface(Typeface.DEFAULT_BOLD);
        text(box, content, 15, 0xFF666666, Gravity.CENTER).setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.END);
        box.addView(row);
        TextView cancel = text(row, cancelText, 16, 0xFF666666, Gravity.CENTER);
        cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        TextView confirm = text(row, confirmText, 16, 0xFFEB5433, Gravity.CENTER);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
        return box;
    }

    private TextView text(LinearLayout parent, CharSequence s, float sp, int color, int gravity) {
        TextView v = new TextView(getContext());
        v.setText(s);
        v.setTextSize(sp);
        v.setTextColor(color);
        v.setGravity(gravity);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        if (parent.getOrientation() == LinearLayout.HORIZONTAL) v.setPadding(pad, pad, pad, pad);
        parent.addView(v);
        return v;
    }
}
