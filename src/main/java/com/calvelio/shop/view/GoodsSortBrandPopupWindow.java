package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Full-width drop-down window for the brand filter of a goods list; closes on an outside tap.
 */
public class GoodsSortBrandPopupWindow extends PopupWindow {

    public GoodsSortBrandPopupWindow(Context context) {
        super(context);
        FrameLayout content = new FrameLayout(context);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
