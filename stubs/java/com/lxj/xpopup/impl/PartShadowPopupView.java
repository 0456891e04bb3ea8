// Stand-in for XPopup's PartShadowPopupView: an attached (below its anchor, shading the window under it) popup.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context, PART_SHADOW);
    }
}
