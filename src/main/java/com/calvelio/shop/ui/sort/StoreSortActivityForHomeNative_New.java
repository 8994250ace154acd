package com.calvelio.shop.ui.sort;

import java.util.Map;

/**
 * The goods of a store category, opened from the home category tiles (extras "threeCateID",
 * "storeCateId", "companyType", "companyId", "storeName"); the list works as in
 * SortActivityForHomeNative_New, limited to the store's company.
 */
public class StoreSortActivityForHomeNative_New extends SortActivityForHomeNative_New {

    @Override
    protected String pageTitle() {
        String storeName = getIntent().getStringExtra("storeName");
        return storeName == null || storeName.isEmpty() ? super.pageTitle() : storeName;
    }

    @Override
    protected Map<String, Object> requestBody() {
        Map<String, Object> body = super.requestBody();
        body.put("companyType", getIntent().getIntExtra("companyType", 0));
        body.put("companyId", getIntent().getIntExtra("companyId", 0));
        return body;
    }
}
