package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Head of the store home page: a paging banner of ads (its adapter moves on when a video ends).
 */
public class StoreHomeNativeFirstHeadView extends FrameLayout {

    private final ViewPager pager;

    public StoreHomeNativeFirstHeadView(Context context) {
        this(context, null);
    }

    public StoreHomeNativeFirstHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Pages to the next banner item. */
    public void toNext() {
        if (pager.getAdapter() != null && pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }
}
