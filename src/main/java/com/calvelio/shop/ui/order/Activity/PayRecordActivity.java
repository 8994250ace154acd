/*
 * Fetches the detail of the order given by the "tid" extra and renders a multi-line payment
 * summary into one TextView, with the transfer vouchers shown as a horizontal image list. initUi
 * must store tid and create the adapter before the response of initData reaches show, which fills
 * both views.
 */
package com.calvelio.shop.ui.order.Activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.adapter.SexSexImageAdapter;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.Arrays;

/**
 * How an order (tid) was paid: way, state, amount, time, and the transfer vouchers.
 */
public class PayRecordActivity extends BaseActivity<Object> {

    private String tid;
    private SexSexImageAdapter adapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_pay_record;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Passed as is to getOrderDetail; the same value heads the summary.
        tid = getIntent().getStringExtra("tid");
        RecyclerView recyclerView = findViewById(R.id.rv_pay_record_images);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SexSexImageAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        RetrofitClient.getService(ApiService.class).getOrderDetail(tid)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<OrderDetailBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<OrderDetailBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<OrderDetailBean> back) {
                        // Renders only on code K-000000 with a non-null body; otherwise the server
                        // message is shown and the views stay empty.
                        if ("K-000000".equals(back.getCode()) && back.getContext() != null) {
                            show(back.getContext());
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

    private void show(OrderDetailBean detail) {
        StringBuilder info = new StringBuilder("订单编号：").append(tid);
        // Only a payInfo with payTypeId "0" counts as online; a missing payInfo or any other id
        // shows offline.
        boolean online = detail.getPayInfo() != null && "0".equals(detail.getPayInfo().getPayTypeId());
        info.append("\n支付方式：").append(online ? "在线支付" : "线下支付");
        if (detail.getTradeState() != null) {
            // PAID and UNCONFIRMED map to their own labels, and every other state, including null,
            // reads as unpaid.
            info.append("\n支付状态：").append("PAID".equals(detail.getTradeState().getPayState()) ? "已支付"
                    : "UNCONFIRMED".equals(detail.getTradeState().getPayState()) ? "待确认" : "未支付");
            if (detail.getTradeState().getCreateTime() != null) {
                // Keeps the text before the first dot, so a time such as "12:30:45.0" shows as
                // "12:30:45"; text without a dot is kept whole.
                info.append("\n下单时间：").append(detail.getTradeState().getCreateTime().split("\\.")[0]);
            }
        }
        if (detail.getTradePrice() != null && detail.getTradePrice().getTotalPrice() != null) {
            info.append("\n订单金额：¥").append(detail.getTradePrice().getTotalPrice());
        }
        ((TextView) findViewById(R.id.tv_pay_record)).setText(info.toString());
        // Encloses is a comma-separated list, so "a.jpg,b.jpg" gives two images; a null or empty
        // value leaves the adapter untouched.
        if (!TextUtils.isEmpty(detail.getEncloses())) {
            adapter.setDataList(Arrays.asList(detail.getEncloses().split(",")));
        }
    }
}
