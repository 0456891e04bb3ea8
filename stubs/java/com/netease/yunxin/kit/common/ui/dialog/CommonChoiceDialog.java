// Stand-in for the NetEase common UI CommonChoiceDialog: a centred confirm dialog.
package com.netease.yunxin.kit.common.ui.dialog;

public class CommonChoiceDialog extends BaseConfirmDialog<CommonChoiceDialog> {
    public CommonChoiceDialog setConfirmListener(ChoiceListener l) {
        onPositive = l::onPositive;
        onNegative = l::onNegative;
        return this;
    }
}
