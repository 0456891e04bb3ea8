// Stand-in for the NetEase common UI confirm dialogs' shared part: a title, an optional text, and negative/positive buttons.
package com.netease.yunxin.kit.common.ui.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseConfirmDialog<D extends BaseConfirmDialog<D>> extends DialogFragment {
    protected String titleStr, contentStr, positiveStr = "OK", negativeStr = "Cancel";
    protected Runnable onPositive, onNegative;

    @SuppressWarnings("unchecked")
    private D self() { return (D) this; }

    public D setTitleStr(String s) { titleStr = s; return self(); }
    public D setContentStr(String s) { contentStr = s; return self(); }
    public D setPositiveStr(String s) { positiveStr = s; return self(); }
    public D setNegativeStr(String s) { negativeStr = s; return self(); }

    public void show(FragmentManager manager) { show(manager, getClass().getSimpleName()); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = text(titleStr, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);
        if (contentStr != null) root.addView(text(contentStr, 15));
        LinearLayout buttons = new LinearLayout(requireContext());
        TextView negative = text(negativeStr, 16), positive = text(positiveStr, 16);
        negative.setOnClickListener(v -> { dismiss(); if (onNegative != null) onNegative.run(); });
        positive.setOnClickListener(v -> { if (onPositive != null) onPositive.run(); if (isAdded()) dismissAllowingStateLoss(); });
        buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(requireContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 24, 0, 24);
        return t;
    }
}
