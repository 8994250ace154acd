/*
 * Shows a web page in a WebView with JavaScript and DOM storage enabled. Both the title-bar back
 * and the system back step through page history before the screen closes, and closing sets
 * RESULT_OK. The WebView is destroyed with the activity.
 */
package com.calvelio.shop.ui.mine.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;

/**
 * A web page from the extra "url" (the merchant sign-up page when none is given); the title
 * follows the page. Back goes back in the page first.
 */
public class StoreWebActivity extends BaseActivity<Object> {

    private WebView webView;

    @Override
    protected int initContentLayout() {
        return R.layout.act_store_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initUi() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                // Title-bar back goes through onBackPressed, so it also steps back through page
                // history before closing.
                onBackPressed();
            }
        });
        webView = findViewById(R.id.wv_store);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each loaded page's title replaces the bar title, so the title changes as the
                // user navigates.
                titleBar.setTitle(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        webView.loadUrl(TextUtils.isEmpty(url) ? RequestUrl.SGIN_INFO_URL : url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // RESULT_OK is set only when the screen actually closes, not on in-page back steps.
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy so its resources are released while
            // this screen still holds the reference.
            webView.destroy();
        }
        super.onDestroy();
    }
}
