/*
 * Reuses the broken-lot screen for a single category. Its grid adapter adds the tapped goods to
 * the cart. The page is retitled, the sort strip is hidden, and the intent's category id is handed
 * to the inherited loadGoods.
 */
package com.calvelio.shop.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.adapter.BrokenLotRecommendPopularAdapter;

/**
 * The broken-lot goods of one category (extra "ARG_CATE_ID"), with add to cart.
 */
public class BrokenLotCategoryActivity extends BrokenLotActivity {

    @Override
    protected void initGoodsList() {
        // The grid shows the same inherited goods list the parent screen fills, but an item tap
        // adds that goods to the cart instead of navigating.
        BrokenLotRecommendPopularAdapter adapter = new BrokenLotRecommendPopularAdapter(this);
        adapter.setDataList(goods);
        adapter.setOnItemClickListener((data, position) -> addShopCar(data));
        goodsRc.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.broken_lot_title_tv)).setText("拆零分类");
        // The sort strip is hidden because the goods here are already limited to one category.
        findViewById(R.id.broken_lot_sort_rc).setVisibility(View.GONE);
        // The value is null when the intent has no "ARG_CATE_ID" extra.
        loadGoods(getIntent().getStringExtra("ARG_CATE_ID"));
    }
}
