package com.calvelio.shop.ui.login;

import android.webkit.WebView;

import com.calvelio.shop.ui.home.activity.StoreDetailsWebActivity;

/**
 * Shows a protocol (extras "name": title, "data": its HTML text or its address).
 */
public class ProtocolActivity extends StoreDetailsWebActivity {

    @Override
    protected void loadPage(WebView web) {
        String data = getIntent().getStringExtra("data");
        if (data != null && data.startsWith("http")) {
            web.loadUrl(data);
        } else {
            web.loadDataWithBaseURL(null, data == null ? "" : data, "text/html", "utf-8", null);
        }
    }
}
