// Stand-in for the NetEase common UI ActionItem: one entry of the chat input's "more" panel.
package com.netease.yunxin.kit.common.ui.action;

public class ActionItem {
    private final String action;
    private final int iconResId, titleResId;

    public ActionItem(String action, int iconResId, int titleResId) { this.action = action; this.iconResId = iconResId; this.titleResId = titleResId; }
    public String getAction() { return action; }
    public int getIconResId() { return iconResId; }
    public int getTitleResId() { return titleResId; }
}
