/*
 * Shows an H5 page in an embedded web view and lets that page open the goods detail screen. The
 * page is chosen by a template id and title passed in the launching intent. initData reads both
 * extras, binds the views and sets up the status bar and title bar. It then builds the page URL
 * from the template id and the bulk store id and loads it with JavaScript on. The page calls back
 * through the object registered under the name android, whose one method turns a JSON string into
 * a GoodsDetailActivity launch.
 */
package com.calvelio.shop.ui.home.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.top_show_view)
    View top_show_view;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.webview)
    WebView webview;
    String pageDataId;
    String name;

    @Override
    protected int initContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        pageDataId = getIntent().getStringExtra("pageDataId");
        name = getIntent().getStringExtra("name");
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(top_show_view)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                Log.e("webview_debug", "44444444444444");
                finish();
            }


        });
        // Joining with an empty string shows the text null, rather than failing, when the name
        // extra is absent.
        titleBar.setTitle(name + "");

        String jumpUrl = "https://h5.shop.example/?tplId=" + pageDataId + "&storeId=" + RetrofitClient.BULK_STORE_ID;
        webview.getSettings().setJavaScriptEnabled(true);
        // Pages reach this object as window.android, and only its methods marked
        // @JavascriptInterface are exposed to them.
        webview.addJavascriptInterface(new JsInterface(), "android");
        webview.loadUrl(jumpUrl);
    }

    // 供H5页面调用，跳转到商品详情
    class JsInterface {
        @JavascriptInterface
        public void jumpGoodsDetail(String json) {
            // All three keys are required. If any is missing or the text is not JSON, a
            // JSONException is thrown, its trace is printed and no screen opens.
            try {
                JSONObject jsonObject = new JSONObject(json);
                String storeId = jsonObject.getString("storeId");
                String goodsId = jsonObject.getString("goodsId");
                String goodsInfoId = jsonObject.getString("goodsInfoId");
                Intent intent = new Intent(WebViewActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("goodsInfoId", goodsInfoId);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
