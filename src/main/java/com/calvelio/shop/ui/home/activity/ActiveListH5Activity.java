package com.calvelio.shop.ui.home.activity;

import android.webkit.WebView;

import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.net.retrofit.RetrofitClient;

/**
 * H5 list of the group-buying (spell group / package) activities of the store; no extras.
 */
public class ActiveListH5Activity extends StoreDetailsWebActivity {

    @Override
    protected String pageTitle() {
        return "活动专区";
    }

    @Override
    protected void loadPage(WebView web) {
        web.loadUrl(RequestUrl.URL_SK + "activeList?storeId=" + RetrofitClient.BULK_STORE_ID);
    }
}
