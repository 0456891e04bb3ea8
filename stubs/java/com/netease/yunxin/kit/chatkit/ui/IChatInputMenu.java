// Stand-in for the NetEase chat UI kit's IChatInputMenu: edits the "more" panel's actions and handles their clicks (true = handled).
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;
import android.view.View;

import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.List;

public interface IChatInputMenu {
    default List<ActionItem> customizeInputMore(List<ActionItem> actionItemList) { return actionItemList; }
    default boolean onCustomInputClick(Context context, View view, String action) { return false; }
}
