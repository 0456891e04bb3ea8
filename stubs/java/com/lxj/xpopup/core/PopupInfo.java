// Stand-in for XPopup's PopupInfo: the options an XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean moveUpToKeyboard = true;
    public boolean enableDrag = true;
    public View atView;
}
