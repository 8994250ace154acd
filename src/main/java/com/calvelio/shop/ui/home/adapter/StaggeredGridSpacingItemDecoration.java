/*
 * Splits a fixed spacing across the columns of a staggered grid so the gaps come out even. The
 * parent's layout manager must be a StaggeredGridLayoutManager, or the casts fail.
 */
package com.calvelio.shop.ui.home.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing; // 间隔大小
    private final boolean includeEdge; // 是否包括边缘

    public StaggeredGridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int column = layoutParams.getSpanIndex();
        int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);

        // With spacing 12 and two spans and edges included, column 0 gets left 12 and right 6, and
        // column 1 gets left 6 and right 12. Without edges, column 0 gets 0 and 6, and column 1
        // gets 6 and 0. Integer division can lose a pixel when the spacing is not a multiple of
        // spanCount.
        if (includeEdge) {
            // 包括边缘
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            // 不包括边缘
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

        // Only the first spanCount adapter positions get a top gap; every item gets a bottom gap,
        // so rows are spaced by one spacing.
        if (position < spanCount) {
            // 第一行项目，设置上边距
            outRect.top = spacing;
        }

        // 每个项目设置下边距
        outRect.bottom = spacing;
    }
}
