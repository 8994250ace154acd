package com.calvelio.shop.ui.home.activity;

import android.os.Bundle;

import com.calvelio.shop.ui.shopcar.activity.GoodsActiveLookActivity;

/**
 * A package promotion (extra "suitMarketingId" from goods detail): the promotion screen of
 * GoodsActiveLookActivity, opened on that marketing.
 */
public class ActiveDetailActivity extends GoodsActiveLookActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("marketId", (long) getIntent().getIntExtra("suitMarketingId", 0));
        super.onCreate(savedInstanceState);
    }
}
