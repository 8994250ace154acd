package com.calvelio.shop.ui.home.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings its target item to the top of the list, three times slower than
 * the default one.
 */
public class CustomBounceSmoothScroller extends LinearSmoothScroller {

    public CustomBounceSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 3 * super.calculateSpeedPerPixel(displayMetrics);
    }
}
