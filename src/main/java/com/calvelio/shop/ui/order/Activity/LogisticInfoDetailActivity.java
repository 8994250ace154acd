/*
 * Shows one parcel by fetching the order's logistics and its order detail together and joining the
 * two. The parcel is chosen from the logistics by deliverId. The goods list keeps only the order
 * items whose skuId appears among that parcel's shipping items. If the parcel is missing, a toast
 * is shown and the method stops before any view is filled.
 */
package com.calvelio.shop.ui.order.Activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.order.Bean.LogisticsDataBean;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.adapter.GoodsList1Adapter;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

/**
 * One parcel of an order (tid, deliverId): carrier, number, time and the order goods it holds.
 */
public class LogisticInfoDetailActivity extends BaseActivity<Object> {

    private String tid;
    private String deliverId;
    private GoodsList1Adapter adapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_logistic_info_detail;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        tid = getIntent().getStringExtra("tid");
        deliverId = getIntent().getStringExtra("deliverId");
        RecyclerView recyclerView = findViewById(R.id.rv_logistic_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsList1Adapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ApiService api = RetrofitClient.getService(ApiService.class);
        // zip waits for both responses and emits them as one pair. If either request fails,
        // onError runs and nothing is shown. The pair is packed into an Object array, so onNext
        // casts each slot back.
        Observable.zip(api.getLogisticsData(tid), api.getOrderDetail(tid), (logistics, detail) -> new Object[]{logistics, detail})
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<Object[]>bindToLifecycleR())
                .subscribe(new SubscriberWrap<Object[]>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object[] backs) {
                        // Response codes are not checked. A response without a body hands on null,
                        // which show treats as no parcel found.
                        show(((BaseResCallBack<LogisticsDataBean>) backs[0]).getContext(), ((BaseResCallBack<OrderDetailBean>) backs[1]).getContext());
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    private void show(LogisticsDataBean logistics, OrderDetailBean detail) {
        LogisticsDataBean.TradeDeliverBean deliver = null;
        if (logistics != null && logistics.getTradeDeliver() != null) {
            // The loop does not stop at a match, so if two deliveries share the id, the last one
            // wins.
            for (LogisticsDataBean.TradeDeliverBean bean : logistics.getTradeDeliver()) {
                if (bean.getDeliverId() != null && bean.getDeliverId().equals(deliverId)) {
                    deliver = bean;
                }
            }
        }
        if (deliver == null) {
            showToast("未找到该包裹");
            return;
        }
        StringBuilder info = new StringBuilder();
        // Without carrier data, the text begins with the time line, which starts with a newline.
        if (deliver.getLogistics() != null) {
            info.append("物流公司：").append(deliver.getLogistics().getLogisticCompanyName())
                    .append("\n运单号：").append(deliver.getLogistics().getLogisticNo());
        }
        if (deliver.getDeliverTime() != null) {
            // Keeps only the text before the first dot, so 10:20:30.0 shows as 10:20:30. A time
            // without a dot is shown whole.
            info.append("\n发货时间：").append(deliver.getDeliverTime().split("\\.")[0]);
        }
        ((TextView) findViewById(R.id.tv_logistic_detail)).setText(info.toString());
        // A set is used, so a skuId that appears on several shipping lines matches only once. A
        // null skuId is stored too and matches order items whose skuId is null.
        Set<String> skuIds = new HashSet<>();
        if (deliver.getShippingItems() != null) {
            for (LogisticsDataBean.TradeDeliverBean.ShippingItemsBean item : deliver.getShippingItems()) {
                skuIds.add(item.getSkuId());
            }
        }
        List<OrderDetailBean.TradeItemsBean> goods = new ArrayList<>();
        if (detail != null && detail.getTradeItems() != null) {
            for (OrderDetailBean.TradeItemsBean item : detail.getTradeItems()) {
                // Matching is by skuId only, so an order item split across two parcels appears in
                // both.
                if (skuIds.contains(item.getSkuId())) {
                    goods.add(item);
                }
            }
        }
        adapter.setDataList(goods);
    }
}
