package com.calvelio.shop.ui.home.activity;

import android.webkit.WebView;

import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.home.bean.MagicBean;

/**
 * H5 flash-sale page linked from an H5 page (extra "pagedata": the link's params, whose
 * activityId picks the flash-sale activity).
 */
public class SecondKillActivity extends StoreDetailsWebActivity {

    @Override
    protected String pageTitle() {
        return "限时秒杀";
    }

    @Override
    protected void loadPage(WebView web) {
        MagicBean.ContentBean.AppBean.ParamsBean params =
                (MagicBean.ContentBean.AppBean.ParamsBean) getIntent().getSerializableExtra("pagedata");
        String activityId = params == null || params.getActivityId() == null ? "" : params.getActivityId();
        web.loadUrl(RequestUrl.URL_SK + "seckill?activityId=" + activityId
                + "&storeId=" + RetrofitClient.BULK_STORE_ID);
    }
}
