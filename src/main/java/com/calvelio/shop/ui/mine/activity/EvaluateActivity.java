/*
 * Collects a star rating and text for one order and submits them. The order id, evaluated state,
 * store id and shop name all come from a single tag extra split on "#". initUi parses the tag into
 * fields, and commit reads them later when it builds the request map. A successful submit posts
 * RefreshOrderEvent and closes the screen.
 */
package com.calvelio.shop.ui.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.event.RefreshOrderEvent;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Evaluates an order. The extra "tag" is "orderId#evaluated(0|1)#storeId#shopName", as the order
 * list puts it on its buttons.
 */
public class EvaluateActivity extends BaseActivity<Object> {

    private String tid;
    private String storeId;

    @Override
    protected int initContentLayout() {
        return R.layout.act_evaluate;
    }

    @Override
    protected void initUi() {
        // String.valueOf turns a missing extra into the text "null", and limit -1 keeps trailing
        // empty fields. Example: "T1#1#55#Shop" gives tid T1, evaluated true, store 55 and name
        // Shop, while a lone "T1" leaves the other fields at their defaults.
        String[] parts = String.valueOf(getIntent().getStringExtra("tag")).split("#", -1);
        tid = parts[0];
        // Only the exact text "1" counts as evaluated; any other value uses the title for a new
        // evaluation.
        boolean evaluated = parts.length > 1 && "1".equals(parts[1]);
        storeId = parts.length > 2 ? parts[2] : "";
        String shopName = parts.length > 3 ? parts[3] : "";
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(evaluated ? "修改评价" : "评价订单");
        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_evaluate_shop)).setText(shopName + "\n订单编号：" + tid);
        findViewById(R.id.tv_commit_evaluate).setOnClickListener(v -> commit());
    }

    private void commit() {
        // The rating is truncated to an int, so 3.5 stars becomes 3. A rating below one star stops
        // the submit here, and nothing is sent.
        int score = (int) ((RatingBar) findViewById(R.id.rb_evaluate)).getRating();
        String content = ((EditText) findViewById(R.id.et_evaluate)).getText().toString().trim();
        if (score < 1) {
            showToast("请为本次服务评分");
            return;
        }
        // storeId is an empty string when the tag had fewer than three parts, and it is still
        // sent.
        Map<String, Object> body = new HashMap<>();
        body.put("tid", tid);
        body.put("storeId", storeId);
        body.put("score", score);
        body.put("content", TextUtils.isEmpty(content) ? "" : content);
        RetrofitClient.getService(ApiService.class).evaluateOrder(body)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if ("K-000000".equals(back.getCode())) {
                            showToast("评价成功");
                            // EventBus subscribers to RefreshOrderEvent are notified before this
                            // screen closes. On failure the screen stays open and shows the server
                            // message.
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
                });
    }
}
