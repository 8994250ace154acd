/*
 * Sets spacing around each item of a staggered grid so the outer edges get twice the base gap.
 * When `hasHeadView` is true, the item at position 0 is treated as a header and gets bottom
 * spacing only. Every child must carry `StaggeredGridLayoutManager` layout params, because they
 * are cast directly.
 */
package com.calvelio.shop.ui.home.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class HomeGoodsGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private boolean hasHeadView;
    private int spacing;
    /**
     * With the two-argument constructor this stays 0, so `spanIndex` never equals -1. In that case
     * only column 0 gets the doubled left edge, and every other column gets equal sides.
     */
    private int spanNum;

    public HomeGoodsGridSpacingItemDecoration(boolean hasHeadView, int spacing) {
        this.hasHeadView = hasHeadView;
        this.spacing = spacing;
    }

    public HomeGoodsGridSpacingItemDecoration(boolean hasHeadView, int spacing, int spanNum) {
        this.hasHeadView = hasHeadView;
        this.spacing = spacing;
        this.spanNum = spanNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The span index is the column the layout manager placed this item in, counting from 0 at
        // the left.
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        int viewAdapterPosition = parent.getChildAdapterPosition(view);
        // The header at position 0 gets only bottom spacing, with no top or side insets.
        if (hasHeadView) {//头部
            if (viewAdapterPosition == 0) {
                outRect.bottom = spacing;
            } else {
                outRect.top = spacing;
                outRect.bottom = spacing;
                // With spacing 8 and two columns, column 0 gets left 16 and right 8, and column 1
                // gets left 8 and right 16. The middle gap (8+8) therefore equals each outer edge
                // of 16.
                if (spanIndex == 0) {
                    //如果是第0列,设置右间距
                    outRect.right = spacing;
                    //设置左边距离
                    outRect.left = 2 * spacing;
                } else if (spanIndex == (spanNum - 1)) {
                    //如果是最后一列，右间距加倍
                    outRect.right = 2 * spacing;
                    outRect.left = spacing;
                } else {
                    //如果是中间列，左右间距相同
                    outRect.right = spacing;
                    outRect.left = spacing;
                }
            }
        } else {//无头部
            // Without a header, every item follows the same column rules, including the one at
            // position 0.
            outRect.top = spacing;
            outRect.bottom = spacing;
            if (spanIndex == 0) {
                //如果是第0列,设置右间距
                outRect.right = spacing;
                //设置左边距离
                outRect.left = 2 * spacing;
            } else if (spanIndex == (spanNum - 1)) {
                //如果是最后一列，右间距加倍
                outRect.right = 2 * spacing;
                outRect.left = spacing;
            } else {
                //如果是中间列，左右间距相同
                outRect.right = spacing;
                outRect.left = spacing;
            }
        }
    }
}
