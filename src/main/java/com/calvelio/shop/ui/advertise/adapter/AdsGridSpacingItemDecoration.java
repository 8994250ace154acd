package com.calvelio.shop.ui.advertise.adapter;

import com.calvelio.shop.ui.home.adapter.GridSpacingItemDecoration;

/**
 * Even spacing for a grid of spanCount columns, the same spacing across and down (with or
 * without the outer edges).
 */
public class AdsGridSpacingItemDecoration extends GridSpacingItemDecoration {

    public AdsGridSpacingItemDecoration(boolean includeEdge, int spacing, int spanCount) {
        super(spanCount, spacing, spacing, includeEdge);
    }
}
