/*
 * Adds spacing around grid items by taking the item's position modulo spanCount as its column,
 * which assumes each item fills one column. Neighbouring items together always leave
 * horizontalSpacing between them. includeEdge also puts the full spacing on the outer edges;
 * without it, spacing appears only between items.
 */
package com.calvelio.shop.ui.home.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表间距装饰
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int horizontalSpacing;
    private int verticalSpacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        // With spanCount 3, position 7 falls in column 1.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Integer division truncates. With spanCount 3 and spacing 30, the columns get
            // left/right of 30/10, 20/20 and 10/30, so every gap and both edges come to 30.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * horizontalSpacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets top spacing, while every row gets bottom spacing, so rows
            // are verticalSpacing apart and framed top and bottom.
            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; // item bottom
        } else {
            // With spanCount 3 and spacing 30, the columns get left/right of 0/20, 10/10 and 20/0,
            // so inner gaps are 30 and the outer edges are 0.
            outRect.left = horizontalSpacing * column / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            // Rows after the first get top spacing and no row gets bottom spacing, so there is
            // space only between rows.
            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
            outRect.bottom = 0; // item bottom
        }
    }
}
