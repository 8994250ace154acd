/*
 * Loads the deliveries of one order into a list and lets the user confirm receipt. Both requests
 * use the tid extra stored in initUi. On success, receipt confirmation posts RefreshOrderEvent and
 * closes the screen. On a non-success code it toasts the server message and the screen stays open.
 */
package com.calvelio.shop.ui.order.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.event.RefreshOrderEvent;
import com.calvelio.shop.ui.order.Bean.LogisticsDataBean;
import com.calvelio.shop.ui.order.adapter.LogisticInfoAdapter;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * The deliveries (parcels) of an order (tid); a parcel opens its detail. Receipt of the order is
 * confirmed here.
 */
public class LogisticInfoActivity extends BaseActivity<Object> {

    private String tid;
    private LogisticInfoAdapter adapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_logistic_info;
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
        RecyclerView recyclerView = findViewById(R.id.rv_logistic_info);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticInfoAdapter(this);
        // The adapter gets the order number as well as the parcels.
        adapter.setTID(tid);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        RetrofitClient.getService(ApiService.class).getLogisticsData(tid)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<LogisticsDataBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<LogisticsDataBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<LogisticsDataBean> back) {
                        // A success code with no body counts as a failure and shows the server
                        // message. The list keeps whatever it held before.
                        if ("K-000000".equals(back.getCode()) && back.getContext() != null) {
                            // Each tradeDeliver entry becomes one row.
                            adapter.setDataList(back.getContext().getTradeDeliver());
                        } else {
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    @Override
    protected void initAction() {
        // A tap sends the confirmation straight to the server, with no prompt and no loading
        // indicator. Each tap sends a new request.
        findViewById(R.id.tv_confirm_receipt).setOnClickListener(v ->
                RetrofitClient.getService(ApiService.class).confirmReceipt(tid)
                        .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                        .compose(this.<BaseResCallBack>bindToLifecycleR())
                        .subscribe(new SubscriberWrap<BaseResCallBack>() {
                            @Override
                            public void onNext(BaseResCallBack back) {
                                if ("K-000000".equals(back.getCode())) {
                                    showToast("已确认收货");
                                    // Posted before finishing, so any subscriber to
                                    // RefreshOrderEvent can reload the order's new state.
                                    EventBus.getDefault().post(new RefreshOrderEvent());
                                    finish();
                                } else {
                                    showToast(back.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                onAllError(e);
                            }
                        }));
    }
}
