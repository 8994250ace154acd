package com.calvelio.shop.ui.home.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.util.WebviewClientJsImpl;

/**
 * H5 page of a store activity (extras "id": page data id, "name": title). The page reaches the
 * app through the "WebviewClientJsImpl" bridge, so only pages of RequestUrl.URL_SK's host are
 * followed in it. Subclasses change the page by overriding
 * pageTitle() and loadPage().
 */
public class StoreDetailsWebActivity extends BaseActivity {

    protected WebView webView;

    @Override
    protected int initContentLayout() {
        return R.layout.act_store_details_web;
    }

    @Override
    protected void initUi() {
        webView = findViewById(R.id.web_view);
        findViewById(R.id.web_back_tv).setOnClickListener(v -> finish());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only the shop's own H5 pages open here, where the bridge is; another site's
                // link or redirect is not followed.
                return !TextUtils.equals(request.getUrl().getHost(), Uri.parse(RequestUrl.URL_SK).getHost());
            }
        });
        webView.addJavascriptInterface(new WebviewClientJsImpl(this), "WebviewClientJsImpl");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.web_title_tv)).setText(pageTitle());
        loadPage(webView);
    }

    protected String pageTitle() {
        String name = getIntent().getStringExtra("name");
        return name == null ? "" : name;
    }

    protected void loadPage(WebView web) {
        web.loadUrl(RequestUrl.URL_SK + "?tplId=" + getIntent().getStringExtra("id")
                + "&storeId=" + RetrofitClient.BULK_STORE_ID);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
