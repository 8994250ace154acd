/*
 * Stand-in for com.lxj:xpopup (not served): a popup across the bottom of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int dialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
