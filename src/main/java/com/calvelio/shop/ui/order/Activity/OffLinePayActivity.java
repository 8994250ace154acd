/*
 * Builds the post-order payment screen from the intent. The order number and amount come from the
 * data bean, and one of three notices is chosen by payMode and mode. When no payment is needed or
 * the bean is missing, the bank list is hidden. In that case the bottom button leads to the order
 * list instead of the voucher upload. Tapping that button starts the next screen and then finishes
 * this one.
 */
package com.calvelio.shop.ui.order.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.order.Bean.CompanyBankBean;
import com.calvelio.shop.ui.order.adapter.CompanyBankAdapter;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * After an order for offline payment was placed: the company bank accounts to transfer to, then
 * the voucher upload. mode 1 means the store's own logistics (freight agreed with the store);
 * payMode 0 means a zero-price order, already complete.
 */
public class OffLinePayActivity extends BaseActivity<Object> {

    private CommitOrderBean data;
    private boolean zeroPrice;
    private CompanyBankAdapter adapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_off_line_pay;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        data = (CommitOrderBean) getIntent().getSerializableExtra("data");
        int mode = getIntent().getIntExtra("mode", 0);
        // The default of -1 keeps a missing payMode from counting as a zero-price order.
        zeroPrice = getIntent().getIntExtra("payMode", -1) == 0;
        StringBuilder info = new StringBuilder();
        if (data != null) {
            info.append("订单编号：").append(data.getTid()).append("\n应付金额：¥").append(data.getPrice());
        }
        // Zero price takes priority over mode. Example: payMode 0 with mode 1 shows only the
        // payment-completed line. A missing payMode with mode 1 shows the freight notice. Any
        // other mode shows the plain transfer notice.
        if (zeroPrice) {
            // The separating newline is added only when the order line was written, so a missing
            // bean gives no leading blank line.
            info.append(info.length() > 0 ? "\n" : "").append("订单金额为0，已完成支付");
        } else if (mode == 1) {
            info.append("\n您选择了指定物流，请与商家确认运费后转账，并上传转账凭证");
        } else {
            info.append("\n请转账到以下账户，并上传转账凭证");
        }
        ((TextView) findViewById(R.id.tv_offline_info)).setText(info.toString());
        RecyclerView recyclerView = findViewById(R.id.rv_company_bank);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyBankAdapter(this);
        recyclerView.setAdapter(adapter);
        TextView next = findViewById(R.id.tv_offline_next);
        if (zeroPrice || data == null) {
            recyclerView.setVisibility(View.GONE);
            next.setText("查看订单");
        }
    }

    @Override
    protected void initData() {
        // Only the zero-price case skips the bank request. With a missing bean, the accounts still
        // load into the hidden list.
        if (zeroPrice) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getCompanyBanks()
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<CompanyBankBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<CompanyBankBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<CompanyBankBean>> back) {
                        if ("K-000000".equals(back.getCode())) {
                            adapter.setDataList(back.getContext());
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
        findViewById(R.id.tv_offline_next).setOnClickListener(v -> {
            Intent intent;
            if (zeroPrice || data == null) {
                intent = new Intent(this, UserOrderActivity.class);
                intent.putExtra("type", 9);
            } else {
                // Only tid is sent, so the upload screen gets no mergeFlag and treats this as a
                // single order.
                intent = new Intent(this, EditOffLineOrderActivity.class);
                intent.putExtra("tid", data.getTid());
            }
            startActivity(intent);
            // Finishing here keeps back navigation from returning to this payment screen.
            finish();
        });
    }
}
