/*
 * Confirms a flash-sale order and hands the created order to payment. initUi reads the address,
 * goods id, count (1 when absent) and postage from the intent and shows them. The commit button
 * then posts the goods id, count and address id. A successful, non-empty answer opens
 * PayOrderActivity with the first created order and the number of orders, and this screen closes.
 */
package com.calvelio.shop.ui.order.Activity;

import android.content.Intent;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order of a flash-sale goods (flashSaleGoodsId, buyGoodsCount, postage) to an address; the
 * created order goes to payment.
 */
public class CommitSecondKillOrderActivity extends BaseActivity<Object> {

    private GetAddressBean address;
    private String flashSaleGoodsId;
    private int buyGoodsCount;
    /**
     * True while a commit request is running; further taps are ignored until onNext or onError
     * resets it.
     */
    private boolean isClick;

    @Override
    protected int initContentLayout() {
        return R.layout.act_commit_second_kill_order;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        address = (GetAddressBean) getIntent().getSerializableExtra("address");
        flashSaleGoodsId = getIntent().getStringExtra("flashSaleGoodsId");
        buyGoodsCount = getIntent().getIntExtra("buyGoodsCount", 1);
        // Read as a plain Serializable so any type can arrive. Only a BigDecimal is shown, rounded
        // half up to two places (12.345 gives 12.35); anything else shows 0.00.
        Serializable postage = getIntent().getSerializableExtra("postage");
        ((TextView) findViewById(R.id.tv_kill_address)).setText(address == null ? "请选择收货地址"
                : address.getConsigneeName() + "  " + address.getConsigneeNumber() + "\n" + address.getProvinceName()
                + address.getCityName() + address.getAreaName() + address.getDeliveryAddress());
        ((TextView) findViewById(R.id.tv_kill_info)).setText("秒杀商品 x" + buyGoodsCount + "\n运费：¥"
                + (postage instanceof BigDecimal ? ((BigDecimal) postage).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() : "0.00"));
    }

    @Override
    protected void initAction() {
        findViewById(R.id.tv_kill_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        // The address check comes before the running flag, so a missing address never sets the
        // flag.
        if (address == null) {
            showToast("请先选择收货地址");
            return;
        }
        if (isClick) {
            return;
        }
        isClick = true;
        Map<String, Object> body = new HashMap<>();
        body.put("flashSaleGoodsId", flashSaleGoodsId);
        // The count is sent under the key num.
        body.put("num", buyGoodsCount);
        body.put("deliveryAddressId", address.getDeliveryAddressId());
        RetrofitClient.getService(ApiService.class).commitSecondKillOrder(body)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<CommitOrderBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<CommitOrderBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<CommitOrderBean>> back) {
                        isClick = false;
                        // An empty order list counts as a failure and shows the server message.
                        if ("K-000000".equals(back.getCode()) && back.getContext() != null && !back.getContext().isEmpty()) {
                            Intent intent = new Intent(CommitSecondKillOrderActivity.this, PayOrderActivity.class);
                            intent.putExtra("data", back.getContext().get(0));
                            // supplierCount is the number of orders returned, while only the first
                            // order is passed as data.
                            intent.putExtra("supplierCount", back.getContext().size());
                            startActivity(intent);
                            finish();
                        } else {
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is reset on error too, so the button works again.
                        isClick = false;
                        onAllError(e);
                    }
                });
    }
}
