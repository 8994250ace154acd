package com.calvelio.shop.ui.home.activity;

/**
 * Picks the designated line (指定专线, selectType 8) of a store's order; works as
 * OrderSelectedLogisticsActivity.
 */
public class OrderSelectedIntentLineActivity extends OrderSelectedLogisticsActivity {

    @Override
    protected String pageTitle() {
        return "选择指定专线";
    }
}
