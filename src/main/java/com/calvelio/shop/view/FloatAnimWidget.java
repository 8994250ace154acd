package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Floating "back to top" button: it slides half out of view while the list is dragged and comes
 * back when the list rests.
 */
public class FloatAnimWidget extends FrameLayout {

    private static final long DURATION = 300;

    public FloatAnimWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Without children from the layout, it draws a round button with an arrow. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            return;
        }
        int size = Math.round(44 * getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
        if (getBackground() == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            circle.setStroke(Math.round(getResources().getDisplayMetrics().density), Color.parseColor("#DDDDDD"));
            setBackground(circle);
        }
        TextView arrow = new TextView(getContext());
        arrow.setText("↑\n顶部");
        arrow.setTextSize(10);
        arrow.setTextColor(Color.parseColor("#333333"));
        arrow.setGravity(Gravity.CENTER);
        addView(arrow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Brings the button fully back. */
    public void showAnimation() {
        animate().cancel();
        animate().translationX(0).alpha(1f).setDuration(DURATION).start();
    }

    /** Moves the button half out to the right and fades it. */
    public void hideAnimation() {
        animate().cancel();
        animate().translationX(getWidth() / 2f).alpha(0.5f).setDuration(DURATION).start();
    }
}
