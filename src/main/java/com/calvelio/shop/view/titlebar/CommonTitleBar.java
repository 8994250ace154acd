/*
 * Builds a fixed title bar in code: the constructor reads android:text from the layout, adds a
 * back arrow pinned to the start and a single-line title centred in the bar, and forwards back
 * taps to whatever listener is set, while setTitle replaces the title text later.
 */
package com.calvelio.shop.view.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar with a back arrow at the left and a centred title (android:text in the layout, or
 * setTitle).
 */
public class CommonTitleBar extends RelativeLayout {

    private final TextView titleView;
    private DefaultTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Asks only for android:text, so index 0 of the returned array is that attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();
        // A background given in the layout is kept; white is used only when none was set.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Converts dp to pixels: with density 2, the side padding becomes 24 px and the minimum
        // height 88 px.
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(12 * density);
        setMinimumHeight(Math.round(44 * density));
        TextView back = new TextView(context);
        back.setText("〈");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        back.setTextColor(Color.parseColor("#333333"));
        back.setGravity(Gravity.CENTER);
        back.setPadding(pad, 0, pad, 0);
        // The listener is read at tap time, so it may be set after construction; taps before that
        // do nothing.
        back.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
        });
        // wrap_content high: a match_parent child would make a wrap_content bar fill its parent
        LayoutParams backLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backLp.addRule(ALIGN_PARENT_START);
        backLp.addRule(CENTER_VERTICAL);
        addView(back, backLp);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titleView, titleLp);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnTitleBarListener(DefaultTitleBarListener listener) {
        this.listener = listener;
    }
}
