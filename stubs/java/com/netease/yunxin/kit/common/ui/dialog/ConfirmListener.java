// Stand-in for the NetEase common UI ConfirmListener.
package com.netease.yunxin.kit.common.ui.dialog;

public interface ConfirmListener {
    void onPositive();
    void onNegative();
}
