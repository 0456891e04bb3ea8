// Stand-in for XPopup's CenterPopupView: a centred popup.
package com.lxj.xpopup.core;

import android.content.Context;


public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context, CENTER);
    }
}
