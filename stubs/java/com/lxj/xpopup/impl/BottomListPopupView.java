// Stand-in for XPopup's BottomListPopupView: a bottom list of texts, reporting the one tapped.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected View createImplView() {
        // The stub puts the rows in a plain LinearLayout, so a list taller than the window is cut
        // off, whereas the library's list is a RecyclerView that scrolls.
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(title)) item(box, title, 0xFF999999);
        for (int i = 0; i < data.length; i++) {
            int position = i;
            item(box, data[i], 0xFF222222).setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                dismiss();
            });
        }
        return box;
    }

    private TextView item(LinearLayout box, CharSequence s, int color) {
        TextView v = new TextView(getContext());
        v.setText(s);
        v.setTextSize(16);
        v.setTextColor(color);
        v.setGravity(Gravity.CENTER);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        v.setPadding(pad, pad, pad, pad);
        box.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return v;
    }
}
