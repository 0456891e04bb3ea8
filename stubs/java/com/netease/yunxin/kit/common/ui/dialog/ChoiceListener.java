// Stand-in for the NetEase common UI ChoiceListener.
package com.netease.yunxin.kit.common.ui.dialog;

public interface ChoiceListener {
    void onPositive();
    void onNegative();
}
