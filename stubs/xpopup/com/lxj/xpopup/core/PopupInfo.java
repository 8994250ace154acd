/*
 * Stand-in for com.lxj:xpopup (not served): the settings a XPopup.Builder gives a popup.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    /** 0 means no limit. */
    public int maxHeight;
    public boolean autoFocusEditText = true;
    public PopupAnimation popupAnimation;
    public boolean enableDrag = true;
}
