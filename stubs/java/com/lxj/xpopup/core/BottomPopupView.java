// Stand-in for XPopup's BottomPopupView: a bottom popup.
package com.lxj.xpopup.core;

import android.content.Context;


public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context, BOTTOM);
    }
}
