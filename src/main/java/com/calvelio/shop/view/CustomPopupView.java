package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup that opens under an anchor and covers the rest of the screen with a dim layer; the
 * content sits at the chosen gravity and a tap on the dim layer closes it.
 */
public class CustomPopupView {

    private final Context context;
    private final FrameLayout root;
    private final PopupWindow popup;
    private int gravity = Gravity.TOP;

    public CustomPopupView(Context context) {
        this.context = context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(v -> dismiss());
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
    }

    public CustomPopupView gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomPopupView setContentView(View content) {
        root.removeAllViews();
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return this;
    }

    /** Opens below the anchor, as tall as the screen space left under it. */
    public void showWithView(View anchor) {
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int below = frame.bottom - loc[1] - anchor.getHeight();
        popup.setHeight(below > 0 ? below : context.getResources().getDisplayMetrics().heightPixels / 2);
        popup.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
