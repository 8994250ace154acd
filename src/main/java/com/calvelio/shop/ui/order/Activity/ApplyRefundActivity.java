/*
 * Builds the refund application screen and sends the application. initUi reads the order id tid
 * and the optional tids from the intent and wires three lists. initData loads the order detail,
 * which fills the goods list and appends the refund amount to the order line, and it loads the
 * reason list. Picking a reason stores it. The commit button uploads any picked pictures first,
 * then posts one body with the order ids, returnType, reason, description and picture URLs. On
 * success it posts a RefreshOrderEvent and closes; subclasses change only returnType and the goods
 * adapter.
 */
package com.calvelio.shop.ui.order.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.event.RefreshOrderEvent;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.adapter.ApplyRefundReasonAdapter;
import com.calvelio.shop.ui.order.adapter.GoodsListAdapter;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for a refund of an order not yet received (tid; tids when a merged group is refunded
 * together): its goods, a reason, a description and up to 5 pictures.
 */
public class ApplyRefundActivity extends BaseActivity<Object> {

    /**
     * Largest number of pictures, handed to PickedImages.
     */
    private static final int MAX_IMAGES = 5;

    /**
     * Protected so subclasses can read it. It is filled in initUi from the intent and used by both
     * the detail request and commit.
     */
    protected String tid;
    /**
     * Null unless the caller passes tids; commit then sends tid alone as the list.
     */
    private String[] tids;
    /**
     * Stays empty until a reason row is picked, and commit refuses to send while it is empty.
     */
    private String reason;
    private PickedImages images;
    private ApplyRefundReasonAdapter reasonAdapter;
    protected BaseRecyclerViewAdapter<OrderDetailBean.TradeItemsBean> goodsAdapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_apply_refund;
    }

    /** 0 refund only; the return screen answers 1. */
    protected int returnType() {
        return 0;
    }

    protected BaseRecyclerViewAdapter<OrderDetailBean.TradeItemsBean> createGoodsAdapter() {
        return new GoodsListAdapter(this);
    }

    @Override
    protected void initUi() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        // returnType can be overridden, so a subclass answering 1 gets the return-and-refund
        // title.
        titleBar.setTitle(returnType() == 1 ? "申请退货退款" : "申请退款");
        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        tid = getIntent().getStringExtra("tid");
        // With more than one id, the order line lists all of them joined by the separator; with
        // one id or none, it shows tid alone.
        tids = getIntent().getStringArrayExtra("tids");
        ((TextView) findViewById(R.id.tv_refund_order)).setText(tids != null && tids.length > 1
                ? "合并订单：" + TextUtils.join("、", tids) : "订单编号：" + tid);
        goodsAdapter = createGoodsAdapter();
        list(R.id.rv_refund_goods, goodsAdapter);
        reasonAdapter = new ApplyRefundReasonAdapter(this);
        list(R.id.rv_refund_reason, reasonAdapter);
        images = new PickedImages(this, R.id.rv_refund_images, R.id.tv_add_refund_image, MAX_IMAGES);
    }

    /**
     * Gives the list a vertical LinearLayoutManager and then the adapter.
     */
    private void list(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ApiService api = RetrofitClient.getService(ApiService.class);
        api.getOrderDetail(tid)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<OrderDetailBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<OrderDetailBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<OrderDetailBean> back) {
                        // K-000000 is the success code every request here checks; any other code
                        // shows the server's message.
                        if ("K-000000".equals(back.getCode()) && back.getContext() != null) {
                            OrderDetailBean detail = back.getContext();
                            goodsAdapter.setDataList(detail.getTradeItems());
                            // The amount is appended to the order line's current text, so it
                            // follows the ids set in initUi.
                            if (detail.getTradePrice() != null && detail.getTradePrice().getTotalPrice() != null) {
                                TextView order = findViewById(R.id.tv_refund_order);
                                order.setText(order.getText() + "\n退款金额：¥" + detail.getTradePrice().getTotalPrice());
                            }
                        } else {
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
        api.getRefundReasons()
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<Map<String, String>>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<Map<String, String>>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<Map<String, String>>> back) {
                        // A failed reason load stays silent. The list stays empty, so no reason
                        // can be picked and commit stops at the reason check.
                        if ("K-000000".equals(back.getCode()) && back.getContext() != null) {
                            reasonAdapter.setDataList(back.getContext());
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
        // Only the last picked item counts; its data becomes the reason through String.valueOf.
        reasonAdapter.setOnRvItemLister((view, data, position) -> reason = String.valueOf(data));
        findViewById(R.id.tv_commit_refund).setOnClickListener(v -> commit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to PickedImages as well.
        images.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the pictures when there are any, then sends the application.
     */
    private void commit() {
        if (TextUtils.isEmpty(reason)) {
            showToast("请选择退款原因");
            return;
        }
        ApiService api = RetrofitClient.getService(ApiService.class);
        Observable<List<String>> uploaded;
        // With no pictures the chain starts from an empty URL list, so no upload is made and the
        // application is sent with an empty images list.
        if (images.paths.isEmpty()) {
            uploaded = Observable.just(new ArrayList<>());
        } else {
            // A failed upload answer becomes an IllegalStateException that carries the server
            // message. It ends the chain before applyRefund is called and reaches onError.
            uploaded = api.pushEstimateInage(images.parts()).map(back -> {
                if (!"K-000000".equals(back.getCode()) || back.getContext() == null) {
                    throw new IllegalStateException(back.getMessage());
                }
                return back.getContext();
            });
        }
        // The description is read at tap time, before the requests start, so later edits do not
        // change what is sent.
        String description = ((EditText) findViewById(R.id.et_refund_desc)).getText().toString().trim();
        showLoading(true);
        // flatMap sends the application only after the upload step has emitted its URL list.
        uploaded.flatMap(urls -> {
            Map<String, Object> body = new HashMap<>();
            body.put("tid", tid);
            // The server always gets a list: [tid] when there are no tids, otherwise every entry
            // of tids.
            body.put("tids", tids == null ? Arrays.asList(tid) : Arrays.asList(tids));
            body.put("returnType", returnType());
            body.put("reason", reason);
            body.put("description", description);
            body.put("images", urls);
            return api.applyRefund(body);
        })
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        // The loading state is cleared on both outcomes, here and in onError.
                        showLoading(false);
                        if ("K-000000".equals(back.getCode())) {
                            showToast("申请已提交");
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            finish();
                        } else {
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        // Upload failures thrown above show their server message directly; every
                        // other error goes to onAllError.
                        if (e instanceof IllegalStateException) {
                            showToast(e.getMessage());
                        } else {
                            onAllError(e);
                        }
                    }
                });
    }
}
