/*
 * Stand-in for com.lxj:xpopup (not served): popup animations; only NoAnimation changes anything
 * here (the dialog window gets no animation).
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromBottom, NoAnimation
}
