// Stand-in for the NetEase common UI BottomConfirmDialog: a confirm dialog at the bottom of the screen.
package com.netease.yunxin.kit.common.ui.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomConfirmDialog extends BaseConfirmDialog<BottomConfirmDialog> {
    public BottomConfirmDialog setConfirmListener(ConfirmListener l) {
        onPositive = l::onPositive;
        onNegative = l::onNegative;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window w = getDialog() == null ? null : getDialog().getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
