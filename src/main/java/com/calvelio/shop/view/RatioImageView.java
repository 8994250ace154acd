package com.calvelio.shop.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image whose height follows its width (square), for goods pictures in grids; a fixed height
 * from the layout wins.
 */
public class RatioImageView extends AppCompatImageView {

    /** Height divided by width. */
    private static final float RATIO = 1f;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredWidth() * RATIO));
        }
    }
}
