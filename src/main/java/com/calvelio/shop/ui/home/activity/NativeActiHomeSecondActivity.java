/*
 * Shows a poster web page for a given pageCode in a WebView, inside an action bar whose title
 * follows the page title. initUi binds views, registers with EventBus, reads the "pageCode" and
 * "storeId" extras and configures the WebView. initData then builds the URL from
 * RequestUrl.URL_SK, the pageCode, an optional store id and the app theme color, so it depends on
 * the values initUi has set. A WareIdChangeEvent closes the page, and onDestroy unregisters and
 * tears down the WebView.
 */
package com.calvelio.shop.ui.home.activity;

import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.ui.home.event.WareIdChangeEvent;
import com.calvelio.shop.util.WebviewClientJsImpl;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NativeActiHomeSecondActivity extends BaseActivity {



    @BindView(R.id.tv_actionBar_center)
    TextView tvActionBarCenter;
    @BindView(R.id.home_web_view)
    WebView homeWebView;

    /**
     * Passed to the JavaScript bridge object; this class only creates it.
     */
    private HashMap<String, String> mWebHasMap = new HashMap<>();
    private String pageCode;
    /**
     * Defaults to 0 when the extra is absent; both 0 and -1 mean no store segment in the URL.
     */
    private int mStoreId;

    @BindView(R.id.iv_actionBar_leftBack)
    ImageView ivActionBarLeftBack;

    @Override
    protected void initUi() {
        super.initUi();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        pageCode = getIntent().getStringExtra("pageCode");
        mStoreId = getIntent().getIntExtra("storeId", 0);
        initWebViewSetting();
    }


    private void initWebViewSetting() {
        homeWebView.setWebChromeClient(new MyWebView());
        homeWebView.setHorizontalScrollBarEnabled(false);
        homeWebView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = homeWebView.getSettings();
        // 设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 不保存密码
        webSettings.setSavePassword(false);
        // Before API 17, page scripts can call any public method of objects added with
        // addJavascriptInterface, so these framework-added interface names are removed.
        if (Build.VERSION.SDK_INT < 17) {
            homeWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            homeWebView.removeJavascriptInterface("accessibility");
            homeWebView.removeJavascriptInterface("accessibilityTraversal");
        }
        // Lets an HTTPS page load some HTTP resources, such as images, in compatibility mode.
        if (Build.VERSION.SDK_INT >= 21) {//允许混合内容（兼容模式）
            homeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebviewClientJsImpl homeWebviewClientJs = new WebviewClientJsImpl(getRContext(), mWebHasMap);
        // Page scripts reach the bridge through the global name "WebviewClientJsImpl".
        homeWebView.addJavascriptInterface(homeWebviewClientJs, "WebviewClientJsImpl");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WareIdChangeEvent mWareIdChangeEvent) {
        finish();
    }

    @Override
    protected void initData() {
        StringBuilder mStringBuilder = new StringBuilder(RequestUrl.URL_SK);
        mStringBuilder.append("poster/");
        mStringBuilder.append(pageCode);
        // For example, pageCode "p1" with store id 12 gives URL_SK + "poster/p1/12?themeColor="
        // followed by the color; with store id 0 the "/12" part is left out.
        if (mStoreId != 0 && mStoreId != -1) {
            mStringBuilder.append("/" + mStoreId);
        }
        // A null baseConfigBean yields an empty themeColor value rather than an exception.
        mStringBuilder.append("?themeColor=").append(XiYaYaApplicationLike.baseConfigBean == null ? "" : XiYaYaApplicationLike.baseConfigBean.getAllSubjectColor());
        homeWebView.loadUrl(mStringBuilder.toString());
    }

    @OnClick(R.id.iv_actionBar_leftBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int initContentLayout() {
        return R.layout.act_second_kill;
    }
    //定义Client
    class MyWebView extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Titles beginning with "http", such as a URL reported before the real title, are not
            // shown in the action bar.
            if (!title.startsWith("http")) {
                tvActionBarCenter.setText(title);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The view is detached from its parent and loaded with about:blank before destroy. The
        // field is then nulled so later code sees no destroyed view.
        if (homeWebView != null) {
            homeWebView.clearHistory();
            ((ViewGroup) homeWebView.getParent()).removeView(homeWebView);
            homeWebView.loadUrl("about:blank");
            homeWebView.stopLoading();
            homeWebView.setWebChromeClient(null);
            homeWebView.setWebViewClient(null);
            homeWebView.destroy();
            homeWebView = null;
        }
    }


}
